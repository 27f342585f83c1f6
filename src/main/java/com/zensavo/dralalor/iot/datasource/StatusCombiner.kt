/*
 * Adapts one wrapped Kotlin function to RxJava's Function3 and Predicate by casting it. test works
 * only with a StatusFlowMapper, and apply only with a three-argument function.
 */
package com.zensavo.dralalor.iot.datasource

import com.zensavo.dralalor.beans.LocalRobotStatusValidity

import io.reactivex.functions.Function3
import io.reactivex.functions.Predicate

import kotlin.Function

internal class StatusCombiner(
    private val function: Function<*>
) : Predicate<Any>, Function3<Any, Any, Any, LocalRobotStatusValidity> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(first: Any, second: Any, third: Any): LocalRobotStatusValidity =
        (function as (Any, Any, Any) -> Any).invoke(first, second, third) as LocalRobotStatusValidity

    override fun test(input: Any): Boolean =
        (function as StatusFlowMapper).invoke(input) as Boolean
}
