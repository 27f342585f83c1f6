/*
 * Checks auto dust emptying by writing an area of 15 through the command sender, waiting five
 * seconds, then reading the area back from the first capability list the observer emits and
 * throwing if it is not 15. Support requires a current appliance, and the robot config must report
 * that it can return to the dock. setUp reads both the area and state capabilities inside
 * runCatching and logs any error. tearDown does nothing. Both getters look only at the first
 * emitted list and call error() when their capability is missing.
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
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.await
import kotlin.time.Duration.Companion.seconds
import timber.log.Timber

/**
 * Test case for auto dust emptying.
 *
 * No [TuyaRobotTestCaseRequirement] is needed.
 */
internal class TuyaRobotTestAutoDustEmptying(
    private val tuyaRobotTestCaseCapabilityObserver: TuyaRobotTestCaseCapabilityObserver,
    private val tuyaRobotTestCommandSenderImpl: TuyaRobotTestCommandSenderImpl,
    private val robotConfigRepository: RobotConfigRepository,
    private val iotAppliancesManager: IotAppliancesManager,
) : TuyaRobotTestCase {

    override val id: TuyaRobotTestCaseId = TuyaRobotTestCaseId.AUTO_DUST_EMPTYING
    override val name: String = "Auto Dust Emptying"
    override val requirement: TuyaRobotTestCaseRequirement = TuyaRobotTestCaseRequirement.NONE

    /**
     * Returns false when there is no current appliance; otherwise the robot config's
     * return-to-dock answer decides.
     */
    override suspend fun isSupported(): Boolean {
        val iotAppliances = iotAppliancesManager.getCurrentAppliance() ?: return false
        return robotConfigRepository.canReturnToDock(iotAppliances)
    }

    override suspend fun execute(): TuyaRobotTestCaseResult {
        // await suspends until the sender's Rx result completes, so a failed write throws here,
        // before the wait.
        tuyaRobotTestCommandSenderImpl.setAutoDustEmptying(15).await()
        // Gives the robot time to apply and report the new value; reading sooner could return the
        // old area.
        delay(5.seconds)
        val receivedArea = getAutoDustEmptyingArea()
        // A missing area already threw in the getter, so this branch only catches a reported value
        // other than 15; for example, 10 gives "expected 15, got 10".
        if (receivedArea != 15) {
            Timber.e("TuyaRobotTest # TuyaRobotTestAutoDustEmptying # Auto Dust Emptying Area was not set to 15")
            throw IllegalStateException("Auto Dust Emptying Area mismatch: expected 15, got $receivedArea")
        }
        return TuyaRobotTestCaseResult(TuyaRobotTestState.SUCCESS)
    }

    /**
     * Nothing is restored, so the area stays at 15 after the test.
     */
    override suspend fun tearDown() {
    }

    override suspend fun setUp() {
        // Reads both capabilities to check that they are available.
        runCatching {
            // If the area is missing, this throws and the state read below is skipped.
            getAutoDustEmptyingArea()
            getAutoDustEmptyingState()
        }.onFailureExceptCancellation { error ->
            Timber.e(error, "TuyaRobotTest # TuyaRobotTestAutoDustEmptying # Error while setting up Auto Dust Emptying")
        }
    }

    private suspend fun getAutoDustEmptyingArea(): Int {
        // The robot's current capabilities (the first list the observer gives). If no area value
        // is in it, this throws instead of returning a default.
        val allAutoDustEmptyingAreaValue = tuyaRobotTestCaseCapabilityObserver.observeCapabilityChanges()
            .first()
            .filterIsInstance<DralaLorCapability.AutoDustEmptyingArea>()
        // When the list holds several area entries, only the first one's associatedValue counts.
        return allAutoDustEmptyingAreaValue.firstOrNull()?.associatedValue
            ?: error("Auto Dust Emptying Area capability is not available")
    }

    private suspend fun getAutoDustEmptyingState(): DralaLorCapability.AutoDustEmptyingState {
        // Like the area getter, this reads only the first emitted list, but it returns the
        // capability object itself rather than an inner value.
        val allAutoDustEmptyingStateValue = tuyaRobotTestCaseCapabilityObserver.observeCapabilityChanges()
            .first()
            .filterIsInstance<DralaLorCapability.AutoDustEmptyingState>()
        return allAutoDustEmptyingStateValue.firstOrNull()
            ?: error("Auto Dust Emptying State capability is not available")
    }
}
