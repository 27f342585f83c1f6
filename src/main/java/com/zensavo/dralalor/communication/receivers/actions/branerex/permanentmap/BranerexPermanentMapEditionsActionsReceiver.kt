/*
 * Turns local broadcasts from the UI about permanent-map editing into robot commands sent through
 * the SDK's default connector, then broadcasts each outcome back under a matching result key.
 * registerBroadcastReceiver subscribes to eleven editing actions. handleIntentReceived reads each
 * intent's extras and calls one robot method, whose callback or Completable publishes true, false
 * or a map info. Save, delete map, add area, update room, delete area and update map resend
 * themselves on failure, and all of them share the single currentNbCallAttempts counter through
 * mustTryAgain. Results published through the Intent overload of publishResults reach the base
 * class only after a 500 ms delay on the main thread.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex.permanentmap

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import cc.branerex.robartsdk2.commands.ConfirmNoGoAreasRobotCommand
import cc.branerex.robartsdk2.commands.DeleteAreaRobotCommand
import cc.branerex.robartsdk2.commands.ExploreRobotCommand
import cc.branerex.robartsdk2.commands.MergeAreaRobotCommand
import cc.branerex.robartsdk2.commands.SplitAreaRobotCommand
import cc.branerex.robartsdk2.commands.maps.DeleteMapRobotCommand
import cc.branerex.robartsdk2.commands.maps.ModifyMapRobotCommand
import cc.branerex.robartsdk2.commands.maps.SaveMapRobotCommand
import cc.branerex.robartsdk2.datatypes.CommandId
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithCommandID
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import cc.branerex.robartsdk2.internal.RequestParam
import cc.branerex.robartsdk2.utils.RequestUtils
import cc.branerex.robartsdk2.utils.SDKUtils

import com.zensavo.dralalor.communication.receivers.actions.AbsRxActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.branerex.maps.BranerexAreaCompletable
import com.zensavo.dralalor.communication.receivers.dictionary.PermanentMapDictionary
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.repository.local.PermanentGlobalMapLocalDataSource
import com.zensavo.dralalor.map.permanent.repository.model.mapper.toPoint2D
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalMapInfo
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.utils.LogUtils

import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.toObservable

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

/**
 * For each request from UI module, call sdk's robot commands and sends results back to UI.
 * Handles retry for some commands.
 */
class BranerexPermanentMapEditionsActionsReceiver(context: Context) : AbsRxActionsReceiver(context), KoinComponent {

    /**
     * Counts failed attempts retried so far, with one counter shared by every retrying command.
     * mustTryAgain raises it, and each retrying command's success or final failure resets it to 0.
     * For example, two failed saves leave it at 2, so a delete-map that fails next gets only one
     * resend before its following failure publishes false.
     */
    internal var currentNbCallAttempts = 0
    /**
     * Local room store. Delete-area and suggested no-go resolution remove rooms from it once the
     * robot has accepted the command, keyed by area id, map id and robotId().
     */
    private val globalMapLocalDataSource: PermanentGlobalMapLocalDataSource by inject()

