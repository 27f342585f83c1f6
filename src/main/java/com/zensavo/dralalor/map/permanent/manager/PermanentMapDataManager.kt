/*
 * Keeps the app's in-memory copy of permanent maps and passes robot results on to registered
 * listeners, first rotating each received geometry into display orientation. Results arrive
 * through the result-interface callbacks, since the receiver is built with this instance. Each
 * callback rotates rooms, lines, docking pose, robot position or cleaning grid, then updates
 * allPermanentMaps or a relay and notifies the listener queue. The rotation angle is the per-map
 * angle stored in preferences minus the map's suggested orientation. Current map id and cleaning
 * grid are backed by BehaviorRelays, so their setters both store and publish. initDataManager must
 * run before any dispatcher use, because the dispatcher is lateinit.
 */
package com.zensavo.dralalor.map.permanent.manager

import android.content.Context
import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.communication.actiondispatcher.PermanentMapActionsDispatcher
import com.zensavo.dralalor.communication.receivers.results.PermanentMapResultReceiver
import com.zensavo.dralalor.helpers.valueshelper.GSPermanentMapPrefHelper
import com.zensavo.dralalor.map.common.model.LocalDockingPose
import com.zensavo.dralalor.map.common.model.LocalRobotPosition
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapResultInterface
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Line
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalMapInfo
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PMCleaningGrid
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PMLine
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PermanentGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Polygon
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.utils.PermanentMapDataUtils
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.modcore.extension.rx.withPrevious
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import org.joda.time.LocalDateTime
import timber.log.Timber

class PermanentMapDataManager : PermanentMapDataSource, PermanentMapResultInterface {

    private lateinit var permanentMapActionsDispatcher: PermanentMapActionsDispatcher
    private var permanentMapResultReceiver: PermanentMapResultReceiver? = null

    /**
     * ConcurrentLinkedQueue iterates in a weakly consistent way, so a listener can be added or
     * removed while a notification loop runs without a ConcurrentModificationException.
     */
    private val permanentMapResultsInterfaces: ConcurrentLinkedQueue<PermanentMapResultInterface> =
        ConcurrentLinkedQueue()

    /**
     * Keyed by mapId and kept in insertion order; only maps that pass isValid are stored, through
     * registerNewGlobalMapReceived.
     */
    override val allPermanentMaps: MutableMap<Long, PermanentGlobalMap> = LinkedHashMap()

    /**
     * Null while currentMapId is -1 or its map has not been loaded yet.
     */
    val currentGlobalMap: PermanentGlobalMap?
        get() = allPermanentMaps[currentMapId]

    /**
     * The initializer reads preferences and bypasses the setter, so mapIdRelay gets no value until
     * the first assignment. Each later assignment reaches observeMapIdModifications, which
     * persists the id and notifies listeners.
     */
    override var currentMapId: Long = GSPermanentMapPrefHelper.getCurrentMapId()
        set(mapId) {
            field = mapId
            mapIdRelay.accept(mapId)
        }

    /**
     * The initializer bypasses the setter, so robotCleaningGridRelay stays empty until the first
     * assignment. It can call initEmptyCleaningGrid here because currentMapId is declared, and
     * therefore initialized, above it.
     */
    private var currentCleaningGrid: PMCleaningGrid = initEmptyCleaningGrid()
        set(cleaningGrid) {
            field = cleaningGrid
            robotCleaningGridRelay.accept(cleaningGrid)
        }

    private val mapIdRelay: Relay<Long> = BehaviorRelay.create()
    override val mapIdObservable: Observable<Long> = mapIdRelay
    private val robotCleaningGridRelay: Relay<PMCleaningGrid> = BehaviorRelay.create()
    override val robotCleaningGridObservable: Observable<PMCleaningGrid> = robotCleaningGridRelay
    /**
     * A BehaviorRelay replays the latest availability to new subscribers, so a late subscriber
     * sees the last known position at once.
     */
    private val robotPositionRelay: Relay<PermanentMapDataManager.LocalRobotPositionAvailability> =
        BehaviorRelay.create()
    override val robotPositionObservable: Observable<PermanentMapDataManager.LocalRobotPositionAvailability> =
        robotPositionRelay

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    companion object {
        val instance: PermanentMapDataManager = PermanentMapDataManager()
        // A quarter turn applied on each incrementAngleRotation call; four calls add up to -2π in
        // the stored angle.
        const val ANGLE_TO_APPLY_FOR_INCREMENT_ROTATION: Double = -(Math.PI / 2)
    }

