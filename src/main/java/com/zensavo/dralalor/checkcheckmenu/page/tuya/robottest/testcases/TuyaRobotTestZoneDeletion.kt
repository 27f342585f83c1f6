/*
 * Runs a robot test that deletes every no-go zone on the robot's current map and checks that none
 * remain. setUp records the existing no-go zones in restrictedAreas and, if there are none, adds a
 * unit-square zone so there is something to delete. execute reads the map status and the polygon
 * map, deletes each zone present at that moment, then waits for the zone list to settle and throws
 * if any zone is left. tearDown re-adds only the zones recorded by setUp, so setUp must run first
 * for anything to be restored. isRealDeletion selects both which appliances support the test and
 * whether outdated-map-id errors are thrown.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases

import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.TuyaRobotTestCaseResult
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseMapObserver
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseRequirement
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCommandSenderImpl
import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapRemoteDataSource
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Polygon
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.singleton.IotAppliancesManager
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import timber.log.Timber
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

open class TuyaRobotTestZoneDeletion(
    private val tuyaRobotTestCaseMapObserver: TuyaRobotTestCaseMapObserver,
    private val tuyaRobotTestCommandSender: TuyaRobotTestCommandSenderImpl,
    private val tuyaMapRemoteDataSource: TuyaMapRemoteDataSource,
    private val robotConfigRepository: RobotConfigRepository,
    private val iotAppliancesManager: IotAppliancesManager
) : TuyaRobotTestCase {

    override val id: TuyaRobotTestCaseId = TuyaRobotTestCaseId.ZONE_DELETION

    override val name: String = "Zone deletion"

    override val requirement: TuyaRobotTestCaseRequirement = TuyaRobotTestCaseRequirement.MAP

    /**
     * Null until setUp reads it; it is captured before the square is added, so when the map had no
     * zones it stays empty and tearDown restores nothing.
     */
    var restrictedAreas: List<Room>? = null

    /**
     * Square with corners (0,0), (0,1), (1,1), (1,0) and room id -1, added by setUp when no zone
     * exists; the lambdas in execute and tearDown shadow this name with their own parameter.
     */
    private val noGoZone = @Suppress("MagicNumber") Room(
        roomId = -1,
        polygon = Polygon.Builder().apply {
            addPoint(MapPoint(0f, 0f))
            addPoint(MapPoint(0f, 1f))
            addPoint(MapPoint(1f, 1f))
            addPoint(MapPoint(1f, 0f))
        }.build(),
        roomState = RoomState.NO_GO_ZONE
    )

    override suspend fun isSupported(): Boolean {
        val appliance = iotAppliancesManager.getCurrentAppliance() ?: return false
        // With the base isRealDeletion (false), the test runs only where canSetVolume is false; a
        // subclass returning true runs only where it is true.
        return robotConfigRepository.canSetVolume(appliance) == isRealDeletion()
    }

    override suspend fun execute(): TuyaRobotTestCaseResult {
        // Takes the first status emission as the map reference that every delete call in this run
        // uses.
        val mapStatus = tuyaMapRemoteDataSource.observeStatus().asFlow().first()
        val polygonMap = tuyaRobotTestCaseMapObserver.awaitMapUpdate()
            ?: error("There is currently no polygon map on the robot.")
        // Read fresh rather than taken from restrictedAreas, so it includes the square setUp may
        // have added.
        val zonesToDelete = getLastRestrictedAreas()
        if (zonesToDelete.isEmpty()) error("There are no restricted areas to delete.")
        // Deletions run one at a time, each awaited before the next; a failure throws and skips
        // the remaining zones.
        zonesToDelete.forEach { noGoZone ->
            tuyaRobotTestCommandSender.deleteRoom(
                room = noGoZone,
                currentGlobalMap = polygonMap,
                currentMap = mapStatus,
                throwMapIdOutdatedError = isRealDeletion()
            ).await()
        }
        // Failure is reported by throwing, not by returning a non-success result.
        return waitNewRestrictedAreas(30.seconds).let {
            if (it.isNotEmpty()) {
                Timber
                    .e("TuyaRobotTest # Zone deletion # The restricted areas were not deleted.")
                error("Some restricted areas are still present after deletion.")
            } else {
                TuyaRobotTestCaseResult(TuyaRobotTestState.SUCCESS)
            }
        }
    }

    override suspend fun setUp() {
        // Errors are logged through onFailureExceptCancellation instead of failing the test.
        runCatching {
            val mapStatus = tuyaMapRemoteDataSource.observeStatus().asFlow().first()
            val polygonMap = tuyaRobotTestCaseMapObserver.awaitMapUpdate()
                ?: error("There is currently no polygon map on the robot.")
            restrictedAreas = getLastRestrictedAreas()
            // Add a restricted area so that there is one to delete
            if (restrictedAreas?.isEmpty() == true) {
                tuyaRobotTestCommandSender.addRoom(
                    room = noGoZone,
                    currentGlobalMap = polygonMap,
                    currentMap = mapStatus,
                    throwMapIdOutdatedError = isRealDeletion()
                ).await()
            }
        }.onFailureExceptCancellation { Timber.e(it) }
    }

    override suspend fun tearDown() {
        runCatching {
            val mapStatus = tuyaMapRemoteDataSource.observeStatus().asFlow().first()
            val polygonMap = tuyaRobotTestCaseMapObserver.awaitMapUpdate()
                ?: error("There is currently no polygon map on the robot.")
            // Restore the zones that were deleted
            restrictedAreas
                ?.forEach { noGoZone ->
                    tuyaRobotTestCommandSender.addRoom(
                        room = noGoZone,
                        currentGlobalMap = polygonMap,
                        currentMap = mapStatus,
                        throwMapIdOutdatedError = isRealDeletion()
                    ).await()
                    // Each restore blocks until the zone list is unchanged for 30 seconds, so
                    // restoring 3 zones takes at least 90 seconds.
                    waitNewRestrictedAreas(timeout = 30.seconds)
                }
        }.onFailureExceptCancellation { Timber.e(it) }
    }

    /**
     * Uses only the first rooms emission; throws when the state is neither a saved map nor a
     * constructed unsaved one.
     */
    suspend fun getLastRestrictedAreas(): List<Room> {
        return tuyaMapRemoteDataSource.observeRooms().asFlow()
            .map {
                when (it) {
                    is CurrentMapState.Available.Saved -> it.currentPermanentMap.rooms
                    is CurrentMapState.Available.Unsaved.Constructed -> it.currentTemporaryMap.rooms
                    else -> error("There is no polygon map available on the robot")
                }
            }.first()
            .filter { it.roomState == RoomState.NO_GO_ZONE }
    }

    /**
     * Hook for subclasses; overriding it changes isSupported and the throwMapIdOutdatedError flag
     * on every command.
     */
    open fun isRealDeletion(): Boolean = false

    // Waits until the restricted areas stop changing for the given time, falling back to the last known ones on error
    suspend fun waitNewRestrictedAreas(timeout: Duration): List<Room> {
        // Unlike getLastRestrictedAreas, states without a map are skipped instead of throwing, and
        // the wait continues until a map appears. If the flow fails, catch falls back to a single
        // fresh read, which can itself throw.
        return tuyaMapRemoteDataSource
            .observeRooms()
            .asFlow()
            .mapNotNull {
                when (it) {
                    is CurrentMapState.Available.Saved -> it.currentPermanentMap.rooms
                    is CurrentMapState.Available.Unsaved.Constructed -> it.currentTemporaryMap.rooms
                    else -> null
                }
            }.map {
                // Only no-go zones are compared, so changes to ordinary rooms do not restart the
                // debounce timer. distinctUntilChanged also stops identical lists from restarting
                // it, so the result is the first list that stays unchanged for the whole timeout.
                it.filter { room ->
                    room.roomState == RoomState.NO_GO_ZONE
                }
            }
            .distinctUntilChanged()
            .debounce(timeout)
            .catch { emit(getLastRestrictedAreas()) }
            .first()
    }
}
