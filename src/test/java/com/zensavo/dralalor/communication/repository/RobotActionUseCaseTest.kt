package com.zensavo.dralalor.communication.repository

import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalBatteryStatus
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.communication.repository.robotaction.repository.RobotActionRepository
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionGoToDockUseCaseImpl
import com.zensavo.dralalor.singleton.RobotStateManager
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
}
