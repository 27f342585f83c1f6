/*
 * Adapts one of many wrapped functions to RxJava's Function interface. The tag fixed at
 * construction chooses how target is cast and how the result of invoking it is cast. Both casts
 * run inside apply, so a wrong target type or result type throws ClassCastException at call time,
 * not at construction. Most tags differ only in the declared result type, which lets this one
 * class stand in for mappers returning observables, singles, completables, booleans or model
 * objects.
 */
package com.zensavo.moduser.ui.information

import android.bluetooth.BluetoothGatt
import app.binding.dispatch.MultiActionFunction
import completable.CompletableCallback
import app.events.action.LegalTrackerHandler
import app.functions.MultiFunction
import app.lambdas.KeyMatchFunction
import app.lambdas.TaskCallable
import app.belvaren.MappingFunction
import teldavia.TeldaViaCallback
import com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition.ApplianceEditionLambda
import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.PixelizedGlobalMap
import com.zensavo.dralalor.maintenance.model.MaintenanceAccessoriesWearStates
import com.zensavo.moduser.api.user.repository.ReceiverCallback
import com.zensavo.modiotseb.pairing.ble.deviceapi.DeviceApiHandler
import com.zensavo.modiottuya.pairing.model.TuyaAuthenticationData
import com.zensavo.modpairingiotoverwifi.withwebview.pairing.beans.DeviceAuthenticationStatusResponse
import com.zensavo.modpairingiotoverwifi.withwebview.pairing.beans.ProductCreationResponse
import io.reactivex.CompletableSource
import io.reactivex.MaybeSource
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.observable.ObservableEmpty
import io.reactivex.internal.operators.single.SingleFromCallable
import maintenance.RemoteRobotControl
import pairing.iot.callbacks.PairingIotHandler

// tag selects which wrapped function the received value is passed to
class ResultMapper(private val target: Any, private val tag: Int) : Function<Any, Any> {
    /**
     * The when is an expression, so apply returns whatever the chosen branch yields. Tags 0 to 28
     * have their own branch, and any other value uses MappingFunction with a CompletableSource
     * result.
     */
    override fun apply(input: Any): Any = when (tag) {
        // Generic arguments are erased, so this cast checks only that the result is some
        // ObservableSource, not its element type.
        0 -> (target as ReceiverCallback).invoke(input) as ObservableSource<*>
        1 -> (target as DeviceApiHandler).invoke(input) as RcuPersonalInformationViewModel.RcuPersonalInformationActionResult
        // Tags 2 and 3 run the same code as each other.
        2 -> (target as ReceiverCallback).invoke(input) as RcuPersonalInformationViewModel.RcuPersonalInformationActionResult
        3 -> (target as ReceiverCallback).invoke(input) as RcuPersonalInformationViewModel.RcuPersonalInformationActionResult
        // input is ignored here; the result is a Single built from a TaskCallable over target with
        // the constant 17.
        4 -> SingleFromCallable(
            TaskCallable(
                target as BluetoothGatt,
                17
            )
        )
        // A result that is not a CompletableSource throws here, inside the stream, rather than
        // when this mapper is created.
        5 -> (target as TeldaViaCallback).invoke(input) as CompletableSource
        6 -> (target as DeviceApiHandler).invoke(input) as CompletableSource
        7 -> (target as DeviceApiHandler).invoke(input) as SingleSource<*>
        8 -> {
            (target as ReceiverCallback).invoke(input)
            // target is run only for its effect. Its result is dropped, and the shared empty
            // observable is returned, which completes at once without emitting items.
            ObservableEmpty.INSTANCE
        }
        // The cast is to non-null Boolean, so a null result from target fails here instead of
        // reaching the caller.
        9 -> (target as ReceiverCallback).invoke(input) as Boolean
        10 -> (target as ApplianceEditionLambda).invoke(input) as CompletableSource
        11 -> (target as LegalTrackerHandler).invoke(input) as String
        12 -> (target as PairingIotHandler).invoke(input) as CompletableSource
        // Tag 17 runs the same code as tag 7.
        13 -> (target as PairingIotHandler).invoke(input) as ProductCreationResponse
        14 -> (target as PairingIotHandler).invoke(input) as DeviceAuthenticationStatusResponse
        // This fully qualified name is the same CompletableSource type imported above.
        15 -> (target as MappingFunction).invoke(input) as io.reactivex.CompletableSource
        16 -> (target as MultiFunction).invoke(input) as ObservableSource<*>
        17 -> (target as DeviceApiHandler).invoke(input) as SingleSource<*>
        18 -> (target as MultiFunction).invoke(input) as Boolean
        19 -> (target as MappingFunction).invoke(input) as MaybeSource<*>
        20 -> (target as DeviceApiHandler).invoke(input) as Boolean
        21 -> (target as MultiFunction).invoke(input) as MaybeSource<*>
        22 -> (target as CompletableCallback).invoke(input) as CompletableSource
        23 -> (target as KeyMatchFunction).invoke(input) as PixelizedGlobalMap
        24 -> (target as MultiActionFunction).invoke(input) as TuyaAuthenticationData
        25 -> (target as MultiFunction).invoke(input) as SingleSource<*>
        // Casting to Int unboxes the result, so a null or non-integer value fails the cast.
        26 -> (target as RemoteRobotControl).invoke(input) as Int
        27 -> (target as MultiFunction).invoke(input) as Int
        // The last numbered tag. Anything above 28 goes to the MappingFunction branch below.
        28 -> (target as RemoteRobotControl).invoke(input) as MaintenanceAccessoriesWearStates
        else -> (target as MappingFunction).invoke(input) as CompletableSource
    }
}
