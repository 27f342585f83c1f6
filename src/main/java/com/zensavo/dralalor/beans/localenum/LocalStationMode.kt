package com.zensavo.dralalor.beans.localenum

/**
 * StationMode indicates the current state of the Dock Station.
 */
enum class LocalStationMode {
    INACTIVE,

    MOP_CLEANING,

    MOP_DRYING,

    DUST_BOX_EMPTYING;

    /** @return true if robot cannot be started in a new cleaning session */
    fun isInBlockingState(): Boolean {
        return when (this) {
            // Only these two modes block a new session; MOP_DRYING and INACTIVE let the robot
            // start.
            MOP_CLEANING, DUST_BOX_EMPTYING -> true
            else -> false
        }
    }
}
