/*
 * View model for the product connection step. It holds the dependencies shared with this package's
 * helper functions (appliance selection, Wi-Fi data source and connection-state memory) and builds
 * the Rx chain that links the phone to the product. The fragment passes the service from
 * productConnectionInitializer to connectProduct, which binds the service here and updates the
 * inherited ssids and applianceInformation as the steps succeed.
 */
package com.zensavo.modpairingiotoverwifi.ui.productconnection

import android.app.Application
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationApplianceInformation
import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationSSID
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
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Fallback passed to InternetConnectivityReceiver when the environment has no country.
 */
private const val Default = "8.8.8.8"

class ProductConnectionViewModel(
    application: Application,
    applianceInterface: ApplianceInterface,
    environmentInterface: EnvironmentInterface,
    pairingResourcesInterface: PairingResourcesInterface,
    eventCollectorInterface: PairingIotEventCollectorInterface,
    pairingApplianceInterface: PairingApplianceInterface,
    globalFlowInterface: GlobalFlowInterface,
    internal val applianceSelection: ApplianceSelectionInPairingInterface?,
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

    val internetConnectivityReceiver = InternetConnectivityReceiver(environmentInterface.country ?: Default)
    /**
     * Because this is Lazy, the initializer is resolved from the pairing scope only when the
     * fragment first reads value on start.
     */
    val productConnectionInitializer: Lazy<ProductConnectionInitializerContract> = application.getPairingScope().inject()

    init {
        // The action button stays hidden on this step from construction onward.
        isActionButtonVisible.set(false)
    }

    /**
     * Connects the product through its technology's [service]: the service is bound to this view
     * model and connects, the product joins the network the flow knows, then, half a second later,
     * the networks the product sees are kept by name, then the appliance's information is kept when
     * the technology gives it (failing to read it does not stop the step).
     */
    fun connectProduct(service: ProductConnectionContract.Service): Completable {
        // The service is attached before connect so it can reach this view model for the whole
        // chain.
        service.attachViewModel(this)
        // Each step starts only after the previous one completes. ssidName and ssids are read when
        // the chain is built, so connectToWifi gets the list held before getSsids replaces it with
        // the names of the CommunicationSSID entries.
        return service.connect()
            .andThen(service.connectToWifi(ssidName, ssids)
                .doOnSuccess { Timber.d("ProductConnection # connected to product $it") }
                .ignoreElement())
            .delay(500L, TimeUnit.MILLISECONDS)
            .andThen(service.getSsids()
                .doOnSuccess { networks -> ssids = (networks as List<*>).filterIsInstance<CommunicationSSID>().map { it.ssid } }
                .ignoreElement())
            .andThen(service.scanWifiNetworks()
                .doOnSuccess { information ->
                    if (information is CommunicationApplianceInformation) {
                        // Only a CommunicationApplianceInformation result is kept, and other
                        // result types are skipped. Errors here are logged and then completed, so
                        // the whole chain still succeeds.
                        Timber.d("GetApplianceInformation Success -> MACAddress: " + information.macAddress + ", FirmwareVersion: " + information.wifiFirmwareVersion)
                        applianceInformation = information
                    }
                }
                .doOnError { Timber.e(it) }
                .ignoreElement()
                .onErrorComplete())
    }
}
