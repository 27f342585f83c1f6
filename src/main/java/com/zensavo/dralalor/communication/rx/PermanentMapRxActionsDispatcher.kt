package com.zensavo.dralalor.communication.rx

import com.zensavo.dralalor.communication.actiondispatcher.PermanentMapActionsDispatcher
import com.zensavo.dralalor.communication.receivers.dictionary.PermanentMapDictionary
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.interfaces.GlobalMap
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapResultInterface
import com.zensavo.dralalor.map.permanent.manager.PermanentMapDataManager
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalMapInfo
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PMCleaningGrid
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PermanentGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.modcore.extension.rx.safeOnError
import com.zensavo.modcore.extension.rx.safeOnSuccess
import io.reactivex.Completable
import io.reactivex.Single

/**
 * This dispatcher transforms PermanentMap results into RxJava events and manages the watching life cycle
 * of the desired item : the result is only listened and sent while the RxJava chain is subscribed
 */
class PermanentMapRxActionsDispatcher constructor(
        private val permanentMapActionsDispatcher: PermanentMapActionsDispatcher,
        private val permanentMapDataManager: PermanentMapDataManager
) {

    /**
     * Explore the current map
     *
     * @return the explore result
     */
    fun actionExplore(): Single<String> {
        // The explore result is delivered as a Boolean, so it is waited for as a Boolean and
        // emitted as its String form.
        return waitingForResult<Boolean>(PermanentMapDictionary.Results.EXPLORE_MAP)
                .map { it.toString() }
                .doOnSubscribe { permanentMapActionsDispatcher.actionExplore() }
    }

    /**
     * Save a map from the map id
     *
     * @param mapId , map id
     * @return completes if success, errors otherwise
     */
    fun actionSaveMap(mapId: Long): Completable {
        // The data manager reports only a Boolean for saving, with no map id, so a concurrent save
        // of another map can complete this one.
        return waitingForResult<Boolean>(PermanentMapDictionary.Results.SAVE_MAP)
                .doOnSubscribe { permanentMapActionsDispatcher.actionPMSaveMap(mapId) }
                .flatMapCompletable {
                    // A false result from the data manager becomes an error carrying the map id,
                    // so callers only see completion on a true result.
                    if (it) Completable.complete() else Completable.error(Throwable("actionSaveMap Error mapId = $mapId"))
                }
    }

    /**
     * Delete a map from the map id
     *
     * @param mapId , map id
     * @return completes if success, errors otherwise
     */
    fun actionDeleteMap(mapId: Long): Completable {
        // The delete callback carries a map id, and only a result for the requested map id, or
        // one without an id (-1, as a failure is sent), completes this chain.
        return waitingForResult<Boolean>(PermanentMapDictionary.Results.DELETE_MAP, mapId)
                .doOnSubscribe { permanentMapActionsDispatcher.actionDeleteMap(mapId) }
                .flatMapCompletable {
                    // Same rule as saving: false becomes an error that names the map id.
                    if (it) Completable.complete() else Completable.error(Throwable("actionDeleteMap Error mapId = $mapId"))
                }
    }

    /**
     * Confirm a suggested NoGoZone
     *
     * @param mapId , map id
     * @param confirmedZoneId, id of the zone to confirm
     * @return true if success, false otherwise
     */
    fun actionConfirmSuggestedNoGoZone(mapId: Long, confirmedZoneId: Int): Single<Boolean> {
        // Confirming and declining share one result type, so a pending decline also receives the
        // result of a confirm, and the reverse.
        return waitingForResult<Boolean>(PermanentMapDictionary.Results.RESOLVE_SUGGESTED_NO_GO_ZONE)
                .doOnSubscribe { permanentMapActionsDispatcher.actionConfirmSuggestedNoGoZone(mapId, confirmedZoneId) }
    }

    /**
     * Refuse a suggested NoGoZone
     *
     * @param mapId , map id
     * @param declinedZoneId, id of the zone to decline
     * @return true if success, false otherwise
     */
    fun actionDeclineSuggestedNoGoZone(mapId: Long, declinedZoneId: Int): Single<Boolean> {
        // Shares its result type with confirming a suggested NoGoZone, see above.
        return waitingForResult<Boolean>(PermanentMapDictionary.Results.RESOLVE_SUGGESTED_NO_GO_ZONE)
                .doOnSubscribe { permanentMapActionsDispatcher.actionDeclineSuggestedNoGoZone(mapId, declinedZoneId) }
    }

    /**
     * Add a room
     *
     * @param mapId , map id
     * @return true if success, false otherwise
     */
    fun actionAddRoom(mapId: Long, room: Room): Single<Boolean> {
        return waitingForResult<Boolean>(PermanentMapDictionary.Results.ADD_AREA)
                .doOnSubscribe { permanentMapActionsDispatcher.actionAddRoom(mapId, room) }
    }

    /**
     * Update a room
     *
     * @param mapId , map id
     * @return true if success, false otherwise
     */
    fun actionUpdateRoom(mapId: Long, room: Room): Single<Boolean> {
        return waitingForResult<Boolean>(PermanentMapDictionary.Results.UPDATE_ROOM)
                .doOnSubscribe { permanentMapActionsDispatcher.actionUpdateRoom(mapId, room) }
    }

    /**
     * Delete a room or a NoGoZone
     *
     * @param mapId , map id
     * @param areaId , area id
     * @return true if success, false otherwise
     */
    fun actionDeleteArea(mapId: Long, areaId: Int): Single<Boolean> {
        // Waits on the DELETE_ROOM result, which the delete area callback sends for both rooms and
        // NoGoZones.
        return waitingForResult<Boolean>(PermanentMapDictionary.Results.DELETE_ROOM)
                .doOnSubscribe { permanentMapActionsDispatcher.actionDeleteArea(mapId, areaId) }
    }

    /**
     * Return the current map id
     *
     * @return a long if available, else an error
     */
    fun actionGetCurrentMapId(): Single<Long> {
        // A null current map id arrives as an error rather than a value.
        return waitingForResult<Long>(PermanentMapDictionary.Results.GET_CURRENT_MAP_ID)
                .doOnSubscribe { permanentMapActionsDispatcher.actionGetCurrentMapId() }
    }

    /**
     * Return all maps currently inside the database
     *
     * @return a list of maps if available, else an error
     */
    fun actionGetAllMaps(): Single<List<PermanentGlobalMap>> {
        return waitingForResult<List<PermanentGlobalMap>>(PermanentMapDictionary.Results.GET_ALL_MAPS)
                .doOnSubscribe { permanentMapActionsDispatcher.actionGetAllMaps() }
    }

    /**
     * Return all temporary maps currently inside the database
     *
     * @return a list of maps if available, else an error
     */
    fun actionGetAllTemporaryMaps(): Single<List<PermanentGlobalMap>> {
        return waitingForResult<List<PermanentGlobalMap>>(PermanentMapDictionary.Results.GET_ALL_TEMPORARY_MAPS)
                .doOnSubscribe { permanentMapActionsDispatcher.actionGetAllTemporaryMaps() }
    }

    /**
     * Return the last cleaning grid without merge
     *
     * @return the last cleaning grid without merge
     */
    fun actionGetLastRobotCleaningGrid(): Single<PMCleaningGrid> {
        return waitingForResult<PMCleaningGrid>(PermanentMapDictionary.Results.GET_CLEANING_GRID)
                .doOnSubscribe { permanentMapActionsDispatcher.actionGetLastRobotCleaningGrid() }
    }

    /**
     * Return the GlobalMap from a chosen id
     *
     * @return GlobalMap with the id if success, an error otherwise
     */
    fun actionGetGlobalMapFromId(mapId: Long): Single<GlobalMap> {
        // The callback delivers a PermanentGlobalMap while this waits for GlobalMap, so that type
        // has to be assignable to GlobalMap for the cast to succeed.
        return waitingForResult<GlobalMap>(PermanentMapDictionary.Results.GET_GLOBAL_MAP)
                .doOnSubscribe { permanentMapActionsDispatcher.actionGetGlobalMapFromId(mapId) }
    }

    /**
     * Return the rooms of a map from a chosen id
     *
     * @return the rooms of the map if success, an error otherwise
     */
    fun actionGetRoomsFromMapId(mapId: Long): Single<List<Room>> {
        // The rooms callback carries a map id that is compared with the requested one, so only
        // rooms of this map, or a failure sent without an id (-1), can satisfy this request.
        return waitingForResult<List<Room>>(PermanentMapDictionary.Results.GET_ROOMS, mapId)
                .doOnSubscribe { permanentMapActionsDispatcher.actionGetRoomsFromMapId(mapId) }
    }

    /**
     * Split an area of a map between two points
     *
     * @return true if success, false otherwise
     */
    fun actionSplitMapArea(mapId: Long, areaId: Int, startPoint: MapPoint, endPoint: MapPoint): Single<Boolean> {
        return waitingForResult<Boolean>(PermanentMapDictionary.Results.SPLIT_MAP)
                .doOnSubscribe {permanentMapActionsDispatcher.actionSplitMapArea(mapId, areaId, startPoint, endPoint) }
    }

    /**
     * Merge two areas of a map
     *
     * @return true if success, false otherwise
     */
    fun actionMergeMapArea(mapId: Long, areaId1: Int, areaId2: Int): Single<Boolean> {
        return waitingForResult<Boolean>(PermanentMapDictionary.Results.MERGE_MAP)
                .doOnSubscribe { permanentMapActionsDispatcher.actionMergeMapArea(mapId, areaId1, areaId2) }
    }

    /**
     * Update the floor name of a map
     *
     * @return the updated map info if success, an error otherwise
     */
    fun actionUpdateFloorName(mapId: Long, floorName: String): Single<LocalMapInfo> {
        // Waits on the UPDATE_MAP result; a null map info becomes an error.
        return waitingForResult<LocalMapInfo>(PermanentMapDictionary.Results.UPDATE_MAP)
                .doOnSubscribe { permanentMapActionsDispatcher.actionUpdateFloorName(mapId, floorName) }
    }

    /**
     * Reactive method that doesn't trigger any action.
     * It only waits for the expected result from the data manager. It is used by all dispatchers.
     * Be careful, results returning types have to be exactly the same
     * as the interface implementation types.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    private inline fun <reified T> waitingForResult(resultType: PermanentMapDictionary.Results, expectedMapId: Long? = null): Single<T> {
        // Kept outside the create block so that doFinally can reach the listener created inside
        // it.
        var resultInterface: PermanentMapResultInterface? = null

        // The listener is registered only inside the create block, so nothing listens until
        // subscription and each subscriber gets its own listener. The action itself is fired from
        // doOnSubscribe in each public method, which runs before this block, so a result arriving
        // synchronously during that call would be missed.
        return Single.create<Any> { singleEmitter ->
            resultInterface = object : PermanentMapResultInterface {

                override fun onMapExploreActionResult(result: Boolean) {
                    safeOnEventWithType(PermanentMapDictionary.Results.EXPLORE_MAP, result)
                }

                override fun onMapSaveMapResult(result: Boolean) {
                    safeOnEventWithType(PermanentMapDictionary.Results.SAVE_MAP, result)
                }

                override fun onMapDeleteMapResult(mapId: Long, result: Boolean) {
                    if (expectedMapId == null || mapId == expectedMapId || mapId == -1L) safeOnEventWithType(PermanentMapDictionary.Results.DELETE_MAP, result)
                }

                override fun onMapAddAreaResult(isAreaAdded: Boolean) {
                    safeOnEventWithType(PermanentMapDictionary.Results.ADD_AREA, isAreaAdded)
                }

                override fun onMapUpdateRoomResult(isAreaUpdated: Boolean) {
                    safeOnEventWithType(PermanentMapDictionary.Results.UPDATE_ROOM, isAreaUpdated)
                }

                override fun onMapDeleteAreaResult(isAreaDeleted: Boolean) {
                    safeOnEventWithType(PermanentMapDictionary.Results.DELETE_ROOM, isAreaDeleted)
                }

                override fun onMapGetCurrentMapIdResult(currentMapId: Long?) {
                    safeOnEventWithType(PermanentMapDictionary.Results.GET_CURRENT_MAP_ID, currentMapId)
                }

                override fun onMapGetAllMapsResult(maps: List<PermanentGlobalMap>?) {
                    safeOnEventWithType(PermanentMapDictionary.Results.GET_ALL_MAPS, maps)
                }

                override fun onMapGetAllTemporaryMapResult(maps: List<PermanentGlobalMap>?) {
                    safeOnEventWithType(PermanentMapDictionary.Results.GET_ALL_TEMPORARY_MAPS, maps)
                }

                override fun onMapGetRobotCleaningGridResult(cleaningGrid: PMCleaningGrid?) {
                    safeOnEventWithType(PermanentMapDictionary.Results.GET_CLEANING_GRID, cleaningGrid)
                }

                override fun onMapGetGlobalMapResult(newGlobalMap: PermanentGlobalMap?) {
                    safeOnEventWithType(PermanentMapDictionary.Results.GET_GLOBAL_MAP, newGlobalMap)
                }

                override fun onMapGetRoomsResult(mapId: Long, rooms: List<Room>?) {
                    if (expectedMapId == null || mapId == expectedMapId || mapId == -1L && rooms == null) safeOnEventWithType(PermanentMapDictionary.Results.GET_ROOMS, rooms)
                }

                override fun onMapSplitActionResult(result: Boolean) {
                    safeOnEventWithType(PermanentMapDictionary.Results.SPLIT_MAP, result)
                }

                override fun onMapMergeActionResult(result: Boolean) {
                    safeOnEventWithType(PermanentMapDictionary.Results.MERGE_MAP, result)
                }

                override fun onMapUpdateMapActionResult(localMapInfo: LocalMapInfo?) {
                    safeOnEventWithType(PermanentMapDictionary.Results.UPDATE_MAP, localMapInfo)
                }

                override fun onResolveSuggestedNoGoZoneResult(isResolutionCompleted: Boolean) {
                    safeOnEventWithType(PermanentMapDictionary.Results.RESOLVE_SUGGESTED_NO_GO_ZONE, isResolutionCompleted)
                }

                private fun safeOnEventWithType(expectedType: PermanentMapDictionary.Results, value: Any?) {
                    // Every registered listener receives every callback, so each one ignores
                    // results whose type differs from the one it was created for. Two concurrent
                    // requests of the same type both accept the first matching result.
                    if (resultType != expectedType) {
                        return
                    }

                    // A null payload, such as no current map id or no rooms, is turned into an
                    // error rather than an empty success, because a Single cannot emit null.
                    if (value == null) {
                        singleEmitter.safeOnError(Throwable("PermanentMapResultError With type $expectedType"))
                    } else {
                        // The value is emitted as Any and cast afterwards, so its runtime class
                        // must match T exactly; a mismatch fails the cast with an error instead of
                        // a success.
                        singleEmitter.safeOnSuccess(value)
                    }
                }
            }.also { permanentMapDataManager.addPermanentMapResultInterface(it) }
        }.doFinally {
            // Removal happens on success, error or dispose, so a listener does not stay
            // registered with the data manager after a result. The
            // captured variable is null if disposal happens before the create block ran.
            resultInterface?.let {
                permanentMapDataManager.removePermanentMapResultInterface(it)
            }
        }.cast(T::class.java)
    }
}
