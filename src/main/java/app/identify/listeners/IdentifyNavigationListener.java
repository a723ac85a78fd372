package app.identify.listeners;

import android.view.View;

import app.support.IntentFactory;

import com.obrazo.android.veolia.screens.identify.view.IdentifyActivity;

import java.util.Objects;

/**
 * Click handler that opens the generic web view with the stored title (identifier) and link
 * (category) each time it is clicked.
 */
public final class IdentifyNavigationListener implements View.OnClickListener {

    public final IdentifyActivity activity;
    public final String identifier;
    public final String category;

    public IdentifyNavigationListener(IdentifyActivity activity, String identifier, String category) {
        this.activity = activity;
        this.identifier = identifier;
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        // Throws NullPointerException if the listener was built without an activity.
        Objects.requireNonNull(activity);
        activity.startActivity(IntentFactory.getInstance().createWebviewIntent(activity, identifier, category));
    }
}
