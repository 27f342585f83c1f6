package com.zensavo.dralalor.map.permanent.repository.branerex

import com.zensavo.dralalor.map.permanent.repository.PermanentMapResultMapper
import io.reactivex.functions.Predicate

/** Rx [Predicate] forwarding to the wrapped function, whose concrete type is selected by [kind]. */
class FilterPredicate(@JvmField val kind: Int, @JvmField val function: Function1<*, *>) : Predicate<Any> {

    /**
     * Both kinds call the same mapper; the result must be a Boolean or the cast throws.
     */
    override fun test(p0: Any): Boolean = when (kind) {
        0 -> (function as PermanentMapResultMapper).invoke(p0)
        else -> (function as PermanentMapResultMapper).invoke(p0)
    } as Boolean

}
