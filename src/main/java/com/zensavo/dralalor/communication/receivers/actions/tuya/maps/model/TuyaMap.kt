package com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model

import androidx.annotation.CheckResult
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.TuyaMapStabilityState
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaPoint.MapPoint

/**
 * Class used to model a Tuya map for branerex.
 *
 * @property mapId                 Map identifier.
 * @property points                Dynamics Tuya map points.
 * @property originPoint           Base point of the map.
 * @property chargeHandlePoint     Station position.
 * @property resolution            Map precision.
 * @property stabilityState        Stability state of the map.
 * @property roomsProperties       Properties of the rooms in the house.
 * @property version               Map version.
 * @property route                 Optional route.
 */
class TuyaMap(
    val mapId: Int,
    val points: List<MapPoint>,
    val originPoint: MapPoint,
    val chargeHandlePoint: MapPoint,
    val resolution: Float,
    val stabilityState: TuyaMapStabilityState,
    val roomsProperties: List<TuyaRoomProperties>,
    val version: Int,
    var route: TuyaRoute?,
) {
    /**
     * These structures represent the maps that Tuya holds with every point of the map.
     * Each point includes not only its coordinates on the map but also the room identifier and
     * if it is a wall, a floor or another nature.
     */

    override fun equals(other: Any?): Boolean = if (other is TuyaMap) {
        // Two maps count as equal without comparing point positions or the route: only the number
        // of wall and floor points has to match, so a map whose points moved but kept the same
        // count still equals the old one.
        mapId == other.mapId &&
            originPoint == other.originPoint &&
            chargeHandlePoint == other.chargeHandlePoint &&
            resolution == other.resolution &&
            stabilityState == other.stabilityState &&
            roomsProperties == other.roomsProperties &&
            version == other.version &&
            selectWallsAndFloors(points).size == selectWallsAndFloors(other.points).size
    } else {
        false
    }

    /**
     * Hashes the same fields that equals compares, using only the wall and floor point count, so
     * two maps that equals treats as the same get the same hash code.
     */
    override fun hashCode(): Int {
        var result = mapId.hashCode()
        result = 31 * result + selectWallsAndFloors(points).size
        result = 31 * result + originPoint.hashCode()
        result = 31 * result + chargeHandlePoint.hashCode()
        result = 31 * result + resolution.hashCode()
        result = 31 * result + stabilityState.hashCode()
        result = 31 * result + roomsProperties.hashCode()
        result = 31 * result + version.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        append("TuyaMap(")
        append("id=$mapId, ")
        // Counts only wall and floor points, so invisible, out and other points are left out of
        // this number.
        append("nbPoints=${selectWallsAndFloors(points).size}, ")
        append("originPoint=$originPoint, ")
        append("resolution=$resolution, ")
        append("stabilityState=$stabilityState, ")
        append("version=$version")
        append(")")
    }

    companion object {
        @CheckResult
        private fun selectWallsAndFloors(points: List<MapPoint>) = points.filter {
            when (it.type) {
                TuyaMapPointType.Wall -> true
                TuyaMapPointType.Invisible, is TuyaMapPointType.Other, TuyaMapPointType.Out -> false
                is TuyaMapPointType.Floor -> true
            }
        }
    }
}
