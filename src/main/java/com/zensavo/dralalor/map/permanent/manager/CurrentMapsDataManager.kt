package com.zensavo.dralalor.map.permanent.manager

import android.content.Context
import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.communication.actiondispatcher.MapActionsDispatcher
import com.zensavo.dralalor.communication.receivers.results.MapResultReceiver
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.common.model.RecognizedObject
import com.zensavo.dralalor.map.permanent.interfaces.MapResultInterface
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGrid
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGridAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalMapInfo
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalRobotPositionAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.getMapId
import com.zensavo.dralalor.map.polygon.utils.PolygonMapDataUtils
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.utils.ClearableBehaviorRelay
import com.zensavo.modcore.extension.rx.scanWithInitial
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.Calendar
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * This manager turns map results into rotated states on the relays, and forwards every callback to
 * the registered listeners.
 */
class CurrentMapsDataManager : CurrentMapsDataSource, MapResultInterface {
    companion object {
        /**
         * JvmField exposes the singleton as a plain static field for Java callers.
         */
        @JvmField
        val instance = CurrentMapsDataManager()
    }

    lateinit var mapActionsDispatcher: MapActionsDispatcher
    private lateinit var mapResultReceiver: MapResultReceiver

    /**
     * A concurrent queue lets the listener loops iterate while listeners are added or removed from
     * other threads.
     */
    val listeners: ConcurrentLinkedQueue<MapResultInterface> = ConcurrentLinkedQueue()

    // Use to send and listen to the global map state update
    internal val mapStateRelay = ClearableBehaviorRelay<CurrentMapState>(null)
    val mapStateUpdates = mapStateRelay.observe()
    /**
     * Repeated equal mapped values are suppressed, so subscribers are notified only on an actual
     * change.
     */
    val mapStateChanges = mapStateUpdates
            .map { it.getMapId() }
            .distinctUntilChanged()

    // Use to send and listen to the cleaning grid update
    // The current map's recognized objects, as home's map reads them (fed by onRoomsLoaded).
    internal val recognizedObjectsRelay = ClearableBehaviorRelay<List<RecognizedObject>>(null)
    fun getRecognizedObjectsUpdates() = recognizedObjectsRelay.observe()
    internal val cleaningGridRelay = ClearableBehaviorRelay<LocalCleaningGrid>(null)
    val cleaningGridUpdates = cleaningGridRelay.observe()

    // Use to send and listen to the rotated rooms update
    private val robotPositionRelay = ClearableBehaviorRelay<ArrayList<Room>>(null)
    val robotPositionUpdates = robotPositionRelay.observe()

    /**
     * Every subscription made in init is collected here.
     */
    private val disposables = CompositeDisposable()

    init {
        createDefaultCleaningGrid()
    }

    /**
     * Pure fan-out; the selected room is passed on as received, not rotated.
     */
    override fun onRoomSelected(room: Room?) {
        listeners.forEach{
            it.onRoomSelected(room)
        }
    }

    // Return the current map that should be displayed
    fun getCurrentMap(): PolygonGlobalMap? {
        // This returns null for any state other than Saved, including a temporary Constructed map.
        return (mapStateRelay.getValue() as? CurrentMapState.Available.Saved)?.currentPermanentMap
    }

    // Use this method to get directly the mapId from the current map
    fun getCurrentMapId(): Long {
        // Returns -1 when the relay holds no state yet, or after reset clears it.
        return mapStateRelay.getValue()?.getMapId() ?: -1L
    }

    override fun onFlagChanged(isFlagDisplayed: Boolean) {
        listeners.forEach {
            it.onFlagChanged(isFlagDisplayed)
        }
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        listeners.forEach{
            it.onVisibilityChanged(isVisible)
        }
    }

    override fun onRoomLoaded(room: Room?){
        listeners.forEach{
            it.onRoomLoaded(room)
        }
    }

