/*
 * Routes the WebView callbacks of the pairing-code page to its view model. Every error callback
 * records a web-view error event and then keeps the default behaviour by calling super. Request
 * interception and URL overriding are reduced to a URL string and decided by the view model. The
 * request-based overloads delegate to the deprecated string overloads, so both paths share one
 * check.
 */
package com.zensavo.modpairingiotwithwebview.ui.askpairingcode

import android.annotation.TargetApi
import android.net.http.SslError
import android.os.Build
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

class AskPairingCodeWebViewClient(private val viewModel: AskPairingCodeViewModel) : WebViewClient() {

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        // Reports only below API 23, where the request-based overload is not delivered. On newer
        // systems that overload reports instead, so one failure yields one event.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            viewModel.sendErrorEvent(description)
        }
        super.onReceivedError(view, errorCode, description, failingUrl)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // A null error produces the text "null" rather than null.
        viewModel.sendErrorEvent(error?.description.toString())
        super.onReceivedError(view, request, error)
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        viewModel.sendErrorEvent(errorResponse)
        super.onReceivedHttpError(view, request, errorResponse)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        viewModel.sendErrorEvent(error)
        super.onReceivedSslError(view, handler, error)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        // A null request becomes the string "null", which is not a network URL, so the view model
        // returns null for it.
        return shouldInterceptRequest(view, request?.url.toString())
    }

    @Suppress("DEPRECATION")
    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        return viewModel.shouldInterceptUrl(url)
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return shouldOverrideUrlLoading(view, request?.url.toString())
    }

    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // A null url likewise becomes "null" and matches nothing, and when the view model
        // declines, the base class decides.
        return viewModel.shouldOverrideUrl(url.toString()) || super.shouldOverrideUrlLoading(view, url)
    }
}
