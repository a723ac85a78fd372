/*
 * Ties the web view activity's progress indicator to page loading. It shows progress when a page
 * starts and hides it when the page finishes. Both calls pass the activity's web view to
 * toggleProgress.
 */
package app.ui.webview.view;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obrazo.android.veolia.screens.webview.view.WebviewGenericActivity;

public class WebClient extends WebViewClient {
 public final WebviewGenericActivity activity;

 public WebClient (WebviewGenericActivity activity)
 {
  super();
  this.activity = activity;
 }

 @Override
 public void onPageFinished(WebView view, String url)
 {
  super.onPageFinished(view, url);
  // Hides the progress indicator once the page has loaded.
  activity.toggleProgress(activity.webView, false);
 }
 @Override
 public void onPageStarted(WebView view, String url, Bitmap favicon)
 {
  super.onPageStarted(view, url, favicon);
  // Shows the progress indicator for each page that starts loading.
  activity.toggleProgress(activity.webView, true);
 }
}
