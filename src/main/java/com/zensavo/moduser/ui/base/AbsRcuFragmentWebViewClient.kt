package com.zensavo.moduser.ui.base

import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.zensavo.aspitefal.R

/**
 * Forwards WebView events to the owning fragment and its presenter.
 */
class AbsRcuFragmentWebViewClient(private val fragment: AbsRcuFragment) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        fragment.setProgressVisible(false)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)

        // getString and the dialog need an attached fragment; only the page itself failing is
        // reported, not one of its resources.
        if (fragment.isAdded && request?.isForMainFrame == true) {
            // A null error is reported with code -1; a null description or URL drops that line
            // from the message.
            val errorCode = if (error == null) -1 else error.errorCode
            val description = error?.description
            val failingUrl = request?.url?.toString()
            val alertTitle = fragment.getString(R.string.user_network_no_connection_alert_title)
            val alertMessage = ("Error code: " + errorCode
                    + (if (description == null) "" else "\n\nDescription: $description")
                    + (if (failingUrl == null) "" else "\n\nFailing URL: $failingUrl"))

            fragment.displayErrorPopup(alertMessage, alertTitle)
        }
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        val url = request.url.toString()

        return fragment.interceptWebRequest(url)
    }

    /**
     * RCU URLs stay in the WebView; any other URL is handed to an ACTION_VIEW intent and consumed.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val presenter = fragment.presenter
        val url = request.url.toString()

        if (presenter.isRcuUrl(url)) {
            return super.shouldOverrideUrlLoading(view, request)
        }

        // The hybrid doesn't know how to handle this, we try if someone else can
        if (fragment.isAdded) {
            try {
                fragment.startActivity(Intent(Intent.ACTION_VIEW, request.url))
            } catch (e: ActivityNotFoundException) {
                // No installed app handles this URL; it is consumed without opening anything.
            }
        }
        return true
    }
}
