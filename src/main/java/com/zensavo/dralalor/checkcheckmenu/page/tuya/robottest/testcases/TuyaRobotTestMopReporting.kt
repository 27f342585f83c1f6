/*
 * Checks that the robot reports a mop state by taking the first capability snapshot from the
 * observer and looking for a MopState entry in it. Setup and teardown do nothing, and the test
 * declares no requirement.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.TuyaRobotTestCaseResult
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseCapabilityObserver
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseRequirement
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability
import kotlinx.coroutines.flow.first
import timber.log.Timber

class TuyaRobotTestMopReporting(
    private val capabilityObserver: TuyaRobotTestCaseCapabilityObserver,
) : TuyaRobotTestCase {
    override val id = TuyaRobotTestCaseId.MOP_REPORTING
    override val name = "Mop Reporting"
    override val requirement = TuyaRobotTestCaseRequirement.NONE

    /**
     * Reported as supported for every robot, without querying it.
     */
    override suspend fun isSupported() = true

    /**
     * Suspends until the observer emits once, and only that first list is searched, so a MopState
     * that arrives in a later emission is not seen.
     */
    override suspend fun execute(): TuyaRobotTestCaseResult {
        // The test passes as long as a MopState capability is reported
        val mopState = capabilityObserver.observeCapabilityChanges()
            .first()
            .filterIsInstance<DralaLorCapability.MopState>()
            .firstOrNull()
        Timber.d("TuyaRobotTest # Mop Reporting # Mop Value: ${mopState?.associatedValue}")
        // A missing MopState is thrown as an IllegalStateException rather than returned as a
        // result state. The log line above runs first and prints null in that case.
        if (mopState == null) error("MopState capability is null.")
        return TuyaRobotTestCaseResult(state = TuyaRobotTestState.SUCCESS)
    }

    override suspend fun setUp() {
        // No need for prerequisites.
    }

    override suspend fun tearDown() {
        // Nothing to reset.
    }
}
