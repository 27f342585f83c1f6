/*
 * Map stability states, each with an integer type: 0 for unstable and 1 for stable.
 */
package com.zensavo.dralalor.communication.receivers.actions.tuya.maps

enum class TuyaMapStabilityState(val type: Int) {
    Unstable(0),
    StableMap(1);

    companion object
}
