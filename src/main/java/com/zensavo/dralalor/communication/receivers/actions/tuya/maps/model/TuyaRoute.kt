package com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model

/**
 * Class used to model a Tuya route for branerex.
 *
 * @property relatedTuyaMapId      Map ID referenced for the route.
 * @property routePoints           Route points listed in order.
 */
class TuyaRoute(val relatedTuyaMapId: Int, val routePoints: ArrayList<TuyaPoint>) {
    /**
     * The class represents the route that Tuya provides for the robot movement on the map.
     */

    override fun equals(other: Any?): Boolean = this === other || other is TuyaRoute &&
        relatedTuyaMapId == other.relatedTuyaMapId &&
        routePoints == other.routePoints

    /**
     * Combines the same fields as equals, so routes whose points are equal in the same order hash
     * the same.
     */
    override fun hashCode(): Int {
        var result = relatedTuyaMapId.hashCode()
        result = 31 * result + routePoints.hashCode()
        return result
    }

    override fun toString(): String = "TuyaRoute(relatedTuyaMapId=$relatedTuyaMapId, routePoints=$routePoints)"
}
