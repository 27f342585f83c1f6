/*
 * Sends a stop command to the robot and then waits up to 60 seconds for it to report an idle
 * status. execute first awaits the Rx command send, then suspends on the capability observer. It
 * returns SUCCESS only after both calls return normally. isSupported always returns true, and
 * setUp and tearDown do nothing, so the case needs no preparation.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.TuyaRobotTestCaseResult
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseCapabilityObserver
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseRequirement
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCommandSenderImpl
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability
import kotlinx.coroutines.rx2.await
import timber.log.Timber
import kotlin.time.Duration.Companion.seconds

/**
 * Test case that verifies the robot can stop the ongoing cleaning session.
 * The test sends a stop command and checks that the robot reaches one of the expected
 * idle statuses (Standby, Charging or ChargeDone).
 */
class TuyaRobotTestCleanCommandStop(
	private val tuyaRobotTestCaseCapabilityObserver: TuyaRobotTestCaseCapabilityObserver,
	private val tuyaRobotTestCommandSender: TuyaRobotTestCommandSenderImpl
) : TuyaRobotTestCase {

	override val id = TuyaRobotTestCaseId.COMMAND_STOP

	override val name = "Stop Command"

	override val requirement = TuyaRobotTestCaseRequirement.NONE

	override suspend fun isSupported(): Boolean {
		return true
	}

	override suspend fun setUp() {
	}

	override suspend fun execute(): TuyaRobotTestCaseResult {
		// The stop is sent as Start.Off and awaited, so the status wait below starts only after
		// the send has completed; a failed send throws out of execute before any waiting.
		tuyaRobotTestCommandSender
			.sendAccessoryCapability(DralaLorCapability.Start.Off)
			.await()

		Timber.i("TuyaRobotTest # Stop Command # Stop command sent.")

		val timeout = 60.seconds

		// Any one of the three listed statuses ends the wait. How a timeout is reported is up to
		// the observer; this method reaches SUCCESS only if the call returns normally.
		tuyaRobotTestCaseCapabilityObserver.awaitCapabilityStatus(
			timeOut = timeout,
			DralaLorCapability.Status.Standby,
			DralaLorCapability.Status.Charging,
			DralaLorCapability.Status.ChargeDone
		)

		Timber.i("TuyaRobotTest # Stop Command # Robot reached expected status after stop.")

		return TuyaRobotTestCaseResult(TuyaRobotTestState.SUCCESS)
	}

	override suspend fun tearDown() {
		// Nothing to clean up after stopping.
	}
}
