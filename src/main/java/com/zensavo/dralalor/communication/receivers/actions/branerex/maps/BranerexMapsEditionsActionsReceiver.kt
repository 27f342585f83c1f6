/*
 * Turns local map-editing broadcasts into robot commands sent through the SDK's default connector,
 * and reports each outcome back as a result keyed by the matching MapDictionary result.
 * registerReceiver subscribes to the nine actions that handleIntent branches on. Each branch reads
 * its extras, builds a command with request params and a callback, and that callback either
 * publishes a boolean or object result directly or first updates the local map store. Adding and
 * updating rooms go through Rx completables with retries and a wait for a valid map, while
 * deletion and renaming retry by recursion. Rx subscriptions are kept through addDisposable.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex.maps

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
import cc.branerex.robartsdk2.commands.maps.ModifyMapRobotCommand
import cc.branerex.robartsdk2.datatypes.CommandId
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithCommandID
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import cc.branerex.robartsdk2.internal.RequestParam
import cc.branerex.robartsdk2.utils.RequestUtils
import cc.branerex.robartsdk2.utils.SDKUtils
import com.zensavo.dralalor.communication.actiondispatcher.MapActionsDispatcher
import com.zensavo.dralalor.communication.receivers.actions.AbsRxActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.branerex.maps.MapEditionCallbacks.Companion.FireType
import com.zensavo.dralalor.communication.receivers.dictionary.MapDictionary
import com.zensavo.dralalor.communication.rx.MapRxActionsDispatcher
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.repository.local.PermanentGlobalMapLocalDataSource
import com.zensavo.dralalor.map.permanent.repository.model.mapper.toPoint2D
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalMapInfo
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.utils.retryCompletable
import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.toObservable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import java.util.concurrent.TimeUnit

class BranerexMapsEditionsActionsReceiver(
    context: Context,
    private val iotApplianceId: String
) :
    AbsRxActionsReceiver(context), KoinComponent {
    /**
     * Resolved lazily from Koin on first use; it removes rooms locally once the robot accepts a
     * delete or a no-go decision.
     */
    val localDataSource by inject<PermanentGlobalMapLocalDataSource>()

    /**
     * Built once per receiver; the ADD_ROOM and UPDATE_AREA chains wait on its
     * waitForValidMapIfNeeded after the robot accepts.
     */
    private val rxActionsDispatcher: MapRxActionsDispatcher =
        MapRxActionsDispatcher(MapActionsDispatcher(context), CurrentMapsDataManager.instance)

    /**
     * Dispatches on the intent action; an action that matches no branch is ignored and no result
     * is published.
     */
    override fun handleIntent(intentReceived: Intent) {
        val action = intentReceived.action

        val exploreAction = MapDictionary.Actions.EXPLORE.key
        if (action == exploreAction) {
            // The connector is fetched from the SDK singleton each time a command is sent.
            val connector = BranerexSDKFactory.getInstance().defaultAICUConnector
            connector.sendCommand(
                ExploreRobotCommand(
                    object : RequestCallbackWithCommandID {
                        override fun onCommandIdReceived(commandId: CommandId) {
                            // Only receipt of a command id counts as success; the outcome is a
                            // plain boolean under EXPLORE_MAP.
                            sendResult(true, MapDictionary.Results.EXPLORE_MAP.key)
                        }

                        override fun onError(throwable: Exception) {
                            sendResult(false, MapDictionary.Results.EXPLORE_MAP.key)
                        }
                    }
                )
            )
        } else if (action == MapDictionary.Actions.CONFIRM_SUGGESTED_NO_GO_ZONE.key) {

            // A missing MAP_ID extra yields -1, which is passed on unchanged.
            val mapId = intentReceived.getLongExtra(MapDictionary.Arguments.MAP_ID.key, -1)
            val selectedRoomId =
                intentReceived.getIntExtra(MapDictionary.Arguments.CONFIRMED_ZONE_ID.key, -1)

            // If Room.isValid rejects the id, nothing is sent and the caller gets no
            // RESOLVE_SUGGESTED_NO_GO_ZONE result.
            if (Room.isValid(selectedRoomId)) {
                robotResolveSuggestedNoGoZones(
                    iotApplianceId,
                    mapId,
                    confirmedIds = listOf(selectedRoomId)
                )
            }
        } else if (action == MapDictionary.Actions.DECLINE_SUGGESTED_NO_GO_ZONE.key) {
            val mapId = intentReceived.getLongExtra(MapDictionary.Arguments.MAP_ID.key, -1)
            val selectedRoomId =
                intentReceived.getIntExtra(MapDictionary.Arguments.DECLINED_ZONE_ID.key, -1)

            // Same check as for confirming; the id goes into declinedIds, so the command carries a
            // declined list and no confirmed list.
            if (Room.isValid(selectedRoomId)) {
                robotResolveSuggestedNoGoZones(
                    iotApplianceId,
                    mapId,
                    declinedIds = listOf(selectedRoomId)
                )
            }
        } else if (action == MapDictionary.Actions.ADD_ROOM.key) {
            // ADD_ROOM needs a Room extra; without it nothing is sent and no result is reported. The
            // robot's acceptance is answered with the room sent, its failure with none.
            val mapId = intentReceived.getLongExtra(MapDictionary.Arguments.MAP_ID.key, -1)
            // The Long map id is narrowed to Int for BranerexAreaCompletable, and the subscription
            // is kept through addDisposable.
            intentReceived.getParcelableExtra<Room>(
                MapDictionary.Arguments.ROOM_OBJECT.key
            )?.let { room ->
                Completable.create(BranerexAreaCompletable(mapId.toInt(), room, 0))
                    .retryCompletable(maxAttempts = 3, delay = 1)
                    .andThen(rxActionsDispatcher.waitForValidMapIfNeeded())
                    .map(CommandId::toString)
                    .subscribeBy(
                        onSuccess = { Timber.d("ADD ROOM success : id=$it"); MapEditionCallbacks(this, FireType.ADD_AREA)(room) },
                        onError = { e -> Timber.e(e); MapEditionCallbacks(this, FireType.ADD_AREA_ERROR)(e) }
                    )
                    .let(::addDisposable)
            }
        } else if (action == MapDictionary.Actions.UPDATE_AREA.key) {
            // Same flow as ADD_ROOM, but BranerexAreaCompletable is told to update an existing room.
            val mapId = intentReceived.getLongExtra(MapDictionary.Arguments.MAP_ID.key, -1)
            intentReceived.getParcelableExtra<Room>(
                MapDictionary.Arguments.ROOM_OBJECT.key
            )?.let { room ->
                // Retries up to 3 times, 1 second apart, before waiting for a valid map and
                // answering with the room.
                Completable.create(BranerexAreaCompletable(mapId.toInt(), room, 1))
                    .retryCompletable(maxAttempts = 3, delay = 1)
                    .andThen(rxActionsDispatcher.waitForValidMapIfNeeded())
                    .map(CommandId::toString)
                    .subscribeBy(
                        onSuccess = { Timber.d("UPDATE ROOM success : id=$it"); MapEditionCallbacks(this, FireType.ROOM_UPDATED)(room) },
                        onError = { e -> Timber.e(e); MapEditionCallbacks(this, FireType.ROOM_UPDATE_ERROR)(e) }
                    )
                    .let(::addDisposable)
            }
        } else if (action == MapDictionary.Actions.DELETE_AREA.key) {
            // The room id is not checked here; a missing ROOM_ID extra is sent to the robot as -1.
            val mapId = intentReceived.getLongExtra(MapDictionary.Arguments.MAP_ID.key, -1)
            // Starts with a retry count of 0, so each intent gets its own retry budget.
            robotDeleteAreaAction(
                intentReceived.getIntExtra(MapDictionary.Arguments.ROOM_ID.key, -1),
                mapId
            )
        } else if (action == MapDictionary.Actions.SPLIT_MAP.key) {
            // Both split points are required; if either extra is missing, nothing is sent and no
            // SPLIT_MAP result is published.
            val startPoint = intentReceived.getParcelableExtra<MapPoint>(
                MapDictionary.Arguments.SPLIT_POINT_START.key
            )
            val endPoint = intentReceived.getParcelableExtra<MapPoint>(
                MapDictionary.Arguments.SPLIT_POINT_END.key
            )
            if (startPoint != null && endPoint != null) {
                val mapId =
                    intentReceived.getLongExtra(MapDictionary.Arguments.MAP_ID.key, -1).toInt()
                // A missing SPLIT_AREA_ID extra yields -1, which is sent as the area id.
                val roomId = intentReceived.getIntExtra(MapDictionary.Arguments.SPLIT_AREA_ID.key, -1)
                // Order matters: the start point becomes x1/y1 and the end point x2/y2 in the
                // params below.
                val points = listOf(startPoint.toPoint2D(), endPoint.toPoint2D())

                val connector = BranerexSDKFactory.getInstance().defaultAICUConnector
                connector.sendCommand(
                    SplitAreaRobotCommand(
                        object : RequestCallbackWithCommandID {
                            override fun onCommandIdReceived(commandId: CommandId) {
                                sendResult(true, MapDictionary.Results.SPLIT_MAP.key)
                            }

                            override fun onError(throwable: Exception) {
                                sendResult(false, MapDictionary.Results.SPLIT_MAP.key)
                            }
                        }).apply {
                        // map_id and area_id are added as Int values here, while the merge command
                        // below adds its ids as strings.
                        requestParams.add(RequestParam("map_id", mapId))
                        requestParams.add(RequestParam("area_id", roomId))
                        // For example, index 0 (start) adds x1 and y1, and index 1 (end) adds x2
                        // and y2, giving six params in all.
                        for (index in points.indices) {
                            val number = index + 1
                            // The coordinates are asserted non-null, so a converted point with a
                            // null x or y throws inside handleIntent before anything is sent.
                            requestParams.add(RequestParam("x$number", SDKUtils.b(points[index].x!!, 2.toShort())))
                            requestParams.add(RequestParam("y$number", SDKUtils.b(points[index].y!!, 2.toShort())))
                        }
                    }
                )
            }
        } else if (action == MapDictionary.Actions.MERGE_MAP.key) {
            // The merge ids are not checked; any missing extra is sent as the string "-1".
            val mapId =
                intentReceived.getLongExtra(MapDictionary.Arguments.MAP_ID.key, -1).toInt()
            val roomId1 = intentReceived.getIntExtra(MapDictionary.Arguments.MERGE_AREA_ID_1.key, -1)
            val roomId2 = intentReceived.getIntExtra(MapDictionary.Arguments.MERGE_AREA_ID_2.key, -1)

            val connector = BranerexSDKFactory.getInstance().defaultAICUConnector
            connector.sendCommand(
                MergeAreaRobotCommand(
                    object : RequestCallbackWithCommandID {
                        override fun onCommandIdReceived(commandId: CommandId) {
                            sendResult(true, MapDictionary.Results.MERGE_MAP.key)
                        }

                        override fun onError(throwable: Exception) {
                            sendResult(false, MapDictionary.Results.MERGE_MAP.key)
                        }
                    }).apply {
                    requestParams.add(RequestParam("map_id", mapId.toString()))
                    requestParams.add(RequestParam("area_id1", roomId1.toString()))
                    requestParams.add(RequestParam("area_id2", roomId2.toString()))
                }
            )
        } else if (action == MapDictionary.Actions.UPDATE_MAP.key) {
            // The rename is sent even when no name extra is present, using the fallback name
            // below.
            val mapId = intentReceived.getLongExtra(MapDictionary.Arguments.MAP_ID.key, -1)
            val name = intentReceived.getStringExtra(MapDictionary.Arguments.UPDATE_MAP_NAME.key) ?: ""
            robotUpdateMapAction(mapId, name)
        }
    }

    /**
     * Registers with LocalBroadcastManager, so only in-process broadcasts arrive. The list must
     * match handleIntent's branches: an action handled there but not added here is never
     * delivered.
     */
    override fun registerReceiver(receiver: BroadcastReceiver) {
        val intentFilter = IntentFilter()
        intentFilter.addAction(MapDictionary.Actions.EXPLORE.key)
        intentFilter.addAction(MapDictionary.Actions.CONFIRM_SUGGESTED_NO_GO_ZONE.key)
        intentFilter.addAction(MapDictionary.Actions.DECLINE_SUGGESTED_NO_GO_ZONE.key)
        intentFilter.addAction(MapDictionary.Actions.ADD_ROOM.key)
        intentFilter.addAction(MapDictionary.Actions.UPDATE_AREA.key)
        intentFilter.addAction(MapDictionary.Actions.DELETE_AREA.key)
        intentFilter.addAction(MapDictionary.Actions.SPLIT_MAP.key)
        intentFilter.addAction(MapDictionary.Actions.MERGE_MAP.key)
        intentFilter.addAction(MapDictionary.Actions.UPDATE_MAP.key)
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter)
    }

    /**
     * Publishes each result 500 ms later, on the main looper.
     */
    override fun publishResults(intent: Intent, key: String, value: Any?) {
        // A new Handler on the main looper is made for each call, so results published this way
        // reach listeners on the main thread, whatever thread the SDK callback ran on.
        Handler(Looper.getMainLooper()).postDelayed({
            super.publishResults(intent, key, value)
        }, 500)
    }

    /**
     * Sends a single ConfirmNoGoAreasRobotCommand. Callers fill one list and leave the other
     * empty, so only the non-empty list becomes a request param.
     */
    private fun robotResolveSuggestedNoGoZones(
        applianceId: String,
        mapId: Long,
        confirmedIds: List<Int> = emptyList(),
        declinedIds: List<Int> = emptyList()
    ) {
        val connector = BranerexSDKFactory.getInstance().defaultAICUConnector
        connector.sendCommand(
            ConfirmNoGoAreasRobotCommand(object : RequestCallbackWithCommandID {
                // After acceptance, both confirmed and declined ids are deleted from the local
                // store. flatMapCompletable runs the deletions together and completes only when
                // all have finished; only then is success published. A failed deletion is just
                // logged, and no result is published in that case.
                override fun onCommandIdReceived(commandId: CommandId) {
                    Timber.d(
                        "ConfirmNoGoAreasRobotCommand : Accepted Ids = " + confirmedIds.joinToString() +
                            ", Declined Ids = " + declinedIds.joinToString() + " OK"
                    )
                    (confirmedIds + declinedIds).toObservable()
                        .flatMapCompletable { zoneId -> localDataSource.deleteRoom(zoneId, mapId, applianceId) }
                        .subscribeBy(
                            onError = Timber.Forest::e,
                            onComplete = { sendResult(true, MapDictionary.Results.RESOLVE_SUGGESTED_NO_GO_ZONE.key) }
                        )
                        .let { disposable -> addDisposable(disposable) }
                }

                // A robot error is logged and reported as false straight away, with no retry,
                // unlike delete and rename.
                override fun onError(throwable: Exception) {
                    Timber.e("ConfirmNoGoAreasRobotCommand error " + throwable.message)
                    sendResult(false, MapDictionary.Results.RESOLVE_SUGGESTED_NO_GO_ZONE.key)
                }
            }).apply {
                // The Long map id is narrowed to Int and then sent as a string.
                requestParams.add(RequestParam("map_id", mapId.toInt().toString()))
                // Each id list is added only when non-empty and is formatted by RequestUtils.a.
                if (confirmedIds.isNotEmpty()) {
                    requestParams.add(RequestParam("confirmed", RequestUtils.a(confirmedIds)))
                }
                if (declinedIds.isNotEmpty()) {
                    requestParams.add(RequestParam("declined", RequestUtils.a(declinedIds)))
                }
            }
        )
    }

    /**
     * Retries recursively on robot error with a count of its own, so parallel delete or rename
     * calls do not share retries.
     */
    private fun robotDeleteAreaAction(roomId: Int, mapId: Long, retries: Int = 0) {
        val connector = BranerexSDKFactory.getInstance().defaultAICUConnector
        connector.sendCommand(
            DeleteAreaRobotCommand(object : RequestCallbackWithCommandID {
                // A failed local delete is only logged, so no DELETE_ROOM result reaches the
                // caller in that case.
                override fun onCommandIdReceived(commandId: CommandId) {
                    // The local room is deleted only after the robot confirms, keeping the local
                    // map in step with the robot; the success is reported once it is gone.
                    localDataSource.deleteRoom(roomId, mapId, iotApplianceId)
                        .subscribeBy(
                            onError = Timber.Forest::e,
                            onComplete = { sendResult(true, MapDictionary.Results.DELETE_ROOM.key) }
                        )
                        .let { disposable -> addDisposable(disposable) }
                }

                // Worked case: failures at retries 0, 1 and 2 resend the command, and a failure at
                // retries 3 publishes false, so at most four sends are made. The Int count is
                // compared with the Long MAX_RETRY.
                override fun onError(throwable: Exception) {
                    if (retries < MAX_RETRY) {
                        robotDeleteAreaAction(roomId, mapId, retries + 1)
                    } else {
                        sendResult(false, MapDictionary.Results.DELETE_ROOM.key)
                    }
                }
            }).apply {
                // Both ids are sent as strings, with the map id narrowed to Int first.
                requestParams.add(RequestParam("map_id", mapId.toInt().toString()))
                requestParams.add(RequestParam("area_id", roomId.toString()))
            }
        )
    }

    /**
     * Renames a map on the robot. Success publishes a LocalMapInfo holding only the id and the new
     * name; final failure publishes null under the same UPDATE_MAP key.
     */
    private fun robotUpdateMapAction(id: Long, updatedMapName: String, retries: Int = 0) {
        val connector = BranerexSDKFactory.getInstance().defaultAICUConnector
        connector.sendCommand(ModifyMapRobotCommand(object : RequestCallbackWithCommandID {
            override fun onCommandIdReceived(commandId: CommandId) {
                // Only mapId and mapName are set; every other LocalMapInfo field keeps its
                // default, and nothing is written to the local store here.
                sendResult(LocalMapInfo().apply {
                    mapId = id
                    mapName = updatedMapName
                }, MapDictionary.Results.UPDATE_MAP.key)
            }

            override fun onError(throwable: Exception) {
                // Counts its own retries, apart from any delete in flight.
                if (retries < MAX_RETRY) {
                    // As with delete, this allows at most four sends, the first plus three
                    // retries.
                    robotUpdateMapAction(id, updatedMapName, retries + 1)
                } else {
                    sendResult(null, MapDictionary.Results.UPDATE_MAP.key)
                }
            }
        }).apply {
            // The map id is sent as an Int and the new name as map_meta_data.
            requestParams.add(RequestParam("map_id", id.toInt()))
            requestParams.add(RequestParam("map_meta_data", updatedMapName))
        })
    }

    companion object {
        /**
         * Counts the retries allowed after the first attempt; both the delete path and the rename
         * path use it.
         */
        private const val MAX_RETRY = 3L
    }
}
