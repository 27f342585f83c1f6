package com.zensavo.dralalor.voiceassistant.alexa.accountlinking.linking

import Z0.AlexaLinkingErrorHandler
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.appconfig.dcp.DcpRemoteConfigurationWrapper
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.linking.AlexaLinkingContract.AlexaLinkingEvent
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.linking.AlexaLinkingContract.AlexaLinkingState
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.linking.AlexaLinkingContract.AlexaLinkingUserIntent
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.AlexaLinkingRepository
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.usecase.GetSalesforceCodeUseCase
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * View model of the Alexa account linking page; the features module builds it with the
 * Salesforce code use case, the linking repository and the text the page hands it (the
 * definition's first parameter: the Amazon authorisation code of the redirect). Once created it
 * reads the user's Salesforce code (in its web view), then enables the skill with both codes:
 * the repository stores the link and the unlink page follows, or the error dialog shows. The
 * linking starts as the page is created, so its outcome is kept for the page until it listens.
 */
class AlexaLinkingViewModel(
    private val getSalesforceCode: GetSalesforceCodeUseCase,
    val linkingRepository: AlexaLinkingRepository,
    private val dcpRemoteConfigurationWrapper: DcpRemoteConfigurationWrapper,
    @JvmField val analyticsDelegate: AnalyticsDelegate,
    private val robotName: String,
    private val linkingArgument: String
) : AbsMviViewModel<AlexaLinkingUserIntent, AlexaLinkingViewModel.AlexaLinkingAction, MviActionResult, MviPartialState,
    AlexaLinkingState, AlexaLinkingEvent>(true) {

    override fun initialState() = AlexaLinkingState(robotName)

    override fun reduce(currentState: AlexaLinkingState, ps: MviPartialState) = currentState

    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<AlexaLinkingAction> =
        if (lifecycleEvent == MviLifecycleEvent.Create) listOf(AlexaLinkingAction.Link) else emptyList()

    override fun actionsForUserIntent(userIntent: AlexaLinkingUserIntent): List<AlexaLinkingAction> = when (userIntent) {
        AlexaLinkingUserIntent.ErrorDialogCloseButtonClicked -> listOf(AlexaLinkingAction.Close)
    }

    override fun actionToActionResult(action: AlexaLinkingAction): Observable<MviActionResult> = when (action) {
        AlexaLinkingAction.Link -> link()
            .doOnComplete { publishEvent(AlexaLinkingEvent.GoToUnlink) }
            .doOnError { AlexaLinkingErrorHandler(this, 1).invoke(it) }
            .onErrorComplete()
            .toObservable()
        AlexaLinkingAction.Close -> {
            publishEvent(AlexaLinkingEvent.CloseLinking)
            Observable.empty()
        }
    }

    private fun link(): Completable {
        val skillId = dcpRemoteConfigurationWrapper.getVoiceAlexaSkillId()
            ?: return Completable.error(IllegalStateException("No Alexa skill id in the remote configuration"))
        return getSalesforceCode()
            .doOnError { AlexaLinkingErrorHandler(this, 0).invoke(it) }
            .flatMap { salesforceCode ->
                linkingRepository.linkAccount(skillId, linkingArgument, salesforceCode)
                    .doOnError { AlexaLinkingErrorHandler(this, 2).invoke(it) }
            }
            .ignoreElement()
    }

    sealed class AlexaLinkingAction : MviAction {
        object Link : AlexaLinkingAction()
        object Close : AlexaLinkingAction()
    }
}
