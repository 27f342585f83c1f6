/*
 * Toggles the robot's auto boost setting and then sets it back, each time waiting for the robot to
 * report the new value. setUp reads the carpet cleaning preference and, if it is Evade, turns
 * obstacle avoidance off; it keeps that flag in savedAutoBoost, which tearDown sends back as the
 * avoidance value. execute reads the live auto boost value, not the saved one. The runner's order
 * of setUp, execute, then tearDown is what lets tearDown see the value saved in setUp.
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
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.rx2.await
import timber.log.Timber
import kotlin.time.Duration.Companion.seconds

internal class TuyaRobotTestAutoBoost(
    private val capabilityObserver: TuyaRobotTestCaseCapabilityObserver,
    private val commandSender: TuyaRobotTestCommandSenderImpl,
    private val robotConfigRepository: RobotConfigRepository,
    private val iotAppliancesManager: IotAppliancesManager
) : TuyaRobotTestCase {
    override val id: TuyaRobotTestCaseId = TuyaRobotTestCaseId.AUTO_BOOST
    override val name: String = "Change Auto Boost"
    override val requirement: TuyaRobotTestCaseRequirement = TuyaRobotTestCaseRequirement.NONE

    /**
     * Null until setUp reads the preference; it stays null if that read fails, and tearDown then
     * sends nothing.
     */
    private var savedAutoBoost: Boolean? = null

    /**
     * Supported only when canSetRoomMap is true for the current appliance; with no appliance it is
     * false.
     */
    override suspend fun isSupported(): Boolean {
        return iotAppliancesManager.getCurrentAppliance()
            ?.let { robotConfigRepository.canSetRoomMap(it) }
            ?: false
    }

    override suspend fun execute(): TuyaRobotTestCaseResult {
        // Takes the first capability list within 15 seconds; a list with no AutoBoost entry gives
        // null, which is not On, so it reads as off and the toggle below sends on.
        val autoBoost = capabilityObserver.observeCapabilityChanges().map { capabilities ->
            capabilities.filterIsInstance<DralaLorCapability.AutoBoost>()
                .firstOrNull() == DralaLorCapability.AutoBoost.On
        }.timeout(15.seconds).first()

        // Toggle auto boost, then restore the original value
        assertAutoBoostChanges(autoBoost = !autoBoost)
        // The log follows the assert, so it is written only once the robot has reported the
        // toggled value.
        Timber.d("TuyaRobotTest # $name # Auto boost changed to ${!autoBoost}")

        // Sending the original value back leaves the setting as execute found it.
        assertAutoBoostChanges(autoBoost = autoBoost)
        Timber.d("TuyaRobotTest # $name # Auto boost changed to $autoBoost")

        // The detail is left at its default.
        return TuyaRobotTestCaseResult(TuyaRobotTestState.SUCCESS)
    }

    override suspend fun setUp() {
        try {
            // true only when the reported preference is exactly Evade; a missing entry gives
            // false.
            val carpetCleaningPreferences =
                capabilityObserver.observeCapabilityChanges().map { capabilities ->
                    capabilities.filterIsInstance<DralaLorCapability.CarpetCleaningPreferences>()
                        .firstOrNull() == DralaLorCapability.CarpetCleaningPreferences.Evade
                }.timeout(15.seconds).first()
            // The saved value is whether carpet cleaning preference is Evade, not the current
            // AutoBoost capability: a robot avoiding carpets offers no auto boost (as the carpet
            // settings show it), so its avoidance is off for the run and tearDown sends it back.
            savedAutoBoost = carpetCleaningPreferences

            // Only the Evade case sends a command; any other preference is left untouched.
            if (savedAutoBoost == true) {
                commandSender.setCarpetCleaningPreference(obstacleAvoidance = false).await()
            }
        } catch (e: Throwable) {
            // Only a log entry; the test still runs. If the send fails after the value was saved,
            // tearDown still sends it back.
            Timber.e("TuyaRobotTest # $name # Error during setup : $e")
        }
    }

    override suspend fun tearDown() {
        try {
            // A null value returns from inside the try, so no command is sent.
            val autoBoost = savedAutoBoost ?: return
            // Also runs when the saved value is false, sending an avoidance value that setUp never
            // changed.
            commandSender.setCarpetCleaningPreference(obstacleAvoidance = autoBoost).await()
        } catch (e: Throwable) {
            Timber.e("TuyaRobotTest # $name # Error during cleanup : $e")
        }
    }

    /**
     * Sends the value and then waits up to 15 seconds for a report that matches it; reports that
     * do not match are logged and skipped. If none matches in time, the timeout operator throws
     * and execute fails.
     */
    private suspend fun assertAutoBoostChanges(autoBoost: Boolean) {
        // await keeps the observation below from starting until the send completes.
        commandSender.setAutoBoost(autoBoost = autoBoost).await()
        capabilityObserver.observeCapabilityChanges().map { capabilities ->
            capabilities.filterIsInstance<DralaLorCapability.AutoBoost>()
                .firstOrNull() == DralaLorCapability.AutoBoost.On
        }.onEach {
            // Logs every report, including the ones the filter drops.
            Timber.d("TuyaRobotTest # $name # New auto boost value received: $it, waiting for $autoBoost")
        }.filter { it == autoBoost }.timeout(15.seconds).first()
    }
}
