/*
 * Adapts a Kotlin one-argument function to RxJava's Function interface so it can be handed to Rx
 * operators. The integer kind chooses the type that the function's result is cast to before it is
 * returned. Kind 0 instead runs the function only for its side effects and returns the shared
 * empty Observable. Both values are fixed per instance, so one class serves many call sites that
 * differ only by result type.
 */
package app.notification.center

import com.zensavo.dralalor.sfmc.model.SfmcConfiguration
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.bean.ApplianceDetailData
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Configuration
import com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection.ProductConnectionContract
import com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection.WifiListSelectionContract
import com.zensavo.modcore.iot.pairing.salesforce.service.UserServiceInterface
import io.reactivex.CompletableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.observable.ObservableEmpty

/**
 * Rx [Function] adapter around a Kotlin function; [kind] selects the result type it is cast to.
 */
class SwitchFunction(

    val kind: Int,

    val function: Function1<Any, Any?>

) : Function<Any, Any?>
{

    /**
     * Each cast only checks the runtime type and converts nothing: a result of another type throws
     * ClassCastException, while null passes because every cast's target type is nullable. Any kind
     * outside 0 to 28, negatives included, falls to the SingleSource branch.
     */
    override fun apply(input: Any): Any? = when(kind) {
        0 -> {
            function.invoke(input)
            // Whatever the function returned is dropped, and the caller always gets the same empty
            // Observable instance.
            ObservableEmpty.INSTANCE
        }
        1 -> function.invoke(input) as CompletableSource?
        2 -> function.invoke(input) as SingleSource<*>?
        3 -> function.invoke(input) as CompletableSource?
        4 -> function.invoke(input) as CompletableSource?
        5 -> function.invoke(input) as SingleSource<*>?
        6 -> function.invoke(input) as ApplianceDetailData?
        7 -> function.invoke(input) as SingleSource<*>?
        8 -> function.invoke(input) as ApplianceDetailData?
        9 -> function.invoke(input) as Configuration?
        10 -> function.invoke(input) as ProductConnectionContract.Service?
        11 -> function.invoke(input) as WifiListSelectionContract.Service?
        12 -> function.invoke(input) as UserServiceInterface.UserServiceTokens?
        13 -> function.invoke(input) as CompletableSource?
        14 -> function.invoke(input) as CompletableSource?
        15 -> function.invoke(input) as Boolean?
        16 -> function.invoke(input) as CompletableSource?
        17 -> function.invoke(input) as CompletableSource?
        18 -> function.invoke(input) as SfmcConfiguration?
        19 -> function.invoke(input) as SingleSource<*>?
        20 -> function.invoke(input) as SingleSource<*>?
        21 -> function.invoke(input) as SingleSource<*>?
        22 -> function.invoke(input) as List<*>?
        23 -> function.invoke(input) as SingleSource<*>?
        24 -> function.invoke(input) as CompletableSource?
        25 -> function.invoke(input) as Pair<*, *>?
        26 -> function.invoke(input) as SingleSource<*>?
        27 -> function.invoke(input) as SingleSource<*>?
        28 -> function.invoke(input) as SingleSource<*>?
        else -> function.invoke(input) as SingleSource<*>?
    }
}
