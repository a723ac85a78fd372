package app.ui.webview.view;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obrazo.android.veolia.screens.webview.view.WebviewGenericActivity;

/**
 * Shows the activity's progress indicator over its webView from page start until page finish.
 */
public class WebClient extends WebViewClient {
 public final WebviewGenericActivity activity;

 public WebClient (WebviewGenericActivity activityf)
 {
  super();
  this.activity = activityf;
 }

 @Override
 public void onPageFinished(WebView wredv, String url)
 {
  // The base class runs first; the indicator is hidden afterwards.
  super.onPageFinished(wredv, url);
  activity.toggleProgress(activity.webView, false);
 }
 @Override
 public void onPageStarted(WebView wredv, String url, Bitmap favicon)
 {
  super.onPageStarted(wredv, url, favicon);
  activity.toggleProgress(activity.webView, true);
 }
}
