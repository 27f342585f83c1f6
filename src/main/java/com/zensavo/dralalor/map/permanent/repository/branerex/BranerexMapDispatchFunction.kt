/*
 * Adapts Kotlin function objects to the RxJava Function interface so they can be passed to
 * operators such as map and flatMap. The caseId chosen at construction decides which concrete type
 * the delegate is cast to before invoke is called with the emitted value. Any caseId above 28, or
 * below 0, falls through to PermanentMapResultMapper.
 */
package com.zensavo.dralalor.map.permanent.repository.branerex

import com.zensavo.dralalor.communication.receivers.actions.branerex.maps.MapEditionFunction
import com.zensavo.dralalor.map.permanent.repository.PermanentMapResultMapper
import io.reactivex.functions.Function
import kotlin.jvm.functions.Function1

/**
 * The delegate is held with star projections, so each branch must cast it to its real type. A
 * delegate whose class does not match the caseId throws ClassCastException only when the first
 * item arrives, not at construction.
 */
class BranerexMapDispatchFunction(
    private val caseId: Int,
    private val delegate: Function1<*, *>
) : Function<Any, Any?> {

    override fun apply(t: Any): Any? =
        when (caseId) {
            0 -> (delegate as IndexedFunction).invoke(t)
            1 -> (delegate as ReceiverCallback).invoke(t)
            2 -> (delegate as ReceiverCallback).invoke(t)
            3 -> (delegate as ResultMapper).invoke(t)
            4 -> (delegate as PermanentMapResultMapper).invoke(t)
            5 -> (delegate as ReceiverCallback).invoke(t)
            6 -> (delegate as PermanentMapResultMapper).invoke(t)
            7 -> (delegate as PermanentMapResultMapper).invoke(t)
            8 -> (delegate as ReceiverCallback).invoke(t)
            9 -> (delegate as ResultMapper).invoke(t)
            10 -> (delegate as PermanentMapResultMapper).invoke(t)
            11 -> (delegate as ReceiverCallback).invoke(t)
            12 -> (delegate as ReceiverCallback).invoke(t)
            13 -> (delegate as ResultMapper).invoke(t)
            14 -> (delegate as ReceiverCallback).invoke(t)
            15 -> (delegate as PermanentMapResultMapper).invoke(t)
            16 -> (delegate as PolygonMapUpdater).invoke(t)
            17 -> (delegate as RoomDoorAttacher).invoke(t)
            18 -> (delegate as ObserveMapStateFunction).invoke(t)
            19 -> (delegate as PolygonMapUpdater).invoke(t)
            // This case also casts the item itself, because CurrentMapStateLoader takes a typed
            // parameter instead of Any?.
            20 -> (delegate as CurrentMapStateLoader).invoke(t as BranerexMapsRepositoryImpl.LocalMapInfoValidity)
            21 -> (delegate as PermanentMapResultMapper).invoke(t)
            22 -> (delegate as AreasToRoomsMapper).invoke(t)
            23 -> (delegate as androidx.compose.foundation.text.c).invoke(t)
            24 -> (delegate as BranerexMapIdHandler).invoke(t)
            25 -> (delegate as MapEditionFunction).invoke(t)
            26 -> (delegate as AreasToRoomsMapper).invoke(t)
            27 -> (delegate as ObserveMapStateFunction).invoke(t)
            28 -> (delegate as ResultMapper).invoke(t)
            else -> (delegate as PermanentMapResultMapper).invoke(t)
        }
}
