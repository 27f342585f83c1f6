/*
 * Adapts the presenter steps, DetailActionFunction and DeviceStatePairFunction into one Rx
 * Function class, where kind fixes both the expected function class and the result type. Each
 * branch casts twice, so a wrong function or a wrong result throws ClassCastException inside the
 * map, which RxJava passes downstream as an error. Kinds above 10 expect a Boolean result from a
 * DetailActionFunction.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.detail

import com.zensavo.modapplianceselection.ui.screens.selectionv3.ApplianceSelectionV3ActivityForResultHelper
import io.reactivex.MaybeSource
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class MappingFunction(val kind: Int, val function: (Any?) -> Any?) : Function<Any, Any?> {
    override fun apply(t1: Any): Any? {
        return when (kind) {
            // Used by step 0 to turn the service's edition type into the presenter's EditionType.
            0 -> {
                (function as ApplianceDetailPresenterSteps).invoke(t1) as ApplianceSelectionV3ApplianceDetailPresenter.EditionType
            }
            1 -> {
                (function as DetailActionFunction).invoke(t1) as ApplianceSelectionV3ActivityForResultHelper.ForResultDataType
            }
            // Kinds 2, 6, 7 and 8 behave alike: each only checks that the presenter step returned
            // a SingleSource.
            2 -> {
                (function as ApplianceDetailPresenterSteps).invoke(t1) as SingleSource<*>
            }
            // Used by step 3 in flatMapObservable, so the function must return an
            // ObservableSource.
            3 -> {
                (function as DetailActionFunction).invoke(t1) as ObservableSource<*>
            }
            4 -> {
                (function as ApplianceDetailPresenterSteps).invoke(t1) as MaybeSource<*>
            }
            // Used by step 3 to pair the matched appliance with its device state.
            5 -> {
                (function as DeviceStatePairFunction).invoke(t1) as Pair<*, *>
            }
            6 -> {
                (function as ApplianceDetailPresenterSteps).invoke(t1) as SingleSource<*>
            }
            7 -> {
                (function as ApplianceDetailPresenterSteps).invoke(t1) as SingleSource<*>
            }
            8 -> {
                (function as ApplianceDetailPresenterSteps).invoke(t1) as SingleSource<*>
            }
            9 -> {
                (function as DetailActionFunction).invoke(t1) as Int?
            }
            10 -> {
                (function as DetailActionFunction).invoke(t1) as MaybeSource<*>
            }
            else -> {
                (function as DetailActionFunction).invoke(t1) as Boolean
            }
        }
    }
}
