/*
 * Toggles the robot's deep mode away from its current state and back again, checking each change
 * through the capabilities the robot reports. execute reads the current deep mode from the first
 * capability emission. It then calls assertDeepModeChanges twice, first with the opposite value
 * and then with the original, so the robot ends where it started. Each call sends the command and
 * awaits its Rx completion. It then waits up to 15 seconds for an emission matching the requested
 * value. A timeout throws out of execute, because the only result ever returned is SUCCESS.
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

class TuyaRobotTestDeepMode(
    private val tuyaRobotTestCaseCapabilityObserver: TuyaRobotTestCaseCapabilityObserver,
    private val tuyaRobotTestCommandSender: TuyaRobotTestCommandSenderImpl,
    private val robotConfigRepository: RobotConfigRepository,
    private val iotAppliancesManager: IotAppliancesManager,
) : TuyaRobotTestCase {

    override val id = TuyaRobotTestCaseId.DEEP_MODE
    override val name = "Set Deep Mode"
    override val requirement = TuyaRobotTestCaseRequirement.NONE

    override suspend fun setUp() = Unit

    override suspend fun tearDown() = Unit

    /**
     * With no current appliance the test cannot run, and the config is never read.
     */
    override suspend fun isSupported(): Boolean {
        return iotAppliancesManager.getCurrentAppliance()?.let {
            robotConfigRepository.canStartCleaning(it)
        } ?: false
    }

    override suspend fun execute(): TuyaRobotTestCaseResult {
        // If no DeepMode capability is in the list, the value maps to false, so the robot is
        // treated as off. If nothing arrives within 15 seconds, timeout throws and the test stops
        // here.
        val deepModeOn = tuyaRobotTestCaseCapabilityObserver.observeCapabilityChanges()
            .map { capabilities ->
                capabilities.filterIsInstance<DralaLorCapability.DeepMode>()
                    .firstOrNull() == DralaLorCapability.DeepMode.On
            }
            .timeout(15.seconds)
            .first()
        assertDeepModeChanges(!deepModeOn)
        Timber.d("TuyaRobotTest # $name # Deep Mode changed to: ${!deepModeOn}")

        assertDeepModeChanges(deepModeOn)
        Timber.d("TuyaRobotTest # $name # Deep Mode changed to: $deepModeOn")

        return TuyaRobotTestCaseResult(
            state = TuyaRobotTestState.SUCCESS
        )
    }

    /**
     * Returns only once a matching value is seen. The send is awaited first, so any send error
     * propagates before the wait begins.
     */
    private suspend fun assertDeepModeChanges(newDeepModeStatus: Boolean) {
        tuyaRobotTestCommandSender.sendAccessoryCapability(
            if (newDeepModeStatus) DralaLorCapability.DeepMode.On else DralaLorCapability.DeepMode.Off
        ).await()

        val deepModeChanged = tuyaRobotTestCaseCapabilityObserver.observeCapabilityChanges()
            .map { capabilities ->
                capabilities.filterIsInstance<DralaLorCapability.DeepMode>()
                    .firstOrNull() == DralaLorCapability.DeepMode.On
            }
            .onEach { receivedDeepMode ->
                Timber.d("TuyaRobotTest # $name # Deep Mode received: $receivedDeepMode, waiting for $newDeepModeStatus")
            }
            .filter { deepModeOn ->
                deepModeOn == newDeepModeStatus
            }

        // first() stops collecting at the first matching value. Earlier values that don't match
        // are only logged.
        deepModeChanged
            .timeout(15.seconds)
            .first()
    }
}
