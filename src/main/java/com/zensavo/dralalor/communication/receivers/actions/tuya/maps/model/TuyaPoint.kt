package com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model

/**
 * Classes used to model Tuya map points for Branerex.
 *
 * @property xCoordinate             x-position.
 * @property yCoordinate             y-position.
 */
sealed class TuyaPoint(val xCoordinate: Float, val yCoordinate: Float) {

    /**
     * Defaults describe a point with no room: invisible type and room -1.
     */
    class MapPoint(val mapXCoordinate: Float, val mapYCoordinate: Float,
                   val type: TuyaMapPointType = TuyaMapPointType.Invisible,
                   val roomId: Int = -1
    ) : TuyaPoint(mapXCoordinate, mapYCoordinate) {
        /**
         * These structures represent the maps that Tuya holds with every point of the map.
         * Each point includes not only its coordinates on the map but also the room identifier and
         * if it is a wall, a floor or another nature.
         */

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Exact class check, so a MapPoint never equals an AnnexedPoint at the same
            // coordinates.
            if (javaClass != other?.javaClass) return false

            other as MapPoint

            // Float compareTo, not ==, so NaN equals NaN and 0.0 differs from -0.0, which matches
            // Float.hashCode and keeps equals and hashCode in step.
            if (xCoordinate.compareTo(other.xCoordinate) != 0) return false
            if (yCoordinate.compareTo(other.yCoordinate) != 0) return false
            if (type != other.type) return false
            // The room is compared here as well as inside a Floor type, so two points need the
            // same room in both places to be equal.
            if (roomId != other.roomId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = xCoordinate.hashCode()
            result = 31 * result + yCoordinate.hashCode()
            result = 31 * result + type.hashCode()
            result = 31 * result + roomId.hashCode()
            return result
        }

        override fun toString(): String =
            "MapPoint(xCoordinate=$xCoordinate, yCoordinate=$yCoordinate, type=$type, roomId=$roomId)"
    }

    /**
     * Route point. Its coordinates are passed up as the base x and y, so the base fields and the
     * annexed fields always hold the same values.
     */
    class AnnexedPoint(
        val annexedXCoordinate: Float,
        val annexedYCoordinate: Float,
        val type: PointRouteType
    ) : TuyaPoint(annexedXCoordinate, annexedYCoordinate) {
        /**
         * These structures represent the route that Tuya holds with every point of the map.
         * Each point includes its coordinates on the map and the type of route point.
         */

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as AnnexedPoint

            // Same compareTo rule as for MapPoint, so equals stays in step with the Float hash
            // codes.
            if (annexedXCoordinate.compareTo(other.annexedXCoordinate) != 0) return false
            if (annexedYCoordinate.compareTo(other.annexedYCoordinate) != 0) return false
            if (type != other.type) return false

            return true
        }

        override fun hashCode(): Int {
            var result = annexedXCoordinate.hashCode()
            result = 31 * result + annexedYCoordinate.hashCode()
            result = 31 * result + type.hashCode()
            return result
        }

        override fun toString(): String =
            "AnnexedPoint(xCoordinate=$annexedXCoordinate, yCoordinate=$annexedYCoordinate, type=$type)"
    }
}
