/*
 * Toggles the robot's baseboard mop cleaning setting and then sets it back, each time waiting for
 * the robot to report the value it was sent. The current value is read from the first capability
 * list, and both changes go through assertMopExtensionChanges. setUp and tearDown are empty
 * because execute ends by restoring the original value.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.TuyaRobotTestCaseResult
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseCapabilityObserver
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseRequirement
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCommandSenderImpl
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository
import com.zensavo.dralalor.singleton.IotAppliancesManager
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.rx2.await
import timber.log.Timber

class TuyaRobotTestMopExtension(
    private val capabilityObserver: TuyaRobotTestCaseCapabilityObserver,
    private val commandSender: TuyaRobotTestCommandSenderImpl,
    private val robotConfigRepository: RobotConfigRepository,
    private val iotAppliancesManager: IotAppliancesManager
) : TuyaRobotTestCase {
    override val id = TuyaRobotTestCaseId.MOP_EXTENSION
    override val name = "Set Mop Extension"
    override val requirement = TuyaRobotTestCaseRequirement.NONE

    override suspend fun isSupported(): Boolean {
        val currentAppliance = iotAppliancesManager.getCurrentAppliance() ?: return false
        // The only check is canLocateRobot; with no current appliance the test is unsupported.
        return robotConfigRepository.canLocateRobot(currentAppliance)
    }

    override suspend fun setUp() {}

    /**
     * A list without a BaseboardsMopCleaning entry reads as false, so the first change sent is
     * true.
     */
    override suspend fun execute(): TuyaRobotTestCaseResult {
        // Toggle to something different
        val currentMopExtension = capabilityObserver.observeCapabilityChanges().map { capabilityList ->
            capabilityList.filterIsInstance<DralaLorCapability.BaseboardsMopCleaning>().firstOrNull() == DralaLorCapability.BaseboardsMopCleaning.On
        }
            .timeout(15.seconds)
            .first()
        // Starting from false, this sends true and waits for a true report; the next call sends
        // false back.
        assertMopExtensionChanges(!currentMopExtension)
        // Logged only after the robot has confirmed the new value.
        Timber.d("TuyaRobotTest # $name # Mop extension set to ${!currentMopExtension}.")

        // Revert to original state
        assertMopExtensionChanges(currentMopExtension)
        Timber.d("TuyaRobotTest # $name # Mop extension set to $currentMopExtension.")

        // The detail is left at its default.
        return TuyaRobotTestCaseResult(
            state = TuyaRobotTestState.SUCCESS
        )
    }

    override suspend fun tearDown() {}

    /**
     * Sends the value and then waits up to 15 seconds for a matching report, logging and skipping
     * any report that does not match. If none matches, the timeout operator throws and execute
     * fails.
     */
    private suspend fun assertMopExtensionChanges(expectedEnabled: Boolean) {
        // await keeps observation from starting until the send completes.
        commandSender.setBaseboardsMopCleaning(expectedEnabled).await()

        // A list without the entry maps to false, so it matches when false is expected.
        capabilityObserver.observeCapabilityChanges().map { capabilityList ->
            capabilityList.filterIsInstance<DralaLorCapability.BaseboardsMopCleaning>().firstOrNull() == DralaLorCapability.BaseboardsMopCleaning.On
        }
            .onEach { received ->
                Timber.d("TuyaRobotTest # $name # Mop extension received: $received, expected $expectedEnabled")
            }
            .filter { it == expectedEnabled }
            .timeout(15.seconds)
            .first()
    }
}
