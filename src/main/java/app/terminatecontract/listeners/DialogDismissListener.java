/*
 * Dismisses the wrapped dialog when the bound view is clicked.
 */
package app.terminatecontract.listeners;

import android.app.Dialog;
import android.view.View;

import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;

public final class DialogDismissListener implements View.OnClickListener {
  public final DialogBuilder dialog;

  public DialogDismissListener(DialogBuilder dialog) {
    this.dialog = dialog;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    // Assigning a DialogBuilder to a Dialog variable shows that DialogBuilder is a Dialog
    // subclass.
    Dialog dialog = this.dialog;
    dialog.dismiss();
  }
}