    /**
     * Goes only to the interface's own implementation and is not passed to the registered
     * listeners.
     */
    override fun onMapExploreActionResult(result: Boolean) = super.onMapExploreActionResult(result)

    /**
     * Listeners receive the same object that registerNewGlobalMapReceived has already rotated in
     * place, when the map is valid.
     */
    override fun onMapGetGlobalMapResult(newGlobalMap: PermanentGlobalMap?) {
        registerNewGlobalMapReceived(newGlobalMap)
        notifyPermanentMapResultsInterfaces { it.onMapGetGlobalMapResult(newGlobalMap) }
    }

    /**
     * In-progress maps are rotated but never stored. Their own suggestedOrientation is passed in
     * because the one-argument getAngleToApply would look the map up in allPermanentMaps and fall
     * back to 0.
     */
    override fun onMapInProgressExploreMapResult(inProgressGlobalMap: PermanentGlobalMap?) {
        inProgressGlobalMap?.apply {
            fillGlobalMapElements(
                this,
                getAngleToApply(mapId, this.suggestedOrientation)
            )
        }
        // In any case the result is sent to the listeners
        notifyPermanentMapResultsInterfaces { it.onMapInProgressExploreMapResult(inProgressGlobalMap) }
    }

    /**
     * A full refresh: it rebuilds the map store and takes the current map from the isCurrent flag.
     * If no map has the flag, or maps is null, the current id becomes -1.
     */
    override fun onMapGetAllMapsResult(maps: List<PermanentGlobalMap>?) {
        allPermanentMaps.clear()
        maps?.forEach { newMap -> registerNewGlobalMapReceived(newMap) }

        maps?.find { it.isCurrent }?.let {
            GSPermanentMapPrefHelper.setCurrentMapId(it.mapId)
            currentMapId = it.mapId
        } ?: run {
            currentMapId = -1
        }

        notifyPermanentMapResultsInterfaces { it.onMapGetAllMapsResult(maps) }
    }
    /**
     * Temporary maps are rotated for display but never added to allPermanentMaps.
     */
    override fun onMapGetAllTemporaryMapResult(maps: List<PermanentGlobalMap>?) {
        maps?.forEach { newMap ->
            fillGlobalMapElements(
                newMap,
                getAngleToApply(newMap.mapId, newMap.suggestedOrientation)
            )
        }
        notifyPermanentMapResultsInterfaces { it.onMapGetAllTemporaryMapResult(maps) }
    }
    /**
     * Listeners are notified before the relay, and both receive the same rotated position object.
     */
    override fun onMapGetRobotPositionResult(robotPosition: LocalRobotPosition?) {
        robotPosition?.apply {
            position = PermanentMapDataUtils.convertNewCoordinatesAfterRotation(
                this.position,
                getAngleToApply(this.mapId)
            )
        }
        notifyPermanentMapResultsInterfaces { it.onMapGetRobotPositionResult(robotPosition) }
        publishNewRobotPositionIntoRelay(robotPosition)
    }
    /**
     * startToLowerLeft is true, so grid points become absolute map points. Listeners are reached
     * only through the relay and observeCleaningGridModifications, never directly from here.
     */
    override fun onMapGetRobotCleaningGridResult(cleaningGrid: PMCleaningGrid?) {
        cleaningGrid?.let {
            val updateGrid =
                applyRotationToCleaningGrid(
                    cleaningGrid,
                    getAngleToApply(cleaningGrid.mapId),
                    true
                )
            currentCleaningGrid = updateGrid
        }
    }

    override fun onMapSaveMapResult(result: Boolean) {
        notifyPermanentMapResultsInterfaces { it.onMapSaveMapResult(result) }
    }

    /**
     * The map is removed only on success; currentMapId is left unchanged even if it names the
     * deleted map.
     */
    override fun onMapDeleteMapResult(mapId: Long, result: Boolean) {
        if (result) allPermanentMaps.remove(mapId)
        notifyPermanentMapResultsInterfaces { it.onMapDeleteMapResult(mapId, result) }
    }

