/*
 * Gets a code from a Salesforce page in three chained RxJava steps. It first fetches the
 * Salesforce redirect URI, then resolves it to a page URL through UserApi, then loads that page in
 * a WebView on the main thread and waits for a navigation to the redirect host. An
 * AccountAlreadyLinkedError from the first step is recovered using the URL it carries. Any other
 * error, or a main-frame load or HTTP error in the WebView, fails the Single.
 */
package com.zensavo.dralalor.voiceassistant.alexa.accountlinking.usecase

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zensavo.modcore.extension.rx.errorSingleIfActive
import com.zensavo.modcore.extension.rx.successSingleIfActive
import com.zensavo.moduser.api.user.UserApi
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleResumeNext

class GetSalesforceCodeUseCaseImpl(
        @SuppressLint("StaticFieldLeak")
        internal val context: Context,
        private val userApi: UserApi,
        private val getSalesforceRedirectUri: GetSalesforceRedirectUriUseCase,
        private val redirectUri: String?
) : GetSalesforceCodeUseCase {

    override operator fun invoke(): SingleFlatMap<String, String> {
        // If an already linked error is thrown then continue with the salesforce url it carries, otherwise throw the same error
        val salesforceRedirectUri = SingleResumeNext<String>(getSalesforceRedirectUri()) {
            when (it) {
                is AccountAlreadyLinkedError -> Single.just(it.salesforceRedirectUri)
                else -> Single.error(it)
            }
        }
        // Request the salesforce authorisation url
        val salesforceUrl = SingleFlatMap<String, String>(salesforceRedirectUri) { redirectUri ->
            SingleResumeNext<String>(
                    userApi
                            .fetchFromUrl(redirectUri, false)
                            .map { it.toString() }
                            // Emit salesforce url
                            .toSingle(redirectUri)
            ) { Single.error(it) }
        }
        // Load the salesforce web page in the web view and listen for response url containing the code
        return SingleFlatMap<String, String>(salesforceUrl) { url ->
            SingleResumeNext<String>(getCodeFromSalesforce(url)) { Single.error(it) }
        }
    }

    /**
     * The Single finishes only through the WebViewClient callbacks below. If the page has no
     * main-frame error and never navigates to a URL with a matching host and a code, it never
     * emits.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun getCodeFromSalesforce(url: String): Single<String> =
            Single.create<String> { emitter ->
                runOnMainThread(context) {
                    WebView(context).apply {
                        webViewClient = object : WebViewClient() {
                            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                                super.onReceivedError(view, request, error)
                                // Errors for subresources such as images or scripts are ignored,
                                // and only a main-frame failure ends the Single.
                                if (request?.isForMainFrame == true) emitter.errorSingleIfActive(Throwable("Error ${error?.errorCode}, ${error?.description}"))
                            }

                            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                                super.onReceivedHttpError(view, request, errorResponse)
                                if (request?.isForMainFrame == true) emitter.errorSingleIfActive(Throwable("HTTP Error ${errorResponse?.statusCode}, ${errorResponse?.reasonPhrase}"))
                            }

                            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                                request?.url?.let { url ->
                                    if (url.host != null && url.host == redirectUri) {
                                        url.getQueryParameter("code")?.let { code ->
                                            emitter.successSingleIfActive(code)
                                            // Returning true keeps the WebView from loading the
                                            // redirect URL, which is handled here instead of being
                                            // shown as a page.
                                            return true
                                        }
                                    }
                                }
                                // A matching host without a code query parameter also reaches here
                                // and loads normally, which leaves the Single pending.
                                return super.shouldOverrideUrlLoading(view, request)
                            }
                        }
                        settings.javaScriptEnabled = true
                        loadUrl(url)
                    }
                }
            }
}
