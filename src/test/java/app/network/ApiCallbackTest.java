/*
 * Checks how ApiCallback routes a Retrofit response by its body's status: to onSuccess or onError,
 * and when it also shows a dialog. An anonymous callback records in calls which hook ran.
 * Responses are built locally with a chosen status and description, and passed with a null Call.
 * The ForgotPasswordActivity built in setUp is the screen the dialogs must be built on.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContextWrapper;

import com.obrazo.android.veolia.io.base.BaseResponse;
import com.obrazo.android.veolia.screens.forgotpassword.view.ForgotPasswordActivity;
import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;
import com.obrazo.veolia.med.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;
import testing.TestHost;

@RunWith(RobolectricTestRunner.class)
public class ApiCallbackTest {
    /**
     * Records hooks in order, so each assertion checks both which hooks ran and how many times.
     */
    private final List<String> calls = new ArrayList<>();
    private final ApiCallback<BaseResponse> callback = new ApiCallback<BaseResponse>() {
        @Override
        public void onError(Response<BaseResponse> response) {
            calls.add("error");
        }

        @Override
        public void onSuccess(Response<BaseResponse> response) {
            calls.add("success");
        }
    };
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        TestHost.start();
        activity = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
    }

    /**
     * Wraps a body with the given status and description in an HTTP 200 response, with no network
     * involved.
     */
    private static Response<BaseResponse> status(int status, String description) {
        BaseResponse body = new BaseResponse();
        body.status = status;
        body.description = description;
        return Response.success(body);
    }

    private String shownMessage() {
        DialogBuilder dialog = (DialogBuilder) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Built on the activity on screen, where a dialog can show.
        assertSame(activity, ((ContextWrapper) dialog.getContext()).getBaseContext());
        return dialog.message.getText().toString();
    }

    @Test
    public void successStatusReachesOnSuccessAlone() {
        // Status 3 leads to onSuccess alone, and no dialog is ever created.
        callback.onResponse(null, status(3, "ok"));
        assertEquals(List.of("success"), calls);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void addressProposalAndImplausibleIndexFailWithoutDialog() {
        // Statuses -3 and -4 reach onError, yet still no dialog is created.
        callback.onResponse(null, status(-3, "proposal"));
        callback.onResponse(null, status(-4, "index"));
        assertEquals(List.of("error", "error"), calls);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void otherStatusShowsServerDescriptionOrGenericMessage() {
        callback.onResponse(null, status(-1, "Contrat inconnu."));
        assertEquals("Contrat inconnu.", shownMessage());
        // A null description falls back to the generic message, and status 2 counts as an error
        // like -1.
        callback.onResponse(null, status(2, null));
        assertEquals(activity.getString(R.string.message_error_message_generic), shownMessage());
        assertEquals(List.of("error", "error"), calls);
    }

    @Test
    public void nullBodyFailsWithGenericMessage() {
        // An HTTP 500 gives a response with a null body, which the callback treats as an error
        // with the generic message.
        callback.onResponse(null, Response.<BaseResponse>error(500,
                ResponseBody.create(MediaType.get("application/json"), "{}")));
        assertEquals(List.of("error"), calls);
        assertEquals(activity.getString(R.string.message_error_message_generic), shownMessage());
    }
}
