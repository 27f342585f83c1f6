/*
 * Runs a room-split robot test. setUp merges every room on the current map into the first room.
 * execute then reads the raw map, finds the bounding box of its points and splits the first room
 * along a vertical line through the middle of that box. Errors in execute propagate to the caller,
 * while errors in setUp are only printed.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.TuyaRobotTestCaseResult
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseMapObserver
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseRequirement
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCommandSenderImpl
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaMap
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaPoint
import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapRemoteDataSource
import com.zensavo.dralalor.map.common.model.MapPoint
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await

class TuyaRobotTestSplitRoom(
    private val mapObserver: TuyaRobotTestCaseMapObserver,
    private val commandSender: TuyaRobotTestCommandSenderImpl,
    private val mapDataSource: TuyaMapRemoteDataSource,
) : TuyaRobotTestCase {
    override val id: TuyaRobotTestCaseId = TuyaRobotTestCaseId.SPLIT_ROOM
    override val name: String = "Split map"
    override val requirement: TuyaRobotTestCaseRequirement = TuyaRobotTestCaseRequirement.MAP

    override suspend fun isSupported(): Boolean = true

    override suspend fun execute(): TuyaRobotTestCaseResult {
        val currentMap = mapObserver.awaitMapUpdate()
            ?: error("There is currently no polygon map on the robot.")

        // Takes the first status emission and casts it to TuyaMap; a null value or another type
        // throws here.
        val tuyaRawMap: TuyaMap = mapDataSource.observeStatus().asFlow().first()!! as TuyaMap

        // Every point must be a TuyaPoint.MapPoint or the cast throws; an empty point list makes
        // minOf throw.
        val mapBounds: MapBounds =
            tuyaRawMap.points.run {
                MapBounds(
                    minX = minOf { (it as TuyaPoint.MapPoint).xCoordinate },
                    maxX = maxOf { (it as TuyaPoint.MapPoint).xCoordinate },
                    minY = minOf { (it as TuyaPoint.MapPoint).yCoordinate },
                    maxY = maxOf { (it as TuyaPoint.MapPoint).yCoordinate },
                )
            }

        // The first room is split, and a map with no rooms throws.
        val roomId: Int = currentMap.rooms.first().roomId
        // With minX 0, maxX 100, minY 10 and maxY 50, the line runs from (50, 10) to (50, 50),
        // crossing the whole box.
        val splitLine: Pair<MapPoint, MapPoint> =
            MapPoint(x = (mapBounds.minX + mapBounds.maxX) / 2, y = mapBounds.minY) to
                MapPoint(x = (mapBounds.minX + mapBounds.maxX) / 2, y = mapBounds.maxY)

        commandSender.splitRoom(
            regionId = roomId,
            splitLineStart = splitLine.first,
            splitLineEnd = splitLine.second,
            currentMap = tuyaRawMap,
        ).await()
        // Success is returned only after the split command's await completes without throwing.
        return TuyaRobotTestCaseResult(
            state = TuyaRobotTestState.SUCCESS,
        )
    }

    override suspend fun setUp() {
        // Failures other than cancellation are printed and swallowed, so the test still proceeds
        // to execute.
        runCatching {
            val currentMap = mapObserver.awaitMapUpdate()
                ?: error("There is currently no polygon map on the robot.")

            val rooms: List<Int> = currentMap.rooms.run {
                map { it.roomId }
            }

            // Merges each remaining room into the first one, one at a time, awaiting each command
            // before sending the next.
            if (rooms.size > 1) {
                // could have more rooms with more complex tests...
                rooms.drop(1).forEach { roomId ->
                    commandSender.mergeRooms(rooms.first(), roomId).await()
                }
            }
        }.onFailureExceptCancellation { it.printStackTrace() }
    }

    override suspend fun tearDown() = Unit

    /**
     * Axis-aligned box over the raw map points, in the same units as MapPoint.
     */
    data class MapBounds(
        val minX: Float,
        val maxX: Float,
        val minY: Float,
        val maxY: Float,
    )
}
