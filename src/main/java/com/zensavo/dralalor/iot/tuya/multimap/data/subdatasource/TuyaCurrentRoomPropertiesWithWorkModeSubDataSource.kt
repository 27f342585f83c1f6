/*
 * Listens for the robot's reply to the room-properties-with-work-mode command, parses its JSON
 * array into per-room settings and stores the result in stateRelay. Each reply becomes one Valid
 * state that holds the whole list, so a new reply replaces the previous list instead of merging
 * with it. Parse errors travel down the same chain as stream errors, through retryObservable and
 * then to Timber logging.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.TuyaCommandVersion
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.TuyaMapCommandId
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaCommandsSender
import com.zensavo.dralalor.utils.ClearableBehaviorRelay
import com.zensavo.dralalor.utils.retryObservable

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

import timber.log.Timber

class TuyaCurrentRoomPropertiesWithWorkModeSubDataSource(
    private val tuyaCommandsSender: TuyaCommandsSender
) : TuyaMapRemoteSubDataSource<TuyaCurrentRoomPropertiesWithWorkModeSubDataSource.CurrentRoomPropertiesWithWorkModeDataValidityState> {

    sealed class CurrentRoomPropertiesWithWorkModeDataValidityState {
        data object Invalid : CurrentRoomPropertiesWithWorkModeDataValidityState()
        data class Valid(
            val roomsPropertiesWithWorkMode: ArrayList<RoomPropertiesWithWorkMode>
        ) : CurrentRoomPropertiesWithWorkModeDataValidityState()
    }

    /**
     * Gson fills these by matching JSON keys to the property names, so a reply like
     * [{"roomId":3,"fanLevel":2}] gives roomId 3, fanLevel 2 and 0 for each Int field that is
     * absent.
     */
    data class RoomPropertiesWithWorkMode(
        val roomId : Int,
        val cleaningMode : Int,
        val fanLevel : Int,
        val waterLevel : Int,
        val yMop : Int,
        val sweepCount : Int
    )

    val id: TuyaMapRemoteSubDataSourceId = TuyaMapRemoteSubDataSourceId.SWEEPER_DATA
    /**
     * Starts as Invalid and can only move to Valid, since this chain never maps a reply back to
     * Invalid.
     */
    val stateRelay =
        ClearableBehaviorRelay<CurrentRoomPropertiesWithWorkModeDataValidityState>(CurrentRoomPropertiesWithWorkModeDataValidityState.Invalid)

    val disposables = CompositeDisposable()
    fun observeTuyaCommandResponseForRoomProperties(iotApplianceId: String) {
        tuyaCommandsSender.observeRawResponse(
            TuyaCommandVersion.V1,
            DralaLorCapability.MapCommandTransmission(TuyaMapCommandId.SET_ROOM_PROPERTIES_WITH_WORK_MODE.sendCommandId).universalId,
            TuyaMapCommandId.SET_ROOM_PROPERTIES_WITH_WORK_MODE.responseCommandId
        )
            .doOnNext {
            }
            .map {
                // A new Gson instance parses each reply; malformed JSON throws inside map, and
                // RxJava turns that into an error on the stream.
                CurrentRoomPropertiesWithWorkModeDataValidityState.Valid(
                    Gson().fromJson(
                        it,
                        object : TypeToken<ArrayList<RoomPropertiesWithWorkMode>>() {}.type
                    )
                )
            }
            .retryObservable()
            .subscribeBy(
                onNext = {
                    stateRelay.setValue(it)
                },
                onError = Timber::e
            )
            .also(disposables::add)
    }
}
