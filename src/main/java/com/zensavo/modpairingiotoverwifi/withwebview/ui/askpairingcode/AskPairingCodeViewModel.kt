/*
 * Drives a web view step in which the user approves RCU pairing. Each time the screen resumes, it
 * checks connectivity and the brand, market and language of the flow's RCU association, fetches
 * user tokens, and emits a sign-in URL through loadUrl. The web view client sends the URLs of its
 * requests and redirects to handleUrlIfNeeded. That method finishes the step when an approved URL
 * appears and emits pairingCanceled when the page returns to the base URL. Web view errors become
 * WEB_VIEW error events, while failed connectivity, settings or token checks open the pairing
 * error page.
 */
package com.zensavo.modpairingiotoverwifi.withwebview.ui.askpairingcode

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.webkit.URLUtil
import android.webkit.WebResourceResponse
import android.webkit.WebViewClient

import androidx.annotation.Keep
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.zensavo.aspitefal.R
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.global.PairingRcuAssociationMode
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modcore.iot.pairing.salesforce.service.UserServiceInterface
import com.zensavo.modpairingiotcore.event.PairingErrorType
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotCustomEvent
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorInterface
import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotcore.ui.viewmodel.PairingIotFragmentViewModel
import com.zensavo.modpairingiotcore.utils.SingleLiveEvent
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.PageKeys
import com.zensavo.modpairingiotoverwifi.withwebview.ui.pagekeys.ErrorPageKeys

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

import java.io.ByteArrayInputStream

import timber.log.Timber

@Keep
internal class AskPairingCodeViewModel(
        application: Application,
        applianceInterface: ApplianceInterface,
        environmentInterface: EnvironmentInterface,
        pairingResourcesInterface: PairingResourcesInterface,
        eventCollectorInterface: PairingIotEventCollectorInterface,
        globalFlowInterface: GlobalFlowInterface,
        pairingApplianceInterface: PairingApplianceInterface,
        private val userServiceInterface: UserServiceInterface
) : PairingIotFragmentViewModel(
        application,
        applianceInterface,
        pairingResourcesInterface,
        environmentInterface,
        pairingApplianceInterface,
        eventCollectorInterface,
        actionButtonTextResourceId = R.string.pairingiot_wifiactivation_button_title
) {

    override val pageKey: String get() = PageKeys.ASK_PAIRING_CODE.key

    var loadUrl = SingleLiveEvent<String>()
    val pairingCanceled = SingleLiveEvent<Unit>()
    /**
     * The cast throws while the view model is built unless the flow's mode is an RcuAssociation,
     * so this screen needs that mode.
     */
    private val rcuAssociation: PairingRcuAssociationMode.RcuAssociation =
            globalFlowInterface.rcuAssociationMode as PairingRcuAssociationMode.RcuAssociation

    /**
     * Built on first access, and the client calls back into this view model for every error and
     * URL check.
     */
    val webViewClient: WebViewClient by lazy { AskPairingWebViewClient(this) }

    private fun getCanceledUrl(): String {
        return rcuAssociation.rcuBaseUrl
    }

    private fun getUrl(accessToken: String, rcuBrand: String, rcuMarket: String, rcuLanguage: String): String {
        val base = rcuAssociation.rcuBaseUrl
        // With brand B, market M and language L, this gives base +
        // "devicecodeverification?expid=B000M000L".
        val expid = "$base" + "devicecodeverification?expid=%s000%s000%s".format(rcuBrand, rcuMarket, rcuLanguage)
        return "$base" + "secur/frontdoor.jsp?sid=%s&retURL=%s".format(accessToken, expid)
    }

    private fun isApprovedUrl(url: String): Boolean {
        // Both are substring checks, so the base URL and the flag may appear anywhere in the URL,
        // the query included.
        return url.contains(rcuAssociation.rcuBaseUrl) && url.contains("user_approved=1")
    }

    /**
     * A null message gives an event with no text. Any other value is recorded through its
     * toString, such as the response or SSL error the client passes in.
     */
    internal fun sendErrorEvent(message: Any? = null) {
        collectEvent(PairingIotCustomEvent.Error(
                PairingErrorType.WEB_VIEW,
                message?.toString()))
    }

    internal fun shouldOverrideUrl(url: String) = handleUrlIfNeeded(url)

    @VisibleForTesting
    fun handleUrlIfNeeded(url: String?): Boolean {
        // Only http and https URLs are handled; null or other schemes return false, so the web
        // view goes on as usual.
        if (url != null && URLUtil.isNetworkUrl(url)) {
            // Approval is checked first, so a base URL that carries user_approved=1 finishes the
            // step instead of cancelling it.
            if (isApprovedUrl(url)) {
                // shouldInterceptRequest runs on the web view's own thread: the step ends on the main one.
                AndroidSchedulers.mainThread().scheduleDirect { onPairingStepFinish() }
                return true
            } else if (url == getCanceledUrl()) {
                // postValue is used because this can run off the main thread.
                pairingCanceled.postValue(Unit)
                return true
            }
        }
        return false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    internal fun onResume() {
        val application: Context = getApplication<Application>()
        val cm = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // This is null when no network is active.
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        if (activeNetwork != null && activeNetwork.isConnected) {
            val rcuBrand = rcuAssociation.rcuBrand
            val rcuMarket = rcuAssociation.rcuMarket
            val rcuLanguage = rcuAssociation.rcuLanguage
            if (rcuBrand != null && rcuMarket != null && rcuLanguage != null) {
                // Results are observed on the main thread, which lets onSuccess use setValue. The
                // subscription is added to the view model's disposables.
                userServiceInterface.fetchUserTokens()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                                onError = {
                                    Timber.e(it)
                                    onError(ErrorPageKeys.PAIRING_ERROR.key)
                                },
                                onSuccess = {
                                    loadUrl.setValue(getUrl(it.accessToken, rcuBrand, rcuMarket, rcuLanguage))
                                }
                        ).addToDisposables()
            } else {
                Timber.e(IllegalStateException("The brand, market and language should not be null"))
                onError(ErrorPageKeys.PAIRING_ERROR.key)
            }
        } else {
            onError(ErrorPageKeys.PAIRING_ERROR.key)
        }
    }

    @VisibleForTesting
    fun shouldInterceptUrl(url: String?): WebResourceResponse? {
        return if (handleUrlIfNeeded(url)) {
            // An empty CSS body stands in for the intercepted URL, so the page never loads it.
            // Returning null lets the web view load the URL itself.
            WebResourceResponse("text/css", "UTF-8", "".byteInputStream())
        } else null
    }
}
