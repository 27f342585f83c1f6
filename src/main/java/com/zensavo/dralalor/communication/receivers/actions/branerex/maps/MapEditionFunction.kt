/*
 * Packs several small map-editing callbacks into one function object, where mode picks the body
 * that invoke runs. first and second hold objects captured at construction, and each mode casts
 * them to the types it needs, so a mismatched pairing fails with ClassCastException only when the
 * function is called. longValue is the captured number each mode uses, such as a map id or a retry
 * limit. The secondary constructors fix modes 1 to 3 and the argument order for each; other modes
 * need the primary constructor. What invoke returns depends on the mode: Unit, a Single, a
 * Flowable or a Completable.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex.maps

import android.content.Intent
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.communication.actiondispatcher.AbsActionsDipatcher
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.TuyaMapsEditionsActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.MapDictionary
import com.zensavo.dralalor.communication.rx.MapRxActionsDispatcher
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.repository.branerex.BranerexMapsRepositoryImpl
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.usecase.ConfirmSuggestedNoGoZoneUseCaseImpl
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import kotlin.jvm.internal.Ref
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Map edition functions sharing one class; [mode] selects which one [invoke] runs.
 */
class MapEditionFunction(val first: Any?,
                         val second: Any?,
                         val longValue: Long,
                         val mode: Int) : (Any?) -> Any? {

    /**
     * Mode 1: the receiver becomes first and the results entry becomes second.
     */
    constructor(longValue: Long, receiver: TuyaMapsEditionsActionsReceiver, results: MapDictionary.Results) :
            this(receiver, results, longValue, 1)

    /**
     * Mode 2: the dispatcher becomes first and the map name becomes second.
     */
    constructor(dispatcher: MapRxActionsDispatcher, longValue: Long, mapName: String) :
            this(dispatcher, mapName, longValue, 2)

    /**
     * Mode 3: the Single becomes first, the shared counter becomes second, and longValue is the
     * repeat limit.
     */
    constructor(single: Single<*>, counter: Ref.LongRef, longValue: Long) :
            this(single, counter, longValue, 3) {
        val unit = TimeUnit.SECONDS
    }

    /**
     * The meaning of argument depends on the mode: a zone id, a Throwable, a list of rooms, a
     * Boolean, or nothing used.
     */
    override fun invoke(argument: Any?): Any? {
        return when (mode) {
            0 -> {
                // Mode 0 needs first to be a BranerexMapsEditionsActionsReceiver and second a
                // String. Otherwise the casts throw ClassCastException.
                val zoneId = argument as Int
                val dataSource = (first as BranerexMapsEditionsActionsReceiver).localDataSource
                dataSource.deleteRoom(zoneId, longValue, second as String)
            }
            1 -> {
                // Mode 1 is an error handler: it logs the failure and reports a false result under
                // the key of the captured results entry.
                val throwable = argument as Throwable
                Timber.e("Tuya # Delete Map # Issued Error $throwable though robotMapId=$longValue")
                val key = (second as MapDictionary.Results).key
                (first as TuyaMapsEditionsActionsReceiver).sendResult(false, key)
                Unit
            }
            2 -> {
                val dispatcher = (first as MapRxActionsDispatcher).mapActionsDispatcher
                val mapName = second as String
                // Mode 2 puts the map id and the new name into an update-map intent and sends it
                // through the dispatcher's context.
                val updateMapIntent = Intent(MapDictionary.Actions.UPDATE_MAP.key)
                updateMapIntent.putExtra(MapDictionary.Arguments.MAP_ID.key, longValue)
                updateMapIntent.putExtra(MapDictionary.Arguments.UPDATE_MAP_NAME.key, mapName)
                AbsActionsDipatcher.sendIntent(dispatcher.context, updateMapIntent)
                Unit
            }
            3 -> {
                val counter = second as Ref.LongRef
                // The counter goes up on every subscription, including each repeat, so it counts
                // attempts.
                val single = (first as Single<*>).doOnSubscribe { counter.element++ }
                val unit = TimeUnit.SECONDS
                // Starting from counter 0 with limit 3, subscriptions push the counter to 1, 2, 3
                // with waits of 1, 2 and 3 seconds between them; the fourth attempt makes it 4,
                // takeWhile stops, and the repeated result completes.
                val limit = longValue
                // Repeat the request while the counter stays within the limit
                single.repeatWhen { completed ->
                    completed.takeWhile { counter.element <= limit }
                            .flatMap { Flowable.timer(counter.element, unit) }
                }
            }
            4 -> {
                // Mode 4 saves the rooms for the appliance's asset id and longValue, then emits
                // the same list once saving completes.
                val rooms = argument as List<*>
                (first as BranerexMapsRepositoryImpl).localDataSource.updateRooms((second as AspiIotAppliance).assetId, longValue, rooms as List<Room>)
                        .toSingleDefault(rooms)
            }
            else -> {
                // Any mode other than 0 to 4 lands here; argument tells whether sending the
                // suggested no-go zone finished.
                val isSendingCompleted = argument as Boolean
                val room = first as Room
                val completable: Completable
                if (isSendingCompleted) {
                    // This changes the caller's Room object itself, before registration is
                    // attempted.
                    room.roomState = RoomState.NO_GO_ZONE
                    val success = (second as ConfirmSuggestedNoGoZoneUseCaseImpl).registerRoomUseCase.registerRoom(room, longValue)
                    // fromSingle keeps only success or failure and drops the registered value.
                    completable = Completable.fromSingle(success)
                } else {
                    val errorMessage = "Fail to confirm suggested no go with id: ${room.roomId}"
                    completable = Completable.error(Throwable(errorMessage))
                }
                completable
            }
        }
    }
}
