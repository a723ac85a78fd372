/*
 * Closes the given dialog on click, and does nothing else.
 */
package app.dialog.listeners;

import android.view.View;

import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;

public final class CloseDialogListener implements View.OnClickListener {
  public final DialogBuilder dialog;

  public CloseDialogListener(DialogBuilder dialog) {
    this.dialog = dialog;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    this.dialog.dismiss();
  }
}
