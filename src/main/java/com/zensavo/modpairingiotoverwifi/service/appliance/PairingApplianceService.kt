package com.zensavo.modpairingiotoverwifi.service.appliance

import android.os.Bundle
import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationApplianceInformation
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface

/**
 * Per-session appliance data, as modcore's PairingApplianceInterface types it: each value stays
 * null until a pairing step sets it.
 */
internal class PairingApplianceService : PairingApplianceInterface {
    override var sessionId: String? = null
    override var applianceNickname: String? = null
    override var ssids: List<String>? = null
    override var ssidName: String? = null
    override var wifiPassword: String? = null
    override var applianceInformation: CommunicationApplianceInformation? = null
    override var specificData: Bundle? = null
}
