/*
 * Uses ForgotPasswordActivity as a concrete screen to check the shared title-screen layout. That
 * layout has a header, a toolbar title showing getTitleText in upper case, and a button labelled
 * getButtonLabel that runs the screen's action. A back arrow finishes the screen.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.obrazo.android.veolia.screens.forgotpassword.view.ForgotPasswordActivity;
import com.obrazo.veolia.med.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.TestHost;

@RunWith(RobolectricTestRunner.class)
public class BaseTitleActivityTest {
    @Before
    public void setUp() throws Exception {
        TestHost.start();
    }

    @Test
    public void titleScreenShowsHeaderTitleBackArrowAndButton() {
        ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();

        assertTrue(activity.header.isShown());
        // The toolbar shows the title upper-cased, so the expectation applies toUpperCase to
        // getTitleText.
        assertEquals(activity.getTitleText().toUpperCase(),
                ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        assertTrue(activity.emailInput.isShown());
        assertTrue(activity.button.isShown());
        assertEquals(activity.getButtonLabel(), activity.button.getLabelValue());

        // The button runs the screen's action: an empty form shows its errors.
        activity.button.performClick();
        assertTrue(activity.emailInput.errorMessage.isShown());

        assertTrue(activity.backArrow.isShown());
        activity.backArrow.performClick();
        assertTrue(activity.isFinishing());
    }
}
