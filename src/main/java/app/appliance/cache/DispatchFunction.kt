/*
 * Wraps a Kotlin lambda as an RxJava Function and checks the lambda's result against the type
 * chosen by mode before returning it as R. Each branch only casts and leaves the work to the
 * lambda, except mode 10, which discards the lambda's result. R is erased, so the final cast to R
 * checks nothing, and a caller asking for the wrong R fails later, where the value is used.
 */
package app.appliance.cache

import com.zensavo.dralalor.map.permanent.targetedcleaning.PermanentMapTargetedCleaningViewModel
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.SuggestedNoGoZoneViewModel
import com.zensavo.modapplianceselection.api.data.core.AbsDataSourceCacheHelper
import com.zensavo.modapplianceselection.api.data.remote.appliance.ApplianceRepositoryImpl
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modiottuya.appliancecapabilities.model.shared.SharedApplianceCapabilityCompatibility
import com.zensavo.modscheduling.ui.configuration.core.viewmodel.model.Result
import io.reactivex.CompletableSource
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function

// Adapts a Kotlin function to an Rx Function; [mode] selects the result type expected from the call.
class DispatchFunction<R>(
    val mode: Int,
    val lambda: (Any) -> Any?,
) : Function<Any, R> {

    /**
     * Every cast targets a nullable type, so a null from the lambda passes every branch. A value
     * of another type throws ClassCastException, which RxJava operators deliver as onError.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): R = when (mode) {
        0 -> {
            val cacheVersion = AbsDataSourceCacheHelper.cacheVersion
            lambda(value) as SingleSource<*>?
        }
        // Branches that share a cast differ only in which mode numbers reach them. Any mode not
        // listed, including negatives and 25 upward, is cast to ObservableSource.
        1, 3, 5, 18 -> lambda(value) as SingleSource<*>?
        2, 4, 6 -> lambda(value) as SingleSource<*>?
        7 -> lambda(value) as String?
        8, 9 -> lambda(value) as SingleSource<*>?
        10 -> {
            // Mode 10 runs the lambda for its side effect only and always yields
            // RobotStatusChanged.
            lambda(value)
            PermanentMapTargetedCleaningViewModel.TargetedCleaningActionResult.RobotStatusChanged
        }
        11, 13 -> {
            val cacheVersion = ApplianceRepositoryImpl.cacheVersion
            lambda(value) as SingleSource<*>?
        }
        12 -> {
            val cacheVersion = ApplianceRepositoryImpl.cacheVersion
            lambda(value) as String?
        }
        19 -> lambda(value) as Appliance?
        14 -> lambda(value) as SharedApplianceCapabilityCompatibility?
        15, 20 -> lambda(value) as List<*>?
        16, 17 -> lambda(value) as SuggestedNoGoZoneViewModel.SuggestedNoGoZoneActionResult?
        21 -> lambda(value) as CompletableSource?
        22 -> lambda(value) as CompletableSource?
        23 -> lambda(value) as Result<*, *>?
        24 -> lambda(value) as Boolean?
        else -> lambda(value) as ObservableSource<*>?
    } as R
}
