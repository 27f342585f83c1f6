package com.zensavo.dralalor.map.permanent.repository.model.sharedmodel

import android.os.Parcelable

import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.PixelizedGlobalMap

import kotlinx.parcelize.Parcelize

/**
 * Type of state wrappers.
 *
 * The global app can be in these different mutually exclusive states.
 */
@Parcelize
sealed class CurrentMapState : Parcelable {

    /**
     * We are waiting for a new map to be created
     */
    data object WaitingNew : CurrentMapState()

    /**
     * We can't retrieve the map or it's not supported by the robot
     */
    data object Unavailable : CurrentMapState()

    /**
     * We can retrieve a exploitable map
     */
    @Parcelize
    sealed class Available : CurrentMapState() {

        /**
         * The map isn't saved.
         * And maybe not ready yet.
         */
        @Parcelize
        sealed class Unsaved : Available() {

            /**
             * A temporary map has been constructed but isn't saved yet.
             */
            data class Constructed(val currentTemporaryMap: PolygonGlobalMap) : Unsaved() {
                /**
                 * Prints the map id and room count instead of the whole map, keeping logs short.
                 */
                override fun toString(): String =
                    "CurrentMapState.Unsaved.Constructed(mapId=${this.currentTemporaryMap.mapId}, nb-rooms=${this.currentTemporaryMap.rooms.size})"
            }

            /**
             * The map is being constructed.
             */
            @Parcelize
            sealed class Constructing : Unsaved() {

                /**
                 * Carries the robot position availability alongside the map being built, unlike
                 * the pixelized variant.
                 */
                data class Polygon(
                    val currentPolygonMap: PolygonGlobalMap,
                    val robotPositionAvailability: LocalRobotPositionAvailability
                ) : Constructing() {
                    override fun toString(): String =
                        "CurrentMapState.Unsaved.Constructing.Polygon(mapId=${this.currentPolygonMap.mapId}, nb-rooms=${this.currentPolygonMap.rooms.size}" +
                            ", robotPositionAvailability=${this.robotPositionAvailability})"
                }

                /**
                 * A new pixelized map is constructed.
                 */
                data class Pixelized(val currentPixelizedMap: PixelizedGlobalMap) : Constructing() {
                    /**
                     * Logs the point count instead of the pixel data, which can be large.
                     */
                    override fun toString(): String =
                        "CurrentMapState.Unsaved.Constructing.Pixelized(mapId=${this.currentPixelizedMap.mapId}, nb-points=${this.currentPixelizedMap.map.size})"
                }
            }
        }

        /**
         * No map is available for this robot.
         */
        data object NoMap : Available()

        /**
         * An error happened while retrieving the map
         */
        data object Error : Available()

        /**
         * A map is saved.
         */
        data class Saved(
            val currentPermanentMap: PolygonGlobalMap,
            val cleaningGridAvailability: LocalCleaningGridAvailability,
            val robotPositionAvailability: LocalRobotPositionAvailability
        ) : Available() {
            /**
             * Summarises the permanent map by id and room count, and keeps both availability flags
             * in full.
             */
            override fun toString(): String =
                "CurrentMapState.Available.Saved(mapId=${this.currentPermanentMap.mapId}" +
                    ", nb-rooms=${this.currentPermanentMap.rooms.size}" +
                    ", cleaningGridAvailability=${this.cleaningGridAvailability}" +
                    ", robotPositionAvailability=${this.robotPositionAvailability})"
        }
    }
}

/**
 * The id of the saved map, -1 for any other state.
 */
fun CurrentMapState.getMapId(): Long = when (this) {
    is CurrentMapState.Available.Saved -> this.currentPermanentMap.mapId
    is CurrentMapState.Available.Unsaved, CurrentMapState.Available.NoMap, CurrentMapState.Available.Error,
    CurrentMapState.Unavailable, CurrentMapState.WaitingNew -> -1
}