    /**
     * A null id becomes -1, and the setter publishes it like any other value.
     */
    override fun onMapGetCurrentMapIdResult(currentMapId: Long?) {
        this.currentMapId = currentMapId ?: -1
    }

    /**
     * If the map is not stored, the safe-call assignment skips the right side and nothing is
     * rotated. When it is stored, toMutableList copies only the list, so the Room objects handed
     * to listeners are the ones rotated in place.
     */
    override fun onMapGetRoomsResult(mapId: Long, rooms: List<Room>?) {
        rooms?.let {
            getGlobalMapFromId(mapId)?.rooms = applyRotationToRooms(
                rooms.toMutableList(),
                getAngleToApply(mapId)
            )
        }
        notifyPermanentMapResultsInterfaces { it.onMapGetRoomsResult(mapId, rooms) }
    }

    override fun onMapSplitActionResult(result: Boolean) {
        notifyPermanentMapResultsInterfaces { it.onMapSplitActionResult(result) }
    }

    override fun onMapMergeActionResult(result: Boolean) {
        notifyPermanentMapResultsInterfaces { it.onMapMergeActionResult(result) }
    }

    override fun onResolveSuggestedNoGoZoneResult(isResolutionCompleted: Boolean) {
        notifyPermanentMapResultsInterfaces { it.onResolveSuggestedNoGoZoneResult(isResolutionCompleted) }
    }

    override fun onMapAddAreaResult(isAreaAdded: Boolean) {
        notifyPermanentMapResultsInterfaces { it.onMapAddAreaResult(isAreaAdded) }
    }

    override fun onMapUpdateRoomResult(isAreaUpdated: Boolean) {
        notifyPermanentMapResultsInterfaces { it.onMapUpdateRoomResult(isAreaUpdated) }
    }

    /**
     * Only the stored map's floorName is updated; listeners get the unchanged LocalMapInfo.
     */
    override fun onMapUpdateMapActionResult(localMapInfo: LocalMapInfo?) {
        localMapInfo?.let { mapInfo ->
            getGlobalMapFromId(mapInfo.mapId)?.let {
                it.floorName = localMapInfo.mapName
            }
        }
        notifyPermanentMapResultsInterfaces { it.onMapUpdateMapActionResult(localMapInfo) }
    }

    override fun onMapDeleteAreaResult(isAreaDeleted: Boolean) {
        notifyPermanentMapResultsInterfaces { it.onMapDeleteAreaResult(isAreaDeleted) }
    }

    /**
     * The dispatcher is assigned before the observers start, because the temporary-zone observer
     * calls actionDeleteArea.
     */
    fun initDataManager(context: Context) {
        permanentMapActionsDispatcher = PermanentMapActionsDispatcher(context)
        permanentMapResultReceiver = PermanentMapResultReceiver(context, this).also {
            it.registerBroadcastReceiver()
        }
        observeCleaningSessionJustStart()
        observeCleaningGridModifications()
        observeCleaningSessionForClearUnusedTemporaryZone()
        observeMapIdModifications()
    }

    /**
     * clear() disposes the subscriptions but leaves the CompositeDisposable usable, so a later
     * initDataManager can add new ones.
     */
    fun destroySingleton() {
        permanentMapResultReceiver?.unRegisterBroadcastReceiver()
        compositeDisposable.clear()
    }

    /**
     * The order matters: currentMapId becomes -1 first, so the new empty grid also carries -1.
     * Both setters publish to their relays.
     */
    fun resetData() {
        allPermanentMaps.clear()
        currentMapId = -1
        currentCleaningGrid = initEmptyCleaningGrid()
    }

    fun addPermanentMapResultInterface(permanentMapResultInterface: PermanentMapResultInterface) {
        permanentMapResultsInterfaces.add(permanentMapResultInterface)
    }

    fun removePermanentMapResultInterface(permanentMapResultInterface: PermanentMapResultInterface) {
        permanentMapResultsInterfaces.remove(permanentMapResultInterface)
    }

