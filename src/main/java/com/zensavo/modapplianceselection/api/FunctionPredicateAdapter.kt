/*
 * Lets RxJava call a stored function as a Predicate or as a three-argument combiner. test casts
 * the function to ConnectionErrorHandler and returns its result as a Boolean, the same way for
 * every kind; apply casts its result to CacheMetadata.
 */
package com.zensavo.modapplianceselection.api

import com.zensavo.modapplianceselection.api.data.selection.CacheMetadata

import io.reactivex.functions.Function3
import io.reactivex.functions.Predicate

/**
 * Exposes a Kotlin function as an RxJava [Predicate] or [Function3].
 */
class FunctionPredicateAdapter(val function: Function<*>, val kind: Int) : Predicate<Any>, Function3<Any, Any, Any, CacheMetadata> {
    override fun apply(appliances: Any, kitchenwares: Any, metadata: Any): CacheMetadata {
        return (this.function as androidx.compose.material3.internal.a).invoke(appliances, kitchenwares, metadata) as CacheMetadata
    }

    override fun test(integrityCheck: Any): Boolean {
        return when (kind) {
            0 -> (this.function as ConnectionErrorHandler).invoke(integrityCheck) as Boolean
            else -> (this.function as ConnectionErrorHandler).invoke(integrityCheck) as Boolean
        }
    }
}
