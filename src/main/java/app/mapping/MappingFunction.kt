/*
 * Wraps a Kotlin (Any) -> Any so it can be passed where RxJava expects a Function, as in the
 * resume, flatMap and map operators built by AlexaLinkingFlow. The sample code first casts value
 * to the class that case expects. It then invokes value and casts the result to the source or
 * value type the operator needs, such as a SingleSource, CompletableSource, MaybeSource,
 * ObservableSource, String or Pair. Both casts must match, otherwise apply throws
 * ClassCastException, and the generic arguments of these casts are erased, so they are not checked
 * at runtime.
 */
package app.mapping

import app.dispatch5.CompletableMapper
import app.convert.AlexaLinkingFlow
import app.convert.ValueConverter
import app.di2.ActionDispatcher
import app.lambdas.KeyMatchFunction
import app.lambdas.SwitchedLambda
import app.lambdas2.DispatchingFunction1
import app.user.retrofit.SingleBuilder
import com.zensavo.architecture.mvi.viewmodel.ViewModelActionFunction
import com.zensavo.dralalor.activitylogs.ActivityLogsLambda
import com.zensavo.dralalor.appliances.service.ApplianceUnpairFunction
import com.zensavo.dralalor.appliances.service.OwnedApplianceMapper
import com.zensavo.dralalor.appliances.service.UserAppliancesAction
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.model.shared.AlexaLinkParameters
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.bean.ApplianceDetailRemoteData
import io.reactivex.CompletableSource
import io.reactivex.MaybeSource
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import pairing.support.PairingStepFunction

// Adapts a Kotlin function to an Rx Function, casting the result to the type expected for [sample].
class MappingFunction(val sample: Int, val value: (Any) -> Any) : Function<Any, Any> {
  /**
   * Any sample not listed here, including negative ones, falls through to the OwnedApplianceMapper
   * branch.
   */
  override fun apply(t: Any): Any = when(sample) {
    0 -> (value as ConfigurationLoadFunction)(t) as SingleSource<ConfigurationLoadFunction>
    // AlexaLinkingFlow pairs this case with ValueConverter 0, so a failed disable call resumes
    // with a SkillFailed Completable error.
    1 -> (value as ValueConverter)(t) as CompletableSource
    2 -> (value as ValueConverter)(t) as SingleSource<ValueConverter>
    3 -> (value as CompletableMapper)(t) as SingleSource<CompletableMapper>
    4 -> (value as ValueConverter)(t) as SingleSource<ValueConverter>
    // Cases 5 and 9 are identical; AlexaLinkingFlow passes its step 0 here to flatMap the refresh
    // token into a token refresh request.
    5 -> (value as AlexaLinkingFlow)(t) as SingleSource<AlexaLinkingFlow>
    6 -> (value as ActionDispatcher)(t) as SingleSource<ActionDispatcher>
    // Pairs with ValueConverter 3 to map the token response body to its access token string.
    7 -> (value as ValueConverter)(t) as String
    8 -> (value as ValueConverter)(t) as SingleSource<ValueConverter>
    9 -> (value as AlexaLinkingFlow)(t) as SingleSource<AlexaLinkingFlow>
    10 -> (value as AlexaLinkingFlow)(t) as CompletableSource
    // The result of KeyMatchFunction is cast to Pair, and its element types are never checked.
    11 -> (value as KeyMatchFunction)(t) as Pair<Any?, Any?>
    12 -> (value as ValueConverter)(t) as AlexaLinkParameters
    13 -> (value as ValueConverter)(t) as SingleSource<ValueConverter>
    14 -> (value as CompletableMapper)(t) as CompletableSource
    15 -> (value as ValueConverter)(t) as MaybeSource<ValueConverter>
    16 -> (value as SingleBuilder)(t) as SingleSource<SingleBuilder>
    17 -> (value as PairingStepFunction)(t) as SingleSource<PairingStepFunction>
    18 -> (value as ViewModelActionFunction)(t) as CompletableSource
    19 -> (value as UserAppliancesAction)(t) as SingleSource<UserAppliancesAction>
    20 -> (value as UserAppliancesAction)(t) as SingleSource<UserAppliancesAction>
    21 -> (value as androidx.savedstate.serialization.a)(t) as String
    22 -> (value as ActivityLogsLambda)(t) as ApplianceDetailRemoteData.Builder
    23 -> (value as SwitchedLambda)(t) as CompletableSource
    24 -> (value as DispatchingFunction1)(t) as CompletableSource
    // This uses the same function class as case 21, but here its result is cast to an
    // ObservableSource instead of a String.
    25 -> (value as androidx.savedstate.serialization.a)(t) as ObservableSource<*>
    26 -> (value as SwitchedLambda)(t) as SingleSource<SwitchedLambda>
    27 -> (value as ApplianceUnpairFunction)(t) as CompletableSource
    28 -> (value as SwitchedLambda)(t) as SingleSource<SwitchedLambda>
    else -> (value as OwnedApplianceMapper)(t) as SingleSource<OwnedApplianceMapper>
  }
}
