/*
 * Opens the move-in screen cold under Robolectric and waits on the main looper until its captcha
 * image has loaded and the town selector holds five towns. It then checks that the stub server
 * issued a captcha code, and that the toolbar title and the town explanation match the app's
 * string resources.
 */
package com.obrazo.android.veolia.screens.movein;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.obrazo.android.veolia.screens.movein.view.MoveInActivity;
import com.obrazo.veolia.med.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import stub.server.StubServer;
import testing.TestHost;

@RunWith(RobolectricTestRunner.class)
public class MoveInTest {
    private StubServer server;

    @Before
    public void setUp() throws IOException {
        // Each test restarts or reseeds the stub server and clears the app's singletons, so the
        // screen starts as it would in a new process.
        server = TestHost.start();
    }

    @Test
    public void opensWithItsCaptchaAndTownSelector() {
        MoveInActivity moveIn = Robolectric.buildActivity(MoveInActivity.class).setup().get();
        // Waiting on both conditions keeps the assertions below from running before either load
        // has been handled; idleUntil fails after 10 s if they never hold.
        TestHost.idleUntil(() -> moveIn.capchaComponent.capchaImage.getDrawable() != null
                && moveIn.citySelectorComponent.cities.size() == 5);
        assertNotNull(server.captchaCode());
        // The toolbar shows the title in upper case, so the expected string is upper-cased in the
        // default locale.
        assertEquals(moveIn.getString(R.string.title_move_in_activity).toUpperCase(),
                ((TextView) moveIn.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(moveIn.getString(R.string.city_explanation_move_in_activity),
                moveIn.citySelectorComponent.explanation.getText().toString());
    }
}
