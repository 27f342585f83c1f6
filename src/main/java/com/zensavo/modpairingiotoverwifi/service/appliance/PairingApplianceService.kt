package com.zensavo.modpairingiotoverwifi.service.appliance

import android.os.Bundle
import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationApplianceInformation
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface

/**
 * Per-session appliance data. sessionId, ssids, applianceInformation and specificData are lateinit
 * and must be assigned before any read.
 */
internal class PairingApplianceService : PairingApplianceInterface {
    override lateinit var sessionId: String
    override var applianceNickname: String? = null
    override lateinit var ssids: List<String>
    override var ssidName: String? = null
    override var wifiPassword: String? = null
    override lateinit var applianceInformation: CommunicationApplianceInformation
    override lateinit var specificData: Bundle
}
