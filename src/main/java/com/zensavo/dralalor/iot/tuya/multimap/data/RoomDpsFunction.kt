/*
 * Either builds a per-room hex settings string or maps an error to a Completable, chosen by mode.
 * With mode 0 the input must be a Room, and the result joins its id, an optional work-mode field,
 * suction, mop humidity, a fixed "00" and a strategy field. Any other mode expects a Throwable and
 * returns a Completable. The workMode flag serves both paths: in mode 0 it adds the work-mode
 * field, and otherwise it decides whether the error is swallowed.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data

import com.zensavo.dralalor.beans.localenum.LocalStrategyMode
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.toPaddedHex
import com.zensavo.dralalor.iot.tuya.mapper.TuyaRoomPropertiesMapper
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.moduser.api.exception.GSUserNotAuthenticatedException

import io.reactivex.Completable

class RoomDpsFunction(private val workMode:Boolean,private val mode:Int):Function1<Any?,Any?>
{
    override fun invoke(t: Any?): Any? {
        return when(mode){
            0->{
                val corresponds=t as Room
                val roomIdDp = corresponds.roomId.toPaddedHex(2)
                val suctionDp = TuyaRoomPropertiesMapper.toTuyaVacuumPower(corresponds.roomVacuumPower).remoteValue.toPaddedHex(2)
                val mopHumidityDp= TuyaRoomPropertiesMapper.toTuyaMopHumidificationLevel(corresponds.roomMopHumidificationLevel).remoteValue.toPaddedHex(
                    2
                )
                val mopOverrideDp="00"
                val workModeDp= when(corresponds.strategyMode){
                    LocalStrategyMode.DEEP-> "02"
                    else -> "01"
                }
                 // Without the flag the string has five fields; with it, six, and the work-mode
                 // field sits right after the room id. A DEEP strategy room ends in "02", and any
                 // other room ends in "01".
                 roomIdDp+(if(workMode){TuyaRoomPropertiesMapper.toTuyaWorkMode(corresponds.workMode).remoteValue.toPaddedHex(2)}else{""})+suctionDp+mopHumidityDp+mopOverrideDp+workModeDp
            }
            else->{
                // A non-Throwable input here throws ClassCastException, as does a non-Room input
                // in mode 0.
                val correspondsError=t as Throwable
                if(!workMode && correspondsError is GSUserNotAuthenticatedException){
                    Completable.complete() // unauthenticated errors are ignored unless the flag is set
                }else{
                    Completable.error(correspondsError)
                }
            }
        }
    }

}
