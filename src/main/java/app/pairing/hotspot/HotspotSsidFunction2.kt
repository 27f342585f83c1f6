/*
 * Supplies the hotspot SSID list as a Single and recovers from a failed fetch through a second
 * instance built in the error mode. Mode 0 calls fetchSsids and routes failures to that instance.
 * The error branch retries only during auto pairing: it connects to the Wi-Fi network from the
 * pairing type, then fetches again. Otherwise it re-emits the original error unchanged.
 */
package app.pairing.hotspot

import app.appliance.cache.DispatchFunction
import app.binding.dispatch.MultiActionFunction
import com.zensavo.dralalor.fragments.iot_connection.DeferredActionInvoker
import com.zensavo.modcore.iot.pairing.global.PairingType
import com.zensavo.modiotseb.pairing.hotspot.SebHotspotWifiListSelectionService
import io.reactivex.Single
import iot.pairing.callbacks.BranerexPairingConsumer

// mode 0 fetches the SSID list, any other mode handles a failed fetch
class HotspotSsidFunction2(
    val selectionService: SebHotspotWifiListSelectionService,
    val connectionFragment: DeferredActionInvoker,
    val mode: Int
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return when (mode) {
            0 -> selectionService.fetchSsids(connectionFragment)
                .onErrorResumeNext(DispatchFunction(9, HotspotSsidFunction2(selectionService, connectionFragment, 1)))
            else -> {
                val getSsidError = input as Throwable
                val globalFlow = selectionService.globalFlow
                if (globalFlow.isAutoPairing) {
                    // Auto pairing: use the Wi-Fi credentials of the pairing type, then fetch the SSIDs again
                    val ssid = (globalFlow.pairingType as PairingType.Wifi).ssid
                    val password =
                        (globalFlow.pairingType as PairingType.Wifi).password
                    // ignoreElement discards the connection result, so andThen starts the second
                    // fetch only after a successful connect. A connect error skips the fetch.
                    selectionService.wifiDataSource.connectToWifi(ssid, password)
                        .doOnError(BranerexPairingConsumer(MultiActionFunction(selectionService, 18), 8))
                        .ignoreElement()
                        .andThen(selectionService.fetchSsids(connectionFragment))
                } else {
                    Single.error<Any>(getSsidError)
                }
            }
        }
    }
}
