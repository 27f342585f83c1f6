/*
 * Internal failures when talking to an appliance: hotspot connect failure, hotspot loss, failed
 * call. The text sits in customMessage, and Exception.message stays null.
 */
package com.zensavo.modcore.iot.pairing.global

import com.zensavo.modcore.iot.pairing.global.error.GlobalFlowErrorElement

internal sealed class ApplianceConnectionException(val customMessage: String?) : Exception() {

    class HotspotConnectionFail(message: String?) : ApplianceConnectionException(message)

    class HotspotConnectionLost(message: String?) : ApplianceConnectionException(message)

    class CallFail(val appliance: GlobalFlowErrorElement.Appliance?, customMessage: String) : ApplianceConnectionException(customMessage)
}
