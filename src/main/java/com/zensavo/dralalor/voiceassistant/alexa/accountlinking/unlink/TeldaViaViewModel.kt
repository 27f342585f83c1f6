/*
 * Holds the logic behind the linked-Alexa screen: each user intent is mapped to a list of actions,
 * and each action runs a side effect and publishes a one-off event for the fragment. The state
 * never moves past the initial one, built from the brand name, a robot drawable and the robot
 * name, because no action emits a result. The unlink action reads a skill id from remote
 * configuration and runs a repository call. That call is wrapped with a progress dialog, a success
 * navigation event and a fallback that publishes the failure dialog event.
 */
package com.zensavo.dralalor.voiceassistant.alexa.accountlinking.unlink

import androidx.annotation.VisibleForTesting
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.appconfig.dcp.DcpRemoteConfigurationWrapper
import com.zensavo.dralalor.components.CustomSimpleDialog
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.iot.config.resourcesprovider.RobotShapeResourcesProvider
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.AlexaLinkingRepository
import com.zensavo.aspitefal.R
import io.reactivex.Completable
import io.reactivex.Observable

private const val ANALYTICS_BTI_BUTTON_UNLINK_ALEXA = "voice_assistant_unlink_alexa"

class TeldaViaViewModel(
    resourcesProvider: RobotShapeResourcesProvider?,
    internal val robotName: String,
    private val remoteConfiguration: DcpRemoteConfigurationWrapper,
    private val alexaLinkingRepository: AlexaLinkingRepository,
    internal val analyticsDelegate: AnalyticsDelegate
) : AbsMviViewModel<
    TeldaViaContract.TeldaViaUserIntent,
    TeldaViaViewModel.TeldaViaAction,
    MviActionResult,
    MviPartialState,
    TeldaViaContract.TeldaViaState,
    TeldaViaContract.TeldaViaEvent>(false) {

    /**
     * The image id falls back to 0 when no resources provider is given or the drawable lookup
     * yields null.
     */
    private val initialState = TeldaViaContract.TeldaViaState(
        R.string.brand_name,
        resourcesProvider?.drawables?.getDrawable("ic_alexa_success") ?: 0,
        robotName
    )

    /**
     * What the unlink resumes with after an error: the unlink failed dialog.
     */
    internal val fallbackSource = FallbackSource {
        // fromCallable publishes the event only when the Completable is subscribed, then
        // completes.
        Completable.fromCallable { publishEvent(TeldaViaContract.TeldaViaEvent.ShowUnlinkFailedDialog) }
    }

    override fun initialState(): TeldaViaContract.TeldaViaState {
        return initialState
    }

    override fun onActionResult(actionResult: MviActionResult) {
        // Do nothing
    }

    override fun reduce(
        currentState: TeldaViaContract.TeldaViaState,
        partialState: MviPartialState
    ): TeldaViaContract.TeldaViaState {
        // No partial state changes anything: return an unchanged copy
        return currentState.copy()
    }

    override fun actionsForUserIntent(
        userIntent: TeldaViaContract.TeldaViaUserIntent
    ): List<TeldaViaAction> {
        // The when has no else branch, so adding a new user intent type breaks compilation until
        // it is mapped here. An unlink click yields two actions in this order: first the
        // confirmation dialog, then the analytics event with its default parameter.
        return when (userIntent) {
            is TeldaViaContract.TeldaViaUserIntent.ViewOtherVoiceCommandsButtonClicked -> listOf(TeldaViaAction.GoToViewOtherVoiceCommands)
            is TeldaViaContract.TeldaViaUserIntent.UnlinkButtonClicked -> listOf(TeldaViaAction.ShowConfirmUnlinkDialog, TeldaViaAction.SendAnalyticsBtiEvent())
            is TeldaViaContract.TeldaViaUserIntent.ConfirmUnlinkDialogValidButtonClicked -> listOf(TeldaViaAction.Unlink)
            is TeldaViaContract.TeldaViaUserIntent.UnlinkFailedDialogCloseButtonClicked -> listOf(TeldaViaAction.GoToLink)
        }
    }

    override fun actionToActionResult(action: TeldaViaAction): Observable<MviActionResult> {
        return when (action) {
            is TeldaViaAction.Unlink -> {
                // With a skill id, the call shows the progress dialog on subscribe and dismisses
                // the current dialog when it ends or is disposed. It publishes GoToAlexaLink on
                // success and switches to fallbackSource on error, and onErrorComplete then
                // swallows any error from the fallback as well. The action stream therefore never
                // fails, and as a converted Completable it emits no result. A null skill id skips
                // the call and shows the failure dialog directly, with no progress dialog.
                remoteConfiguration.getVoiceAlexaSkillId()
                    ?.let { alexaSkillId ->
                        alexaLinkingRepository.activateSkill(alexaSkillId)
                            .doOnSubscribe { publishEvent(TeldaViaContract.TeldaViaEvent.ShowUnlinkInProgressDialog(robotName)) }
                            .doFinally { CustomSimpleDialog.dismissCurrentDialog() }
                            .doOnComplete { publishEvent(TeldaViaContract.TeldaViaEvent.GoToAlexaLink) }
                            .onErrorResumeNext { fallbackSource.load() }
                            .onErrorComplete()
                            .toObservable<MviActionResult>()
                    }
                    // Missing skill id : show unlink fail dialog
                    ?: run {
                        publishEvent(TeldaViaContract.TeldaViaEvent.ShowUnlinkFailedDialog)
                        Observable.empty()
                    }
            }
            is TeldaViaAction.ShowConfirmUnlinkDialog -> {
                // Side-effect-only actions publish at once and return an empty stream, so
                // onActionResult and reduce get nothing from them.
                publishEvent(TeldaViaContract.TeldaViaEvent.ShowConfirmUnlinkDialog(robotName))
                Observable.empty()
            }
            is TeldaViaAction.GoToViewOtherVoiceCommands -> {
                publishEvent(TeldaViaContract.TeldaViaEvent.GoToViewOtherVoiceCommands)
                Observable.empty()
            }
            is TeldaViaAction.GoToLink -> {
                publishEvent(TeldaViaContract.TeldaViaEvent.GoToAlexaLink)
                Observable.empty()
            }
            is TeldaViaAction.SendAnalyticsBtiEvent -> {
                // Sends ANALYTICS_BTI_BUTTON_UNLINK_ALEXA unless the action was built with another
                // parameter.
                analyticsDelegate.sendButtonTouchInside(action.paramAction)
                Observable.empty()
            }
        }
    }

    /**
     * A fun interface, so fallbackSource above can be given as a lambda.
     */
    fun interface FallbackSource {
        fun load(): Completable
    }

    @VisibleForTesting
    sealed class TeldaViaAction : MviAction {
        object ShowConfirmUnlinkDialog : TeldaViaAction()
        object Unlink : TeldaViaAction()
        object GoToViewOtherVoiceCommands : TeldaViaAction()
        object GoToLink : TeldaViaAction()
        data class SendAnalyticsBtiEvent(
            val paramAction: String = ANALYTICS_BTI_BUTTON_UNLINK_ALEXA
        ) : TeldaViaAction()
    }
}
