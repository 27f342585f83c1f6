/*
 * Groups an appliance's optional nickname with its Wi-Fi connection and communication information;
 * as a data class it compares by value.
 */
package com.zensavo.modpairingiotoverwifi.service.appliance

import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationApplianceInformation

internal data class PairingAppliance(
    var nickname: String? = null,
    var wiFiConnection: PairingApplianceWifiConnection,
    var applianceInformation: CommunicationApplianceInformation
)
