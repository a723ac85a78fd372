package app.network;

import app.ui2.BaseActivity;

import com.obrazo.android.veolia.VeoliaApplication;
import com.obrazo.android.veolia.io.base.BaseResponse;
import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;
import com.obrazo.veolia.med.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * T must be a BaseResponse subtype with a non-null body. Otherwise the cast or the status read
 * throws and the catch branch runs.
 */
public abstract class ApiCallback<T> implements Callback<T> {
    public void onError(Response<T> response) {
        //this is meant to be overriden in case in needed
    }

    /** Status 3 on an HTTP success, which is the server's success: the body holds the result. */
    public void onSuccess(Response<T> response) {
        //this is meant to be overriden in case in needed
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {

        T data = response.body();

        try {
            BaseResponse baseResponse = (BaseResponse) data;
            // Read first, so a null body throws before any handler runs and onError runs once,
            // from the catch branch.
            int status = baseResponse.status;

            // Status 3 on an HTTP success goes only to onSuccess, with no onError and no
            // dialog.
            if (response.isSuccessful() && (status == 3)) {
                onSuccess(response);
            } else {
                onError(response);
                // Every other status except -3 and -4 shows a dialog with the server description,
                // or the generic message when it is null.
                if((status!=-3) && (status!=-4)) {
                    DialogBuilder builder = new DialogBuilder(VeoliaApplication.currentActivity);
                    builder.setMessageText(baseResponse.description != null ?
                                    baseResponse.description :
                                    VeoliaApplication.appContext.getString(R.string.message_error_message_generic));
                    builder.show();
                }
            }
        } catch (Exception e) {
            onError(response);
            String message = VeoliaApplication.appContext.getString(R.string.message_error_message_generic);
            DialogBuilder builder = new DialogBuilder(VeoliaApplication.currentActivity);
            builder.setMessageText(message != null ? message : VeoliaApplication.appContext.getString(R.string.message_error_message_generic));
            builder.show();
            e.printStackTrace();
        }
    }

    /**
     * A transport failure has no response for onError: the screen in front ends its progress
     * and shows the generic message, unless a subclass overrides this.
     */
    @Override
    public void onFailure(Call<T> call, Throwable throwable) {
        if (VeoliaApplication.currentActivity instanceof BaseActivity) {
            ((BaseActivity) VeoliaApplication.currentActivity).toggleProgress(null, false);
        }
        DialogBuilder builder = new DialogBuilder(VeoliaApplication.currentActivity);
        builder.setMessageText(VeoliaApplication.appContext.getString(R.string.message_error_message_generic));
        builder.show();
        throwable.printStackTrace();
    }
}