    // Handle the map state change and send it to all interface listeners
    override fun onCurrentMapStateChanged(currentMapState: CurrentMapState?) {
        // Rotate the saved map before injecting it; a saved map without rooms is dropped
        if (currentMapState is CurrentMapState.Available.Saved) {
            val permanentMap = currentMapState.currentPermanentMap
            // A saved map with no rooms takes the early return below, so neither the relay nor the
            // listeners hear about that state.
            permanentMap.takeIf { it.hasRooms() }
                    ?.let {
                        MapRotationHelper.rotateGlobalMap(it, MapRotationHelper.getRotationOffset(it.mapId, it.iotApplianceId, it.suggestedOrientation.toDouble()))
                    }
                    ?.also { rotatedMap ->
                        // Also rotate the cleaning grid and send it to the cleaning grid relay
                        var cleaningGridAvailability = currentMapState.cleaningGridAvailability
                        if (cleaningGridAvailability is LocalCleaningGridAvailability.Available) {
                            // The grid uses the same rotation offset as the map, so its cells stay
                            // aligned with the rotated rooms. forceJustifyToMapLimits keeps the
                            // rotated grid within the map bounds.
                            MapRotationHelper.rotateCleaningGrid(cleaningGridAvailability.cleaningGrid,
                                    MapRotationHelper.getRotationOffset(permanentMap.mapId, permanentMap.iotApplianceId, permanentMap.suggestedOrientation.toDouble()), recenter = true)
                                    .also {
                                        // Reassigning the local variable makes the Saved state
                                        // below carry the rotated grid instead of the incoming
                                        // one.
                                        cleaningGridAvailability = LocalCleaningGridAvailability.Available(it)
                                        // The grid relay is fed before the map state relay, so
                                        // grid subscribers see the rotated grid first.
                                        cleaningGridRelay.setValue(it)
                                    }
                        }

                        // Also rotate the robot position
                        var robotPositionAvailability = currentMapState.robotPositionAvailability
                        if (robotPositionAvailability is LocalRobotPositionAvailability.Available) {
                            val robotPositionRotated = robotPositionAvailability.robotPosition.position
                                    .let { PolygonMapDataUtils.convertNewCoordinatesAfterRotation(it, MapRotationHelper.getRotationOffset(permanentMap.mapId, permanentMap.iotApplianceId, permanentMap.suggestedOrientation.toDouble())) }
                                    .let { robotPositionAvailability.robotPosition.copy(position = it) }
                            // Only the position is replaced through copy; every other field of the
                            // robot position stays as received.
                            robotPositionAvailability = LocalRobotPositionAvailability.Available(robotPositionRotated)
                        }

                        // Inject the rotated map in RX
                        mapStateRelay.setValue(CurrentMapState.Available.Saved(currentPermanentMap = rotatedMap, cleaningGridAvailability = cleaningGridAvailability, robotPositionAvailability = robotPositionAvailability))
                    }
                    ?: return

            // Rotate the temporary map
        } else if(currentMapState is CurrentMapState.Available.Unsaved.Constructed){
            // A temporary map is rotated with its own offset. It carries no grid or robot position
            // into the new Constructed state.
            currentMapState.currentTemporaryMap.also { tempPolygonMap ->
                MapRotationHelper.rotateGlobalMap(tempPolygonMap, MapRotationHelper.getRotationOffset(tempPolygonMap.mapId, tempPolygonMap.iotApplianceId, tempPolygonMap.suggestedOrientation.toDouble()))
                        .also { rotatedTempMap ->
                            mapStateRelay.setValue(CurrentMapState.Available.Unsaved.Constructed(rotatedTempMap))
                        }
            }
        } else {
            // A null state becomes Unavailable here, because the relay is typed on non-null
            // CurrentMapState.
            if (currentMapState != null) {
                mapStateRelay.setValue(currentMapState)
            } else {
                mapStateRelay.setValue(CurrentMapState.Unavailable)
            }
        }

        // Send this map state to the listeners
        listeners.forEach {
            // Listeners get the state exactly as it arrived: not rotated, and null rather than
            // Unavailable. Only the relay carries rotated maps.
            it.onCurrentMapStateChanged(currentMapState)
        }

    }

