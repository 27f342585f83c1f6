/*
 * Runs a station check that sends one empty-dust command and then waits on the capability observer
 * for two status phases in turn: first DustCollecting within 15 seconds, then ChargeDone or
 * Charging within 3 minutes. The command sender and the observer are used only inside execute,
 * while the config repository and appliance manager serve only isSupported. setUp and tearDown do
 * nothing, so the test expects the caller to have connected a robot whose status feed the observer
 * already watches.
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

internal class TuyaRobotTestStationCommandEmptyDustBag(
    private val tuyaRobotTestCaseCapabilityObserver: TuyaRobotTestCaseCapabilityObserver,
    private val tuyaRobotTestCommandSender: TuyaRobotTestCommandSenderImpl,
    private val robotConfigRepository: RobotConfigRepository,
    private val iotAppliancesManager: IotAppliancesManager,
) : TuyaRobotTestCase {

    override val id: TuyaRobotTestCaseId = TuyaRobotTestCaseId.STATION_COMMAND_EMPTY_DUST_BAG
    override val name: String = "Send Station Empty Dust Bag Command"
    override val requirement: TuyaRobotTestCaseRequirement = TuyaRobotTestCaseRequirement.NONE

    override suspend fun setUp() { // nothing to do here
        return
    }

    /**
     * Returns false when no appliance is current; otherwise the answer is whatever canSetMode
     * gives for that appliance, so this test is gated on the same check used for setting modes.
     */
    override suspend fun isSupported(): Boolean {
        val tuyaHardwareReference = iotAppliancesManager.getCurrentAppliance()
        return if (tuyaHardwareReference != null)
            robotConfigRepository.canSetMode(tuyaHardwareReference)
        else false
    }

    /**
     * The two waits are ordered, so the idle statuses are looked for only after DustCollecting has
     * been seen. No failure result is built here: SUCCESS is returned once both waits return, and
     * any error leaves through the sender or observer call.
     */
    override suspend fun execute(): TuyaRobotTestCaseResult {
        // dust emptying command
        tuyaRobotTestCommandSender.emptyDustBox()
        Timber.d("TuyaRobotTest # $name # Station Empty Dust Bag command sent.")

        // wait for dust bag emptying status from capability
        tuyaRobotTestCaseCapabilityObserver.awaitCapabilityStatus(
            timeOut = 15.seconds,
            DralaLorCapability.Status.DustCollecting,
        )
        Timber.d("TuyaRobotTest # $name # Dust Bag Emptying status received.")

        // Either listed status counts as the station being back at rest, and the longer 3-minute
        // limit leaves room for the emptying cycle itself.
        tuyaRobotTestCaseCapabilityObserver.awaitCapabilityStatus(
            timeOut = 3.minutes,
            DralaLorCapability.Status.ChargeDone, DralaLorCapability.Status.Charging,
        )
        Timber.d("TuyaRobotTest # $name # Station idle status received.")

        return TuyaRobotTestCaseResult(
            state = TuyaRobotTestState.SUCCESS,
        )
    }

    override suspend fun tearDown() { // nothing to do here
        return
    }
}
