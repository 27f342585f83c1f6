/*
 * Casts the second value to MeasureRetrofitInterface and the first to String, and returns
 * Single.just of that pair, service first, cast to R.
 */
package com.zensavo.moduser.api.measure.repository.datasource.remote

import io.reactivex.Single
import io.reactivex.functions.BiFunction

class MeasureCombineLatestToSingle<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(valueA: T1, valueB: T2): R {
        return Single.just(valueB as MeasureRetrofitInterface to valueA as String) as R
    }
}
