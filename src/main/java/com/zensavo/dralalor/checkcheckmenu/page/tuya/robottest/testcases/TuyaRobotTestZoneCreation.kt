/*
 * Runs a map test that adds a square no-go zone on the robot and checks that it appears. setUp
 * deletes every existing no-go zone and records the deleted zones in restrictedAreas. execute
 * sends the square using the latest map state and Tuya status, then waits for the no-go list to
 * change. tearDown deletes the square and adds the recorded zones back. Before each command the
 * code reads the map observer and the Tuya status stream, and every wait goes through the same
 * helper that watches the room stream.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases

import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCallbacks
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
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import timber.log.Timber

open class TuyaRobotTestZoneCreation(
    private val mapObserver: TuyaRobotTestCaseMapObserver,
    private val commandSender: TuyaRobotTestCommandSenderImpl,
    private val mapDataSource: TuyaMapRemoteDataSource,
    private val robotConfigRepository: RobotConfigRepository,
    private val iotAppliancesManager: IotAppliancesManager,
): TuyaRobotTestCase {

    /**
     * Written by setUp and read by tearDown to add the zones back, so setUp must run before
     * tearDown for anything to be restored.
     */
    private var restrictedAreas: List<Room>? = null

    private val caseId: TuyaRobotTestCaseId = TuyaRobotTestCaseId.ZONE_CREATION
    private val caseName = "Zone creation"
    override val requirement: TuyaRobotTestCaseRequirement = TuyaRobotTestCaseRequirement.MAP
    /**
     * A fixed square with corners (0,0), (0,1), (1,1) and (1,0), so each side is 1.0 map unit.
     * execute adds this same instance and tearDown deletes it, so the deletion targets exactly the
     * polygon that was added.
     */
    private val zone = Room(
        roomId = -1,
        polygon = Polygon.Builder().apply {
            addPoint(MapPoint(0.0f, 0.0f))
            addPoint(MapPoint(0.0f, 1.0f))
            addPoint(MapPoint(1.0f, 1.0f))
            addPoint(MapPoint(1.0f, 0.0f))
        }.build(),
        roomState = RoomState.NO_GO_ZONE,
    )

    override val id: TuyaRobotTestCaseId
        get() = caseId
    override val name: String
        get() = caseName

    /**
     * Returns false when no appliance is current. Otherwise it returns true only when canSetVolume
     * gives the same value as isAvailable, so with the default false the case counts as supported
     * where that check returns false.
     */
    override suspend fun isSupported(): Boolean {
        val iot = iotAppliancesManager.getCurrentAppliance() ?: return false
        return robotConfigRepository.canSetVolume(iot) == isAvailable
    }

    /**
     * Flag compared in [canBeRun] and forwarded to the area commands; subclasses may override it.
     */
    open val isAvailable: Boolean = false

    override suspend fun execute(): TuyaRobotTestCaseResult {
        // If no map update arrives, the case fails here, before any command is sent.
        val mapState = mapObserver.awaitMapUpdate() ?: throw IllegalStateException("There is currently no polygon map on the robot.")
        // The Tuya status is taken once from the stream and passed to the command together with
        // the map state.
        val tuyaMap = mapDataSource.observeStatus().asFlow().first()
        // Create a new restricted area by polygon
        commandSender.addRoom(zone, mapState, tuyaMap, isAvailable).await()
        // The helper skips the list it sees first and returns the next changed one. If nothing
        // changes within 15 s, it falls back to the current list, so a missed update does not
        // throw here.
        val areas = waitNewRestrictedAreas(15.seconds)

        // Check if the new restricted area exists
        if (areas.isNotEmpty()) {
            // An area counts only when its polygon equals the sent square by Polygon's equality.
            // The first match returns success and ends the loop.
            areas.forEach { area ->
                if (zone.polygon == area.polygon) {
                    // Test success
                    return TuyaRobotTestCaseResult(TuyaRobotTestState.SUCCESS)
                }
            }
            Timber.e("TuyaRobotTest # Zone creation # No area polygon match.")
            // Reached when a non-empty no-go list came back but none of its polygons equals the
            // square.
            throw IllegalStateException("Restricted area was created but polygon does not match.")
        } else {
            Timber.e("TuyaRobotTest # Zone creation # The restricted area was not created.")
            throw IllegalStateException("No restricted area was returned after creation.")
        }
    }

    override suspend fun tearDown() {
        // Any failure other than cancellation goes to the callback instead of being thrown. One
        // failed step skips the remaining restores, but tearDown itself still returns normally.
        runCatching {
            val tuyaMap = mapDataSource.observeStatus().asFlow().first()
            val mapState = mapObserver.awaitMapUpdate() ?: throw IllegalStateException("There is currently no polygon map on the robot.")
            commandSender.deleteRoom(zone, mapState, tuyaMap, isAvailable).await()
            // Wait for the deletion to show up before restoring the previous areas.
            waitNewRestrictedAreas(15.seconds)
            // Holds the areas setup deleted, even when a later deletion failed; null when it
            // deleted none, in which case nothing is restored.
            restrictedAreas?.forEach {
                // Zones are re-added one at a time, and each add waits for the list to change
                // before the next add, up to 15 s each.
                commandSender.addRoom(it, mapState, tuyaMap, isAvailable).await()
                waitNewRestrictedAreas(15.seconds)
            }
        }.onFailureExceptCancellation { TuyaRobotTestCallbacks(22)(it) }
    }

    override suspend fun setUp() {
        // Each area is kept as soon as its deletion succeeds, so a later failure still leaves the
        // areas already deleted to be restored.
        runCatching {
            // getLastRestrictedAreas throws when the map is still being built or is missing. That
            // failure reaches the callback before any zone is deleted.
            val lastAreas = getLastRestrictedAreas().also { areas ->
                areas.forEach {
                    // The map state and Tuya status are read again before each deletion, so each
                    // command works on the map as it stands after the previous one.
                    val mapState = mapObserver.awaitMapUpdate() ?: throw IllegalStateException("There is currently no polygon map on the robot.")
                    val tuyaMap = mapDataSource.observeStatus().asFlow().first()
                    commandSender.deleteRoom(it, mapState, tuyaMap, isAvailable).await()
                    restrictedAreas = restrictedAreas.orEmpty() + it
                }
            }
            // Keep the deleted restricted areas so that cleanUp can restore them.
            restrictedAreas = lastAreas
        }.onFailureExceptCancellation { TuyaRobotTestCallbacks(23)(it) }
    }

    /**
     * Retrieve current list of [Room] that are [RoomState.NO_GO_ZONE]
     */
    private suspend fun getLastRestrictedAreas(): List<Room> = mapDataSource.observeRooms().asFlow().map { mapState ->
        when (mapState) {
            is CurrentMapState.Available.Saved -> mapState.currentPermanentMap.rooms
            is CurrentMapState.Available.Unsaved.Constructed -> mapState.currentTemporaryMap.rooms
            is CurrentMapState.Available.Unsaved.Constructing,
            CurrentMapState.Available.NoMap,
            CurrentMapState.Available.Error,
            CurrentMapState.Unavailable,
            CurrentMapState.WaitingNew -> throw IllegalStateException("There is no polygon map available on the robot")
        }
    }.first().filter { it.roomState == RoomState.NO_GO_ZONE }

    /**
     * Wait for a new list of [RoomState.NO_GO_ZONE] containing distinct [Room] value
     */
    private suspend fun waitNewRestrictedAreas(timeout: Duration): List<Room> = mapDataSource.observeRooms().asFlow()
        .mapNotNull { mapState ->
            when (mapState) {
                is CurrentMapState.Available.Saved -> mapState.currentPermanentMap.rooms
                is CurrentMapState.Available.Unsaved.Constructed -> mapState.currentTemporaryMap.rooms
                is CurrentMapState.Available.Unsaved.Constructing,
                CurrentMapState.Available.NoMap,
                CurrentMapState.Available.Error,
                CurrentMapState.Unavailable,
                CurrentMapState.WaitingNew -> null
            }
        }
        .map { it.filter { room -> room.roomState == RoomState.NO_GO_ZONE } }
        .distinctUntilChanged()
        .drop(1)
        .timeout(timeout)
        .catch { emit(getLastRestrictedAreas()) }
        .first()

}