    /**
     * Rotates the stored geometry by one extra quarter turn and adds it to the saved angle, for
     * example 0 to -π/2 and then to -π. The cleaning grid is rotated only when this map is the
     * current one, and without the lower-left offset.
     */
    fun incrementAngleRotation(permanentGlobalMap: PermanentGlobalMap) {
        val newAngle: Double =
            GSPermanentMapPrefHelper.getCurrentAngleAppliedFromMapId(permanentGlobalMap.mapId) +
                    ANGLE_TO_APPLY_FOR_INCREMENT_ROTATION
        permanentGlobalMap.apply {
            rooms = applyRotationToRooms(rooms, ANGLE_TO_APPLY_FOR_INCREMENT_ROTATION)
            lines = applyRotationToTilemap(lines, ANGLE_TO_APPLY_FOR_INCREMENT_ROTATION)
            dockingPose =
                applyRotationToDockingPose(dockingPose, ANGLE_TO_APPLY_FOR_INCREMENT_ROTATION)
        }
        if (permanentGlobalMap.mapId == currentMapId) {
            currentCleaningGrid = applyRotationToCleaningGrid(
                currentCleaningGrid,
                ANGLE_TO_APPLY_FOR_INCREMENT_ROTATION
            )
        }
        GSPermanentMapPrefHelper.setCurrentAngleAppliedFromMapId(permanentGlobalMap.mapId, newAngle)
    }

    /**
     * Does nothing when the map has not been loaded.
     */
    fun incrementAngleRotation(mapId: Long = currentMapId) {
        getGlobalMapFromId(mapId)?.let {
            incrementAngleRotation(it)
        }
    }

    fun getGlobalMapFromId(mapId: Long): PermanentGlobalMap? {
        return allPermanentMaps[mapId]
    }

    /**
     * Uses the stored map's suggested orientation, or 0 when the map is unknown.
     */
    fun getAngleToApply(mapId: Long): Double {
        return getAngleToApply(mapId, allPermanentMaps[mapId]?.suggestedOrientation ?: 0f)
    }

    /**
     * With no states given it returns all rooms. With no current map, or a map whose rooms are
     * null, it returns an empty list.
     */
    fun getFilteredRooms(vararg roomStates: RoomState): List<Room> {
        return if (roomStates.isEmpty()) currentGlobalMap?.rooms ?: listOf()
        else currentGlobalMap?.rooms?.filter { roomStates.contains(it.roomState) } ?: listOf()
    }

    fun newMapSelected(nextCurrentMapId: Long) {
        currentMapId = nextCurrentMapId
    }

    /**
     * For example, a saved angle of -1.5708 and a suggested orientation of 0.5 give -2.0708.
     */
    private fun getAngleToApply(mapId: Long, suggestedOrientation: Float): Double {
        return GSPermanentMapPrefHelper.getCurrentAngleAppliedFromMapId(mapId) - suggestedOrientation
    }

    /**
     * Listeners run on the caller's thread. Grid and map-id notifications come from the observers
     * on the main thread; the result callbacks use whatever thread delivers them.
     */
    private fun notifyPermanentMapResultsInterfaces(action: (PermanentMapResultInterface) -> Unit) {
        permanentMapResultsInterfaces.let {
            for (pmri in it) {
                action.invoke(pmri)
            }
        }
    }

    /**
     * The map id is read from currentMapId at call time, and the timestamp is the creation time.
     */
    private fun initEmptyCleaningGrid(): PMCleaningGrid =
        PMCleaningGrid(
            currentMapId,
            0f,
            MapPoint(0f, 0f),
            listOf(),
            java.util.Calendar.getInstance().timeInMillis
        )

