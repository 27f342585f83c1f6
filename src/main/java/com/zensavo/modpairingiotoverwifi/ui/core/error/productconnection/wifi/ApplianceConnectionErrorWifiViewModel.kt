/*
 * Supplies the data for the Wi-Fi connection failure tips screen: its error page key, four tips
 * and the event identifiers for its two buttons. The constructor adds no state of its own and
 * forwards every dependency to AbsConnectionErrorTipsViewModel, in the same order. Because tips is
 * a computed getter, the list and its image lookups are rebuilt on every read.
 */
package com.zensavo.modpairingiotoverwifi.ui.core.error.productconnection.wifi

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
 * All arguments pass through unchanged. stepByStepErrorData is the only nullable one, and it is
 * handed on as is.
 */
class ApplianceConnectionErrorWifiViewModel(
    application: Application,
    applianceInterface: ApplianceInterface,
    environmentInterface: EnvironmentInterface,
    pairingResourcesInterface: PairingResourcesInterface,
    eventCollectorInterface: PairingIotEventCollectorInterface,
    pairingErrorHandler: PairingErrorHandler,
    pairingApplianceInterface: PairingApplianceInterface,
    stepByStepErrorData: StepByStepPairingErrorDataInterface?,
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
    stepByStepErrorData,
    globalFlowInterface,
    buildFirebasePairingErrorEvent,
    locationUtils,
    wifiDataSource,
    dispatcherProvider
) {

    /**
     * Builds the key from the shared ErrorPageKeys entry on each read, so it follows any change to
     * that entry.
     */
    override val pageKey: String get() {
        return ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_WIFI.key
    }

    /**
     * Each tip pairs an image with an instruction string. The image comes from
     * getImageResIdFromKey, and when that returns null the bundled drawable is used instead. For
     * example, a null result for "APPLIANCE_ERROR_UNPLUG" gives the third tip
     * R.drawable.ic_unplug. The list keeps the order written here: password, modem, replug
     * product, reset Wi-Fi.
     */
    override val tips: List<ConnectionErrorTipsViewModelData> get() {
        return listOf(
            ConnectionErrorTipsViewModelData(
                getImageResIdFromKey("ERROR_WIFI_WRONG_PASSWORD") ?: R.drawable.ic_wifi_wrong_pwd,
                R.string.pairingiot_error_advice_checkpassword
            ),
            ConnectionErrorTipsViewModelData(
                getImageResIdFromKey("BOX_CONNECTION_ERROR_RESET") ?: R.drawable.ic_wifi_box,
                R.string.pairingiot_error_advice_keepclose_wifimodem
            ),
            ConnectionErrorTipsViewModelData(
                getImageResIdFromKey("APPLIANCE_ERROR_UNPLUG") ?: R.drawable.ic_unplug,
                R.string.pairingiot_error_advice_replugproduct
            ),
            ConnectionErrorTipsViewModelData(
                getImageResIdFromKey("PRODUCT_CONNECTION_ERROR_RESET") ?: R.drawable.ic_reset_error,
                R.string.pairingiot_error_advice_resetwifi
            )
        )
    }

    /**
     * Event identifier for this page's help link, kept separate from the other error pages.
     */
    override val helpLinkButtonTouchInside =
        PairingIotCustomEvent.ButtonTouchedInside.HelpLink.Error.ApplianceConnectionWifi

    /**
     * Event identifier for this page's retry action button.
     */
    override val actionButtonTouchInside =
        PairingIotCustomEvent.ButtonTouchedInside.ActionButton.Error.ApplianceConnectionWifiRetry
}
