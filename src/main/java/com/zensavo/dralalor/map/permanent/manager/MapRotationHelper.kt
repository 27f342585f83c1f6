/*
 * Rotates permanent-map geometry by a given angle, sending every point through
 * PolygonMapDataUtils.convertNewCoordinatesAfterRotation. rotateGlobalMap and rotateCleaningGrid
 * return copies of their input with the rotated parts put in. rotateRecognizedObjects builds new
 * objects. getRotationOffset gives the angle still to apply by comparing an angle stored in
 * GSPermanentMapPrefHelper for the map and appliance with the current angle.
 */
package com.zensavo.dralalor.map.permanent.manager

import com.zensavo.dralalor.helpers.valueshelper.GSPermanentMapPrefHelper
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.common.model.RecognizedObject
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Line
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGrid
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Polygon
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.polygon.utils.PolygonMapDataUtils

object MapRotationHelper {

    fun rotateGlobalMap(globalMap: PolygonGlobalMap, rotationAngle: Double): PolygonGlobalMap {

        // The polygon and door assignments below are made on these deepCopy results, not on the
        // elements of globalMap.rooms, and the returned map is built from them.
        val rotatedRooms = globalMap.rooms.map { it.deepCopy() }

        rotatedRooms.forEach { room ->

            val builder = Polygon.Builder()
            // Only each side's start point is added, in side order. For a closed polygon where
            // each side starts where the previous one ends, this adds every vertex once.
            room.polygon.sides.forEach { line ->
                builder.addPoint(PolygonMapDataUtils.convertNewCoordinatesAfterRotation(line.start, rotationAngle))
            }

            room.doors = room.doors.map { line ->
                Line(
                        PolygonMapDataUtils.convertNewCoordinatesAfterRotation(line.start, rotationAngle),
                        PolygonMapDataUtils.convertNewCoordinatesAfterRotation(line.end, rotationAngle)
                )
            }

            room.polygon = builder.build()
        }

        val rotatedCarpets = globalMap.carpets.map { PolygonMapDataUtils.convertNewCoordinatesAfterRotation(it, rotationAngle) }

        // Lines are copied with Line.copy before setEndpoints, so the new endpoints are set on the
        // copies.
        val rotatedLines = globalMap.lines.map { Line.copy(it) }.onEach {
            val start = PolygonMapDataUtils.convertNewCoordinatesAfterRotation(it.start, rotationAngle)
            val end = PolygonMapDataUtils.convertNewCoordinatesAfterRotation(it.end, rotationAngle)
            it.setEndpoints(start, end)
        }

        val dockingPose = globalMap.dockingPose.copy(vertex = PolygonMapDataUtils.convertNewCoordinatesAfterRotation(globalMap.dockingPose.vertex, rotationAngle))

        return globalMap.copy(
                dockingPose = dockingPose,
                rooms = rotatedRooms.toMutableList(),
                lines = rotatedLines,
                carpets = rotatedCarpets
        )
    }

    fun rotateCleaningGrid(cleaningGrid: LocalCleaningGrid, rotationAngle: Double, recenter: Boolean): LocalCleaningGrid {

        val rotatedLowerLeft = PolygonMapDataUtils.convertNewCoordinatesAfterRotation(cleaningGrid.lowerLeft, rotationAngle)
        // This holds the same value as rotatedLowerLeft. With recenter, it is added to every
        // rotated cell, so a cell rotating to (5, 3) with a rotated lowerLeft of (2, -1) becomes
        // (7, 2).
        val recenteringShift = PolygonMapDataUtils.convertNewCoordinatesAfterRotation(cleaningGrid.lowerLeft, rotationAngle)
        val rotatedAlreadyCleaned = cleaningGrid.alreadyCleaned.map { cell ->
            val cellRotated = PolygonMapDataUtils.convertNewCoordinatesAfterRotation(cell, rotationAngle)
            cell.copy(
                    x = cellRotated.x + if (recenter) recenteringShift.x else 0F,
                    y = cellRotated.y + if (recenter) recenteringShift.y else 0F
            )
        }
        // lowerLeft is rotated whether or not recenter is set, and only the cells get the shift.
        return cleaningGrid.copy(
                lowerLeft = rotatedLowerLeft,
                alreadyCleaned = rotatedAlreadyCleaned)
    }

    fun rotateRecognizedObjects(recognizedObjects: List<RecognizedObject>, rotationAngle: Double): List<RecognizedObject> {
        return recognizedObjects.map { recognizedObject ->
            val mapPointRotated = PolygonMapDataUtils.convertNewCoordinatesAfterRotation(MapPoint(recognizedObject.x, recognizedObject.y), rotationAngle)
            // Each result is built from the rotated x and y and the original type only.
            RecognizedObject(
                    x = mapPointRotated.x,
                    y = mapPointRotated.y,
                    type = recognizedObject.type
            )
        }
    }

    fun getRotationOffset(currentMapId: Long, iotApplianceId: String, currentRotationAngle: Double): Double {
        // For example, a stored value of 90 with a currentRotationAngle of 30 gives 60. The
        // difference is returned as it is, without being brought into any range.
        return (GSPermanentMapPrefHelper.getDoubleValue(currentMapId, iotApplianceId) - currentRotationAngle)
    }
}
