/*
 * Logs the user out when the drawer's logout button is clicked. It first dismisses the
 * confirmation dialog, then passes the drawer's context to the action tracker's logout.
 */
package app.contracts.sheet;

import android.view.View;

import app.util.ActionTracker;

import com.obrazo.android.veolia.ui.components.NavigationDrawerComponent;
import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;

public class DrawerLogoutListener implements View.OnClickListener {
    public final NavigationDrawerComponent drawer;
    public final DialogBuilder dialog;

    public DrawerLogoutListener(NavigationDrawerComponent navigationDrawerComponent, DialogBuilder dialogBuilder) {
        this.drawer = navigationDrawerComponent;
        this.dialog = dialogBuilder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Dismissing first keeps the dialog from staying open over whatever the logout brings up.
        this.dialog.dismiss();
        ActionTracker.getInstance().logout(this.drawer.getContext());
    }
}
