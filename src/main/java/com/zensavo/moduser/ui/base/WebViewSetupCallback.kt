package com.zensavo.moduser.ui.base

import android.view.View
import android.webkit.ValueCallback
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

internal class WebViewSetupCallback(val fragment: AbsRcuFragment) : ValueCallback<Boolean> {

    /**
     * The callback value is ignored, so setup runs whatever the result.
     */
    override fun onReceiveValue(value: Boolean?) {

        fragment.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        fragment.webView.webViewClient = AbsRcuFragmentWebViewClient(fragment)
        fragment.webView.settings.javaScriptEnabled = true
        // Assumes the presenter is an AbsRcuPresenter. Any other type throws ClassCastException
        // here and again below.
        fragment.webView.settings.userAgentString = (fragment.presenter as AbsRcuPresenter).userAgent
        fragment.webView.webChromeClient = AbsRcuFragmentWebChromeClient(fragment)

        val presenter = fragment.presenter as AbsRcuPresenter
        val showProgress = PresenterCallbackFunction(presenter, 0)
        val toUrlWithHeaders = PresenterCallbackFunction(presenter, 2)
        val showNoConnection = PresenterCallbackFunction(presenter, 3)
        val loadPage = PresenterCallbackFunction(presenter, 4)

        // The web session is the cookies removed just before; the user API holds no other web
        // logout. The page URL is fetched, turned into a URL-and-headers result, and loaded on the
        // main thread, or the no-connection alert is shown.
        @Suppress("UNCHECKED_CAST")
        presenter.request = (presenter.fetchCredentials() as Single<Any>)
                .doOnSubscribe { showProgress(it) }
                .flatMap { url: Any -> toUrlWithHeaders(url) as SingleSource<Any> }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { showNoConnection(it) },
                        onSuccess = { loadPage(it) }
                )
    }
}
