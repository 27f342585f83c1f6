/*
 * Runs a robot test that sends a temporary square cleaning zone to the current appliance. It
 * passes once the robot reports zone cleaning and a non-empty room list. execute needs an
 * appliance and a map update, reads the current map status, adds the zone through the command
 * sender, then waits up to three minutes for the ZoneClean status before polling rooms. setUp
 * sends a mode reset before the run. tearDown sends the robot to the dock and waits for a charging
 * status. Both wrap their steps in runCatching so a thrown exception becomes a failed Result
 * handed to an error handler.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases

import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.TuyaRobotTestCaseResult
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseCapabilityObserver
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseMapObserver
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseRequirement
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCommandSenderImpl
import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapRemoteDataSource
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Polygon
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.singleton.IotAppliancesManager

import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await

class TuyaRobotTestTemporaryZoneCleaning(
    private val capabilityObserver: TuyaRobotTestCaseCapabilityObserver,
    private val mapObserver: TuyaRobotTestCaseMapObserver,
    private val commandSender: TuyaRobotTestCommandSenderImpl,
    private val configRepository: RobotConfigRepository,
    private val mapDataSource: TuyaMapRemoteDataSource,
    private val appliancesManager: IotAppliancesManager
) : TuyaRobotTestCase {

    override val id = TuyaRobotTestCaseId.TEMPORARY_ZONE_CLEANING
    override val name = "Zone Cleaning"
    override val requirement = TuyaRobotTestCaseRequirement.MAP

    override suspend fun isSupported(): Boolean = true

    override suspend fun execute(): TuyaRobotTestCaseResult {
        val appliance = appliancesManager.getCurrentAppliance()
            ?: throw IllegalStateException("There is currently no IoT appliance.")
        val map = mapObserver.awaitMapUpdate()
            ?: throw IllegalStateException("There is currently no polygon map on the robot.")

        // Takes only the first status the Rx source emits; the !! turns a null value into a
        // NullPointerException, which ends execute.
        val tuyaMap = mapDataSource.observeStatus().asFlow().first()!!

        // await suspends until the Rx add call completes, so the ZoneClean wait below starts only
        // after the zone has been sent.
        commandSender.addRoom(zoneRoom, map, tuyaMap, false).await()

        capabilityObserver.awaitCapabilityStatus(
            3.minutes,
            DralaLorCapability.Status.ZoneClean
        )

        // Falls back to an empty list when no room shows up in the cleaning task in time
        val rooms = mapDataSource.observeAppliance(appliance)
            .asFlow()
            .map { it as List<*> }
            .filter { it.isNotEmpty() }
            .timeout(30.seconds)
            .catch { emit(emptyList<Any?>()) }
            .first()

        // Because the filter drops empty lists, rooms is empty only through the catch fallback: a
        // 30-second timeout, a failed cast or an upstream error. Empty rooms make execute throw
        // rather than return a non-success result.
        return if (rooms.isNotEmpty()) {
            TuyaRobotTestCaseResult(TuyaRobotTestState.SUCCESS)
        } else {
            throw IllegalStateException("No room in cleaning task.")
        }
    }

    override suspend fun setUp() {
        runCatching {
            // runCatching is inline, so this return leaves setUp itself, and no reset is sent when
            // there is no appliance.
            val appliance = appliancesManager.getCurrentAppliance() ?: return
            // The result of canToggleLight is passed as lightMode and the result of
            // canUpdateFirmware as soundMode, in that argument order.
            val lightMode = configRepository.canToggleLight(appliance)
            val soundMode = configRepository.canUpdateFirmware(appliance)

            commandSender.sendModeReset(soundMode, lightMode)
        }.onFailureExceptCancellation(TemporaryZoneCleaningErrorHandler(this, 1))
    }

    override suspend fun tearDown() {
        runCatching {
            // The dock command must complete before the status wait starts, and either Charging or
            // ChargeDone ends the wait.
            commandSender.returnToDock().await()

            capabilityObserver.awaitCapabilityStatus(
                3.minutes,
                DralaLorCapability.Status.Charging,
                DralaLorCapability.Status.ChargeDone
            )
        }.onFailureExceptCancellation(TemporaryZoneCleaningErrorHandler(this, 0))
    }

    // 20 x 20 square used as a temporary cleaning zone
    private val zoneRoom = Room(
        -1,
        polygon = Polygon.Builder().apply {
            // The corners go around the square in order, (0,0) to (0,20) to (20,20) to (20,0), so
            // consecutive points form its edges and no two edges cross.
            addPoint(MapPoint(0f, 0f))
            addPoint(MapPoint(0f, 20f))
            addPoint(MapPoint(20f, 20f))
            addPoint(MapPoint(20f, 0f))
        }.build(),
        roomState = RoomState.TEMPORARY_ZONE
    )
}
