/*
 * Receives the invoice PDF request started by InvoiceAdapter and ends, on every path, the progress
 * display that request started. A successful response is copied chunk by chunk into one fixed file
 * in the app's external files directory, overwritten on each download. That file is then handed
 * through a FileProvider URI to an app that views PDFs. HTTP errors, transport errors and copy
 * failures show the generic error dialog, while a missing viewer shows a toast.
 */
package app.ui.list;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.core.content.FileProvider;

import app.ui2.BaseActivity;

import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;
import com.obrazo.veolia.med.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the invoice PDF download. On success the body is written to a file and opened in a PDF
 * viewer; on an HTTP or transport error a generic dialog is shown.
 */
public class InvoicePdfCallback implements Callback<ResponseBody> {
    /**
     * Supplies the context for files, strings and dialogs; it must be a BaseActivity for the
     * viewer toast.
     */
    public final InvoiceAdapter adapter;
    /**
     * Used only to hide the progress indicator.
     */
    public final BaseActivity activity;

    public InvoicePdfCallback(InvoiceAdapter adapter, BaseActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            // The body is fetched in doInBackground and consumed in onPostExecute, where progress
            // is hidden before the copy starts.
            new AsyncTask<Void, Void, ResponseBody>() {
                @Override
                protected ResponseBody doInBackground(Void... voids) {
                    return response.body();
                }

                @Override
                protected void onPostExecute(ResponseBody responseBody) {
                    super.onPostExecute(responseBody);
                    activity.toggleProgress(null, false);
                    Context context = adapter.context;
                    // Saves the PDF into the app's external files directory; stays null on failure.
                    File file = null;
                    try {
                        File target = new File(context.getExternalFilesDir(null) + File.separator
                                + "invoice_preview.pdf");
                        InputStream inputStream = null;
                        OutputStream outputStream = null;
                        try {
                            // Copies at most 4096 bytes per read; a 10000-byte PDF takes reads of
                            // 4096, 4096 and 1808, then -1 ends the loop.
                            byte[] buffer = new byte[4096];
                            inputStream = responseBody.source().inputStream();
                            outputStream = new FileOutputStream(target);
                            while (true) {
                                int read = inputStream.read(buffer);
                                // read returns -1 only at the end of the stream, and the output is
                                // flushed there before closing.
                                if (read == -1) {
                                    outputStream.flush();
                                    break;
                                }
                                outputStream.write(buffer, 0, read);
                            }
                        } finally {
                            // The null checks cover a failure before a stream was opened, for
                            // example when the target file cannot be created.
                            if (inputStream != null) {
                                inputStream.close();
                            }
                            if (outputStream != null) {
                                outputStream.close();
                            }
                        }
                        // Set only after a complete copy, so any IOException leaves file null and
                        // nothing opens.
                        file = target;
                    } catch (IOException e) {
                        // A failed copy is told as a failed download is.
                        DialogBuilder dialog = new DialogBuilder(context);
                        dialog.setTitleText(context.getString(R.string.title_error_message_generic));
                        dialog.setMessageText(context.getString(R.string.message_error_message_generic));
                        dialog.show();
                    }
                    if (file != null) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // Grants the viewer read access to the FileProvider URI; without it
                            // the other app cannot open the file.
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            // This authority has to match the FileProvider declared for the app,
                            // or getUriForFile throws.
                            intent.setDataAndType(FileProvider.getUriForFile(context, "com.obrazo.veolia.med", file),
                                    "application/pdf");
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException exception) {
                            ((BaseActivity) context).showToast(adapter.getString(R.string.install_pdf_viewer));
                            exception.printStackTrace();
                        }
                    }
                }
            }.execute();
        } else {
            // Any status outside 2xx lands here, and the response body is not read.
            DialogBuilder dialog = new DialogBuilder(adapter.context);
            dialog.setTitleText(adapter.context.getString(R.string.title_error_message_generic));
            dialog.setMessageText(adapter.context.getString(R.string.message_error_message_generic));
            dialog.show();
            activity.toggleProgress(null, false);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // A transport failure ends as an HTTP error does: the generic dialog, progress hidden.
        t.printStackTrace();
        DialogBuilder dialog = new DialogBuilder(adapter.context);
        dialog.setTitleText(adapter.context.getString(R.string.title_error_message_generic));
        dialog.setMessageText(adapter.context.getString(R.string.message_error_message_generic));
        dialog.show();
        activity.toggleProgress(null, false);
    }
}
