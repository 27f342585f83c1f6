/*
 * Adapts one of several function types to RxJava's Function so it can be used in operators such as
 * map. The integer kind, fixed at construction, picks the cast and the call. The caller must pair
 * each kind with a function of the matching type, or apply fails with ClassCastException at run
 * time rather than at construction. The result is cast to R unchecked, so a wrong R shows up only
 * where the value is used.
 */
package com.zensavo.dralalor.pairingoverwifi

import app.lambdas2.DispatchingFunction1
import com.zensavo.dralalor.communication.receivers.actions.branerex.ActionLambda
import com.zensavo.dralalor.map.permanent.repository.PermanentMapResultMapper
import com.zensavo.dralalor.pairingoverwifi.branerex.BranerexDevicePairingStep
import com.zensavo.dralalor.pairingoverwifi.branerex.BranerexPairingErrorAction
import com.zensavo.dralalor.pairingoverwifi.branerex.BranerexPairingStepFunction
import com.zensavo.dralalor.pairingoverwifi.branerex.BranerexWifiErrorFunction
import com.zensavo.dralalor.pairingoverwifi.branerex.BranerexWifiListSelectionStep
import com.zensavo.dralalor.pairingoverwifi.branerex.BranerexWifiResultMapper
import com.zensavo.dralalor.settings.mop.MopSettingsMapper
import com.zensavo.dralalor.theme.compose.AdditionalColorsLocal
import com.zensavo.dralalor.user.datasource.ProductUpdateFunction
import com.zensavo.dralalor.user.datasource.ProfileProductFunction
import com.zensavo.moduser.api.product.repository.model.sharedmodel.Product
import io.reactivex.functions.Function

class PairingFunctionAdapter<R>(
    private val kind: Int,
    private val function: Function1<*, *>
) : Function<Any, R> {
    /**
     * The cast to R is erased, hence the suppression; several kinds share one type, for example 0,
     * 1 and 12 all call an ActionLambda.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): R = when (kind) {
        0 -> (function as ActionLambda).invoke(t)
        1 -> (function as ActionLambda).invoke(t)
        2 -> (function as BranerexPairingStepFunction).invoke(t)
        3 -> (function as DispatchingFunction1).invoke(t)
        4 -> (function as BranerexWifiResultMapper).invoke(t)
        5 -> (function as BranerexWifiResultMapper).invoke(t)
        6 -> (function as BranerexWifiResultMapper).invoke(t)
        7 -> (function as BranerexWifiResultMapper).invoke(t)
        8 -> (function as BranerexWifiResultMapper).invoke(t)
        9 -> (function as BranerexWifiErrorFunction).invoke(t)
        10 -> (function as BranerexWifiResultMapper).invoke(t)
        11 -> (function as BranerexDevicePairingStep).invoke(t)
        12 -> (function as ActionLambda).invoke(t)
        13 -> (function as BranerexDevicePairingStep).invoke(t)
        14 -> (function as BranerexWifiResultMapper).invoke(t)
        15 -> (function as BranerexDevicePairingStep).invoke(t)
        16 -> (function as DispatchingFunction1).invoke(t)
        17 -> (function as BranerexPairingErrorAction).invoke(t)
        18 -> (function as DispatchingFunction1).invoke(t)
        19 -> (function as BranerexWifiListSelectionStep).invoke(t)
        20 -> (function as BranerexWifiListSelectionStep).invoke(t)
        21 -> (function as BranerexWifiListSelectionStep).invoke(t)
        22 -> (function as PermanentMapResultMapper).invoke(t)
        // Runs with AdditionalColorsLocal as the receiver in scope for the MopSettingsMapper call.
        23 -> with(AdditionalColorsLocal) { (function as MopSettingsMapper).invoke(t) }
        24 -> (function as ProfileProductFunction).invoke(t)
        // Kinds 25 and 27 also cast the input to Product, so any other input throws before the
        // function runs.
        25 -> (function as ProductUpdateFunction).invoke(t as Product)
        26 -> (function as ProfileProductFunction).invoke(t)
        27 -> (function as ProductUpdateFunction).invoke(t as Product)
        // Kind 28 and, through else, every other value, including negatives and anything above 28,
        // call a ProfileProductFunction.
        28 -> (function as ProfileProductFunction).invoke(t)
        else -> (function as ProfileProductFunction).invoke(t)
    } as R
}
