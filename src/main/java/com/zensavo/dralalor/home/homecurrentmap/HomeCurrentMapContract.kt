/*
 * Defines the MVI contract for the home current-map screen: the state it renders, the one user
 * intent it accepts and the one event it emits. The state is a sealed hierarchy of Loading, three
 * polygon-map variants and two pixelized-map variants, so an exhaustive when must handle each one.
 * Clicking a recognized object is an intent, and the selection comes back as an event carrying a
 * RecognizedObject.
 */
package com.zensavo.dralalor.home.homecurrentmap

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.iot.config.resourcesprovider.RobotShapeResourcesProvider
import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.PixelizedGlobalMap
import com.zensavo.dralalor.map.common.component.MapRobotLiveComponent
import com.zensavo.dralalor.map.common.model.LocalRobotPosition
import com.zensavo.dralalor.map.common.model.RecognizedObject
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGrid
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap

interface HomeCurrentMapContract {

    sealed class HomeCurrentMapState : MviState {
        data object Loading : HomeCurrentMapState()
        /**
         * Every polygon variant holds the polygon map and the robot shape resources. Only All adds
         * cleaning data, recognized objects, the current selection and a docking station image
         * override, while ObstacleOnly adds just the robot position.
         */
        sealed class Polygon(): HomeCurrentMapState() {
            data class All(
                val polygonGlobalMap: PolygonGlobalMap,
                val robotShapeResourcesProvider: RobotShapeResourcesProvider,
                val robotPositionState: RobotPositionState,
                val robotCleaningMapData: RobotCleaningMapData,
                val recognizedObjects: List<RecognizedObject>,
                val currentlySelectedRecognizedObject: RecognizedObject?,
                val dockingStationImageOverride: Int?,
            ) : Polygon()

            data class RoomsOnly(
                val polygonGlobalMap: PolygonGlobalMap,
                val robotShapeResourcesProvider: RobotShapeResourcesProvider,
            ) : Polygon()

            data class ObstacleOnly(
                val polygonGlobalMap: PolygonGlobalMap,
                val robotShapeResourcesProvider: RobotShapeResourcesProvider,
                val robotPositionState: RobotPositionState,
            ) : Polygon()
        }

        /**
         * Pixelized and Gyro carry identical fields, yet as separate data classes they never
         * compare equal to each other, so the type alone tells which map kind is held.
         */
        data class Pixelized(
            val pixelizedGlobalMap: PixelizedGlobalMap,
            val robotShapeResourcesProvider: RobotShapeResourcesProvider,
        ) : HomeCurrentMapState()

        data class Gyro(
            val pixelizedGlobalMap: PixelizedGlobalMap,
            val robotShapeResourcesProvider: RobotShapeResourcesProvider,
        ) : HomeCurrentMapState()
    }

    sealed class RobotPositionState {
        data class Visible(
            val robotPositionStatus: MapRobotLiveComponent.RobotPositionStatus,
            val robotPosition: LocalRobotPosition
        ) : RobotPositionState()

        data object Hidden : RobotPositionState()
    }

    /**
     * All three fields are nullable, and data class equality compares limitedZoneIds element by
     * element through ArrayList equals.
     */
    data class RobotCleaningMapData(
        val robotCleaningGrid: LocalCleaningGrid?,
        val cleaningTask: LocalCleaningHistoryDetail?,
        val limitedZoneIds: ArrayList<Int>?,
    )

    sealed class HomeCurrentMapUserIntent : MviUserIntent {
        data class RecognizedObjectClicked(val recognizedObject: RecognizedObject) :
            HomeCurrentMapUserIntent()
    }

    sealed class HomeCurrentMapEvent : MviEvent {
        data class RecognizedObjectSelected(
            val recognizedObject: RecognizedObject
        ) : HomeCurrentMapEvent()
    }
}
