/*
 * Adapts a Kotlin lambda into an RxJava Function so it can be handed to operators such as map.
 */
package com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource

import io.reactivex.functions.Function

internal class ActionReceiverMapper<T : Any, R : Any?>(
    private val mapper: (T) -> R
) : Function<T, R> {
    override fun apply(t: T): R {
        return mapper.invoke(t)
    }
}
