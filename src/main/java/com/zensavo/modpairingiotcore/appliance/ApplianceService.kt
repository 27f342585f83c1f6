/*
 * Implements the appliance contract as a view over the plain fields below. Each overridden
 * property reads and writes one backing field, so a change through either name shows in both. The
 * nullable imageUrl and iotApplianceProductId read back as empty strings through model and
 * firmwareVersion.
 */
package com.zensavo.modpairingiotcore.appliance

import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface

class ApplianceService : ApplianceInterface {
    override var name: String
        get() = thingType
        set(value) { thingType = value }
    override var deviceId: String
        get() = applianceName
        set(value) { applianceName = value }
    override var model: String
        get() = imageUrl.orEmpty()
        set(value) { imageUrl = value }
    override var firmwareVersion: String
        get() = iotApplianceProductId.orEmpty()
        set(value) { iotApplianceProductId = value }
    override var macAddress: String
        get() = applianceKey
        set(value) { applianceKey = value }

    /**
     * This mirrors pairingModeEnabledByDefault, which starts true, so a new instance reports
     * online.
     */
    override var isOnline: Boolean
        get() = pairingModeEnabledByDefault
        set(value) { pairingModeEnabledByDefault = value }

    override var location: String
        get() = brand
        set(value) { brand = value }

    override var acknowledged = false

    var applianceName = ""
    var applianceKey = ""
    var thingType = ""
    var brand = ""
    var pairingModeEnabledByDefault = true
    var imageUrl: String? = ""
    var iotApplianceProductId: String? = null
}
