/*
 * Lets Kotlin function objects from pairing, appliance editing, scheduling and caching code be
 * passed where an Rx `Function` is expected. Each `kind` fixes two things: the concrete type the
 * wrapped function is cast to, and the type its result must have. If the pairing is wrong, `apply`
 * fails with a `ClassCastException` only when the first item arrives. The object must therefore be
 * built with a `kind` that matches both the function and the result its operator expects.
 */
package com.zensavo.modiotseb.scheduling

import com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition.ApplianceEditionLambda
import com.zensavo.modiottuya.pairing.TuyaProductConnectionStep
import com.zensavo.modiotseb.pairing.ble.BleTaskHandler
import com.zensavo.modiotseb.pairing.ble.BlePairingFunction
import com.zensavo.modiotseb.pairing.ble.deviceapi.DeviceApiHandler
import com.zensavo.modiottuya.pairing.TuyaApplianceConnectionStep
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.ApplianceConnectionActions
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.model.ApplianceConnectionState
import com.zensavo.modpairingiotoverwifi.ui.productconnection.ProductConnectionFunction
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.SelectWifiListViewModelAction
import com.zensavo.modrxcache.api.operator.MaybeCacheFunction
import com.zensavo.modrxcache.api.operator.SingleCacheFunction
import com.calverex.smart.android.ble.api.ScanDeviceBean
import lambdas.MaybeSourceFunction
import scanning.ScanDeviceBeanMapper
import io.reactivex.CompletableSource
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function

// Adapts the wrapped Kotlin function to an Rx Function; kind selects the wrapped function's type.
class SwitchingFunction (val kind : Int,  val function: Function1<*, *>) :  Function<Any, Any> {
    /**
     * The declared return type is `Any`, so the result casts only check types. They do not change
     * what the caller receives.
     */
    override fun apply(input: Any): Any {
        // Some kinds share the same function and result types and behave the same: 5 and 6, then
        // 10, 11 and 16, then 26 and 28. Kinds 13 and 18 return plain values rather than Rx
        // sources. Any kind outside 0 to 28 falls through to the `SingleCacheFunction` branch.
        when(kind) {
            0 ->return (function as ApplianceEditionLambda).invoke(input) as CompletableSource
            // Only this branch casts the input itself, because `ScheduleDesiredMapper` takes an
            // `IotRxShadow`. A non-shadow input throws here.
            1 ->return (function as ScheduleDesiredMapper).invoke(input as com.zensavo.modcore.model.iot.IotRxShadow) as CompletableSource
            2 ->return (function as BlePairingFunction).invoke(input) as ObservableSource<*>
            3 ->return (function as ApplianceEditionLambda).invoke(input) as List<*>
            4 ->return (function as BlePairingFunction).invoke(input) as List<*>
            5 ->return (function as TuyaApplianceConnectionStep).invoke(input) as CompletableSource
            6 ->return (function as TuyaApplianceConnectionStep).invoke(input) as CompletableSource
            7 ->return (function as TuyaProductConnectionStep).invoke(input) as SingleSource<*>
            8 ->return (function as ApplianceEditionLambda).invoke(input) as SingleSource<*>
            9 ->return (function as TuyaProductConnectionStep).invoke(input) as CompletableSource
            10 ->return (function as BlePairingFunction).invoke(input) as SingleSource<*>
            11 ->return (function as BlePairingFunction).invoke(input) as SingleSource<*>
            // Generic arguments are erased at runtime, so casts such as `MaybeSource<*>` check
            // only the raw interface.
            12 ->return (function as MaybeSourceFunction).invoke(input) as MaybeSource<*>
            13 ->return (function as ScanDeviceBeanMapper).invoke(input) as ScanDeviceBean
            14 ->return (function as TuyaProductConnectionStep).invoke(input) as MaybeSource<*>
            15 ->return (function as DeviceApiHandler).invoke(input) as SingleSource<*>
            16 ->return (function as BlePairingFunction).invoke(input) as SingleSource<*>
            17 ->return (function as BlePairingFunction).invoke(input) as CompletableSource
            18 ->return (function as ApplianceConnectionActions).invoke(input) as ApplianceConnectionState
            19 ->return (function as ProductConnectionFunction).invoke(input) as ObservableSource<*>
            20 ->return (function as ProductConnectionFunction).invoke(input) as List<*>
            21 ->return (function as ApplianceEditionLambda).invoke(input) as Observable<*>
            22 -> return (function as SelectWifiListViewModelAction).invoke(input) as SingleSource<*>
            23 ->return (function as BleTaskHandler).invoke(input) as CompletableSource
            24 ->return (function as ApplianceEditionLambda).invoke(input) as MaybeSource<*>
            25 ->return (function as MaybeCacheFunction<*>).invoke(input) as SingleSource<*>
            26 ->return (function as MaybeCacheFunction<*>).invoke(input) as MaybeSource<*>
            27 ->return (function as ProductConnectionFunction).invoke(input) as MaybeSource<*>
            28 ->return (function as MaybeCacheFunction<*>).invoke(input) as MaybeSource<*>
            else ->return (function as SingleCacheFunction<*>).invoke(input) as SingleSource<*>
        }
    }
}
