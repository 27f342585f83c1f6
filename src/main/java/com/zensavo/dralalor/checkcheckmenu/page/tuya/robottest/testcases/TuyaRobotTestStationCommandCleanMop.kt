/*
 * Runs a station mop-cleaning check as a test case: it sends the clean-mop command, then waits for
 * the station to report mop cleaning, and after that for a charging or charge-done status.
 * isSupported gates the case on a current appliance existing and on the config repository allowing
 * mode setting for it. The steps in execute must stay in this order, because each wait only makes
 * sense once the step before it has happened. setUp and tearDown do nothing, so no state is kept
 * between runs.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.TuyaRobotTestCaseResult
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseCapabilityObserver
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseRequirement
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCommandSenderImpl
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability
import com.zensavo.dralalor.singleton.IotAppliancesManager
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import timber.log.Timber

class TuyaRobotTestStationCommandCleanMop(
    private val capabilityObserver: TuyaRobotTestCaseCapabilityObserver,
    private val commandSender: TuyaRobotTestCommandSenderImpl,
    private val configRepository: RobotConfigRepository,
    private val appliancesManager: IotAppliancesManager
) : TuyaRobotTestCase {

    override val id: TuyaRobotTestCaseId = TuyaRobotTestCaseId.STATION_COMMAND_CLEAN_MOP

    override val name: String = "Send Station Clean Mop Command"

    override val requirement: TuyaRobotTestCaseRequirement = TuyaRobotTestCaseRequirement.NONE

    /**
     * With no current appliance the safe-call chain falls through to false, so canSetMode is only
     * ever called with a non-null appliance.
     */
    override suspend fun isSupported(): Boolean =
        appliancesManager.getCurrentAppliance()
            ?.let { configRepository.canSetMode(it) }
            ?: false

    override suspend fun execute(): TuyaRobotTestCaseResult {
        // The command is sent before any waiting, so the 15-second window for MopCleaning starts
        // only after this call returns.
        commandSender.startMopCleaning()
        Timber.d("TuyaRobotTest # $name # Station Clean Mop command sent.")
        // Wait for the station to report it is cleaning the mop
        capabilityObserver.awaitCapabilityStatus(
            timeOut = 15.seconds,
            DralaLorCapability.Status.MopCleaning
        )
        // Either ChargeDone or Charging ends this wait. Its 5-minute limit is far longer than the
        // 15 seconds allowed for cleaning to start, because it has to cover the whole cleaning
        // cycle.
        Timber.d("TuyaRobotTest # $name # Clean Mop status received.")
        // Wait for the station to get back to an idle status
        capabilityObserver.awaitCapabilityStatus(
            timeOut = 5.minutes,
            DralaLorCapability.Status.ChargeDone,
            DralaLorCapability.Status.Charging
        )
        Timber.d("TuyaRobotTest # $name # Station idle status received.")
        // This return is reached only after both waits have returned. No failure result is built
        // here, so how a timeout is reported depends on awaitCapabilityStatus.
        return TuyaRobotTestCaseResult(TuyaRobotTestState.SUCCESS)
    }

    override suspend fun setUp() {
        /* No-op */
    }

    override suspend fun tearDown() {
        /* No-op */
    }
}
