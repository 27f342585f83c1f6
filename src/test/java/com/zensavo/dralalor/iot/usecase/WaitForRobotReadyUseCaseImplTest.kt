package com.zensavo.dralalor.iot.usecase

import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.singleton.RobotStateManager
import org.junit.Test

class WaitForRobotReadyUseCaseImplTest {

    /** The wait goes on while the robot is unknown or disconnected, and ends on its first answering status. */
    @Test
    fun theWaitEndsOnceTheRobotAnswers() {
        val robotState = RobotStateManager()
        val wait = WaitForRobotReadyUseCaseImpl(robotState)().test()

        robotState.setRobotStatus(null)
        robotState.setRobotStatus(LocalRobotStatus("robot-1", RobotStatusMode.DISCONNECTED))
        wait.assertNotComplete()

        robotState.setRobotStatus(LocalRobotStatus("robot-1", RobotStatusMode.DOCKED))
        wait.assertComplete()
    }
}
