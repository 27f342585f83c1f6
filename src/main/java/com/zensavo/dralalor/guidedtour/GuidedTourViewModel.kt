/*
 * Runs a five-page guided tour screen as an MVI loop. User intents and the Start lifecycle event
 * become actions. Handling an action either publishes a step-change result, emits a one-shot
 * Finish event or sends analytics. Step-change results become partial states, which the reducer
 * folds into the screen state. The step list is built once, at construction, and the next index is
 * computed from the index carried by the Next intent rather than read back from the current state.
 */
package com.zensavo.dralalor.guidedtour

import com.google.common.annotations.VisibleForTesting
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.architecture.mvi.viewmodel.AbsLifecycleObserverMviViewModel
import com.zensavo.dralalor.analytics.dictionary.DralalorBtiEvent
import com.zensavo.dralalor.guidedtour.GuidedTourViewModel.GuidedTourAction
import com.zensavo.dralalor.guidedtour.GuidedTourViewModel.GuidedTourAction.Finish
import com.zensavo.dralalor.guidedtour.GuidedTourViewModel.GuidedTourAction.IncrementStep
import com.zensavo.dralalor.guidedtour.GuidedTourViewModel.GuidedTourAction.SendAnalyticsCustomEvent
import com.zensavo.dralalor.guidedtour.GuidedTourViewModel.GuidedTourAction.SendPageLoadEvent
import com.zensavo.dralalor.guidedtour.GuidedTourViewModel.GuidedTourActionResult
import com.zensavo.dralalor.guidedtour.GuidedTourViewModel.GuidedTourPartialState
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.TextResource

/**
 * isCleaningZoneEnabled is read only while the constructor runs, to pick the fourth page's text.
 * The analytics delegate is kept for page-load and custom events.
 */
