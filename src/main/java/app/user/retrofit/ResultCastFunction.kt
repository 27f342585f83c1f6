/*
 * Lets plain Kotlin functions act as RxJava Function objects. The variant picks the concrete
 * function type to cast to and the type its result must have. The input is passed through
 * unchanged, except in variants 1 and 2. Because both casts run on every call, a variant paired
 * with the wrong function, or a function returning an unexpected type, fails with
 * ClassCastException at the first emission.
 */
package app.user.retrofit

import app.callbacks2.ScheduleDeleteHandler
import app.callbacks2.ScheduleResultHandler
import app.callbacks2.ScheduleUpdateFunction
import app.callbacks2.ScheduleUpsertHandler
import app.dispatch5.CompletableMapper
import obvino.KoinModuleInitializer
import app.di2.ActionDispatcher
import app.dispatch3.DispatchFunction1
import app.lambdas.KeyMatchFunction
import app.lambdas.SwitchedLambda
import app.lambdas2.DispatchingFunction1
import app.pairing.PairingCallbackDispatcher
import app.schedule.save.SaveScheduleAction
import com.zensavo.dralalor.beans.LocalCarpetSettings
import com.zensavo.dralalor.beans.LocalRobotStatusValidity
import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.dependencyloader.AbsLoaderService
import com.zensavo.dralalor.settings.notifications.SettingsNotificationsViewModel
import com.zensavo.dralalor.singleton.IotAppliancesManagerImpl
import io.reactivex.CompletableSource
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import iot.connection.IotConnectionHandler
import settings.notifications.NotificationSettingCallback

class ResultCastFunction(
    val variant: Int,
    val function: Function1<*, *>
) : Function<Any, Any> {

    override fun apply(value: Any): Any {
        // Results are either RxJava sources (SingleSource, CompletableSource, ObservableSource) or
        // plain values such as lists, strings, pairs and settings beans.
        when (variant) {
            // Generics are erased, so casts like SingleSource<*> or List<*> check only the outer
            // type, never the element type.
            0 -> return (function as KoinModuleInitializer).invoke(value) as SingleSource<*>
            // These two share a body and cast the input to LocalScheduleTask before calling.
            1 -> return (function as SaveScheduleAction).invoke(value as LocalScheduleTask) as CompletableSource
            2 -> return (function as SaveScheduleAction).invoke(value as LocalScheduleTask) as CompletableSource
            // Variant 3 ran a module initializer of another version that no file holds and no
            // caller builds: it falls through to the last cast.
            4 -> return (function as PairingCallbackDispatcher).invoke(value) as ObservableSource<*>
            5 -> return (function as SwitchedLambda).invoke(value) as ObservableSource<*>
            // Only the Succeeded case passes; any other SettingsNotificationSwitchFetch result
            // throws ClassCastException.
            6 -> return (function as CompletableMapper).invoke(value) as SettingsNotificationsViewModel.SettingsNotificationsActionResult.SettingsNotificationSwitchFetch.Succeeded
            7 -> return (function as ActionDispatcher).invoke(value) as List<*>
            8 -> return (function as NotificationSettingCallback).invoke(value) as SingleSource<*>
            9 -> return (function as NotificationSettingCallback).invoke(value) as SingleSource<*>
            10 -> return (function as ActionDispatcher).invoke(value) as LocalCarpetSettings
            11 -> return (function as ActionDispatcher).invoke(value) as LocalCarpetSettings
            12 -> return (function as ActionDispatcher).invoke(value) as LocalRobotStatusValidity
            13 -> return (function as ScheduleUpsertHandler).invoke(value) as CompletableSource
            14 -> return (function as ScheduleDeleteHandler).invoke(value) as CompletableSource
            15 -> return (function as SwitchedLambda).invoke(value) as String
            16 -> return (function as ScheduleResultHandler).invoke(value) as SingleSource<*>
            17 -> return (function as ScheduleResultHandler).invoke(value) as List<*>
            // Pair is kotlin.Pair, as no other Pair is imported.
            18 -> return (function as KeyMatchFunction).invoke(value) as Pair<*, *>
            19 -> return (function as ScheduleUpsertHandler).invoke(value) as CompletableSource
            20 -> return (function as ScheduleUpdateFunction).invoke(value) as SingleSource<*>
            // Other pairs with identical bodies are 8/9, 10/11, 13/19, 21/22, 25/27 and 26/28.
            21 -> return (function as DispatchFunction1).invoke(value) as CompletableSource
            22 -> return (function as DispatchFunction1).invoke(value) as CompletableSource
            // CompletableMapper here is the one imported from app.dispatch5, a different class
            // from other same-named types.
            23 -> return (function as CompletableMapper).invoke(value) as IotAppliancesManagerImpl.AspiIotApplianceValidity
            24 -> return (function as IotConnectionHandler).invoke(value) as CompletableSource
            25 -> return (function as CompletableMapper).invoke(value) as CompletableSource
            26 -> return (function as DispatchingFunction1).invoke(value) as CompletableSource
            27 -> return (function as CompletableMapper).invoke(value) as CompletableSource
            // Values above 28 and below 0 end in the last branch, which casts to ActionDispatcher
            // and expects an AbsLoaderService.LoadState.
            28 -> return (function as DispatchingFunction1).invoke(value) as CompletableSource
            else -> return (function as ActionDispatcher).invoke(value) as AbsLoaderService.LoadState
        }
    }
}