    // Send the cleaning grid changes to all interface listeners
    override fun onCleaningGridLoaded(localCleaningGrid: LocalCleaningGrid?) {

        // Send this cleaning grid to the listener
        listeners.forEach {
            it.onCleaningGridLoaded(localCleaningGrid)
        }

    }

    /**
     * With no states given, every room of the current map is returned. Without a saved map the
     * result is an empty list.
     */
    fun getRoomsInStates(vararg roomStates: RoomState): List<Room> =
            getCurrentMap()
                    ?.rooms
                    ?.filter { room ->
                        if (roomStates.isNotEmpty()) {
                            // Matching is on the room's roomState, compared against the listed
                            // values.
                            roomStates.contains(room.roomState)
                        } else {
                            true
                        }
                    }
                    .orEmpty()

    /**
     * This must run before mapActionsDispatcher is read, since it is lateinit and throws until
     * assigned.
     */
    fun init(context: Context) {
        this.mapActionsDispatcher = MapActionsDispatcher(context)
        this.mapResultReceiver = MapResultReceiver(context, this)
        // The receiver is registered only after both fields are set, so results can reach this
        // manager's callbacks.
        this.mapResultReceiver.register()

        RobotStateManager.instance.run {
            // Observe the cleaning task changes and react on them
            cleaningTaskAvailabilityRelay
                    .scanWithInitial(RobotStateManager.LocalCleaningTaskAvailability.Unavailable)
                    .filter { it.first is RobotStateManager.LocalCleaningTaskAvailability.Unavailable && it.second is RobotStateManager.LocalCleaningTaskAvailability.Available }
                    .subscribeOn(Schedulers.computation())
                    .subscribeBy(
                            onError = { Timber.d("observeCleaningSessionJustStart error", it) },
                            onNext = CleaningSessionObserver(this@CurrentMapsDataManager, 0)
                    )
                    .also { Disposable -> disposables.add(Disposable) }
        }

        // Observe the cleaning grid changes and react on them
        cleaningGridUpdates
                .distinctUntilChanged { first, second -> first.alreadyCleaned.size == second.alreadyCleaned.size }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()) // Switch back the treatment to UI thread so the map generation isn't in the background
                .subscribeBy(
                        onError = { Timber.d("observeCleaningGridModifications error", it) },
                        onNext = CleaningSessionObserver(this, 1)
                )
                .also { Disposable -> disposables.add(Disposable) }

