/*
 * Runs a station mop-drying check as a test case: it starts mop drying, waits up to 15 seconds for
 * the MopDrying status, then stops drying and waits up to 15 minutes for a charging or charge-done
 * status. The station is not left to finish drying by itself, because the stop command is sent as
 * soon as drying is confirmed. Support requires a current appliance for which the config
 * repository allows mode setting. setUp and tearDown are empty.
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

class TuyaRobotTestStationCommandDryMop(
    private val capabilityObserver: TuyaRobotTestCaseCapabilityObserver,
    private val commandSender: TuyaRobotTestCommandSenderImpl,
    private val configRepository: RobotConfigRepository,
    private val appliancesManager: IotAppliancesManager
) : TuyaRobotTestCase {

    override val id: TuyaRobotTestCaseId = TuyaRobotTestCaseId.STATION_COMMAND_DRY_MOP

    override val name: String = "Send Station Dry Mop Command"

    override val requirement: TuyaRobotTestCaseRequirement = TuyaRobotTestCaseRequirement.NONE

    /**
     * Returns false when there is no current appliance, without consulting the config repository.
     */
    override suspend fun isSupported(): Boolean =
        appliancesManager.getCurrentAppliance()
            ?.let { configRepository.canSetMode(it) }
            ?: false

    override suspend fun execute(): TuyaRobotTestCaseResult {
        commandSender.startMopDrying()
        Timber.d("TuyaRobotTest # $name # Station Dry Mop command sent.")
        // Wait for the station to report it is drying the mop
        capabilityObserver.awaitCapabilityStatus(
            timeOut = 15.seconds,
            DralaLorCapability.Status.MopDrying
        )
        // The stop is sent only after MopDrying has been observed, so one run checks both that
        // drying starts and that stopping it brings the station back to idle.
        Timber.d("TuyaRobotTest # $name # Dry Mop status received.")

        // Stop mop drying
        commandSender.stopMopDrying()
        // Either ChargeDone or Charging ends this wait. At 15 minutes it is the longest limit in
        // these cases.
        Timber.d("TuyaRobotTest # $name # Station Stop Dry Mop command sent.")

        // Wait for the station to get back to an idle status
        capabilityObserver.awaitCapabilityStatus(
            timeOut = 15.minutes,
            DralaLorCapability.Status.ChargeDone,
            DralaLorCapability.Status.Charging
        )
        Timber.d("TuyaRobotTest # $name # Station idle status received.")
        // Success is returned only after both status waits have returned, with no failure path
        // built here.
        return TuyaRobotTestCaseResult(TuyaRobotTestState.SUCCESS)
    }

    override suspend fun setUp() {
        /* No-op */
    }

    override suspend fun tearDown() {
        /* No-op */
    }
}
