/*
 * One pager page that shows a single web page, whose address comes from the "url_intent" argument.
 * onViewCreated binds the views and turns on JavaScript and multiple windows. It hands links that
 * ask for a new window to an outside viewer through IntentFactory, and shows the progress bar
 * while a page loads. The URL loads once the view exists, and again each time the fragment is
 * marked as not showing its menu.
 */
package com.obrazo.android.veolia.screens.citywater.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.support.IntentFactory;

import com.obrazo.veolia.med.R;

public class WebviewGenericFragment extends Fragment {

    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.webview)
    public WebView webView;

    @Override
    public void onViewCreated(View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // WebView calls onCreateWindow only when multiple-window support is on; without it, such
        // links would load in this same view.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportMultipleWindows(true);

        webView.setWebChromeClient( new WebChromeClient() {

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // The hit test describes what the user last touched, and for a link getExtra gives
                // that link's URL.
                WebView.HitTestResult result = view.getHitTestResult();
                String data = result.getExtra();
                // A window opened by script, with no link touched, has no link: nothing opens.
                if (data == null) {
                    return false;
                }

                Context mContext = getActivity();
                IntentFactory factory = IntentFactory.getInstance();
                Intent browserIntent = factory.createViewIntent(Uri.parse(data).toString());
                mContext.startActivity(browserIntent);

                // Returning false tells the WebView that no window was created, so resultMsg is
                // never sent and the current page stays as it was.
                return false;
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Both handlers run on every load, so the bar shows from the start of each page
                // until that page finishes.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }
        });

        Bundle args = this.getArguments();
        // With no arguments, or no "url_intent" string in them, nothing loads and the web view
        // stays blank.
        if( args != null ) {
            String url = args.getString("url_intent");
            if (url != null)
                webView.loadUrl(url);
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisibility) {

        super.setMenuVisibility(menuVisibility);

        // Each time the menu is marked hidden, the page goes back to its starting URL, which is
        // read again from the arguments.
        if( ! menuVisibility) {
            Bundle args = this.getArguments();
            if( args != null ) {
                String url = args.getString("url_intent");
                if (url != null)
                    this.webView.loadUrl(url);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without being attached, and the fragment manager adds it to the
        // container itself.
        return inflater.inflate(R.layout.fragment_webview_generic, container, false);
    }
}
