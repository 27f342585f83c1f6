/*
 * Adapts several Kotlin function objects to RxJava's Function so they can be passed to
 * flatMap-style operators. apply casts the stored mapper and its input to the types that switchId
 * selects and returns the source that the mapper builds.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data

import io.reactivex.CompletableSource
import io.reactivex.MaybeSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import app.tasks2.ComposeDrawLambda

// Exposes one of the Kotlin functions as an RxJava mapper; switchId tells which kind it is
class MappedSourceFunction(
    private val switchId: Int,
    private val mapper: Function1<*, *>
) : Function<Any, Any> {
    /**
     * A switchId that does not match the mapper's class fails with ClassCastException at apply
     * time, and an id with no case of its own falls back to the RoomUpdateFunction case.
     */
    override fun apply(
        p0: Any
    ) = when (switchId) {
        0 -> (mapper as RoomUpdateFunction).invoke(p0 as Triple<*, *, *>) as SingleSource<Any>
        1 -> (mapper as ComposeDrawLambda).invoke(p0) as CompletableSource
        2 -> (mapper as ConsumerTargetM).invoke(p0) as MaybeSource<Any>
        3 -> (mapper as MapDeleteFunction).invoke(p0) as CompletableSource
        4 -> (mapper as MapDeleteFunction).invoke(p0) as CompletableSource
        5 -> (mapper as CloudMapLookup).invoke(p0 as Int) as CompletableSource
        6 -> (mapper as androidx.compose.foundation.n).invoke(p0) as CompletableSource
        else -> (mapper as RoomUpdateFunction).invoke(p0 as Triple<*, *, *>) as SingleSource<Any>
    }
}
