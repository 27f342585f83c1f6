/*
 * Wraps a Kotlin function as an Rx Function whose apply casts the stored function to the class its
 * kind names and invokes it with the input. Some branches also cast the result to a fixed type, so
 * a wrong result fails here rather than further down the chain. Passing a function of another
 * class for a kind throws ClassCastException, and any kind outside 0 to 28 goes to CloudMapLookup.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data

import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapRemoteDataSourceImpl.TuyaCleaningTaskData
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapsRepositoryImpl.RobotRoomCapabilities
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState

import io.reactivex.SingleSource

import app.user.retrofit.SingleBuilder

/** Adapts one of several Kotlin functions to an Rx function; [kind] selects which. */
class MappingFunctionAdapter(val kind: Int, val function: Function1<Any, Any?>) :
    io.reactivex.functions.Function<Any, Any> {

    @Suppress("unchecked_cast")
    override fun apply(p0: Any): Any? = when (kind) {
        // Kinds 0, 1 and 2 run identical code, requiring a TuyaCleaningTaskData result.
        0 -> (function as ConsumerTargetM)
            .invoke(p0) as TuyaCleaningTaskData
        1 -> (function as ConsumerTargetM)
            .invoke(p0) as TuyaCleaningTaskData
        2 -> (function as ConsumerTargetM)
            .invoke(p0) as TuyaCleaningTaskData
        3 -> (function as ConsumerTargetM)
            .invoke(p0) as RobotRoomCapabilities
        // Kinds 4, 19, 20 and 23 pass on the TuyaCloudHistoryFunction result uncast, so its own
        // kind decides whether this is a Single, a map entry, a Valid bean or Unit.
        4 -> (function as TuyaCloudHistoryFunction)
            .invoke(p0)
        5 -> (function as ConsumerTargetM)
            .invoke(p0) as String
        // Kinds 6 and 7 return TuyaCommandFunction's result uncast, which may be a mapped value,
        // Unit or a Completable.
        6 -> (function as TuyaCommandFunction)
            .invoke(p0)
        7 -> (function as TuyaCommandFunction)
            .invoke(p0)
        8 -> (function as ConsumerTargetM)
            .invoke(p0) as Boolean
        9 -> (function as SingleBuilder)
            .invoke(p0)
        10 -> (function as androidx.compose.foundation.text.c)
            .invoke(p0)
        11 -> (function as androidx.compose.foundation.text.c)
            .invoke(p0)
        12 -> (function as ConsumerTargetN)
            .invoke(p0)
        13 -> (function as IndexedErrorConsumer)
            .invoke(p0)
        14 -> (function as ConsumerTargetM)
            .invoke(p0)
        // Returns a Boolean, Unit or list depending on the MapRoomFilterFunction's own kind.
        15 -> (function as MapRoomFilterFunction)
            .invoke(p0)
        16 -> (function as ConsumerTargetN)
            .invoke(p0)
        17 -> (function as IndexedErrorConsumer)
            .invoke(p0)
        18 -> (function as IndexedErrorConsumer)
            .invoke(p0)
        19 -> (function as TuyaCloudHistoryFunction)
            .invoke(p0)
        20 -> (function as TuyaCloudHistoryFunction)
            .invoke(p0)
        21 -> (function as ConsumerTargetN)
            .invoke(p0)
        22 -> (function as ConsumerTargetM)
            .invoke(p0) as SingleSource<*>
        23 -> (function as TuyaCloudHistoryFunction)
            .invoke(p0)
        24 -> (function as TuyaMapRequestFunction)
            .invoke(p0) as SingleSource<*>
        25 -> (function as androidx.compose.foundation.f)
            .invoke(p0)
        26 -> (function as TuyaMapEditFunction)
            .invoke(p0)
        27 -> (function as TuyaMapStateFunction)
            .invoke(p0)
        // Differs from kind 27 only by requiring a CurrentMapState result.
        28 -> (function as TuyaMapStateFunction)
            .invoke(p0) as CurrentMapState
        else -> (function as CloudMapLookup)
            .invoke(p0)
    }
}