    /**
     * Registration goes through LocalBroadcastManager, so only broadcasts sent within this app's
     * process reach the receiver. Any action not added to this filter never reaches
     * handleIntentReceived.
     */
    override fun registerBroadcastReceiver(receiver: BroadcastReceiver) {
        val filters = IntentFilter()
        filters.addAction(PermanentMapDictionary.Actions.EXPLORE.key)
        filters.addAction(PermanentMapDictionary.Actions.SAVE_MAP.key)
        filters.addAction(PermanentMapDictionary.Actions.DELETE_MAP.key)
        filters.addAction(PermanentMapDictionary.Actions.CONFIRM_SUGGESTED_NO_GO_ZONE.key)
        filters.addAction(PermanentMapDictionary.Actions.DECLINE_SUGGESTED_NO_GO_ZONE.key)
        filters.addAction(PermanentMapDictionary.Actions.ADD_ROOM.key)
        filters.addAction(PermanentMapDictionary.Actions.UPDATE_AREA.key)
        filters.addAction(PermanentMapDictionary.Actions.DELETE_AREA.key)
        filters.addAction(PermanentMapDictionary.Actions.SPLIT_MAP.key)
        filters.addAction(PermanentMapDictionary.Actions.MERGE_MAP.key)
        filters.addAction(PermanentMapDictionary.Actions.UPDATE_MAP.key)
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filters)
    }

    /**
     * Dispatches on the intent's action string, and a null or unlisted action matches no branch
     * and is ignored. Ids missing from the extras fall back to -1 and are mostly forwarded as they
     * are. A missing Room or split point, however, means no command is sent and no result is
     * published.
     */
    override fun handleIntentReceived(intentReceived: Intent) {
        with(intentReceived.action) {
            when {
                this == PermanentMapDictionary.Actions.EXPLORE.key -> robotExploreAction()
                this == PermanentMapDictionary.Actions.SAVE_MAP.key -> {
                    // Map ids arrive as Long extras, but save, delete map, add, update, split and
                    // merge take them as Int. toInt keeps the low 32 bits, and the -1 default
                    // stays -1.
                    val currentMapId = intentReceived.getLongExtra(
                        PermanentMapDictionary.Arguments.MAP_ID.key,
                        -1
                    ).toInt()
                    robotSaveMapAction(currentMapId)
                }
                this == PermanentMapDictionary.Actions.DELETE_MAP.key -> {
                    val currentMapId = intentReceived.getLongExtra(
                        PermanentMapDictionary.Arguments.MAP_ID.key,
                        -1
                    ).toInt()
                    robotDeleteMapAction(currentMapId)
                }
                this == PermanentMapDictionary.Actions.CONFIRM_SUGGESTED_NO_GO_ZONE.key -> {
                    // The map id stays a Long here. robotResolveSuggestedNoGoZones converts it to
                    // Int only for the request parameter and keeps the Long for the local room
                    // deletion.
                    val mapId = intentReceived.getLongExtra(PermanentMapDictionary.Arguments.MAP_ID.key, -1L)
                    val zoneId = intentReceived.getIntExtra(PermanentMapDictionary.Arguments.CONFIRMED_ZONE_ID.key, -1)
                    // A suggested zone is resolved only when its id passes Room.isValid.
                    // Otherwise no command is sent and no result is published, so the UI gets no
                    // answer.
                    if (Room.isValid(zoneId)) {
                        robotResolveSuggestedNoGoZones(
                            mapId = mapId,
                            confirmedZoneIds = listOf(zoneId)
                        )
                    }
                }
                this == PermanentMapDictionary.Actions.DECLINE_SUGGESTED_NO_GO_ZONE.key -> {
                    val mapId = intentReceived.getLongExtra(PermanentMapDictionary.Arguments.MAP_ID.key, -1L)
                    val zoneId = intentReceived.getIntExtra(PermanentMapDictionary.Arguments.DECLINED_ZONE_ID.key, -1)
                    // Same guard as for confirmation: an id that fails Room.isValid is
                    // dropped silently.
                    if (Room.isValid(zoneId)) {
                        robotResolveSuggestedNoGoZones(
                            mapId = mapId,
                            declinedZoneIds = listOf(zoneId)
                        )
                    }
                }
                this == PermanentMapDictionary.Actions.ADD_ROOM.key -> {
                    val currentMapId = intentReceived.getLongExtra(
                        PermanentMapDictionary.Arguments.MAP_ID.key,
                        -1
                    )
                    // getParcelableExtra returns null when the Room extra is absent. The let block
                    // is then skipped, so the UI receives no ADD_AREA result at all.
                    intentReceived.getParcelableExtra<Room>(
                        PermanentMapDictionary.Arguments.ROOM_OBJECT.key
                    )?.let {
                        robotAddAreaAction(
                            currentMapId.toInt(), it
                        )
                    }
                }
                this == PermanentMapDictionary.Actions.UPDATE_AREA.key -> {
                    val currentMapId = intentReceived.getLongExtra(
                        PermanentMapDictionary.Arguments.MAP_ID.key,
                        -1
                    )
                    intentReceived.getParcelableExtra<Room>(
                        PermanentMapDictionary.Arguments.ROOM_OBJECT.key
                    )?.let { robotUpdateRoomAction(currentMapId.toInt(), it) }
                }
                // Both ids are passed even when their extras are absent, so a missing extra sends
                // -1 to the robot.
                this == PermanentMapDictionary.Actions.DELETE_AREA.key -> robotDeleteAreaAction(
                    intentReceived.getLongExtra(
                        PermanentMapDictionary.Arguments.MAP_ID.key,
                        -1
                    ),
                    intentReceived.getIntExtra(
                        PermanentMapDictionary.Arguments.ROOM_ID.key,
                        -1
                    )
                )
                this == PermanentMapDictionary.Actions.SPLIT_MAP.key -> {
                    val startPoint = intentReceived.getParcelableExtra<MapPoint>(
                        PermanentMapDictionary.Arguments.SPLIT_POINT_START.key
                    )
                    val endPoint = intentReceived.getParcelableExtra<MapPoint>(
                        PermanentMapDictionary.Arguments.SPLIT_POINT_END.key
                    )
                    // A split needs both ends of its cutting line, and if either point is missing
                    // the request is dropped without a result. A missing SPLIT_AREA_ID, by
                    // contrast, is still sent as -1.
                    if (startPoint != null && endPoint != null) {
                        robotSplitMapAction(
                            intentReceived.getLongExtra(
                                PermanentMapDictionary.Arguments.MAP_ID.key,
                                -1
                            ).toInt(),
                            intentReceived.getIntExtra(PermanentMapDictionary.Arguments.SPLIT_AREA_ID.key, -1),
                            startPoint,
                            endPoint
                        )
                    }
                }
                this == PermanentMapDictionary.Actions.MERGE_MAP.key -> {
                    val currentMapId = intentReceived.getLongExtra(
                        PermanentMapDictionary.Arguments.MAP_ID.key,
                        -1
                    ).toInt()
                    val area1 = intentReceived.getIntExtra(PermanentMapDictionary.Arguments.MERGE_AREA_ID_1.key, -1)
                    val area2 = intentReceived.getIntExtra(PermanentMapDictionary.Arguments.MERGE_AREA_ID_2.key, -1)
                    // A -1 default for the map id or either area id is still sent to the robot.
                    robotMergeMapAction(currentMapId, area1, area2)
                }
                this == PermanentMapDictionary.Actions.UPDATE_MAP.key -> {
                    val currentMapId = intentReceived.getLongExtra(PermanentMapDictionary.Arguments.MAP_ID.key, -1)
                    // A missing floor name becomes an empty string. That string is sent as the map
                    // meta data and echoed back in the published LocalMapInfo.
                    val floorName = intentReceived.getStringExtra(PermanentMapDictionary.Arguments.UPDATE_MAP_FLOOR_NAME.key).orEmpty()
                    robotUpdateMapAction(currentMapId, floorName)
                }
            }
        }
    }

    /**
     * Cuts an area along the line from startPoint to endPoint. Only the robot's acceptance,
     * signalled by a command id, is awaited: SPLIT_MAP true is published on acceptance and false
     * on error, with no retry and no change to the attempt counter.
     */
    private fun robotSplitMapAction(
        currentMapId: Int,
        areaId: Int,
        startPoint: MapPoint,
        endPoint: MapPoint
    ) {
        val line = listOf(startPoint.toPoint2D(), endPoint.toPoint2D())
        BranerexSDKFactory
            .getInstance()
            .defaultAICUConnector.sendCommand(
                SplitAreaRobotCommand(object : RequestCallbackWithCommandID {
                    override fun onCommandIdReceived(result: CommandId) {
                        publishResults(PermanentMapDictionary.Results.SPLIT_MAP.key, true)
                    }

                    override fun onError(throwable: Exception) {
                        LogUtils.log("SplitAreaRobotCommand error", throwable.message)
                        publishResults(PermanentMapDictionary.Results.SPLIT_MAP.key, false)
                    }
                }).apply {
                    requestParams.add(RequestParam("map_id", currentMapId))
                    requestParams.add(RequestParam("area_id", areaId))
                    // x1, y1 for the start point, x2, y2 for the end point
                    line.forEachIndexed { index, point ->
                        requestParams.add(RequestParam("x${index + 1}", SDKUtils.b(point.x!!, 2.toShort())))
                        requestParams.add(RequestParam("y${index + 1}", SDKUtils.b(point.y!!, 2.toShort())))
                    }
                }
            )
    }

    /**
     * Merges two areas, and all three parameters go to the robot as strings, whereas split, save
     * and delete map add map_id as an Int. Like split, it publishes MERGE_MAP true or false once
     * and never retries.
     */
    private fun robotMergeMapAction(
        currentMapId: Int,
        area1: Int,
        area2: Int
    ) {
        BranerexSDKFactory
            .getInstance()
            .defaultAICUConnector.sendCommand(
                MergeAreaRobotCommand(object : RequestCallbackWithCommandID {
                    override fun onCommandIdReceived(result: CommandId) {
                        publishResults(PermanentMapDictionary.Results.MERGE_MAP.key, true)
                    }

                    override fun onError(throwable: Exception) {
                        LogUtils.log("MergeAreaRobotCommand error", throwable.message)
                        publishResults(PermanentMapDictionary.Results.MERGE_MAP.key, false)
                    }
                }).apply {
                    requestParams.add(RequestParam("map_id", currentMapId.toString()))
                    requestParams.add(RequestParam("area_id1", area1.toString()))
                    requestParams.add(RequestParam("area_id2", area2.toString()))
                }
            )
    }

    /**
     * Starts exploration with no parameters. EXPLORE_MAP true only means the robot returned a
     * command id, not that exploring has finished.
     */
    private fun robotExploreAction() {
        BranerexSDKFactory
            .getInstance()
            .defaultAICUConnector.sendCommand(

                ExploreRobotCommand(object : RequestCallbackWithCommandID {
                    override fun onCommandIdReceived(commandId: CommandId) {
                        publishResults(PermanentMapDictionary.Results.EXPLORE_MAP.key, true)
                    }

                    override fun onError(throwable: Exception) {
                        LogUtils.log("ExploreRobotCommand error", throwable.message)
                        publishResults(PermanentMapDictionary.Results.EXPLORE_MAP.key, false)
                    }
                })
            )
    }

    /**
     * Saves the given map and resends the same map id while mustTryAgain allows it. Starting from
     * a counter of 0, failures raise it to 1, 2 and 3 with a resend each; the fourth failure
     * resets it and publishes SAVE_MAP false, so a map is sent at most four times.
     */
    private fun robotSaveMapAction(mapId: Int) {
        BranerexSDKFactory
            .getInstance()
            .defaultAICUConnector.sendCommand(
                SaveMapRobotCommand(object : RequestCallbackWithCommandID {
                    override fun onCommandIdReceived(commandId: CommandId) {
                        publishResults(PermanentMapDictionary.Results.SAVE_MAP.key, true)
                        // Reset after success so the next failing command, of any kind, starts
                        // again with the full retry budget.
                        currentNbCallAttempts = 0
                    }

                    override fun onError(throwable: Exception) {
                        LogUtils.log("SaveMapRobotCommand error", throwable.message)
                        if (mustTryAgain()) robotSaveMapAction(mapId) else
                            publishResults(PermanentMapDictionary.Results.SAVE_MAP.key, false)
                    }
                }).apply { requestParams.add(RequestParam("map_id", mapId)) }
            )
    }

    /**
     * Deletes a whole map and retries like save. It is internal rather than private, so code
     * elsewhere in the module can call it directly.
     */
    internal fun robotDeleteMapAction(mapId: Int) {
        BranerexSDKFactory
            .getInstance()
            .defaultAICUConnector.sendCommand(
                DeleteMapRobotCommand(object : RequestCallbackWithCommandID {
                    override fun onCommandIdReceived(commandId: CommandId) {
                        // The success result carries the deleted map id back as a Long extra
                        // through the Intent overload of publishResults. The failure result uses
                        // the key-only overload and carries no id.
                        Intent(PermanentMapDictionary.Results.DELETE_MAP.key).apply {
                            putExtra(PermanentMapDictionary.Arguments.MAP_ID.key, mapId.toLong())
                        }.let {
                            publishResults(it, PermanentMapDictionary.Results.DELETE_MAP.key, true)
                        }
                        currentNbCallAttempts = 0
                    }

                    override fun onError(throwable: Exception) {
                        LogUtils.log("DeleteMapRobotCommand error", throwable.message)
                        if (mustTryAgain()) robotDeleteMapAction(mapId) else
                            publishResults(PermanentMapDictionary.Results.DELETE_MAP.key, false)
                    }
                }).apply { requestParams.add(RequestParam("map_id", mapId)) }
            )
    }

    /**
     * Confirms or declines suggested no-go zones, and only non-empty lists are added as request
     * parameters. handleIntentReceived always passes a single id in exactly one of the two lists.
     * This command is never retried.
     */
    private fun robotResolveSuggestedNoGoZones(
        mapId: Long,
        confirmedZoneIds: List<Int> = emptyList(),
        declinedZoneIds: List<Int> = emptyList()
    ) {
        BranerexSDKFactory
            .getInstance()
            .defaultAICUConnector.sendCommand(
                ConfirmNoGoAreasRobotCommand(
                    object : RequestCallbackWithCommandID {
                        override fun onCommandIdReceived(commandId: CommandId) {
                            // After the robot accepts, every resolved zone, confirmed or declined,
                            // is removed from the local store. flatMapCompletable subscribes to
                            // all the deletions and completes once they have all completed.
                            // doFinally then publishes true whether the deletions completed or
                            // failed, so RESOLVE_SUGGESTED_NO_GO_ZONE true reports the robot's
                            // acceptance, not the database outcome.
                            Timber.d("ConfirmNoGoAreasRobotCommand : Accepted Ids = ${confirmedZoneIds.joinToString()}, Declined Ids = ${declinedZoneIds.joinToString()} OK")
                            (confirmedZoneIds + declinedZoneIds)
                                .toObservable()
                                .flatMapCompletable { areaId -> globalMapLocalDataSource.deleteRoom(areaId, mapId, robotId()) }
                                .doFinally { publishResults(PermanentMapDictionary.Results.RESOLVE_SUGGESTED_NO_GO_ZONE.key, true) }
                                .subscribeBy(
                                    onError = Timber::e,
                                    onComplete = { Timber.i("delete confirmed/declined suggested no go zone from database success") }
                                ).let(::addToDisposable)
                        }

                        override fun onError(throwable: Exception) {
                            Timber.e("ConfirmNoGoAreasRobotCommand error " + throwable.message)
                            publishResults(PermanentMapDictionary.Results.RESOLVE_SUGGESTED_NO_GO_ZONE.key, false)
                        }
                    }
                ).apply {
                    // The map id goes out as an Int converted to a string, and RequestUtils.a
                    // turns each id list into its parameter value.
                    requestParams.add(RequestParam("map_id", mapId.toInt().toString()))
                    if (confirmedZoneIds.isNotEmpty()) requestParams.add(RequestParam("confirmed", RequestUtils.a(confirmedZoneIds)))
                    if (declinedZoneIds.isNotEmpty()) requestParams.add(RequestParam("declined", RequestUtils.a(declinedZoneIds)))
                }
            )
    }

    /**
     * Adds a room through BranerexAreaCompletable. A failure builds and subscribes a fresh
     * Completable with the same arguments while mustTryAgain allows, so the room may be sent up to
     * four times. Each subscription is handed to addToDisposable.
     */
    private fun robotAddAreaAction(
        currentMapId: Int,
        room: Room
    ) {
        // The room goes to the robot's add-area command as the map receivers send it (mode 0: add).
        Completable.create(BranerexAreaCompletable(currentMapId, room, 0))
            .subscribeBy(
                onComplete = {
                    publishResults(PermanentMapDictionary.Results.ADD_AREA.key, true)
                    currentNbCallAttempts = 0
                },
                onError = { throwable ->
                    LogUtils.log("AddAreaRobotCommand error", throwable.message)
                    if (mustTryAgain()) robotAddAreaAction(currentMapId, room) else
                        publishResults(PermanentMapDictionary.Results.ADD_AREA.key, false)
                }
            ).let(::addToDisposable)
    }

    /**
     * Follows the same flow as robotAddAreaAction with the modify mode. It publishes UPDATE_ROOM
     * and draws on the same shared retry counter.
     */
    private fun robotUpdateRoomAction(
        currentMapId: Int,
        room: Room
    ) {
        // Mode 1: the robot's modify-area command.
        Completable.create(BranerexAreaCompletable(currentMapId, room, 1))
            .subscribeBy(
                onComplete = {
                    publishResults(PermanentMapDictionary.Results.UPDATE_ROOM.key, true)
                    currentNbCallAttempts = 0
                },
                onError = { throwable ->
                    LogUtils.log("ModifyAreaRobotCommand error", throwable.message)
                    if (mustTryAgain()) robotUpdateRoomAction(currentMapId, room) else
                        publishResults(PermanentMapDictionary.Results.UPDATE_ROOM.key, false)
                }
            ).let(::addToDisposable)
    }

    /**
     * Deletes an area on the robot and, once the robot accepts, from the local store as well.
     */
    private fun robotDeleteAreaAction(
        mapId: Long,
        areaId: Int
    ) {
        BranerexSDKFactory.getInstance().defaultAICUConnector.sendCommand(
            DeleteAreaRobotCommand(
                object : RequestCallbackWithCommandID {
                    override fun onCommandIdReceived(commandId: CommandId) {
                        // The local deletion starts only after the robot accepts. DELETE_ROOM true
                        // is published in doFinally, after that Completable ends, even if the
                        // deletion failed. The attempt counter below is reset at once, without
                        // waiting for the deletion.
                        globalMapLocalDataSource.deleteRoom(areaId, mapId, robotId())
                            .doFinally { publishResults(PermanentMapDictionary.Results.DELETE_ROOM.key, true) }
                            .subscribeBy(
                                onError = Timber::e,
                                onComplete = { Timber.i("deleteArea from local database OK") }
                            ).let(::addToDisposable)
                        currentNbCallAttempts = 0
                    }

                    override fun onError(throwable: Exception) {
                        LogUtils.log("DeleteAreaRobotCommand error", throwable.message)
                        // Retries resend both ids unchanged. Only the final failure publishes
                        // DELETE_ROOM false, and in that case the local store is left untouched.
                        if (mustTryAgain()) robotDeleteAreaAction(
                            mapId,
                            areaId
                        ) else publishResults(PermanentMapDictionary.Results.DELETE_ROOM.key, false)
                    }
                }
            ).apply {
                requestParams.add(RequestParam("map_id", mapId.toInt().toString()))
                requestParams.add(RequestParam("area_id", areaId.toString()))
            }
        )
    }

    /**
     * Renames a map by sending the floor name as its meta data. Its result is a LocalMapInfo
     * rather than a boolean.
     */
    private fun robotUpdateMapAction(
        currentMapId: Long,
        floorName: String
    ) {
        BranerexSDKFactory.getInstance().defaultAICUConnector.sendCommand(
            ModifyMapRobotCommand(
                object : RequestCallbackWithCommandID {
                    override fun onCommandIdReceived(commandId: CommandId) {
                        // On acceptance the UI receives a new LocalMapInfo holding only the map id
                        // and the name that was sent; no other field is set here.
                        publishResults(PermanentMapDictionary.Results.UPDATE_MAP.key, LocalMapInfo().apply {
                            mapId = currentMapId
                            mapName = floorName
                        })
                        currentNbCallAttempts = 0
                    }

                    override fun onError(error: Exception) {
                        LogUtils.log("ModifyMapRobotCommand error", error.message)
                        if (mustTryAgain()) robotUpdateMapAction(currentMapId, floorName) else {
                            // After the last retry the UI receives a null map info in place of the
                            // LocalMapInfo that success would have sent.
                            val noMapInfo: LocalMapInfo? = null
                            publishResults(PermanentMapDictionary.Results.UPDATE_MAP.key, noMapInfo)
                        }
                    }
                }).apply {
                // The floor name is the map's meta data on the robot.
                requestParams.add(RequestParam("map_id", currentMapId.toInt()))
                requestParams.add(RequestParam("map_meta_data", floorName))
            }
        )
    }

    /** The connected robot's unique id, under which the local store keeps its maps. */
    private fun robotId(): String = GSApplicationPrefHelper.getRobotId().orEmpty()

    /**
     * Decides whether a failed command is resent, and advances the shared counter as a side
     * effect, so each failure must call it exactly once. While the counter is below
     * NB_MAX_CALL_ATTEMPTS it increments and returns true. At 3 it resets to 0 and returns false,
     * so the next failure starts a fresh budget.
     */
    internal fun mustTryAgain(): Boolean {
        LogUtils.log("StubPermanentMapActionsReceiver", "NB ATTEMPTS PM CALLS: " + currentNbCallAttempts)
        return if (currentNbCallAttempts < NB_MAX_CALL_ATTEMPTS) {
            currentNbCallAttempts++
            true
        } else {
            currentNbCallAttempts = 0
            false
        }
    }

    /**
     * Delays each Intent-based result by 500 ms on the main looper before handing it to the base
     * class, so the base publish runs on the main thread whichever thread the SDK callback used. A
     * new Handler is created for each call.
     */
    override fun publishResults(intent: Intent, key: String, value: Any?) {
        val mainThreadHandler = Handler(Looper.getMainLooper())
        mainThreadHandler.postDelayed({
            super.publishResults(intent, key, value)
        }, 500L)
    }

    companion object {
        /**
         * The number of resends allowed in one run of consecutive failures, so a single command is
         * sent at most four times.
         */
        private const val NB_MAX_CALL_ATTEMPTS = 3L
    }
}
