package com.zensavo.moduser.ui.base

import android.view.View
import android.webkit.ValueCallback
import com.zensavo.dralalor.iot.tuya.multimap.data.RoomDpsFunction
import io.reactivex.CompletableSource
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

internal class WebViewSetupCallback(val fragment: AbsRcuFragment) : ValueCallback<Boolean> {

    /**
     * The callback value is ignored, so setup runs whatever the result.
     */
    override fun onReceiveValue(value: Boolean?) {

        fragment.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        fragment.webView.webViewClient = InitializeWebViewClient(fragment)
        fragment.webView.settings.javaScriptEnabled = true
        // Assumes the presenter is an AbsRcuPresenter. Any other type throws ClassCastException
        // here and again below.
        fragment.webView.settings.userAgentString = (fragment.presenter as AbsRcuPresenter).userAgent
        fragment.webView.webChromeClient = InitializeWebChromeClient(fragment)

        val presenter = fragment.presenter as AbsRcuPresenter
        val canStopRequests = presenter.canStopRequests()
        val showProgress = PresenterCallbackFunction(presenter, 0)
        val resumeOnError = RoomDpsFunction(canStopRequests, 1)
        val toUrlWithHeaders = PresenterCallbackFunction(presenter, 2)
        val showNoConnection = PresenterCallbackFunction(presenter, 3)
        val loadPage = PresenterCallbackFunction(presenter, 4)

        // Logs out first. A logout error goes to resumeOnError, whose result must be a
        // CompletableSource. Credentials are fetched only after that, and the URL is turned into a
        // URL-and-headers result. Results arrive on the main thread and end in either loadPage or
        // the no-connection alert.
        presenter.request = presenter.userApi.logOut()
                .doOnSubscribe { showProgress(it) }
                .onErrorResumeNext { resumeOnError(it) as CompletableSource }
                .andThen(presenter.fetchCredentials()
                        .flatMap { url: Any -> toUrlWithHeaders(url) as SingleSource<Any> })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { showNoConnection(it) },
                        onSuccess = { loadPage(it) }
                )
    }
}
