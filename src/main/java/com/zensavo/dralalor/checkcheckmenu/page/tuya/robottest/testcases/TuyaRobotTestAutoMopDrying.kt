/*
 * Automated robot test case for auto mop drying. It switches the feature off and then on, then
 * sets the drying duration to the short, medium and long values read from the device's remote
 * capabilities. After each command it waits for the observed capability stream to report the
 * requested value, allowing up to 15 seconds between matching reports. setUp runs first and only
 * waits for the current state to be reported, execute runs the checks, and tearDown does nothing,
 * so the robot is left on the long duration with drying enabled.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.TuyaRobotTestCaseResult
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseCapabilityObserver
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseRequirement
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCommandSenderImpl
import com.zensavo.dralalor.communication.receivers.actions.tuya.mopsettings.parseMopDryingDuration
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteTuyaDataSourceImpl
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability
import com.zensavo.dralalor.singleton.IotAppliancesManager
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.rx2.await
import timber.log.Timber
import kotlin.time.Duration.Companion.seconds

class TuyaRobotTestAutoMopDrying(
    private val commandSender: TuyaRobotTestCommandSenderImpl,
    private val capabilityObserver: TuyaRobotTestCaseCapabilityObserver,
    private val remoteDataSource: AspiIotRemoteTuyaDataSourceImpl,
    private val robotConfigRepository: RobotConfigRepository,
    private val appliancesManager: IotAppliancesManager,
) : TuyaRobotTestCase {
    override val id: TuyaRobotTestCaseId = TuyaRobotTestCaseId.AUTO_MOP_DRYING
    override val name: String = "Set Auto Mop Drying"
    override val requirement = TuyaRobotTestCaseRequirement.NONE

    /**
     * Support depends on canSetWaterLevel for the current appliance; with no current appliance the
     * case is reported as unsupported.
     */
    override suspend fun isSupported(): Boolean {
        val appliance = appliancesManager.getCurrentAppliance() ?: return false

        return robotConfigRepository.canSetWaterLevel(appliance)
    }

    override suspend fun tearDown() {
        // Do nothing
    }

    /**
     * Any timeout or IllegalStateException from the steps propagates out of execute, so SUCCESS is
     * returned only when every step was confirmed.
     */
    override suspend fun execute(): TuyaRobotTestCaseResult {
        assertAutoMopDryingEnabled()

        assertAutoMopDryingDurationSet()

        return TuyaRobotTestCaseResult(state = TuyaRobotTestState.SUCCESS)
    }

    override suspend fun setUp() {
        // first() takes the first snapshot whatever its value, so these waits only ensure a state
        // has been reported. A timeout or other error is logged and swallowed, so execute still
        // runs afterwards.
        runCatching {
            // Wait until the current auto mop drying state is reported
            capabilityObserver
                .observeCapabilityChanges()
                .map { capabilities ->
                    capabilities
                        .filterIsInstance<DralaLorCapability.AutoDryMop>()
                        .firstOrNull() == DralaLorCapability.AutoDryMop.On
                }
                .timeout(15.seconds)
                .first()

            // Wait until the current auto mop drying duration is reported
            capabilityObserver
                .observeCapabilityChanges()
                .mapNotNull { capabilities ->
                    capabilities
                        .filterIsInstance<DralaLorCapability.MopDryingDuration>()
                        .firstOrNull()
                        ?.associatedValue
                }
                .timeout(15.seconds)
                .first()
        }.getOrElse { error ->
            Timber.e("TuyaRobotTest # $name # Error during setup : $error")
        }
    }

    /**
     * The command's Rx result is awaited before observing, and the flow then drops snapshots
     * without a duration and any value other than the expected one. For example, if 30 then 60
     * arrive while waiting for 60, 30 is logged and skipped. first() stops collecting at the
     * match, and the timeout throws if no match arrives within 15 seconds.
     */
    private suspend fun assertAutoMopDryingDurationChanges(expectedMopDryingDuration: Int) {
        commandSender.setMopDryingDuration(expectedMopDryingDuration).await()

        capabilityObserver
            .observeCapabilityChanges()
            .mapNotNull { capabilities ->
                capabilities
                    .filterIsInstance<DralaLorCapability.MopDryingDuration>()
                    .firstOrNull()
                    ?.associatedValue
            }
            .onEach {
                Timber.d("TuyaRobotTest # $name # Received Auto Mop Drying Duration: $it, waiting for: $expectedMopDryingDuration")
            }
            .filter { it == expectedMopDryingDuration }
            .timeout(15.seconds)
            .first()
    }

    private suspend fun assertAutoMopDryingDurationSet() {
        // Each duration is checked against the app values the device itself declares, so the test
        // adapts to the model instead of using fixed numbers.
        val assetId = appliancesManager.getCurrentAppliance()?.assetId
            ?: throw IllegalStateException("No IoT appliance found.")

        // A missing current appliance or unparsable duration data fails the test here, before any
        // command is sent.
        val mopDryingDuration = remoteDataSource
            .getDeviceCapabilities(assetId)
            .parseMopDryingDuration()
            ?.appValues
            ?: throw IllegalStateException("No mop mop drying duration found.")

        // Test short
        assertAutoMopDryingDurationChanges(mopDryingDuration.short)
        Timber.d("TuyaRobotTest # $name # Auto Mop Drying Duration set to short.")

        // Test medium
        assertAutoMopDryingDurationChanges(mopDryingDuration.medium)
        Timber.d("TuyaRobotTest # $name # Auto Mop Drying Duration set to medium.")

        // Test long
        assertAutoMopDryingDurationChanges(mopDryingDuration.long)
        Timber.d("TuyaRobotTest # $name # Auto Mop Drying Duration set to long.")
    }

    private suspend fun assertAutoMopDryingEnabled() {
        // Disabling first makes the enable step a real change even when drying starts out on, and
        // leaves drying enabled afterwards.
        assertAutoMopDryingEnabledChanges(false)
        Timber.d("TuyaRobotTest # $name # Auto Mop Drying disabled.")

        assertAutoMopDryingEnabledChanges(true)
        Timber.d("TuyaRobotTest # $name # Auto Mop Drying enabled.")
    }

    private suspend fun assertAutoMopDryingEnabledChanges(autoMopDryingEnabled: Boolean) {
        commandSender.setAutoDryMop(autoMopDryingEnabled).await()

        // A snapshot without an AutoDryMop capability maps to false, so it counts as a
        // confirmation when waiting for the disabled state.
        capabilityObserver
            .observeCapabilityChanges()
            .map { capabilities ->
                capabilities
                    .filterIsInstance<DralaLorCapability.AutoDryMop>()
                    .firstOrNull() == DralaLorCapability.AutoDryMop.On
            }
            .onEach { Timber.d("TuyaRobotTest # $name # Received Auto Mop Dry enabled: $it, waiting for $autoMopDryingEnabled") }
            .filter { it == autoMopDryingEnabled }
            .timeout(15.seconds)
            .first()
    }
}
