/*
 * Supplies the content and analytics hooks for the hotspot-connection-lost error screen on top of
 * AbsConnectionErrorTipsViewModel, which receives every constructor dependency unchanged. The
 * subclass only fills in the abstract pieces: the page key, the tips shown, and which button
 * events are reported for the action and help buttons.
 */
package com.zensavo.modpairingiotoverwifi.ui.core.error.hotspotconnection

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

internal class HotspotConnectionLostErrorViewModel(
    application: Application,
    applianceInterface: ApplianceInterface,
    environmentInterface: EnvironmentInterface,
    pairingResourcesInterface: PairingResourcesInterface,
    eventCollectorInterface: PairingIotEventCollectorInterface,
    pairingErrorHandler: PairingErrorHandler,
    pairingApplianceInterface: PairingApplianceInterface,
    sbspedi: StepByStepPairingErrorDataInterface?,
    globalFlowInterface: GlobalFlowInterface,
    buildFirebasePairingErrorEvent: BuildFirebasePairingErrorEventUseCase,
    locationUtils: PairingIotLocationUtils,
    wifiDataSource: PairingIotWifiDataSource,
    dispatcherProvider: DispatcherProvider,
) : AbsConnectionErrorTipsViewModel(
    application = application,
    applianceInterface = applianceInterface,
    environmentInterface = environmentInterface,
    pairingResourcesInterface = pairingResourcesInterface,
    eventCollectorInterface = eventCollectorInterface,
    pairingErrorHandler = pairingErrorHandler,
    pairingApplianceInterface = pairingApplianceInterface,
    stepByStepPairingErrorDataInterface = sbspedi,
    globalFlowInterface = globalFlowInterface,
    buildFirebasePairingErrorEvent = buildFirebasePairingErrorEvent,
    locationUtils = locationUtils,
    wifiDataSource = wifiDataSource,
    dispatcherProvider = dispatcherProvider,
) {

    /**
     * Read through a getter on each access, taking the key string from the shared ErrorPageKeys
     * entry for a lost hotspot connection.
     */
    override val pageKey: String get() = ErrorPageKeys.HOTSPOT_CONNECTION_LOST_ERROR.key

    /**
     * Held as fields so the getters below hand back the same event objects on every call.
     */
    private val helpLink = PairingIotCustomEvent.ButtonTouchedInside.HelpLink.Error.HotspotConnection
    private val actionButton = PairingIotCustomEvent.ButtonTouchedInside.ActionButton.Error.HotspotConnectionRetry

    /**
     * Builds a fresh one-item list on every access, so changes made to a returned list are not
     * kept. If the lookup for the string key "APPLIANCE_KEEP_PHONE_CLOSE" gives null, the bundled
     * ic_keep_phone_close drawable is used instead. That string matches the constant of the same
     * name in OverWifiOverriddenImageAndAnimationKeys.
     */
    override val tips: MutableList<ConnectionErrorTipsViewModelData> get() {
        val imageId = getImageResIdFromKey("APPLIANCE_KEEP_PHONE_CLOSE")
            ?: R.drawable.ic_keep_phone_close
        return mutableListOf(
            ConnectionErrorTipsViewModelData(imageId, R.string.pairingiot_error_advice_keepclose_product),
        )
    }

    override val actionButtonTouchInside: PairingIotCustomEvent.ButtonTouchedInside.ActionButton get() = actionButton

    override val helpLinkButtonTouchInside: PairingIotCustomEvent.ButtonTouchedInside.HelpLink get() = helpLink
}