    /**
     * The filter keeps only pairs whose first element is Unavailable and whose second is
     * Available, and the seed given to withPrevious is Unavailable. A session start therefore
     * replaces the grid with an empty one.
     */
    private fun observeCleaningSessionJustStart() {
        compositeDisposable.add(
            RobotStateManager.instance.cleaningTaskAvailabilityRelay
                .withPrevious(RobotStateManager.LocalCleaningTaskAvailability.Unavailable)
                .filter {
                    it.first is RobotStateManager.LocalCleaningTaskAvailability.Unavailable &&
                            it.second is RobotStateManager.LocalCleaningTaskAvailability.Available
                }
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                    onError = {
                        Timber.e(
                            it,
                            "observeCleaningSessionJustStart error"
                        )
                    },
                    onNext = {
                        Timber.e("observeCleaningSessionJustStart : EMPTY GRID !")
                        currentCleaningGrid = initEmptyCleaningGrid()
                    }
                )
        )
    }

    /**
     * When a new task on a map starts, it deletes that map's temporary zones that the task does
     * not use and that were last cleaned over a month ago. distinctUntilChanged compares only the
     * last room task's room id, so two tasks ending on the same room, or both having no room
     * tasks, count as one.
     */
    private fun observeCleaningSessionForClearUnusedTemporaryZone() {
        compositeDisposable.add(
            RobotStateManager
                .instance
                .cleaningTaskAvailabilityRelay
                .ofType(RobotStateManager.LocalCleaningTaskAvailability.Available::class.java)
                // The room tasks of a permanent map stand in the task's map id data.
                .map { it.cleaningTask.mapData }
                .ofType(LocalCleaningHistoryDetail.MapData.WithMapId::class.java)
                .distinctUntilChanged { old, new ->
                    old.roomTasks.lastOrNull()?.room?.roomId ==
                            new.roomTasks.lastOrNull()?.room?.roomId
                }
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                    onError = {
                        Timber.e(
                            it,
                            "observeCleaningSessionForClearUnusedTemporaryZone error"
                        )
                    },
                    onNext = { detail ->
                        Timber.d("observeCleaningSessionForClearUnusedTemporaryZone New Cleaning Task detected !")
                        val usedRooms = detail.roomTasks.map { it.room }
                        val usedTemporaryZone =
                            usedRooms.filter { it.roomState == RoomState.TEMPORARY_ZONE }
                        val usedTemporaryZoneIds = usedTemporaryZone.map { it.roomId }

                        getGlobalMapFromId(detail.mapId)?.let { globalMap ->
                            globalMap.rooms?.filter {
                                it.roomState == RoomState.TEMPORARY_ZONE
                                        && !usedTemporaryZoneIds.contains(it.roomId)
                            }?.filter {
                                // A missing lastCleaned falls back to now, so a zone without
                                // statistics is never old enough to delete. A zone cleaned two
                                // months ago passes this filter; one cleaned a week ago does not.
                                val lastCleaned =
                                    LocalDateTime.fromCalendarFields(it.statistics?.lastCleaned
                                        ?: Calendar.getInstance())
                                        .plusMonths(1)
                                        .toDateTime()
                                return@filter lastCleaned.isBeforeNow
                            }?.forEach {
                                permanentMapActionsDispatcher.actionDeleteArea(detail.mapId, it.roomId)
                            }
                        }
                    }
                )
        )
    }

    /**
     * Emits only when the count of cleaned points changes, so a new grid with the same count but
     * different points is not published.
     */
    private fun observeCleaningGridModifications() {
        compositeDisposable.add(
            robotCleaningGridRelay
                .distinctUntilChanged { t1, t2 -> t1.alreadyCleaned.size == t2.alreadyCleaned.size }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { Timber.e(it, "observeCleaningGridModifications error") },
                    onNext = {
                        Timber.e(
                            "observeCleaningSessionJustStart : full grid: %s",
                            it.alreadyCleaned.size
                        )
                        publishCleaningGrid(it)
                    }
                )
        )
    }

    /**
     * Every assigned id is persisted and announced on the main thread, repeats included.
     * notifyMapIdChanged reads currentMapId when it runs, not the emitted value.
     */
    private fun observeMapIdModifications() {
        compositeDisposable.add(
            mapIdRelay
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { Timber.e(it, "observeMapIdModifications error") },
                    onNext = {
                        GSPermanentMapPrefHelper.setCurrentMapId(it)
                        notifyMapIdChanged()
                    }
                )
        )
    }

    private fun publishCleaningGrid(cleaningGrid: PMCleaningGrid) {
        notifyPermanentMapResultsInterfaces { it.onMapGetRobotCleaningGridResult(cleaningGrid) }
    }

    /**
     * The map is stored before it is rotated because the one-argument getAngleToApply looks up
     * this map's suggestedOrientation in allPermanentMaps. Invalid maps are dropped.
     */
    private fun registerNewGlobalMapReceived(newGlobalMap: PermanentGlobalMap?) {
        newGlobalMap?.apply {
            if (!isValid()) return
            allPermanentMaps[mapId] = this
            fillGlobalMapElements(
                this,
                getAngleToApply(mapId)
            )
        }
    }

    /**
     * Mutates the given map's fields in place.
     */
    private fun fillGlobalMapElements(globalMap: PermanentGlobalMap?, angleToApply: Double) {
        globalMap?.apply {
            rooms = applyRotationToRooms(rooms, angleToApply)
            lines = applyRotationToTilemap(lines, angleToApply)
            dockingPose = applyRotationToDockingPose(dockingPose, angleToApply)
        }
    }

    /**
     * Each side contributes only its start point as a vertex, so the rebuilt polygon gets one
     * vertex per old side. Doors are replaced with new Line objects, the Room objects are changed
     * in place, and the same list is returned.
     */
    private fun applyRotationToRooms(rooms: MutableList<Room>, angle: Double): MutableList<Room> {
        for (room in rooms) {
            val newPolygonBuilder = Polygon.Builder()
            for (line in room.polygon.sides) {
                val convertStartingPoint: MapPoint =
                    PermanentMapDataUtils.convertNewCoordinatesAfterRotation(line.start, angle)
                newPolygonBuilder.addVertex(convertStartingPoint)
            }

            room.doors = room.doors.map {
                Line(
                    PermanentMapDataUtils.convertNewCoordinatesAfterRotation(it.start, angle),
                    PermanentMapDataUtils.convertNewCoordinatesAfterRotation(it.end, angle)
                )
            }
            room.polygon = newPolygonBuilder.build()
        }

        return rooms
    }

    /**
     * Each PMLine is updated in place through updateLineBounds, and the same list is returned.
     */
    private fun applyRotationToTilemap(tilemap: List<PMLine>, angle: Double): List<PMLine> {
        for (line in tilemap) {
            val newStartingPoint =
                PermanentMapDataUtils.convertNewCoordinatesAfterRotation(line.start, angle)
            val newEndingPoint =
                PermanentMapDataUtils.convertNewCoordinatesAfterRotation(line.end, angle)
            line.updateLineBounds(newStartingPoint, newEndingPoint)
        }
        return tilemap
    }

    /**
     * lowerLeft is rotated first, and the offset uses the rotated corner. For example, if
     * lowerLeft rotates to (2,3) and a point rotates to (1,1), the stored point is (3,4) with
     * startToLowerLeft and (1,1) without it.
     */
    private fun applyRotationToCleaningGrid(
        cleaningGrid: PMCleaningGrid,
        angle: Double,
        startToLowerLeft: Boolean = false
    ): PMCleaningGrid {
        cleaningGrid.lowerLeft =
            PermanentMapDataUtils.convertNewCoordinatesAfterRotation(cleaningGrid.lowerLeft, angle)
        cleaningGrid.alreadyCleaned = cleaningGrid.alreadyCleaned.map { mapPoint ->
            val point =
                PermanentMapDataUtils.convertNewCoordinatesAfterRotation(
                    mapPoint,
                    angle
                )
            // With startToLowerLeft the points are offset by the rotated lower left corner,
            // otherwise they stay relative to (0,0).
            MapPoint(
                (if (startToLowerLeft) cleaningGrid.lowerLeft.x else 0f) + point.x,
                (if (startToLowerLeft) cleaningGrid.lowerLeft.y else 0f) + point.y
            )
        }
        return cleaningGrid
    }

    private fun applyRotationToDockingPose(
        dockingPose: LocalDockingPose,
        angle: Double
    ): LocalDockingPose {
        dockingPose.vertex =
            PermanentMapDataUtils.convertNewCoordinatesAfterRotation(dockingPose.vertex, angle)
        return dockingPose
    }

    private fun notifyMapIdChanged() {
        notifyPermanentMapResultsInterfaces { it.onMapGetCurrentMapIdResult(currentMapId) }
    }

    /**
     * A null position becomes Unavailable, so subscribers see the robot's position as lost instead
     * of keeping the last one.
     */
    private fun publishNewRobotPositionIntoRelay(robotPosition: LocalRobotPosition?) {
        robotPosition?.let {
            robotPositionRelay.accept(LocalRobotPositionAvailability.Available(it))
        } ?: run {
            robotPositionRelay.accept(LocalRobotPositionAvailability.Unavailable)
        }
    }

    /**
     * Wraps the position because RxJava 2 relays cannot carry null, which lets subscribers tell a
     * missing position from a present one.
     */
    sealed class LocalRobotPositionAvailability {
        object Unavailable : LocalRobotPositionAvailability()
        data class Available(val robotPosition: LocalRobotPosition) : LocalRobotPositionAvailability()
    }
}
