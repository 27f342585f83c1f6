package com.zensavo.dralalor.beans.localenum

enum class LocalBatteryStatus {
    CHARGING,
    CONNECTED,
    UNCONNECTED,
    UNKNOWN;

    /**
     * True for CHARGING and CONNECTED; UNKNOWN counts as not docked.
     */
    fun robotIsInItsDockingStation() : Boolean {
        return (this == CHARGING || this == CONNECTED)
    }
}
