package com.zensavo.dralalor.communication.repository

import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail.MapData
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalBatteryStatus
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.communication.repository.robotaction.repository.RobotActionRepository
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionCleanUseCaseImpl
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionGoToDockUseCaseImpl
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.model.task.RoomTaskState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Polygon
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.targetedcleaning.usecase.TargetActionCleanUseCaseImpl
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.singleton.RobotStateManager.LocalCleaningTaskAvailability
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** Sending the robot home: the command goes to the robot, then the known status shows it on its way, off the charger. */
@RunWith(RobolectricTestRunner::class)
class RobotActionUseCaseTest {

    @Test
    fun goToDockSendsTheCommandThenMarksTheRobotDocking() {
        val robotState = RobotStateManager()
        robotState.setRobotStatus(LocalRobotStatus("robot-1", RobotStatusMode.CLEANING).copy(chargingState = LocalBatteryStatus.CHARGING))
        val events = mutableListOf<String>()
        // The robot side: each command is recorded with the robot's mode at the time it is sent.
        val robot = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RobotActionRepository::class.java)) { _, method, _ ->
            events += "${method.name} while ${robotState.currentStatus?.mode}"
            Unit
        } as RobotActionRepository

        runBlocking { RobotActionGoToDockUseCaseImpl(robotState, robot)() }

        assertEquals(listOf("goToDock while CLEANING"), events)
        assertEquals(RobotStatusMode.DOCKING to LocalBatteryStatus.UNCONNECTED, robotState.currentStatus!!.let { it.mode to it.chargingState })
    }

    /** A targeted clean: the robot gets the map and its rooms, and the current task lists those rooms to clean, as the home map shows them. */
    @Test
    fun aTargetedCleanListsItsRoomsToCleanOnItsMap() {
        val robotState = RobotStateManager()
        robotState.setRobotStatus(LocalRobotStatus("robot-1", RobotStatusMode.DOCKED))
        val sent = mutableListOf<String>()
        val robot = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RobotActionRepository::class.java)) { _, method, args ->
            sent += "${method.name} on map ${args[0]}"
            Unit
        } as RobotActionRepository
        val square = Polygon.Builder().addVertex(MapPoint(0f, 0f)).addVertex(MapPoint(1f, 0f)).addVertex(MapPoint(0f, 1f)).build()

        TargetActionCleanUseCaseImpl(robotState, RobotActionCleanUseCaseImpl(robotState, robot))(7L, listOf(Room(3, square), Room(5, square)), false).blockingAwait()

        assertEquals(listOf("startCleaning on map 7"), sent)
        val roomsToClean = { ((robotState.cleaningTaskAvailabilityRelay.value as LocalCleaningTaskAvailability.Available).cleaningTask.mapData as MapData.WithMapId)
            .let { it.mapId to it.roomTasks.map { task -> task.room.roomId to task.roomTaskState } } }
        assertEquals(7L to listOf(3 to RoomTaskState.ToClean, 5 to RoomTaskState.ToClean), roomsToClean())
        // The robot's report of the clean (a Tuya one names the map, not the rooms) keeps them.
        val task = (robotState.cleaningTaskAvailabilityRelay.value as LocalCleaningTaskAvailability.Available).cleaningTask
        robotState.onCleaningHistoryDetail(task.copy(mapData = MapData.WithMapId(7L, mutableListOf())))
        assertEquals(7L to listOf(3 to RoomTaskState.ToClean, 5 to RoomTaskState.ToClean), roomsToClean())
    }
}
