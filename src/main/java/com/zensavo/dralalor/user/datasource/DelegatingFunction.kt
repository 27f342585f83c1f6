/*
 * Adapts a Kotlin one-argument function to RxJava's Function interface so it can be used wherever
 * RxJava expects a Function. The caseIndex given to the constructor is fixed for the object's
 * lifetime. It decides which concrete delegate class the function is cast to and which result type
 * is checked. A delegate of another class, or a result of another type, fails its cast with a
 * ClassCastException only when apply runs, not at construction.
 */
package com.zensavo.dralalor.user.datasource

import app.lambdas.ApplianceBatchFunction
import app.lambdas2.DispatchingFunction1
import com.zensavo.dralalor.appliances.service.OwnedApplianceMapper
import com.zensavo.dralalor.communication.receivers.actions.branerex.ActionLambda
import com.zensavo.dralalor.map.permanent.activity.LambdaDispatcher
import com.zensavo.dralalor.settings.mop.MopSettingsMapper
import com.zensavo.dralalor.utils.ClearableBehaviorRelayFunction
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.usecase.SalesforceCodeStep
import com.zensavo.mod.content.ui.alertstepbystep.ActionMapper
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
import com.zensavo.modapplianceselection.api.gateway.OwnedApplianceRemote
import com.zensavo.modapplianceselection.ui.screens.ownedappliance.OwnedApplianceCompletableMapper
import com.zensavo.modapplianceselection.ui.screens.ownedappliance.OwnedApplianceSingleMapper
import com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition.ApplianceEditionLambda

import io.reactivex.CompletableSource
import io.reactivex.MaybeSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * caseIndex must match the delegate's actual class; for example, a StubApplianceFunction given
 * index 3 works, but the same delegate given index 5 is cast to MopSettingsMapper and throws.
 */
class DelegatingFunction(private val caseIndex: Int, private val delegate: Function1<Any, Any?>) : Function<Any, Any?> {
    /**
     * Each branch casts the result so that a mismatch surfaces here rather than downstream.
     * Because of erasure, casts such as SingleSource<*> or List<*> check only the outer type. Any
     * index not listed, including a negative one, falls to the final branch, which expects an
     * ActionMapper returning a MaybeSource.
     */
    override fun apply(it: Any): Any? = when (caseIndex) {
        0 -> (delegate as ProfileProductFunction).invoke(it) as SingleSource<*>
        1 -> (delegate as ProfileProductFunction).invoke(it) as SingleSource<*>
        2 -> (delegate as StubApplianceFunction).invoke(it) as SingleSource<*>
        3 -> (delegate as StubApplianceFunction).invoke(it) as List<*>
        4 -> (delegate as StubApplianceFunction).invoke(it) as SingleSource<*>
        5 -> (delegate as MopSettingsMapper).invoke(it) as AspiUserStubDataSource.ApplianceIdValidity
        6 -> (delegate as StubApplianceFunction).invoke(it) as SingleSource<*>
        7 -> (delegate as MopSettingsMapper).invoke(it) as String
        // This is the only branch that returns the delegate's result uncast, so null or a value of
        // any type passes straight through.
        8 -> (delegate as ClearableBehaviorRelayFunction).invoke(it)
        // The result must be Unit; the cast throws if the delegate returns anything else, null
        // included.
        9 -> (delegate as LambdaDispatcher).invoke(it) as Unit
        10 -> (delegate as MopSettingsMapper).invoke(it) as SingleSource<*>
        11 -> (delegate as SalesforceCodeStep).invoke(it) as SingleSource<*>
        12 -> (delegate as SalesforceCodeStep).invoke(it) as SingleSource<*>
        13 -> (delegate as MopSettingsMapper).invoke(it) as SingleSource<*>
        14 -> (delegate as MopSettingsMapper).invoke(it) as SingleSource<*>
        15 -> (delegate as LambdaDispatcher).invoke(it) as String
        16 -> (delegate as DispatchingFunction1).invoke(it) as CompletableSource
        17 -> (delegate as ActionLambda).invoke(it) as CompletableSource
        18 -> (delegate as ActionMapper).invoke(it) as String
        // The argument is cast as well; List<UserAppliance> is unchecked, so at run time only its
        // being a List is verified.
        19 -> (delegate as OwnedApplianceSingleMapper).invoke(it as List<UserAppliance>) as SingleSource<*>
        20 -> (delegate as OwnedApplianceMapper).invoke(it) as SingleSource<*>
        21 -> (delegate as OwnedApplianceMapper).invoke(it) as CompletableSource
        22 -> (delegate as OwnedApplianceMapper).invoke(it) as SingleSource<*>
        23 -> (delegate as ApplianceBatchFunction).invoke(it) as SingleSource<*>
        24 -> (delegate as OwnedApplianceSingleMapper).invoke(it as List<UserAppliance>) as CompletableSource
        // The argument must be an OwnedApplianceRemote; indices 25 and 26 behave identically.
        25 -> (delegate as OwnedApplianceCompletableMapper).invoke(it as OwnedApplianceRemote) as CompletableSource
        26 -> (delegate as OwnedApplianceCompletableMapper).invoke(it as OwnedApplianceRemote) as CompletableSource
        27 -> (delegate as ActionMapper).invoke(it) as ArrayList<*>
        28 -> (delegate as ApplianceEditionLambda).invoke(it) as SingleSource<*>
        else -> (delegate as ActionMapper).invoke(it) as MaybeSource<*>
    }

}
