/*
 * Lets the welcome flow pass WelcomeActionHandler and other Kotlin functions to RxJava operators
 * such as map and flatMap. It casts the delegate to the type each case expects, then casts or
 * replaces the result.
 */
package com.zensavo.dralalor.activities.configuration

import com.zensavo.dralalor.iot.config.RobotConfig
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * Adapts a Kotlin function to an Rx [Function]; [caseId] selects how the delegate's result is returned.
 */
@Suppress("UNCHECKED_CAST")
class SwitchingFunction(val caseId: Int, val delegate: Function1<*, *>): Function<Any, Any> {
    override fun apply(t: Any): Any {
        return when (caseId) {
            0 -> (delegate as WelcomeActionHandler).invoke(t) as SingleSource<*>
            1 -> (delegate as androidx.savedstate.serialization.a).invoke(t) as RobotConfig
            // Case 2 drops the delegate's result and always yields true.
            2 -> {
                (delegate as androidx.savedstate.serialization.a).invoke(t)
                true
            }
            3 -> (delegate as WelcomeActionHandler).invoke(t) as Pair<*, *>
            else -> (delegate as WelcomeActionHandler).invoke(t) as SingleSource<*>
        }
    }
}
