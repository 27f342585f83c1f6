package com.zensavo.modpairingiotoverwifi.withwebview.ui.askpairingcode

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Forwards web errors to the view model as events and lets the view model decide on approval and
 * cancel URLs.
 */
internal class AskPairingWebViewClient(private val model: AskPairingCodeViewModel) : WebViewClient() {

    override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            e: WebResourceError?
    ) {
        // When e is null this gives the string "null" rather than a null message.
        val desc = e?.description.toString()
        model.sendErrorEvent(desc)
        super.onReceivedError(view, request, e)
    }

    override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            response: WebResourceResponse?
    ) {
        model.sendErrorEvent(response)
        super.onReceivedHttpError(view, request, response)
    }

    override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            e: SslError?
    ) {
        model.sendErrorEvent(e)
        // The default handler cancels the load, so an SSL error is reported and the page is then
        // not shown.
        super.onReceivedSslError(view, handler, e)
    }

    /**
     * We intercept the redirect url in order to validate the RCU pairing step.
     * Depending on the case, we either cancel pairing, finish the step or let the redirection happen.
     **/
    override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
    ) = model.shouldInterceptUrl(request?.url.toString())

    /**
     * We intercept the redirect url in order to validate the RCU pairing step.
     * Depending on the case, we either cancel pairing, finish the step or let the redirection happen.
     **/
    override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
    ): Boolean {
        // A null request gives the string "null", which is not a network URL, so the default
        // loading happens.
        return if (model.shouldOverrideUrl(request?.url.toString())) {
            true // meaning : we cancel the redirection
        } else {
            super.shouldOverrideUrlLoading(view, request)
        }
    }
}
