/*
 * Connects WebviewGenericActivity's webView field to the view with the webview id. The lookup
 * fails with a message naming the field if the view is missing or not a WebView; unbind nulls the
 * field.
 */
package com.obrazo.android.veolia.screens.webview.view;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrazo.veolia.med.R;

public class WebviewGenericActivity_ViewBinding implements Unbinder {
    private WebviewGenericActivity target;

    public WebviewGenericActivity_ViewBinding(WebviewGenericActivity target, View source) {
        this.target = target;
        target.webView = Utils.castView(
            Utils.findRequiredView(source, R.id.webview, "field 'webView'"), R.id.webview, "field 'webView'",
            WebView.class
        );
    }

    @Override
    public void unbind() {
        WebviewGenericActivity target = this.target;
        // Unbind works once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.webView = null;
    }
}
