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

/**
 * Dispatches to the delegate by kind; the delegate must be of the type the branch casts to,
 * otherwise apply throws a ClassCastException.
 */
class MappingFunctionAdapter(
    private val kind: Int,
    private val delegate: Function1<Any, Any>
) : Function<Any, Any?> {

    override fun apply(p1: Any): Any? {
        return when (kind) {
            0 -> (delegate as KeyMatchFunction).invoke(p1)
            1 -> (delegate as OwnedApplianceMapper).invoke(p1)
            2 -> (delegate as a).invoke(p1)
            3 -> (delegate as SwitchedLambda).invoke(p1)
            // The delegate's result is discarded and true is emitted, so downstream only learns
            // that the call completed.
            4 -> {
                (delegate as a).invoke(p1)
                true
            }
            5 -> (delegate as ActivityLogsLambda).invoke(p1)
            6 -> (delegate as ActivityLogsLambda).invoke(p1)
            7 -> (delegate as CheckCheckMenuActionMapper).invoke(p1)
            // The delegate's result is replaced by the OpenAreasUpdated action result.
            8 -> {
                (delegate as a).invoke(p1)
                ActionsCheckCheckMenuViewModel.ActionsCheckCheckMenuActionResult.OpenAreasUpdated
            }
            9 -> (delegate as CheckCheckMenuActionMapper).invoke(p1)
            10 -> (delegate as a).invoke(p1)
            11 -> (delegate as a).invoke(p1)
            12 -> (delegate as ReportBodyFormatter).invoke(p1)
            13 -> (delegate as ActivityLogsLambda).invoke(p1)
            14 -> (delegate as ActivityLogsLambda).invoke(p1)
            15 -> (delegate as a).invoke(p1)
            16 -> (delegate as ActivityLogsLambda).invoke(p1)
            17 -> (delegate as ActivityLogsLambda).invoke(p1)
            18 -> delegate.invoke(p1)
            19 -> (delegate as TuyaRobotTestCallbacks).invoke(p1)
            20 -> (delegate as TuyaRobotTestCallbacks).invoke(p1)
            21 -> (delegate as TuyaRobotTestCallbacks).invoke(p1)
            22 -> (delegate as TuyaRobotTestCallbacks).invoke(p1)
            23 -> (delegate as MapEditionFunction).invoke(p1)
            24 -> (delegate as MapResultHandler).invoke(p1)
            25 -> (delegate as RoomStatusMapper).invoke(p1)
            26 -> (delegate as MapResultHandler).invoke(p1)
            27 -> (delegate as RoomStatusMapper).invoke(p1)
            28 -> (delegate as MapResultHandler).invoke(p1)
            else -> (delegate as MapInfoRealmFunction).invoke(p1)
        }
    }
}
