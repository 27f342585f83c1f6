/*
 * Flips the robot's carpet-avoidance preference away from its current value and back again,
 * checking that each change is reported by the capability stream. The test reads the current Evade
 * state once, then makes two calls to assertAvoidCarpetsChanges. Each call sends the command and
 * waits for a matching capability value. Ending with the original value leaves the robot's setting
 * as it was found.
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
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.rx2.await
import timber.log.Timber
import kotlin.time.Duration.Companion.seconds

/**
 * The opt-in is needed because Flow.timeout is a FlowPreview API.
 */
@OptIn(FlowPreview::class)
class TuyaRobotTestAvoidCarpets(
    val capabilityObserver: TuyaRobotTestCaseCapabilityObserver,
    val commandSender: TuyaRobotTestCommandSenderImpl,
    val configRepository: RobotConfigRepository,
    val iotAppliancesManager: IotAppliancesManager
) : TuyaRobotTestCase {
    override val id = TuyaRobotTestCaseId.AVOID_CARPETS
    override val name = "Change Avoid Carpets"
    override val requirement = TuyaRobotTestCaseRequirement.NONE

    override suspend fun isSupported(): Boolean {
        // With no current appliance the case reports itself as unsupported.
        val appliance = iotAppliancesManager.getCurrentAppliance() ?: return false
        return configRepository.canSetPreferences(appliance)
    }

    override suspend fun setUp() = Unit

    /**
     * A missing value or a 15-second timeout ends this method with an exception rather than a
     * failed result; SUCCESS is returned only after both changes are seen.
     */
    override suspend fun execute(): TuyaRobotTestCaseResult {
        // true when the carpet cleaning preference is Evade
        val currentValue = capabilityObserver.observeCapabilityChanges()
            .map { data ->
                data.filterIsInstance<DralaLorCapability.CarpetCleaningPreferences>()
                    .firstOrNull() == DralaLorCapability.CarpetCleaningPreferences.Evade
            }
            .timeout(15.seconds)
            .first()
        // If the preference is currently Evade (true), this sets false first and the next call
        // restores true.
        assertAvoidCarpetsChanges(!currentValue)
        Timber.d("TuyaRobotTest # $name # Avoid carpets set to ${!currentValue}.")
        assertAvoidCarpetsChanges(currentValue)
        Timber.d("TuyaRobotTest # $name # Avoid carpets set to $currentValue.")
        return TuyaRobotTestCaseResult(state = TuyaRobotTestState.SUCCESS)
    }

    override suspend fun tearDown() = Unit

    suspend fun assertAvoidCarpetsChanges(expectedAvoidCarpets: Boolean) {
        // The command must complete before observing begins, and a failed command throws here.
        commandSender.setCarpetCleaningPreference(expectedAvoidCarpets).await()
        // Values that do not match are logged and dropped. Because the filter comes before
        // timeout, the 15 seconds count toward a matching value, and a missing preference maps to
        // false.
        capabilityObserver.observeCapabilityChanges()
            .map { data ->
                data.filterIsInstance<DralaLorCapability.CarpetCleaningPreferences>()
                    .firstOrNull() == DralaLorCapability.CarpetCleaningPreferences.Evade
            }
            .onEach { value ->
                Timber.d("TuyaRobotTest # $name # Avoid carpets received: $value, waiting for $expectedAvoidCarpets")
            }
            .filter { it == expectedAvoidCarpets }
            .timeout(15.seconds)
            .first()
    }
}
