package com.zensavo.modpairingiotoverwifi.ui.productconnection

import android.app.Application
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection.ProductConnectionContract
import com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection.ProductConnectionInitializerContract
import com.zensavo.modcore.iot.pairing.overwifi.memory.InternetConnectionStateMemory
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import com.zensavo.modcore.service.internet.InternetConnectivityReceiver
import com.zensavo.modpairingiotcore.appliance.ApplianceSelectionInPairingInterface
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorInterface
import com.zensavo.modpairingiotcore.extension.getPairingScope
import com.zensavo.modpairingiotcore.location.PairingIotLocationUtils
import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.PageKeys
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel

/**
 * Used as the country for the connectivity receiver when the environment reports none.
 */
private const val Default = "8.8.8.8"

/**
 * View model for the hotspot connection page, adding wifi, appliance selection and
 * connection-state memory to the shared over-wifi view model.
 */
class ProductConnectionViewModel(
    application: Application,
    applianceInterface: ApplianceInterface,
    environmentInterface: EnvironmentInterface,
    pairingResourcesInterface: PairingResourcesInterface,
    eventCollectorInterface: PairingIotEventCollectorInterface,
    pairingApplianceInterface: PairingApplianceInterface,
    globalFlowInterface: GlobalFlowInterface,
    internal val applianceSelection: ApplianceSelectionInPairingInterface,
    internal val wifiDataSource: PairingIotWifiDataSource,
    internal val internetConnectionStateMemory: InternetConnectionStateMemory,
    locationUtils: PairingIotLocationUtils
) : OverWifiFragmentViewModel(
    application,
    applianceInterface,
    environmentInterface,
    pairingResourcesInterface,
    eventCollectorInterface,
    pairingApplianceInterface,
    globalFlowInterface,
    locationUtils,
    wifiDataSource
), ProductConnectionContract.ViewModel {

    override val pageKey: String
        get() = PageKeys.PRODUCT_CONNECTION.key

    /**
     * Falls back to Default when environmentInterface.country is null, so the receiver always gets
     * a non-null value.
     */
    val internetConnectivityReceiver = InternetConnectivityReceiver(environmentInterface.country ?: Default)
    /**
     * Lazy, so the initializer is resolved from the pairing scope only when the fragment first
     * reads value in onStart.
     */
    val productConnectionInitializer: Lazy<ProductConnectionInitializerContract> = application.getPairingScope().inject()

    init {
        // This page has no action button; it is hidden as soon as the view model is built.
        isActionButtonVisible.set(false)
    }
}
