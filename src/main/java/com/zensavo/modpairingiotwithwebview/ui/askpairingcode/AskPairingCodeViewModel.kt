/*
 * Drives the web-based pairing-code step. On each resume it checks connectivity and the brand,
 * market and language settings, fetches fresh tokens and emits a sign-in URL for the fragment to
 * load. The web view client then hands every URL the page requests or navigates to into
 * shouldInterceptUrl and shouldOverrideUrl. An exact match with the approved URL finishes the
 * step, and a match with the bare base URL signals cancellation. A failed check or a token error
 * goes to the pairing error page instead, and no URL is emitted.
 */
package com.zensavo.modpairingiotwithwebview.ui.askpairingcode

import android.app.Application
import android.webkit.URLUtil
import android.webkit.WebResourceResponse
import android.webkit.WebViewClient
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.salesforce.SalesforceInterface
import com.zensavo.modcore.iot.pairing.salesforce.service.UserServiceInterface
import com.zensavo.modpairingiotcore.event.PairingErrorType
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotCustomEvent
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorInterface
import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotcore.utils.SingleLiveEvent
import com.zensavo.modpairingiotwithwebview.ui.AbsWithWebViewBaseViewModel
import com.zensavo.modpairingiotwithwebview.ui.pagekeys.ErrorPageKeys
import com.zensavo.modpairingiotwithwebview.ui.pagekeys.PageKeys
import com.zensavo.modpairingiotwithwebview.utils.isConnectionAvailable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import java.io.ByteArrayInputStream

class AskPairingCodeViewModel(
        application: Application,
        applianceInterface: ApplianceInterface,
        environmentInterface: EnvironmentInterface,
        pairingResourcesInterface: PairingResourcesInterface,
        eventCollectorInterface: PairingIotEventCollectorInterface,
        private val salesForceInterface: SalesforceInterface,
        private val userServiceInterface: UserServiceInterface
) : AbsWithWebViewBaseViewModel(application, applianceInterface, environmentInterface, pairingResourcesInterface, eventCollectorInterface) {

    val pairingCanceled = SingleLiveEvent<Unit>()
    var loadUrl = SingleLiveEvent<String>()
    /**
     * Created lazily once and then reused, so the client the layout receives always reports back
     * to this same view model.
     */
    val webViewClient: WebViewClient by lazy { AskPairingCodeWebViewClient(this@AskPairingCodeViewModel) }

    override val pageKey = PageKeys.ASK_PAIRING_CODE.key

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    internal fun onResume() {
        if (!isConnectionAvailable(getApplication())) {
            onError(ErrorPageKeys.PAIRING_ERROR.key)
            return
        }

        val rcuBrand = salesForceInterface.getRcuBrand()
        val rcuMarketType = salesForceInterface.getRcuMarket()
        val rcuLanguage = salesForceInterface.getRcuLanguage()

        // All three values are needed to build the expid, so if any one is missing the step stops
        // here.
        if (rcuBrand == null || rcuMarketType == null || rcuLanguage == null) {
            Timber.e(IllegalStateException("The brand, market and language should not be null"))
            onError(ErrorPageKeys.PAIRING_ERROR.key)
            return
        }

        addToDisposables(
                userServiceInterface.freshTokens
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                                onSuccess = {
                                    loadUrl.value = getUrl(it.accessToken, rcuBrand, rcuMarketType, rcuLanguage)
                                },
                                onError = {
                                    Timber.e(it)
                                    onError(ErrorPageKeys.PAIRING_ERROR.key)
                                }
                        )
        )
    }

    private fun getUrl(accessToken: String, brand: String, marketType: String, language: String): String {
        val baseUrl = salesForceInterface.getRcuBaseUrl()
        // With brand "B", market "M" and language "L" this gives "B000M000L".
        val expid = String.format("%s000%s000%s", brand, marketType, language)

        val retUrl = String.format("%sdevicecodeverification?expid=%s", baseUrl, expid)
        // With base "X/" and token "T" the result is
        // "X/secur/frontdoor.jsp?sid=T&retURL=X/devicecodeverification?expid=B000M000L".
        return String.format("%ssecur/frontdoor.jsp?sid=%s&retURL=%s", baseUrl, accessToken, retUrl)
    }

    private fun getApprovedUrl(): String {
        return String.format("%sauthentication/deviceFlow/initializationResultPage.apexp?user_approved=1", salesForceInterface.getRcuBaseUrl())
    }

    private fun getCanceledUrl(): String {
        // Cancellation is recognised only when the page navigates to exactly the base URL, because
        // any added path or query makes it a different string.
        return salesForceInterface.getRcuBaseUrl()
    }

    /**
     * This is reached from the client's shouldInterceptRequest, which WebView calls off the main
     * thread, so cancellation uses postValue. The approved URL is checked before the canceled one.
     * Non-network URLs and any other network URL return null, which lets WebView load them
     * normally.
     */
    internal fun shouldInterceptUrl(url: String?): WebResourceResponse? {
        if (url != null && URLUtil.isNetworkUrl(url)) {
            when {
                url == getApprovedUrl() -> {
                    onPairingStepFinish()
                }
                url == getCanceledUrl() -> {
                    pairingCanceled.postValue(Unit)
                }
                else -> {
                    return null
                }
            }

            // Answer the approved / canceled page with an empty response instead of loading it
            return WebResourceResponse("text/css", "UTF-8", ByteArrayInputStream("".toByteArray()))
        }
        return null
    }


    /**
     * This uses the same matching as shouldInterceptUrl, but for navigations. Returning true keeps
     * WebView from loading the approved or canceled page, while false leaves the decision to the
     * client's base class.
     */
    internal fun shouldOverrideUrl(url: String?): Boolean {
        if (url != null && URLUtil.isNetworkUrl(url)) {
            when {
                url == getApprovedUrl() -> {
                    onPairingStepFinish()
                    return true
                }
                url == getCanceledUrl() -> {
                    pairingCanceled.postValue(Unit)
                    return true
                }
            }
        }
        return false
    }

    internal fun sendErrorEvent(errorMessage: Any? = null) {
        // The error object is reduced to its toString text, and a null argument stays null in the
        // event.
        collectEvent(PairingIotCustomEvent.Error(PairingErrorType.WEB_VIEW, errorMessage?.toString()))
    }
}
