/*
 * Adapts a Kotlin one-argument function to RxJava's Function so it can be passed to operators such
 * as flatMapSingle, with kind choosing the cast and the expected result type.
 */
package com.zensavo.dralalor.map.permanent.repository.branerex

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import app.lambdas2.DispatchingFunction1

/** Rx [Function] forwarding to the wrapped function, whose concrete type is selected by [kind]. */
class DispatchFunction(
    @JvmField val kind: Int,
    @JvmField val function: Function1<*, *>,
) : Function<Any, Any> {
    /**
     * Kind and function must be paired when constructed, since a mismatch shows up only here as a
     * ClassCastException; any kind above 5 falls to the MapStateResolver branch.
     */
    override fun apply(p0: Any): Any = when (kind) {
        0 -> (function as RoomDoorAttacher).invoke(p0) as List<*>
        1 -> (function as MapStateResolver).invoke(p0) as SingleSource<*>
        2 -> (function as ObserveMapStateFunction).invoke(p0) as SingleSource<*>
        3 -> (function as ObserveMapStateFunction).invoke(p0) as SingleSource<*>
        4 -> (function as MapsStateLambda).invoke(p0) as SingleSource<*>
        5 -> (function as DispatchingFunction1).invoke(p0) as CurrentMapState
        else -> (function as MapStateResolver).invoke(p0) as SingleSource<*>
    }
}
