/*
 * Screen that shows a web page in a WebView, taking the page URL and header title from the
 * starting Intent's extras. onCreate binds the WebView, records the screen and a load event
 * carrying title and URL, wires the WebView client and back arrow, then loads the URL. The system
 * back key first steps back through the WebView's own history, and only leaves the screen when
 * there is no page to return to.
 */
package com.obrazo.android.veolia.screens.webview.view;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.analytics.AnalyticsHelper;
import app.ui2.BaseTitleActivity;
import app.ui.webview.WebCallbacks;
import app.ui.webview.view.BackClickListener;
import app.ui.webview.view.WebClient;
import app.ui.webview.presenter.WebHolder;

import com.obrazo.veolia.med.R;

public class WebviewGenericActivity extends BaseTitleActivity implements WebCallbacks {

    public WebHolder presenter;

    @BindView(R.id.webview) public WebView webView;

    @Override
    public int getBodyLayoutResId() {
        return R.layout.activity_webview_generic;
    }

    @Override
    public String getTitleText() {
        // Null when the starting Intent carries no title extra.
        return getIntent().getStringExtra("title_intent");
    }

    @Override
    public String getButtonLabel() {
        // No text label
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this, getWindow().getDecorView());

        AnalyticsHelper analytics = AnalyticsHelper.getInstance(this);
        analytics.firebaseAnalytics.setCurrentScreen(analytics.activity, "webview", null);

        // Create presenter
        WebHolder holder = new WebHolder(this, this);
        presenter = holder;

        // Set before loadUrl so the first page already runs with JavaScript enabled.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebClient(this));

        backArrow.setOnClickListener(new BackClickListener(this));

        // Read once and used for both the analytics bundle and loadUrl, so the logged URL is the
        // one loaded.
        String url = holder.activity.getIntent().getStringExtra("url_intent");

        Bundle properties = new Bundle();
        properties.putString("title", getIntent().getStringExtra("title_intent"));
        properties.putString("url", url);

        AnalyticsHelper.getInstance(this).firebaseAnalytics.logEvent("load_webview", properties);

        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onButtonClick() {
    }
}
