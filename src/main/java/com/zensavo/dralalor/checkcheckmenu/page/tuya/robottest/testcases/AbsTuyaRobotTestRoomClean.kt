/*
 * Base for test cases that make the robot clean one room and then check that a cleaning task
 * appears. setUp resets the robot's modes using two flags from the robot config. execute needs a
 * current appliance and a polygon map, hands the map's first room to the subclass's cleanRooms,
 * waits for the SelectRoom status, and then waits for a non-empty task list from the map data
 * source. tearDown sends the robot to charge and waits for a charging status. Failures in setUp
 * and tearDown are only logged, while failures in execute escape as exceptions.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.TuyaRobotTestCaseResult
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseCapabilityObserver
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseMapObserver
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCommandSenderImpl
import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapRemoteDataSource
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.singleton.IotAppliancesManager
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.rx2.asFlow
import timber.log.Timber
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 * Three-minute bound shared by the SelectRoom wait in execute and the charging wait in tearDown.
 */
private val DefaultCapabilityTimeout = 3.minutes

/**
 * Thirty-second bound on waiting for a non-empty cleaning task after SelectRoom is seen.
 */
private val DefaultCommandTimeout = 30.seconds

abstract class AbsTuyaRobotTestRoomClean(
    private val tuyaRobotTestCaseCapabilityObserver: TuyaRobotTestCaseCapabilityObserver,
    private val tuyaRobotTestCaseMapObserver: TuyaRobotTestCaseMapObserver,
    private val tuyaRobotTestCommandSender: TuyaRobotTestCommandSenderImpl,
    private val robotConfigRepository: RobotConfigRepository,
    private val tuyaMapRemoteDataSource: TuyaMapRemoteDataSource,
    private val iotAppliancesManager: IotAppliancesManager
) : TuyaRobotTestCase {

    /**
     * Returns true for every subclass that does not override it, so the base adds no config check.
     */
    override suspend fun isSupported(): Boolean {
        return true
    }

    override suspend fun execute(): TuyaRobotTestCaseResult {
        return executeSuspend()
    }

    override suspend fun tearDown() {
        cleanUpSuspend()
    }

    override suspend fun setUp() {
        setupSuspend()
    }

    /**
     * Called by execute with a one-element list holding the first room of the map; execute then
     * waits for SelectRoom, so an implementation must lead the robot into that status.
     */
    protected abstract suspend fun cleanRooms(rooms: List<Room>)

    // Sends the robot back to its base and waits until it is charging.
    private suspend fun cleanUpSuspend() {
        runCatching {
            // The charge command goes first, so the status wait below watches for the robot
            // heading back to its base.
            tuyaRobotTestCommandSender.sendChargeOn()

            // Either Charging or ChargeDone ends the wait.
            tuyaRobotTestCaseCapabilityObserver.awaitCapabilityStatus(
                DefaultCapabilityTimeout,
                DralaLorCapability.Status.Charging,
                DralaLorCapability.Status.ChargeDone
            )
        }.onFailureExceptCancellation { cause ->
            Timber.e(cause, "Failed to clean up test case ${this::class.java.simpleName}")
        }
    }

    private suspend fun setupSuspend() {
        runCatching {
            // With no current appliance, nothing is sent and setup ends without an error.
            iotAppliancesManager.getCurrentAppliance()?.let { appliance ->
                val canToggleLight = robotConfigRepository.canToggleLight(appliance)
                val canUpdateFirmware = robotConfigRepository.canUpdateFirmware(appliance)
                // Both flags are read for the current appliance from the robot config and passed
                // to the mode reset.
                tuyaRobotTestCommandSender.sendModeReset(canUpdateFirmware, canToggleLight)
            }
        }.onFailureExceptCancellation { cause ->
            Timber.e(cause, "Failed to set up test case ${this::class.java.simpleName}")
        }
    }

    /**
     * Runs the steps in order: appliance, map, first room, clean command, SelectRoom wait, task
     * wait. Only the non-emptiness of the task list is checked; its contents are ignored, and the
     * result is SUCCESS with an empty detail. A failing cast of an emitted value is also caught
     * upstream, becomes an empty list and so ends in the "No room detected" error.
     */
    private suspend fun executeSuspend(): TuyaRobotTestCaseResult {
        // Each missing item below raises IllegalStateException through error, before any command
        // is sent.
        val appliance = iotAppliancesManager.getCurrentAppliance()
            ?: error("There is currently no IoT appliance.")
        // A null from awaitMapUpdate means no polygon map, which ends the test.
        val polygonMap = tuyaRobotTestCaseMapObserver.awaitMapUpdate()
            ?: error("There is currently no polygon map on the robot.")
        // A map with no rooms fails here; with several rooms, only the first in list order is
        // cleaned.
        val room = polygonMap.rooms.firstOrNull()
            ?: error("No room available on the map.")
        // Runs before the SelectRoom wait, so that status is awaited only after the subclass's
        // command has been sent.
        cleanRooms(listOf(room))

        // Waits up to three minutes for SelectRoom before the task list is observed.
        tuyaRobotTestCaseCapabilityObserver.awaitCapabilityStatus(DefaultCapabilityTimeout, DralaLorCapability.Status.SelectRoom)

        // Waits for a non-empty cleaning task; a timeout or error yields an empty list.
        return tuyaMapRemoteDataSource.observeAppliance(appliance)
            .asFlow()
            .map { it as List<*> }
            .filter { it.isNotEmpty() }
            .timeout(DefaultCommandTimeout)
            .catch { emit(emptyList<Any?>()) }
            .first()
            .ifEmpty { error("No room detected in cleaning task.") }
            .let { TuyaRobotTestCaseResult(TuyaRobotTestState.SUCCESS, "") }
    }
}
