/*
 * Runs a test case that asks the robot to return to its dock and passes once the reported status
 * becomes Charging or ChargeDone within 60 seconds. It is always supported, and setUp and tearDown
 * do nothing, so all the work happens in execute. execute sends the charge command, then suspends
 * on the capability observer until one of the two statuses arrives.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.TuyaRobotTestCaseResult
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseCapabilityObserver
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseRequirement
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCommandSenderImpl
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import timber.log.Timber

class TuyaRobotTestCleanCommandBackToDock(
    private val tuyaRobotTestCaseCapabilityObserver: TuyaRobotTestCaseCapabilityObserver,
    private val tuyaRobotTestCommandSender: TuyaRobotTestCommandSenderImpl
) : TuyaRobotTestCase {
    override val id: TuyaRobotTestCaseId = TuyaRobotTestCaseId.COMMAND_BACK_TO_DOCK
    override val name: String = "Back to Dock Command"
    override val requirement: TuyaRobotTestCaseRequirement = TuyaRobotTestCaseRequirement.NONE

    /**
     * Returns true unconditionally, so this case runs on any robot whatever its capabilities.
     */
    override suspend fun isSupported(): Boolean {
        return true
    }

    override suspend fun setUp() {
        // No needs to set-up: The test will handle it.
    }

    override suspend fun execute(): TuyaRobotTestCaseResult {
        tuyaRobotTestCommandSender.sendChargeOn()
        Timber.d("TuyaRobotTest # Back To Dock Command # Command sent.")

        // Either status counts as docked. The wait is capped at 60 seconds; if the observer throws
        // on timeout, the exception leaves execute before the success result is built.
        tuyaRobotTestCaseCapabilityObserver.awaitCapabilityStatus(
            timeOut = 60.toDuration(DurationUnit.SECONDS),
            status = arrayOf(
                DralaLorCapability.Status.Charging,
                DralaLorCapability.Status.ChargeDone
            )
        )

        Timber.d("TuyaRobotTest # Back To Dock Command # Robot docked successfully.")
        // SUCCESS is the only result this method builds, so any failure has to surface as an
        // exception from the send or the wait.
        return TuyaRobotTestCaseResult(TuyaRobotTestState.SUCCESS)
    }

    override suspend fun tearDown() {
        // No need to tear-down.
    }
}
