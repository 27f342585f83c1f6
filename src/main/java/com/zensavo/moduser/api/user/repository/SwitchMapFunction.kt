/*
 * An RxJava Function that forwards each value to its delegate and casts the result to the type the
 * case expects, so one class serves many map and flatMap steps. The when branches fix which
 * delegate type goes with each caseIndex. Passing a delegate of another type throws
 * ClassCastException only when apply runs.
 */
package com.zensavo.moduser.api.user.repository

import com.zensavo.modpairingiotoverwifi.ui.productconnection.ProductConnectionFunction
import com.zensavo.moduser.api.user.repository.model.sharedmodel.ExternalAccount
import com.zensavo.moduser.api.user.repository.model.sharedmodel.Profile
import com.zensavo.moduser.api.user.repository.model.sharedmodel.ProfileFormData
import io.reactivex.CompletableSource
import io.reactivex.MaybeSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kotlin.Pair
import pairing.support.PairingStepFunction
import com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition.ApplianceEditionLambda

/**
 * caseIndex picks both the expected delegate class and the result type; any index above 19 or
 * below 0 falls to the last branch, a UserRepositoryStep giving a SingleSource.
 */
class SwitchMapFunction<R>(@JvmField val caseIndex: Int, @JvmField val delegate: Function1<*, *>) : Function<Any, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(v1: Any): R {
        // The outer cast to R is unchecked because R is erased, so a wrong R fails only where the
        // caller uses the result.
        return when (caseIndex) {
            0 -> (delegate as UserRepositoryStep).invoke(v1) as CompletableSource
            1 -> (delegate as UserRepositoryStep).invoke(v1) as CompletableSource
            2 -> (delegate as UserRepositoryStep).invoke(v1) as SingleSource<*>
            3 -> (delegate as ApplianceEditionLambda).invoke(v1) as SingleSource<*>
            4 -> (delegate as UserRepositoryStep).invoke(v1) as MaybeSource<*>
            5 -> (delegate as UserRepositoryStep).invoke(v1) as SingleSource<*>
            6 -> (delegate as PairingStepFunction).invoke(v1) as CompletableSource
            // Cases 7, 8 and 11 return plain values, not sources, so they suit map rather than
            // flatMap.
            7 -> (delegate as ProductConnectionFunction).invoke(v1) as List<*>
            8 -> (delegate as ProductConnectionFunction).invoke(v1) as ProfileFormData
            9 -> (delegate as UserRepositoryStep).invoke(v1) as SingleSource<*>
            10 -> (delegate as UserRepositoryStep).invoke(v1) as CompletableSource
            11 -> (delegate as ProductConnectionFunction).invoke(v1) as Profile
            12 -> (delegate as ReceiverCallback).invoke(v1) as SingleSource<*>
            13 -> (delegate as ApplianceEditionLambda).invoke(v1) as SingleSource<*>
            14 -> (delegate as ReceiverCallback).invoke(v1) as ExternalAccount
            15 -> (delegate as AccountProfilePairer).invoke(v1) as Pair<*, *>
            16 -> (delegate as AccountProfilePairer).invoke(v1) as Pair<*, *>
            17 -> (delegate as AccountProfilePairer).invoke(v1) as Pair<*, *>
            18 -> (delegate as ApplianceEditionLambda).invoke(v1) as CompletableSource
            19 -> (delegate as UserRepositoryStep).invoke(v1) as CompletableSource
            else -> (delegate as UserRepositoryStep).invoke(v1) as SingleSource<*>
        } as R
    }
}
