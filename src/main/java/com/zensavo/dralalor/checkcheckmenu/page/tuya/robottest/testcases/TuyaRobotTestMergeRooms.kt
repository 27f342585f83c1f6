package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.TuyaRobotTestCaseResult
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseMapObserver
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseRequirement
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCommandSenderImpl
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaMap
import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapRemoteDataSource
import com.zensavo.dralalor.map.common.model.MapPoint
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import timber.log.Timber

/**
 * Merges the first two rooms of the map. The setup divides a single room in two so that there is something to merge.
 */
class TuyaRobotTestMergeRooms(
    private val mapObserver: TuyaRobotTestCaseMapObserver,
    private val commandSender: TuyaRobotTestCommandSenderImpl,
    private val mapRemoteDataSource: TuyaMapRemoteDataSource,
) : TuyaRobotTestCase {
    override val id = TuyaRobotTestCaseId.MERGE_ROOMS
    override val name = "Merge rooms"
    override val requirement = TuyaRobotTestCaseRequirement.MAP

    override suspend fun isSupported() = true

    override suspend fun execute(): TuyaRobotTestCaseResult {
        // Wait for the map and check it
        val map = mapObserver.awaitMapUpdate()
            ?: error("There is currently no polygon map on the robot.")
        // Rooms are taken in list order, so the merge always targets whatever the map reports
        // first and second; a map with fewer than two rooms fails here.
        val rooms = map.rooms
        val room0 = rooms.getOrNull(0) ?: error("Room 1 not available for merging.")
        val room1 = rooms.getOrNull(1) ?: error("Room 2 not available for merging.")

        // Merge the first two rooms
        commandSender.mergeRooms(
            regionIdBefore = room0.roomId,
            regionIdAfter = room1.roomId,
        ).await()

        return TuyaRobotTestCaseResult(state = TuyaRobotTestState.SUCCESS)
    }

    override suspend fun setUp() {
        // Any setup failure is logged rather than thrown, so execute still runs and reports its
        // own error when two rooms are missing.
        runCatching {
            // Wait for the map and check it
            val map = mapObserver.awaitMapUpdate()
                ?: error("There is currently no polygon map on the robot.")

            // The status flow's first map: its points give the bounds and it travels with the
            // division command.
            val tuyaStatusMap = mapRemoteDataSource.observeStatus().asFlow().first() as TuyaMap

            // Only divide when the map has exactly one room
            val roomIds = map.rooms.map { it.roomId }
            // With zero rooms there is nothing to divide, and with two or more the merge already
            // has input, so setup leaves the map untouched.
            if (roomIds.size != 1) return

            // Divide one room in the middle
            val firstRoomId = map.rooms.first().roomId
            // The bounds span every point of the status map, not just the first room, so the cut
            // line may extend beyond that room.
            val tuyaMapBounds = tuyaStatusMap.boundsOf()
            // A vertical line through the horizontal midpoint; for x from 0 to 10 and y from 2 to
            // 8 it runs from (5, 2) to (5, 8).
            val xCenter = (tuyaMapBounds.minX + tuyaMapBounds.maxX) / 2
            val startPoint = MapPoint(x = xCenter, y = tuyaMapBounds.minY)
            val endPoint = MapPoint(x = xCenter, y = tuyaMapBounds.maxY)
            commandSender.splitRoom(
                regionId = firstRoomId,
                splitLineStart = startPoint,
                splitLineEnd = endPoint,
                currentMap = tuyaStatusMap,
            ).await()
        }.onFailureExceptCancellation { Timber.e(it) }
    }

    override suspend fun tearDown() {
        // No cleanup needed.
    }

    private data class MapBounds(val minX: Float, val maxX: Float, val minY: Float, val maxY: Float)
    /**
     * minOf and maxOf throw on an empty point list, which the surrounding runCatching turns into a
     * logged failure.
     */
    private fun TuyaMap.boundsOf(): MapBounds {
        return MapBounds(
            minX = points.minOf { it.xCoordinate },
            maxX = points.maxOf { it.xCoordinate },
            minY = points.minOf { it.yCoordinate },
            maxY = points.maxOf { it.yCoordinate },
        )
    }
}
