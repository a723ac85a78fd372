/*
 * Follows the login screen's move-in link into the generic web screen and checks, through
 * Robolectric's shadow of its WebView, the title, the loaded URL and the stub server's page. It
 * then calls the WebViewClient callbacks by hand to check that the loader and the page swap
 * visibility. Finally it fills the shadow's history to check that the back arrow steps back inside
 * the page, and that a back press with no history left closes the screen.
 */
package com.obrazo.android.veolia.screens.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.obrazo.android.veolia.screens.identify.view.IdentifyActivity;
import com.obrazo.android.veolia.screens.webview.view.WebviewGenericActivity;
import com.obrazo.veolia.med.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;

import app.util.UrlConstants;
import testing.TestHost;

@RunWith(RobolectricTestRunner.class)
public class WebviewGenericTest {

    @Before
    public void setUp() throws IOException {
        // Only start's side effects are needed here; the page is reached later through fetch.
        TestHost.start();
    }

    @Test
    public void moveInLinkShowsItsPageWithLoaderAndBackThroughHistory() throws IOException {
        IdentifyActivity login = Robolectric.buildActivity(IdentifyActivity.class).setup().get();
        login.findViewById(R.id.row_2_infos).performClick();
        WebviewGenericActivity web = TestHost.next(WebviewGenericActivity.class);
        assertEquals(web.getString(R.string.title_move_in_activity).toUpperCase(),
                ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
        ShadowWebView engine = shadowOf(web.webView);
        assertEquals(UrlConstants.moveInUrl, engine.getLastLoadedUrl());
        // fetch prefixes the status, so the pattern demands a 200 answer whose body holds the
        // heading; (?s) lets .* cross line breaks.
        assertTrue(TestHost.fetch(UrlConstants.moveInUrl).matches("(?s)200 .*<h1>J'emménage</h1>.*"));

        // The shadow loads no page, so the client's callbacks are invoked directly to drive the
        // loader.
        engine.getWebViewClient().onPageStarted(web.webView, UrlConstants.moveInUrl, null);
        assertEquals(View.VISIBLE, web.progressBar.getVisibility());
        assertEquals(View.GONE, web.webView.getVisibility());
        engine.getWebViewClient().onPageFinished(web.webView, UrlConstants.moveInUrl);
        assertEquals(View.GONE, web.progressBar.getVisibility());
        assertEquals(View.VISIBLE, web.webView.getVisibility());

        // the page's engine keeps its history: the page, then a link followed in it
        engine.pushEntryToHistory(UrlConstants.moveInUrl);
        // Two entries leave exactly one step back, so the arrow should go back within the page
        // rather than close the screen.
        engine.pushEntryToHistory(UrlConstants.moveInUrl + "&etape=2");
        web.backArrow.performClick();
        assertEquals(1, engine.getGoBackInvocations());
        assertFalse(web.isFinishing());
        // With the history at its first entry, back has nowhere to go and finishes the activity.
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }
}
