/*
 * Holds the activity and web view callbacks together for the web view screen.
 */
package app.ui.webview.presenter;

import app.ui.webview.WebCallbacks;
import app.ui2.BaseActivity;

public class WebHolder
{
  public WebCallbacks callbacks;
  public BaseActivity activity;

  public WebHolder(BaseActivity activity, WebCallbacks callbacks)
  {
    this.activity = activity;
    this.callbacks = callbacks;
  }
}
