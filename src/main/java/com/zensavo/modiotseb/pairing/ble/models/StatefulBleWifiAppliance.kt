/*
 * A closed set of four connection states, where only Connected carries a value: the appliance
 * object.
 */
package com.zensavo.modiotseb.pairing.ble.models

sealed class StatefulBleWifiAppliance {
    /**
     * These are plain classes rather than objects, so two instances are never equal and callers
     * must match on type.
     */
    class Disconnected : StatefulBleWifiAppliance()
    class Connecting : StatefulBleWifiAppliance()
    data class Connected(val bleWifiAppliance: Any) : StatefulBleWifiAppliance()
    class Disconnecting : StatefulBleWifiAppliance()
}
