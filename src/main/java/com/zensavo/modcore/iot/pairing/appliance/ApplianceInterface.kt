package com.zensavo.modcore.iot.pairing.appliance

/**
 * Common properties of a paired appliance, all of which can be both read and changed.
 */
interface ApplianceInterface {

    var name: String

    var deviceId: String

    var model: String

    var firmwareVersion: String

    var macAddress: String

    var location: String

    var isOnline: Boolean

    /**
     * Whether the appliance acknowledged the account pairing with the id it was paired under.
     */
    var acknowledged: Boolean
}
