/*
 * Wraps a mapper for use in an RxJava map and casts its result by caseIndex, so a value of the
 * wrong type fails at this step with ClassCastException; any index other than 0 to 3 expects a
 * List.
 */
package com.zensavo.dralalor.map.permanent.repository.branerex

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalFeatureMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalTileMap
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * Cast the object to the needed type
 */
internal class CastingFunction(private val caseIndex: Int, private val mapper: (Any) -> Any) :
    Function<Any, Any> {
    override fun apply(p1: Any): Any = when (caseIndex) {
        // TileMap cast
        1 -> mapper(p1) as LocalTileMap
        // SingleSource cast
        2 -> mapper(p1) as SingleSource<*>
        // LocalFeatureMap cast
        3 -> mapper(p1) as LocalFeatureMap
        // Long cast
        0 -> mapper(p1) as Long
        else -> mapper(p1) as List<*>
    }

}
