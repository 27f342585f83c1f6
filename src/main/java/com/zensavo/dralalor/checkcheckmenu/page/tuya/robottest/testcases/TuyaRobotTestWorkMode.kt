/*
 * Exercises a robot's work-mode switching by sending four modes in a fixed order and confirming
 * that the robot reports each one back before moving on. execute drives the sequence through
 * assertWorkModeChanges, which awaits the sent command, then reads the observer's capability
 * stream, maps its WorkMode entry to a LocalWorkMode and stops at the first match. A failed send
 * or a missing report ends the run with an exception rather than a failure result. setUp and
 * tearDown do nothing.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases

import com.zensavo.dralalor.beans.localenum.LocalWorkMode
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.TuyaRobotTestCaseResult
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseCapabilityObserver
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseRequirement
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCommandSenderImpl
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability
import com.zensavo.dralalor.singleton.IotAppliancesManager
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.rx2.await
import timber.log.Timber
import kotlin.time.Duration.Companion.seconds

class TuyaRobotTestWorkMode(
    private val tuyaRobotTestCaseCapabilityObserver: TuyaRobotTestCaseCapabilityObserver,
    private val tuyaRobotTestCommandSender: TuyaRobotTestCommandSenderImpl,
    private val robotConfigRepository: RobotConfigRepository,
    private val iotAppliancesManager: IotAppliancesManager,
) : TuyaRobotTestCase {

    override val id: TuyaRobotTestCaseId = TuyaRobotTestCaseId.WORK_MODE
    override val name: String = "Change Work Mode"
    override val requirement: TuyaRobotTestCaseRequirement = TuyaRobotTestCaseRequirement.NONE

    override suspend fun isSupported(): Boolean {
        // Without a current appliance the case counts as unsupported; otherwise the answer comes
        // from the config repository for that appliance.
        val robotClass = iotAppliancesManager.getCurrentAppliance() ?: return false
        return robotConfigRepository.canToggleLight(robotClass)
    }

    /**
     * Each step suspends until the robot confirms its mode, so the modes are checked strictly in
     * this order, and an exception in any step skips the remaining steps and the result.
     */
    override suspend fun execute(): TuyaRobotTestCaseResult {
        // ONLY_MOP
        assertWorkModeChanges(LocalWorkMode.ONLY_MOP)
        Timber.d("TuyaRobotTest # $name # Work mode changed to ONLY_MOP")

        // ONLY_SWEEP
        assertWorkModeChanges(LocalWorkMode.ONLY_SWEEP)
        Timber.d("TuyaRobotTest # $name # Work mode changed to ONLY_SWEEP")

        // SWEEP_AND_MOP
        assertWorkModeChanges(LocalWorkMode.SWEEP_AND_MOP)
        Timber.d("TuyaRobotTest # $name # Work mode changed to SWEEP_AND_MOP")

        // SWEEP_THEN_MOP
        assertWorkModeChanges(LocalWorkMode.SWEEP_THEN_MOP)
        Timber.d("TuyaRobotTest # $name # Work mode changed to SWEEP_THEN_MOP")

        // Reached only after all four modes were confirmed, so a returned result is always
        // SUCCESS.
        return TuyaRobotTestCaseResult(state = TuyaRobotTestState.SUCCESS)
    }

    override suspend fun setUp() {
    }

    override suspend fun tearDown() {
    }

    // Sends the work mode, then waits up to 15 seconds for the robot to report it back.
    private suspend fun assertWorkModeChanges(workMode: LocalWorkMode) {
        // Awaiting the send first means a rejected command throws here and no waiting on reports
        // happens.
        tuyaRobotTestCommandSender.sendAccessoryCapability(workMode.toDralaLorCapability()).await()
        // Because the timeout sits after the filter, reports of other modes do not count as
        // emissions for it; only a matching mode ends the wait.
        tuyaRobotTestCaseCapabilityObserver.observeCapabilityChanges()
            .mapNotNull {
                // Each emission is a list of capabilities, and only its first WorkMode entry
                // counts. For example, an emission holding MopOnly maps to ONLY_MOP and passes the
                // filter only when ONLY_MOP was sent.
                when (it.filterIsInstance<DralaLorCapability.WorkMode>().firstOrNull()) {
                    is DralaLorCapability.WorkMode.SweepOnly -> LocalWorkMode.ONLY_SWEEP
                    is DralaLorCapability.WorkMode.MopOnly -> LocalWorkMode.ONLY_MOP
                    is DralaLorCapability.WorkMode.SweepAndMop -> LocalWorkMode.SWEEP_AND_MOP
                    is DralaLorCapability.WorkMode.SweepThenMop -> LocalWorkMode.SWEEP_THEN_MOP
                    // Emissions without any work mode become null and are dropped by mapNotNull.
                    null -> null
                }
            }
            .onEach { Timber.d("TuyaRobotTest # $name # Received work mode: $it, waiting for $workMode") }
            .filter { it == workMode }
            .timeout(15.seconds)
            .first()
    }
}
