/*
 * Adapts a Kotlin one-argument lambda to RxJava's Function interface so it can be handed to
 * operators such as map, flatMap or flatMapCompletable. The constructor stores an integer kind
 * with the delegate, and apply uses that kind to choose both the class the delegate is cast to and
 * the type its result is cast to. Kind and delegate must therefore be paired by the caller. A
 * delegate of the wrong class, or a result of the wrong type, fails with ClassCastException at the
 * first apply call, not at construction.
 */
package app.lambdas

import app.language.selection.LanguageChangeResultHandler
import app.language.selection.LanguageRegionsHandler
import app.migration.notification.AccessoryReplacementMigration
import app.notification.center.NotificationEventHandler
import app.pairing.PairingCallbackDispatcher
import app.service.availability.ServiceAvailabilityGate
import com.zensavo.dralalor.notificationcenter.NotificationCenterViewModel
import com.zensavo.modcore.service.core.locale.event.LocaleChangedEvent
import com.zensavo.modnavigation.bean.GoToActivityResult
import io.reactivex.CompletableSource
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.observable.ObservableEmpty

/**
 * kind is not range-checked; any value outside 0 to 28 reaches the final return of apply.
 */
class IndexedFunction(kind: Int, delegate: Function1<*, *>) : Function<Any, Any?> {
    private val kind: Int
    private val delegate: Function1<*, *>

    init {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Every branch invokes the delegate with t unchanged. The casts never convert a value; they
     * only assert its type, so an unexpected result type throws here instead of reaching the
     * downstream operator.
     */
    override fun apply(t: Any): Any? {
        when (kind) {
            0 -> return (delegate as DispatchLambda)
                .invoke(t) as ObservableSource<*>
            1 -> return (delegate as SelectDefaultAppliancesFunction)
                .invoke(t) as SingleSource<*>
            2 -> return (delegate as DispatchLambda).invoke(t) as List<*>
            3 -> return (delegate as SelectDefaultAppliancesFunction)
                .invoke(t) as CompletableSource
            4 -> return (delegate as SwitchedLambda).invoke(t) as SingleSource<*>
            5 -> return (delegate as SelectDefaultAppliancesFunction)
                .invoke(t) as SingleSource<*>
            6 -> return (delegate as KeyMatchFunction).invoke(t) as Map<*, *>
            7 -> return (delegate as DispatchLambda).invoke(t) as Collection<*>
            8 -> return (delegate as UserApplianceFunction).invoke(t) as SingleSource<*>
            9 -> return (delegate as SwitchedLambda).invoke(t) as SingleSource<*>
            10 -> return (delegate as UserApplianceSaveFunction).invoke(t) as SingleSource<*>
            11 -> return (delegate as UserApplianceFunction).invoke(t) as SingleSource<*>
            12 -> return (delegate as PairingCallbackDispatcher).invoke(t) as List<*>
            13 -> return (delegate as DispatchLambda).invoke(t) as CompletableSource
            14 -> return (delegate as AccessoryReplacementMigration)
                .invoke(t) as CompletableSource
            15 -> return (delegate as AccessoryReplacementMigration)
                .invoke(t) as CompletableSource
            16 -> return (delegate as PairingCallbackDispatcher).invoke(t) as SingleSource<*>
            17 -> return (delegate as ServiceAvailabilityGate)
                .invoke(t) as CompletableSource
            18 -> return (delegate as LanguageChangeResultHandler)
                .invoke(t) as SingleSource<*>
            19 -> return (delegate as PairingCallbackDispatcher)
                .invoke(t) as LocaleChangedEvent
            20 -> return (delegate as LanguageRegionsHandler).invoke(t) as List<*>
            21 -> return (delegate as LanguageRegionsHandler).invoke(t) as List<*>
            // Kinds 22 and 25 cast to Unit, so the delegate has to return Unit itself, and the
            // operator then receives Unit as the mapped value.
            22 -> return (delegate as DispatchLambda).invoke(t) as Unit
            23 -> return (delegate as DispatchLambda).invoke(t) as GoToActivityResult
            24 -> return (delegate as DispatchLambda)
                .invoke(t) as NotificationCenterViewModel.NotificationCenterActionResult.NotificationsLoaded
            25 -> return (delegate as NotificationEventHandler)
                .invoke(t) as Unit
            // Kind 26 runs the delegate only for its effect and drops its result. It returns the
            // shared empty Observable, so a flatMap-style caller emits nothing for this item.
            26 -> {
                (delegate as DispatchLambda).invoke(t)
                return ObservableEmpty.INSTANCE
            }
            27 -> return (delegate as NotificationEventHandler)
                .invoke(t) as ObservableSource<*>
            28 -> return (delegate as NotificationEventHandler)
                .invoke(t) as CompletableSource
        }
        // Reached for every kind not matched above, including negative values and 29 upward; the
        // delegate must then be a NotificationEventHandler whose result is a SingleSource.
        return (delegate as NotificationEventHandler).invoke(t) as SingleSource<*>
    }
}