        // Observe the cleaning sessions to clear the unused temporary zones
        RobotStateManager.instance
                .cleaningTaskAvailabilityRelay
                .ofType(RobotStateManager.LocalCleaningTaskAvailability.Available::class.java)
                .map(RobotStateManager.LocalCleaningTaskAvailability.Available::cleaningTask)
                .map(LocalCleaningHistoryDetail::mapData)
                .ofType(LocalCleaningHistoryDetail.MapData.WithMapId::class.java)
                .distinctUntilChanged { first, second -> first.roomTasks.lastOrNull()?.room?.roomId == second.roomTasks.lastOrNull()?.room?.roomId }
                .subscribeOn(Schedulers.computation())
                .subscribeBy(
                        onError = { Timber.d("observeCleaningSessionForClearUnusedTemporaryZone error", it) },
                        onNext = CleaningSessionObserver(this, 2)
                )
                .also { Disposable -> disposables.add(Disposable) }
    }

    // Create a default cleaning grid if no one is given
    fun createDefaultCleaningGrid() = LocalCleaningGrid(
            mapId = getCurrentMapId(),
            cellSize = 0f,
            lowerLeft = MapPoint(0f, 0f),
            alreadyCleaned = emptyList(),
            timestamp = Calendar.getInstance().timeInMillis,
            pointShape = LocalCleaningGrid.CleaningGridPointShape.SQUARE
    )

    /**
     * Stops what init started: the subscriptions and the map result receiver. The manager is a
     * singleton, so init can run again on the next connection.
     */
    fun destroy() {
        disposables.clear()
        if (this::mapResultReceiver.isInitialized) {
            mapResultReceiver.unregister()
        }
    }

    fun reset() {
        val defaultGrid = createDefaultCleaningGrid()
        cleaningGridRelay.setValue(defaultGrid)
        // Pushing the default grid and WaitingNew before clearing means current subscribers see a
        // reset value rather than just losing the last one.
        mapStateRelay.setValue(CurrentMapState.WaitingNew)
        // Clearing after the accepts leaves the relays empty, so later subscribers get no stale
        // grid, recognized objects or map state.
        cleaningGridRelay.reset()
        robotPositionRelay.reset()
        recognizedObjectsRelay.reset()
        mapStateRelay.reset()
    }

    override fun onLoadingChanged(show: Boolean) {
        listeners.forEach{
            it.onLoadingChanged(show)
        }
    }

    override fun onItemStateChanged(event: Long, isSelected: Boolean) {
        listeners.forEach{
            it.onItemStateChanged(event, isSelected)
        }
    }

    override fun onRoomsLoaded(rooms: ArrayList<RecognizedObject>?) {
        // The robot's recognized objects; a null list becomes an empty one, so listeners and the relay never receive null.
        val roomsList = rooms.orEmpty()
        // Rotate the objects with the rotation of the displayed map, if any
        val currentMapRotation = getCurrentMap()
                ?.let { permanentMap ->
                    MapRotationHelper.getRotationOffset(permanentMap.mapId, permanentMap.iotApplianceId, permanentMap.suggestedOrientation.toDouble())
                }
                ?: 0.0
        // Without a saved map the offset is 0.0, so the objects are forwarded unrotated.
        val rotatedRooms = ArrayList(MapRotationHelper.rotateRecognizedObjects(roomsList, currentMapRotation))

        listeners.forEach { listener ->
            listener.onRoomsLoaded(rotatedRooms)
        }
        // Send the objects to this relay so they can be displayed on screen
        recognizedObjectsRelay.setValue(rotatedRooms)
    }

    override fun onErrorVisibilityChanged(show: Boolean) {
        listeners.forEach {
            it.onErrorVisibilityChanged(show)
        }
    }

    override fun onRefreshChanged(refresh: Boolean) {
        listeners.forEach {
            it.onRefreshChanged(refresh)
        }
    }

    override fun onEnabledChanged(isEnabled: Boolean) {
        listeners.forEach {
            it.onEnabledChanged(isEnabled)
        }
    }

    override fun onMapInfoLoaded(mapInfo: LocalMapInfo?) {
        mapInfo?.also { info ->
            if ((mapStateRelay.getValue() as? CurrentMapState.Available.Saved)?.currentPermanentMap?.mapId == info.mapId) {
                info.mapName
                        .also { name ->
                            (mapStateRelay.getValue() as? CurrentMapState.Available.Saved)
                                    ?.let { it.copy(currentPermanentMap = it.currentPermanentMap.copy(mapName = name)) }
                                    ?.also {
                                        mapStateRelay.setValue(it)
                                    }
                        }
            }
        }

        // Listeners are notified even when mapInfo is null or its id did not match.
        listeners.forEach {
            it.onMapInfoLoaded(mapInfo)
        }
    }

    override fun onMapIdReceived(mapId: Long?) {
        listeners.forEach {
            it.onMapIdReceived(mapId)
        }
    }

    override fun onProgressVisibilityChanged(show: Boolean) {
        listeners.forEach {
            it.onProgressVisibilityChanged(show)
        }
    }

    /**
     * Polygon maps are forwarded unrotated; only onCurrentMapStateChanged rotates.
     */
    override fun onPolygonMapLoaded(polygonGlobalMap: PolygonGlobalMap?) {
        listeners.forEach {
            it.onPolygonMapLoaded(polygonGlobalMap)
        }
    }
}
