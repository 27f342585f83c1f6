/*
 * Checks that a robot's child lock can be switched and switched back, for a test-case runner that
 * calls isSupported, then setUp, execute and tearDown. The current lock state is read from the
 * capability observer's stream. That state is inverted through the command sender, and the code
 * waits until the stream reports it. The original state is then restored and confirmed the same
 * way.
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
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.rx2.await
import timber.log.Timber
import kotlin.time.Duration.Companion.seconds

class TuyaRobotTestChildLock(
    private val tuyaRobotTestCaseCapabilityObserver: TuyaRobotTestCaseCapabilityObserver,
    private val tuyaRobotTestCommandSender: TuyaRobotTestCommandSenderImpl,
    private val robotConfigRepository: RobotConfigRepository,
    private val iotAppliancesManager: IotAppliancesManager
) : TuyaRobotTestCase {
    override val id: TuyaRobotTestCaseId
        get() = TuyaRobotTestCaseId.CHILD_LOCK
    override val name: String
        get() = "Set Child Lock"
    override val requirement: TuyaRobotTestCaseRequirement
        get() = TuyaRobotTestCaseRequirement.NONE

    /**
     * A missing current appliance gives false. Otherwise the answer is whatever the config
     * repository's canSetSchedule reports for that appliance.
     */
    override suspend fun isSupported(): Boolean {
        return iotAppliancesManager.getCurrentAppliance()?.let {
            robotConfigRepository.canSetSchedule(it)
        } ?: false
    }

    override suspend fun execute(): TuyaRobotTestCaseResult {
        // Only the first capability list is used. A list with no ChildLock entry counts as off. If
        // nothing arrives within 15 seconds, the timeout exception ends the test.
        val isChildLockOn: Boolean = tuyaRobotTestCaseCapabilityObserver.observeCapabilityChanges().map {
            it.filterIsInstance<DralaLorCapability.ChildLock>().firstOrNull() == DralaLorCapability.ChildLock.On
        }
            .timeout(15.seconds)
            .first()

        // Toggle the child lock, then restore its initial state
        assertChildLockChanges(currentMode = !isChildLockOn)
        Timber.d("TuyaRobotTest # $name # Child Lock changed to: ${!isChildLockOn}")
        assertChildLockChanges(currentMode = isChildLockOn)
        Timber.d("TuyaRobotTest # $name # Child Lock changed to: $isChildLockOn")
        // Success is the only value returned here. A command error or a timeout in either step
        // leaves this method as an exception.
        return TuyaRobotTestCaseResult(TuyaRobotTestState.SUCCESS)
    }

    override suspend fun setUp() {
        /* No-op */
    }

    override suspend fun tearDown() {
        /* No-op */
    }

    /**
     * The stream is collected only after the command's Rx result has completed. Emissions that
     * don't match currentMode are logged and skipped until a match arrives or 15 seconds pass.
     */
    suspend fun assertChildLockChanges(currentMode: Boolean) {
        tuyaRobotTestCommandSender.setChildLock(currentMode).await()
        tuyaRobotTestCaseCapabilityObserver.observeCapabilityChanges()
            .map { it.filterIsInstance<DralaLorCapability.ChildLock>().firstOrNull() == DralaLorCapability.ChildLock.On }
            .onEach { Timber.d("TuyaRobotTest # $name # Child Lock received: $it, waiting for $currentMode") }
            .filter { it == currentMode }
            .timeout(15.seconds)
            .first()
    }
}
