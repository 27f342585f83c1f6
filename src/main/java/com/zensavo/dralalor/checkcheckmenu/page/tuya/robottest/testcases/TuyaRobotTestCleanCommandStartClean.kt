/*
 * Runs a test case that resets the robot's mode, starts cleaning and passes once the reported
 * status becomes Cleaning, Smart or Repositing within 60 seconds. setUp reads the current
 * appliance from the appliances manager and asks the config repository whether it can toggle
 * lights and update firmware. It passes both flags to the mode reset. execute then sends the Start
 * On accessory command, waits for that send to complete, and suspends on the capability observer
 * until one of the three statuses arrives.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.TuyaRobotTestCaseResult
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseCapabilityObserver
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseRequirement
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCommandSenderImpl
import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability
import com.zensavo.dralalor.singleton.IotAppliancesManager
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.rx2.await
import timber.log.Timber

class TuyaRobotTestCleanCommandStartClean(
    private val tuyaRobotTestCaseCapabilityObserver: TuyaRobotTestCaseCapabilityObserver,
    private val tuyaRobotTestCommandSender: TuyaRobotTestCommandSenderImpl,
    private val robotConfigRepository: RobotConfigRepository,
    private val iotAppliancesManager: IotAppliancesManager
) : TuyaRobotTestCase {
    override val id: TuyaRobotTestCaseId = TuyaRobotTestCaseId.COMMAND_START_CLEANING
    override val name: String = "Start Clean Command"
    override val requirement: TuyaRobotTestCaseRequirement = TuyaRobotTestCaseRequirement.NONE

    override suspend fun isSupported(): Boolean {
        return true
    }

    override suspend fun setUp() {
        // If no appliance is current, the let block is skipped and no reset is sent. Any failure
        // inside is only logged, so setUp returns normally either way.
        runCatching {
            iotAppliancesManager.getCurrentAppliance()?.let { currentRobot ->
                val canToggleLights = robotConfigRepository.canToggleLight(currentRobot)
                val canUpdateFirmware = robotConfigRepository.canUpdateFirmware(currentRobot)

                // The firmware flag goes first and the lights flag second, the reverse of the
                // order in which they are computed above.
                tuyaRobotTestCommandSender.sendModeReset(canUpdateFirmware, canToggleLights)
            }
        }.onFailureExceptCancellation {
            // Failures are logged, not rethrown.
            Timber.e(it, "TuyaRobotTest # $name # Set-up failed.")
        }
    }

    override suspend fun execute(): TuyaRobotTestCaseResult {
        // Send and await for cleaning to start.
        tuyaRobotTestCommandSender.sendAccessoryCapability(DralaLorCapability.Start.On).await()

        // Any of the three statuses counts as cleaning having started.
        tuyaRobotTestCaseCapabilityObserver.awaitCapabilityStatus(
            timeOut = 60.toDuration(DurationUnit.SECONDS),
            status = arrayOf(
                DralaLorCapability.Status.Cleaning, DralaLorCapability.Status.Smart, DralaLorCapability.Status.Repositing
            )
        )

        return TuyaRobotTestCaseResult(TuyaRobotTestState.SUCCESS)
    }

    override suspend fun tearDown() {
        // No need to tear-down.
    }
}
