/*
 * Supplies the content of the internet-connection error page: the analytics events for the
 * help-link and retry buttons, an ordered list of three tips and the page key. Every constructor
 * dependency is passed unchanged to AbsConnectionErrorTipsViewModel, and this class only overrides
 * the values specific to this page. Two of the tip images are looked up by key through
 * getImageResIdFromKey, falling back to a bundled drawable when the lookup returns null.
 */
package com.zensavo.modpairingiotoverwifi.ui.core.error.productconnection.internet

import android.app.Application
import com.zensavo.aspitefal.R
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.global.error.ErrorPageKeys
import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import com.zensavo.modpairingiotcore.error.StepByStepPairingErrorDataInterface
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotCustomEvent
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorInterface
import com.zensavo.modpairingiotcore.location.PairingIotLocationUtils
import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotoverwifi.ui.core.error.tips.AbsConnectionErrorTipsViewModel
import com.zensavo.modpairingiotoverwifi.usecase.BuildFirebasePairingErrorEventUseCase

/**
 * Arguments are forwarded to the base constructor in the same order as declared.
 * stepByStepPairingErrorDataInterface may be null and is passed on as is.
 */
class ApplianceConnectionErrorInternetViewModel(
    application: Application,
    applianceInterface: ApplianceInterface,
    environmentInterface: EnvironmentInterface,
    pairingResourcesInterface: PairingResourcesInterface,
    eventCollectorInterface: PairingIotEventCollectorInterface,
    pairingErrorHandler: PairingErrorHandler,
    pairingApplianceInterface: PairingApplianceInterface,
    stepByStepPairingErrorDataInterface: StepByStepPairingErrorDataInterface?,
    globalFlowInterface: GlobalFlowInterface,
    buildFirebasePairingErrorEvent: BuildFirebasePairingErrorEventUseCase,
    locationUtils: PairingIotLocationUtils,
    wifiDataSource: PairingIotWifiDataSource,
    dispatcherProvider: DispatcherProvider
) : AbsConnectionErrorTipsViewModel(
    application,
    applianceInterface,
    environmentInterface,
    pairingResourcesInterface,
    eventCollectorInterface,
    pairingErrorHandler,
    pairingApplianceInterface,
    stepByStepPairingErrorDataInterface,
    globalFlowInterface,
    buildFirebasePairingErrorEvent,
    locationUtils,
    wifiDataSource,
    dispatcherProvider
) {

    /**
     * Both events are resolved once when the view model is built, so their getters return the same
     * instance on every read.
     */
    private val helpLinkEvent = PairingIotCustomEvent.ButtonTouchedInside.HelpLink.Error.ApplianceConnectionInternet

    private val actionButtonEvent =
        PairingIotCustomEvent.ButtonTouchedInside.ActionButton.Error.ApplianceConnectionInternetRetry

    override val helpLinkButtonTouchInside: PairingIotCustomEvent.ButtonTouchedInside.HelpLink get() =
        helpLinkEvent

    override val actionButtonTouchInside: PairingIotCustomEvent.ButtonTouchedInside.ActionButton get() =
        actionButtonEvent

    /**
     * A new list is built on each read, so tip image lookups are repeated each time the base class
     * reads tips. The order is fixed: box, proxy, then Wi-Fi.
     */
    override val tips: List<ConnectionErrorTipsViewModelData> get() {
        // This tip has no key lookup and always uses img_pairing_error_wifi_home.
        val tipBox = ConnectionErrorTipsViewModelData(
            R.drawable.img_pairing_error_wifi_home,
            R.string.pairingiot_error_advice_internetaccess
        )

        // If getImageResIdFromKey("PROXY_CONNECTION_ERROR") returns null, the bundled
        // img_pairing_error_proxy drawable is used. A non-null result replaces it.
        val tipProxy =
            ConnectionErrorTipsViewModelData(
                getImageResIdFromKey("PROXY_CONNECTION_ERROR")
                    ?: R.drawable.img_pairing_error_proxy,
                R.string.pairingiot_error_advice_noproxy
            )

        // Same fallback pattern: a null for "BOX_CONNECTION_ERROR_RESET" yields ic_wifi_box.
        val tipWiFi =
            ConnectionErrorTipsViewModelData(
                getImageResIdFromKey("BOX_CONNECTION_ERROR_RESET")
                    ?: R.drawable.ic_wifi_box,
                R.string.pairingiot_error_advice_keepclose_wifimodem
            )

        return listOf(tipBox, tipProxy, tipWiFi)
    }

    /**
     * Takes the key of APPLIANCE_CONNECTION_ERROR_INTERNET from ErrorPageKeys, tying this page to
     * that error entry.
     */
    override val pageKey: String get() = ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_INTERNET.key
}
