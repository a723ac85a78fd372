/*
 * Finds the web view and the progress bar by id in the given view and assigns them to the
 * fragment's fields. findRequiredView throws if an id is absent, and castView throws if the view
 * has another type, so the failure comes at bind time. unbind changes nothing.
 */
package com.obrazo.android.veolia.screens.citywater.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrazo.veolia.med.R;

public class WebviewGenericFragment_ViewBinding implements Unbinder {
    public WebviewGenericFragment_ViewBinding(WebviewGenericFragment webviewGenericFragment, View view) {
        webviewGenericFragment.webView = Utils.castView(Utils.findRequiredView(view, R.id.webview, "field 'webView'"), R.id.webview, "field 'webView'", WebView.class);
        webviewGenericFragment.progressBar = Utils.castView(Utils.findRequiredView(view, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
    }
}
