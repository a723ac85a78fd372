/*
 * Forwards any click to the web view activity's back handling, whatever view was clicked.
 */
package app.ui.webview.view;

import android.view.View;

import com.obrazo.android.veolia.screens.webview.view.WebviewGenericActivity;

public final class BackClickListener implements View.OnClickListener
{
  public final WebviewGenericActivity activity;

  public BackClickListener(WebviewGenericActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View __)
  {
    activity.onBackPressed();
  }
}
