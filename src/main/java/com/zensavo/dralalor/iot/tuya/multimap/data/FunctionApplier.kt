/*
 * Wraps a Kotlin function as an Rx Function that calls it once per apply and casts its result by
 * kind: 0 to TuyaMap, 1 to CurrentMapState, any other value to PolygonGlobalMap.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data

import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap

import io.reactivex.functions.Function

/** Adapts a Kotlin function to an Rx [Function]; [kind] selects the result type. */
class FunctionApplier(val kind: Int, val function: Function1<Any, Any?>) :
    Function<Any, Any> {
    /**
     * A result of the wrong type, or null, fails its cast with ClassCastException.
     */
    override fun apply(p0: Any): Any = when (kind) {
        0 -> function.invoke(p0) as TuyaMap
        1 -> function.invoke(p0) as CurrentMapState
        else -> function.invoke(p0) as PolygonGlobalMap
    }
}
