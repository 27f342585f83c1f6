/*
 * Supplies the content of the IoT-connection error page: the retry button's analytics event, four
 * ordered tips and the page key. Every constructor dependency goes straight to
 * AbsConnectionErrorTipsViewModel. Unlike the internet variant, it does not override
 * helpLinkButtonTouchInside, so the help-link event is whatever the base class provides. Each tip
 * image is first looked up by key and falls back to a bundled drawable when the lookup gives null.
 */
package com.zensavo.modpairingiotoverwifi.ui.core.error.productconnection.iot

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
 * The parameter list matches the internet variant, and the arguments are forwarded unchanged and
 * in order to the base constructor.
 */
class ApplianceConnectionErrorIotViewModel(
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
     * Created once per view model, so the getter always hands back the same event object.
     */
    private val actionButtonEvent =
        PairingIotCustomEvent.ButtonTouchedInside.ActionButton.Error.ApplianceConnectionIotRetry

    override val actionButtonTouchInside: PairingIotCustomEvent.ButtonTouchedInside.ActionButton get() =
        actionButtonEvent

    /**
     * The list is rebuilt on every read, in a fixed order: Wi-Fi auto-connect, mobile data,
     * replug, reset.
     */
    override val tips: List<ConnectionErrorTipsViewModelData> get() {
        // If getImageResIdFromKey("WIFI_HOME_CONNECTION_ERROR") returns null,
        // img_pairing_error_wifi_home is used.
        val tipWifiAutoConnect =
            ConnectionErrorTipsViewModelData(
                getImageResIdFromKey("WIFI_HOME_CONNECTION_ERROR") ?: R.drawable.img_pairing_error_wifi_home,
                R.string.pairingiot_error_advice_wifiautoconnection
            )

        // A null for "DATA_CONNECTION_ERROR" falls back to img_pairing_error_mobile_data.
        val tipMobileData =
            ConnectionErrorTipsViewModelData(
                getImageResIdFromKey("DATA_CONNECTION_ERROR") ?: R.drawable.img_pairing_error_mobile_data,
                R.string.pairingiot_error_advice_mobiledata
            )

        // A null for "APPLIANCE_ERROR_UNPLUG" falls back to ic_unplug.
        val tipReplug =
            ConnectionErrorTipsViewModelData(
                getImageResIdFromKey("APPLIANCE_ERROR_UNPLUG") ?: R.drawable.ic_unplug,
                R.string.pairingiot_error_advice_replugproduct
            )

        // A null for "APPLIANCE_ERROR_RESET_PRODUCT" falls back to ic_reset_product.
        val tipReset =
            ConnectionErrorTipsViewModelData(
                getImageResIdFromKey("APPLIANCE_ERROR_RESET_PRODUCT") ?: R.drawable.ic_reset_product,
                R.string.pairingiot_error_advice_resetproduct
            )

        return listOf(tipWifiAutoConnect, tipMobileData, tipReplug, tipReset)
    }

    /**
     * Uses the key of APPLIANCE_CONNECTION_ERROR_IOT, which keeps this page separate from the
     * internet variant's key.
     */
    override val pageKey: String get() = ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_IOT.key
}