internal class GuidedTourViewModel(
    isCleaningZoneEnabled: Boolean?,
    private val analyticsDelegate: AnalyticsDelegate
) : AbsLifecycleObserverMviViewModel<GuidedTourContract.GuidedTourUserIntent, GuidedTourAction, GuidedTourActionResult, GuidedTourPartialState, GuidedTourContract.GuidedTourState, GuidedTourContract.GuidedTourEvent>(false) {

    /**
     * Fixed once in init and handed unchanged to the initial state, so later state copies keep
     * this same list.
     */
    private val steps: List<GuidedTourContract.GuidedTourState.GuidedTourStep>
    /**
     * Cached size of steps, which is five here. It is used only to work out whether a newly
     * reached index is the last page.
     */
    private val stepCount: Int

    init {
        val firstStep = GuidedTourContract.GuidedTourState.GuidedTourStep(
            animationResId = R.raw.anim_guided_tour_step_1,
            title = TextResource.fromResourceId(R.string.map_explore_guided_tour_page_title_step_1, null),
            description = TextResource.fromResourceId(R.string.map_explore_guided_tour_page_description_step_1, null)
        )

        val secondStep = GuidedTourContract.GuidedTourState.GuidedTourStep(
            animationResId = R.raw.anim_guided_tour_step_2,
            title = TextResource.fromResourceId(R.string.map_explore_guided_tour_page_title_step_2, null),
            description = TextResource.fromResourceId(R.string.map_explore_guided_tour_page_description_step_2, null)
        )

        val thirdStep = GuidedTourContract.GuidedTourState.GuidedTourStep(
            animationResId = R.raw.anim_guided_tour_step_3,
            title = TextResource.fromResourceId(R.string.map_explore_guided_tour_page_title_step_3, null),
            description = TextResource.fromResourceId(R.string.map_explore_guided_tour_page_description_step_3, null)
        )

        // The cleaning zone is only described when it is explicitly enabled
        val fourthStep = GuidedTourContract.GuidedTourState.GuidedTourStep(
            animationResId = R.raw.anim_guided_tour_step_4,
            title = TextResource.fromResourceId(R.string.map_explore_guided_tour_page_title_step_4, null),
            description = if (isCleaningZoneEnabled == true) {
                TextResource.fromResourceId(R.string.map_explore_guided_tour_page_description_step_4, null)
            } else {
                // A null flag lands here as well as false, because only an explicit true selects
                // the text that mentions the cleaning zone.
                TextResource.fromResourceId(R.string.map_explore_guided_tour_page_description_step_4_without_cleaning_zone, null)
            }
        )

        val finalStep = GuidedTourContract.GuidedTourState.GuidedTourStep(
            animationResId = R.raw.anim_guided_tour_step_5,
            title = TextResource.fromResourceId(R.string.map_explore_guided_tour_page_title_step_5, null),
            description = TextResource.fromResourceId(R.string.map_explore_guided_tour_page_description_step_5, null)
        )

        // List order is the page order, so currentStepIndex 0 shows firstStep and index 4 shows
        // finalStep.
        steps = listOf(firstStep, secondStep, thirdStep, fourthStep, finalStep)
        stepCount = steps.size

    }

    /**
     * isLastStep starts false because the tour opens on index 0 of a five-step list.
     */
    override fun initialState(): GuidedTourContract.GuidedTourState = GuidedTourContract.GuidedTourState(steps = steps, currentStepIndex = 0, isLastStep = false)

    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<GuidedTourAction> =
        when (lifecycleEvent) {
            // Each Start event sends the page load again, so returning to the screen logs another
            // page view.
            MviLifecycleEvent.Start -> listOf(SendPageLoadEvent)
            else -> emptyList()
        }

    /**
     * Every intent yields two actions, with navigation listed before analytics. The two Finish
     * paths differ only in which analytics event they report.
     */
    override fun actionsForUserIntent(userIntent: GuidedTourContract.GuidedTourUserIntent): List<GuidedTourAction> =
        when (userIntent) {
            is GuidedTourContract.GuidedTourUserIntent.NextButtonClicked ->
                listOf(
                    IncrementStep(userIntent.currentStepIndex),
                    SendAnalyticsCustomEvent(DralalorBtiEvent.GuidedTour.Next)
                )
            is GuidedTourContract.GuidedTourUserIntent.FinishButtonClicked ->
                listOf(
                    Finish,
                    SendAnalyticsCustomEvent(DralalorBtiEvent.GuidedTour.Understood)
                )
            is GuidedTourContract.GuidedTourUserIntent.ExitButtonClicked ->
                listOf(
                    Finish,
                    SendAnalyticsCustomEvent(DralalorBtiEvent.GuidedTour.Close)
                )
        }

    override fun handleAction(action: GuidedTourAction) {
        when (action) {
            is IncrementStep -> {
                // The step is advanced from the index the view sent with the click, not from
                // currentState. The view must therefore pass the index it is actually showing.
                val newCurrentStepIndex = action.currentStepIndex + 1
                // The last index is stepCount - 1 = 4. From index 2 the new index is 3, and 3 >= 4
                // is false. From index 3 the new index is 4, and 4 >= 4 is true, so the view can
                // swap Next for the finish button.
                publishActionResult(GuidedTourActionResult.CurrentStepChanged(newCurrentStepIndex, newCurrentStepIndex >= (stepCount - 1)))
            }
            is Finish -> publishEvent(GuidedTourContract.GuidedTourEvent.Finish)
            is SendPageLoadEvent -> analyticsDelegate.sendPageLoad("tutorial", "Tutorial_Explore")
            is SendAnalyticsCustomEvent -> analyticsDelegate.sendEvent(action.customEvent)
        }
    }

    /**
     * Step changes are the only action result, and they map field for field onto a partial state.
     */
    override fun onActionResult(actionResult: GuidedTourActionResult) {
        when (actionResult) {
            is GuidedTourActionResult.CurrentStepChanged ->
                publishPartialState(GuidedTourPartialState.CurrentStepIndexState(actionResult.newCurrentStepIndex, actionResult.isLastStep))
        }
    }

    /**
     * copy keeps steps and replaces only the index and the last-step flag.
     */
    override fun reduce(currentState: GuidedTourContract.GuidedTourState, partialState: GuidedTourPartialState): GuidedTourContract.GuidedTourState =
        when (partialState) {
            is GuidedTourPartialState.CurrentStepIndexState ->
                currentState.copy(currentStepIndex = partialState.newCurrentStepIndex, isLastStep = partialState.isLastStep)
        }

    @VisibleForTesting
    sealed class GuidedTourPartialState : MviPartialState {
        /**
         * Carries both the index and the flag, so reduce needs no access to stepCount.
         */
        data class CurrentStepIndexState(val newCurrentStepIndex: Int, val isLastStep: Boolean) : GuidedTourPartialState()
    }

    @VisibleForTesting
    sealed class GuidedTourActionResult : MviActionResult {
        data class CurrentStepChanged(val newCurrentStepIndex: Int, val isLastStep: Boolean) : GuidedTourActionResult()
    }

    @VisibleForTesting
    sealed class GuidedTourAction : MviAction {
        /**
         * Holds the index being left, not the one being reached. handleAction adds one to it.
         */
        data class IncrementStep(val currentStepIndex: Int) : GuidedTourAction()
        /**
         * Holds one of the GuidedTour analytics events, which is passed as-is to
         * analyticsDelegate.sendEvent.
         */
        data class SendAnalyticsCustomEvent(val customEvent: DralalorBtiEvent.GuidedTour) : GuidedTourAction()
        data object Finish : GuidedTourAction()
        data object SendPageLoadEvent : GuidedTourAction()
    }
}
