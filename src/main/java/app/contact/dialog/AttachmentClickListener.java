/*
 * Handles a tap in the contact dialog by opening the system document picker, limited to JPEG and
 * PDF files, then closing the dialog, so the chosen file comes back to the contact activity as an
 * activity result.
 */
package app.contact.dialog;

import android.content.Intent;
import android.view.View;

import app.support.IntentFactory;

import com.obrazo.android.veolia.screens.contact.view.ContactActivity;
import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;

import java.util.Objects;

public final class AttachmentClickListener implements View.OnClickListener {
    public final ContactActivity activity;
    public final DialogBuilder dialogBuilder;

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);
        Objects.requireNonNull(IntentFactory.getInstance());
        activity.startActivityForResult(new Intent("android.intent.action.OPEN_DOCUMENT").setType("*/*")
                .addCategory("android.intent.category.OPENABLE")
                .putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/jpeg", "image/jpg", "application/pdf"}), 9362);
        // The dialog is closed only after the picker has been launched.
        dialogBuilder.cancel();
    }

    public AttachmentClickListener(ContactActivity activity, DialogBuilder dialogBuilder) {
        this.activity = activity;
        this.dialogBuilder = dialogBuilder;
    }
}
