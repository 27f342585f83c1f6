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
     * Every kind calls the wrapped function exactly once; only kind 0 ignores its result. A failed
     * cast throws ClassCastException, while a null result passes the casts because every target
     * type is nullable.
     */
    override fun apply(p1: Any): Any? = when(kind) {
        // The result is discarded and an empty Observable is returned, so a flatMap-style caller
        // completes the inner stream without emitting.
        0 -> {
            function.invoke(p1)
            ObservableEmpty.INSTANCE
        }
        // Kinds past 28 fall to the last branch and are cast to SingleSource, so an unknown kind
        // fails only when the function returns something else.
        1 -> function.invoke(p1) as CompletableSource?
        2 -> function.invoke(p1) as SingleSource<*>?
        3 -> function.invoke(p1) as CompletableSource?
        4 -> function.invoke(p1) as CompletableSource?
        5 -> function.invoke(p1) as SingleSource<*>?
        6 -> function.invoke(p1) as ApplianceDetailData?
        7 -> function.invoke(p1) as SingleSource<*>?
        8 -> function.invoke(p1) as ApplianceDetailData?
        9 -> function.invoke(p1) as Configuration?
        10 -> function.invoke(p1) as ProductConnectionContract.Service?
        11 -> function.invoke(p1) as WifiListSelectionContract.Service?
        12 -> function.invoke(p1) as UserServiceInterface.UserServiceTokens?
        13 -> function.invoke(p1) as CompletableSource?
        14 -> function.invoke(p1) as CompletableSource?
        15 -> function.invoke(p1) as Boolean?
        16 -> function.invoke(p1) as CompletableSource?
        17 -> function.invoke(p1) as CompletableSource?
        18 -> function.invoke(p1) as SfmcConfiguration?
        19 -> function.invoke(p1) as SingleSource<*>?
        20 -> function.invoke(p1) as SingleSource<*>?
        21 -> function.invoke(p1) as SingleSource<*>?
        22 -> function.invoke(p1) as List<*>?
        23 -> function.invoke(p1) as SingleSource<*>?
        24 -> function.invoke(p1) as CompletableSource?
        25 -> function.invoke(p1) as Pair<*, *>?
        26 -> function.invoke(p1) as SingleSource<*>?
        27 -> function.invoke(p1) as SingleSource<*>?
        28 -> function.invoke(p1) as SingleSource<*>?
        else -> function.invoke(p1) as SingleSource<*>?
    }
}
