package app.identify.listeners;

import android.view.View;

import app.support.IntentFactory;

import com.obrazo.android.veolia.screens.identify.view.IdentifyActivity;

import java.util.Objects;

/**
 * Click handler that opens the generic web view with the stored title and link each time it is
 * clicked.
 */
public final class IdentifyNavigationListener implements View.OnClickListener {

    public final IdentifyActivity activity;
    public final String title;
    public final String link;

    public IdentifyNavigationListener(IdentifyActivity activity, String title, String link) {
        this.activity = activity;
        this.title = title;
        this.link = link;
    }

    @Override
    public void onClick(View view) {
        // Throws NullPointerException if the listener was built without an activity.
        Objects.requireNonNull(activity);
        activity.startActivity(IntentFactory.getInstance().createWebviewIntent(activity, title, link));
    }
}
