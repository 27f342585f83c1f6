package com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model

/**
 * Enum used to define the type of point recorded from the robot movement.
 */
enum class PointRouteType {
    /**
     * The vacuum performed a cleaning mode on this point.
     */
    CLEAN,

    /**
     * The vacuum performed a moping mode on this point.
     */
    MOPPING,

    /**
     * The vacuum was at a position on this point.
     */
    TRANSITION,

    /**
     * The vacuum go to recharge.
     */
    RECHARGE
}
