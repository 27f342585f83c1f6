/*
 * Adapts a Kotlin one-argument function into an RxJava Function so it can be passed to operators
 * such as map. The kind chooses the type the delegate is cast to before it is invoked, so a
 * delegate whose class does not match its kind fails with ClassCastException when apply runs, not
 * at construction. Most kinds return the delegate's result unchanged. Kinds 4 and 8 run it only
 * for its effect and return a fixed value.
 */
package com.zensavo.dralalor.appliances.service

import app.lambdas.KeyMatchFunction
import app.lambdas.SwitchedLambda
import androidx.savedstate.serialization.a
import com.zensavo.dralalor.activitylogs.ActivityLogsLambda
import com.zensavo.dralalor.checkcheckmenu.page.actions.ActionsCheckCheckMenuViewModel
import com.zensavo.dralalor.communication.receivers.actions.branerex.maps.MapEditionFunction
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.RoomStatusMapper
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.MapResultHandler
import com.zensavo.dralalor.communication.rx.MapInfoRealmFunction
import com.zensavo.dralalor.checkcheckmenu.page.actions.CheckCheckMenuActionMapper
import com.zensavo.dralalor.checkcheckmenu.page.actions.data.ReportBodyFormatter
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCallbacks
import io.reactivex.functions.Function

class MappingFunctionAdapter(
    private val kind: Int,
    private val delegate: Function1<Any, Any>
) : Function<Any, Any?> {

    override fun apply(argument: Any): Any? {
        // For example OwnedApplianceMapper builds MappingFunctionAdapter(1,
        // OwnedApplianceMapper(service, 1)), so kind 1 casts to that mapper and calls it on each
        // product list.
        return when (kind) {
            0 -> (delegate as KeyMatchFunction).invoke(argument)
            1 -> (delegate as OwnedApplianceMapper).invoke(argument)
            2 -> (delegate as a).invoke(argument)
            3 -> (delegate as SwitchedLambda).invoke(argument)
            // The delegate's result is discarded and true is emitted, so downstream learns only
            // that the call finished.
            4 -> {
                (delegate as a).invoke(argument)
                true
            }
            5 -> (delegate as ActivityLogsLambda).invoke(argument)
            6 -> (delegate as ActivityLogsLambda).invoke(argument)
            7 -> (delegate as CheckCheckMenuActionMapper).invoke(argument)
            // The emitted value is the OpenAreasUpdated action result whatever the delegate
            // returns.
            8 -> {
                (delegate as a).invoke(argument)
                ActionsCheckCheckMenuViewModel.ActionsCheckCheckMenuActionResult.OpenAreasUpdated
            }
            9 -> (delegate as CheckCheckMenuActionMapper).invoke(argument)
            10 -> (delegate as a).invoke(argument)
            11 -> (delegate as a).invoke(argument)
            12 -> (delegate as ReportBodyFormatter).invoke(argument)
            13 -> (delegate as ActivityLogsLambda).invoke(argument)
            14 -> (delegate as ActivityLogsLambda).invoke(argument)
            15 -> (delegate as a).invoke(argument)
            16 -> (delegate as ActivityLogsLambda).invoke(argument)
            17 -> (delegate as ActivityLogsLambda).invoke(argument)
            // Kind 18 does no cast, so any delegate is accepted.
            18 -> delegate.invoke(argument)
            19 -> (delegate as TuyaRobotTestCallbacks).invoke(argument)
            20 -> (delegate as TuyaRobotTestCallbacks).invoke(argument)
            21 -> (delegate as TuyaRobotTestCallbacks).invoke(argument)
            22 -> (delegate as TuyaRobotTestCallbacks).invoke(argument)
            23 -> (delegate as MapEditionFunction).invoke(argument)
            24 -> (delegate as MapResultHandler).invoke(argument)
            25 -> (delegate as RoomStatusMapper).invoke(argument)
            26 -> (delegate as MapResultHandler).invoke(argument)
            27 -> (delegate as RoomStatusMapper).invoke(argument)
            // Every kind not listed, including negative values and those above 28, falls to the
            // MapInfoRealmFunction cast in the else branch.
            28 -> (delegate as MapResultHandler).invoke(argument)
            else -> (delegate as MapInfoRealmFunction).invoke(argument)
        }
    }
}
