/*
 * Handles web content events for the tutorial: a finished page load, load errors, and link
 * navigation. Links are sent out as an ACTION_VIEW intent in a new task.
 */
package com.norvavo.android.dialog.tutorial;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web view client used by the tutorial.
 */
public class TutorialWebViewClient extends WebViewClient {

    @Override
    public final void onPageFinished(WebView view, String url) {
        throw null;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // WebViewClient's ERROR_ constants are all negative, so this branch covers those codes.
        if (errorCode < 0) {
            throw null;
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Needed because the view's context may not be an Activity.
        browser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        throw null;
    }

}
