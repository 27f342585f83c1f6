/*
 * Lets a Kotlin one-argument function stand in where RxJava expects
 * io.reactivex.functions.Function, so it can be passed to operators that take one. The constructor
 * stores the function as an untyped Function1 together with a kind number. The apply method casts
 * the function to the type that the kind names and calls it with the input. The result comes back
 * as Any, so callers must cast it to the type they expect.
 */
package com.zensavo.dralalor.communication.rx

import app.notification.cache.ScheduleDeleteFunction
import com.zensavo.dralalor.activitylogs.ActivityLogsLambda
import com.zensavo.dralalor.communication.receivers.actions.branerex.ActionLambda
import com.zensavo.dralalor.communication.receivers.actions.branerex.maps.MapEditionFunction
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.MapResultHandler
import com.zensavo.dralalor.extension.TuyaCapabilityMapper
import com.zensavo.dralalor.home.remote.robotcontrol.RobotControlFunction1Dispatch
import com.zensavo.dralalor.iot.manager.SebIotAuthCallback
import io.reactivex.functions.Function
import app.lambdas.KeyMatchFunction
import app.tasks2.ComposeDrawLambda

/**
 * Adapts a Kotlin function to an Rx [Function]; [kind] tells which function type is wrapped.
 */
class SwitchedRxFunction(val kind: Int, val function: Function1< *, * >) : Function<Any, Any> {
    /**
     * The constructor checks nothing, so a kind whose cast type does not match the stored function
     * throws ClassCastException only when apply runs. For example, kind 11 paired with a
     * MapResultHandler fails on the first item. A null result from the wrapped function also fails
     * the final cast to Any.
     */
    override fun apply(input: Any): Any {
        // Several kinds share one cast; the kind number only picks the cast and never changes how
        // the input is passed. Kinds 1, 2 and 17 fall through to the last cast.
        return when (kind) {
            // Kinds 0, 3 to 10 and 13 all cast to MapResultHandler, so these numbers behave the
            // same here.
            0 -> (function as MapResultHandler).invoke(input)
            3 -> (function as MapResultHandler).invoke(input)
            4 -> (function as MapResultHandler).invoke(input)
            5 -> (function as MapResultHandler).invoke(input)
            6 -> (function as MapResultHandler).invoke(input)
            7 -> (function as MapResultHandler).invoke(input)
            8 -> (function as MapResultHandler).invoke(input)
            9 -> (function as MapResultHandler).invoke(input)
            10 -> (function as MapResultHandler).invoke(input)
            // Several types each have a single kind: 11 for ScheduleDeleteFunction, 12 for
            // ComposeDrawLambda, 14 for MapEditionFunction and 22 for ActionLambda.
            11 -> (function as ScheduleDeleteFunction).invoke(input)
            12 -> (function as ComposeDrawLambda).invoke(input)
            13 -> (function as MapResultHandler).invoke(input)
            14 -> (function as MapEditionFunction).invoke(input)
            // Kinds 15 and 16 both cast to TuyaCapabilityMapper, and 18 and 19 both cast to
            // KeyMatchFunction.
            15 -> (function as TuyaCapabilityMapper).invoke(input)
            16 -> (function as TuyaCapabilityMapper).invoke(input)
            18 -> (function as KeyMatchFunction).invoke(input)
            19 -> (function as KeyMatchFunction).invoke(input)
            // RobotControlFunction1Dispatch serves kinds 20, 21, 24 and 25, and ActivityLogsLambda
            // serves 23 and 26.
            20 -> (function as RobotControlFunction1Dispatch).invoke(input)
            21 -> (function as RobotControlFunction1Dispatch).invoke(input)
            22 -> (function as ActionLambda).invoke(input)
            23 -> (function as ActivityLogsLambda).invoke(input)
            24 -> (function as RobotControlFunction1Dispatch).invoke(input)
            25 -> (function as RobotControlFunction1Dispatch).invoke(input)
            26 -> (function as ActivityLogsLambda).invoke(input)
            // SebIotAuthCallback covers 27 and 28, and through else it also covers every value
            // above 28 and every negative kind.
            27 -> (function as SebIotAuthCallback).invoke(input)
            28 -> (function as SebIotAuthCallback).invoke(input)
            else -> (function as SebIotAuthCallback).invoke(input)
        } as Any
    }
}
