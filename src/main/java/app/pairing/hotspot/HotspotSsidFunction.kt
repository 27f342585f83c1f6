/*
 * Handles the outcome of joining a hotspot. Mode 0 records the joined SSID, every other mode logs
 * the join failure, and both return Unit.
 */
package app.pairing.hotspot

import com.zensavo.modcore.iot.pairing.global.error.GlobalFlowErrorElement
import com.zensavo.modcore.iot.pairing.overwifi.model.Ssid
import com.zensavo.modiotseb.pairing.hotspot.SebHotspotProductConnectionService

// Mode 0 completes a partially known SSID; any other mode reports a failure to join the hotspot.
class HotspotSsidFunction(
    val sebService: SebHotspotProductConnectionService,
    val mode: Int,
) : (Any) -> Any {

    override fun invoke(input: Any): Any = when (this.mode) {
        0 -> {
            val ok = input as Ssid.Known
            // A stored SSID is replaced only while it is still Partial, so a Known SSID is never
            // overwritten. The input must be Ssid.Known or the cast throws.
            if (this.sebService.getWifiPairingType().ssid is Ssid.Partial) {
                this.sebService.getWifiPairingType().ssid = ok
            }
            Unit
        }
        else -> {
            // When errorHandler is null the failure is dropped. Returning Unit means the error is
            // not rethrown here.
            this.sebService.errorHandler?.addError(GlobalFlowErrorElement.Hotspot.UnableToJoinHotspot.FromHotspotConnection, input as Throwable)
            Unit
        }
    }
}
