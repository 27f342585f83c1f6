/*
 * Fills in the hotspot-connection error page for a shared connection-error tips base class. It
 * declares the help-link and retry-button event values, the error page key and an ordered list of
 * icon-and-text tips. One tip image can be overridden by a key lookup. Every constructor
 * dependency is forwarded unchanged to the base, and the class keeps no state of its own.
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
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.OverWifiOverriddenImageAndAnimationKeys
import com.zensavo.modpairingiotoverwifi.ui.core.error.tips.AbsConnectionErrorTipsViewModel
import com.zensavo.modpairingiotoverwifi.usecase.BuildFirebasePairingErrorEventUseCase

/**
 * The nullable sbspedi argument is passed straight through to the base, so this class never
 * handles the null case itself.
 */
class HotspotConnectionErrorViewModel(application: Application,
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
                                      dispatcherProvider: DispatcherProvider) :
        AbsConnectionErrorTipsViewModel(application,
                applianceInterface,
                environmentInterface,
                pairingResourcesInterface,
                eventCollectorInterface,
                pairingErrorHandler,
                pairingApplianceInterface,
                sbspedi,
                globalFlowInterface,
                buildFirebasePairingErrorEvent,
                locationUtils,
                wifiDataSource,
                dispatcherProvider) {

    // Overrides the base's help-link event value with the hotspot-connection error variant, so
    // help-link events from this page carry that identity.
    override val helpLinkButtonTouchInside: PairingIotCustomEvent.ButtonTouchedInside.HelpLink =
            PairingIotCustomEvent.ButtonTouchedInside.HelpLink.Error.HotspotConnection

    // The action button on this page counts as a retry, so it is given the hotspot-connection
    // retry event rather than a generic action event.
    override val actionButtonTouchInside: PairingIotCustomEvent.ButtonTouchedInside.ActionButton =
            PairingIotCustomEvent.ButtonTouchedInside.ActionButton.Error.HotspotConnectionRetry

    // The key comes from the shared error page keys rather than the over-WiFi page keys used by
    // the normal pairing steps.
    override val pageKey: String
        get() = ErrorPageKeys.HOTSPOT_CONNECTION_ERROR.key

    // A getter rather than a stored value, so each read builds a fresh list and changes made to a
    // returned list never carry over to the next read.
    override val tips: MutableList<ConnectionErrorTipsViewModelData>
        get() {
            // Five tips in a fixed order. For the fourth, getImageResIdFromKey is asked with the
            // enum constant's name, and when it returns null the default appliance-reboot drawable
            // is used. For example, with no override configured, that tip shows
            // ic_appliance_reboot.
            return mutableListOf(
                    generateTipsData(R.drawable.ic_popup, R.string.pairingiot_overwifi_hotspotconnection_error_appliance_inactive),
                    generateTipsData(R.drawable.ic_smartphone, R.string.pairingiot_overwifi_hotspotconnection_error_keep_phone_close),
                    generateTipsData(R.drawable.ic_wifi_remove, R.string.pairingiot_overwifi_hotspotconnection_error_hotspot_configuation_remove_android),
                    generateTipsData(
                            getImageResIdFromKey(OverWifiOverriddenImageAndAnimationKeys.HOTSPOT_CONNECTION_ERROR_REBOOT.name)
                                    ?: R.drawable.ic_appliance_reboot,
                            R.string.pairingiot_overwifi_hotspotconnection_error_replug_product_android),
                    generateTipsData(R.drawable.ic_smartphone_compatibility,
                            R.string.pairingiot_overwifi_hotspotconnection_error_smartphone_compatibility_android)
            )
        }
}
