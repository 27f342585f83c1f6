/*
 * Declares the mutable pairing state for an appliance: session, appliance details, network
 * credentials, nickname and an extra Bundle, where every property may be null.
 */
package com.zensavo.modcore.iot.pairing.overwifi.appliance

import android.os.Bundle
import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationApplianceInformation

interface PairingApplianceInterface {
    var sessionId: String?
    var applianceInformation: CommunicationApplianceInformation?
    var wifiPassword: String?
    var ssidName: String?
    var ssids: List<String>?
    var applianceNickname: String?
    var specificData: Bundle?
}
