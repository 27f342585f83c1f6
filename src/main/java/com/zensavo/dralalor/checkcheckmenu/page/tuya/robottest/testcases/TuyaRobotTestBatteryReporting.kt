/*
 * Checks that the robot reports a battery level by taking the first capability list the observer
 * emits, picking the first Battery capability in it and passing only when its value lies between 0
 * and 100. Needs no setup or teardown. A missing or out-of-range value is signalled by throwing,
 * and the shared run() wrapper turns that into a FAIL result.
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

class TuyaRobotTestBatteryReporting(
    private val capabilityObserver: TuyaRobotTestCaseCapabilityObserver
) : TuyaRobotTestCase {

    override val id: TuyaRobotTestCaseId = TuyaRobotTestCaseId.BATTERY_REPORTING

    override val name: String = "Battery Reporting"

    override val requirement = TuyaRobotTestCaseRequirement.NONE

    override suspend fun isSupported(): Boolean = true

    override suspend fun setUp() {
        // No set up needed
    }

    override suspend fun execute(): TuyaRobotTestCaseResult {
        // first() suspends until the observer emits once and then stops collecting, so only that
        // single snapshot is judged and later battery updates are ignored.
        val capabilities = capabilityObserver.observeCapabilityChanges().first()
        val battery = capabilities.filterIsInstance<DralaLorCapability.Battery>().firstOrNull()

        Timber.d("TuyaRobotTest # $name # Battery received: ${battery?.associatedValue}")

        // The range is inclusive: 0 and 100 pass, while -1 or 101 fail, as does a list with no
        // Battery entry.
        if (battery != null && battery.associatedValue in 0..100) {
            return TuyaRobotTestCaseResult(
                state = TuyaRobotTestState.SUCCESS
            )
        }

        // The message contains no "connection", so run() maps this to FAIL with the message as
        // detail rather than CONNECTION_LOST.
        throw IllegalStateException("Battery value is invalid or missing.")
    }

    override suspend fun tearDown() {
        // No tear down needed
    }
}
