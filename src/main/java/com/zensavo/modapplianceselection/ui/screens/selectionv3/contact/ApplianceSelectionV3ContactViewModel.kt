/*
 * Contact screen view model: on the Create lifecycle event it records a page-load analytics event,
 * and it turns back and after-sales clicks into actions. handleAction records a button-touch
 * analytics event for each click action and then publishes an action result. onActionResult maps
 * that result one-to-one onto a screen event, so a click goes intent → action → action result →
 * event. State never changes after initialState, because the partial-state type has no subclasses
 * and reduce returns the current state.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.contact

import androidx.annotation.VisibleForTesting
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.ApplianceSelectionV3ContactContract.ApplianceSelectionV3ContactEvent
import com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.ApplianceSelectionV3ContactContract.ApplianceSelectionV3ContactState
import com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.ApplianceSelectionV3ContactContract.ApplianceSelectionV3ContactUserIntent
import com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.ApplianceSelectionV3ContactContract.ApplianceSelectionV3ContactUserIntent.AfterSalesContactClick
import com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.ApplianceSelectionV3ContactContract.ApplianceSelectionV3ContactUserIntent.BackClick
import com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.ApplianceSelectionV3ContactViewModel.ApplianceSelectionV3ContactAction
import com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.ApplianceSelectionV3ContactViewModel.ApplianceSelectionV3ContactActionResult
import com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.ApplianceSelectionV3ContactViewModel.ApplianceSelectionV3ContactPartialState
import com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.analytics.ContactAnalyticsCustomEvent
import com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.analytics.ContactAnalyticsPageLoad
import com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.analytics.toGsEvent
import com.zensavo.modapplianceselection.ui.screens.selectionv3.usecase.GetApplianceSelectionIllustrationUseCase
import com.zensavo.modeventcollector.GSEventCollector

/**
 * url is fixed when the view model is built and is the same value sent with every after-sales
 * click.
 */
class ApplianceSelectionV3ContactViewModel(
    private val eventCollector: GSEventCollector,
    private val getApplianceSelectionIllustration: GetApplianceSelectionIllustrationUseCase,
    private val url: String
) : AbsMviViewModel<
    ApplianceSelectionV3ContactUserIntent, ApplianceSelectionV3ContactAction,
    ApplianceSelectionV3ContactActionResult, ApplianceSelectionV3ContactPartialState,
    ApplianceSelectionV3ContactState, ApplianceSelectionV3ContactEvent
>(false) {

    // Every call builds a new state and calls the use case again. Its result is discarded.
    override fun initialState(): ApplianceSelectionV3ContactState {
            // The use case is still invoked, but this screen always shows the after-sales illustration
            getApplianceSelectionIllustration()
            return ApplianceSelectionV3ContactState(contactSavResId = R.drawable.illu_contact_sav)
    }

    // Only Create yields an action, so the page load is tracked once per Create event; any other
    // lifecycle event yields an empty list.
    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<ApplianceSelectionV3ContactAction> =
        when (lifecycleEvent) {
            MviLifecycleEvent.Create -> listOf(ApplianceSelectionV3ContactAction.PageLoad)
            else -> listOf()
        }

    // The cast throws ClassCastException if an intent of another type reaches this method; the
    // when has no else branch, so it must cover every subtype of
    // ApplianceSelectionV3ContactUserIntent.
    override fun actionsForUserIntent(userIntent: MviUserIntent): List<ApplianceSelectionV3ContactAction> =
        when (userIntent as ApplianceSelectionV3ContactUserIntent) {
            BackClick -> listOf(ApplianceSelectionV3ContactAction.GoBack)
            // The url comes from the constructor, not from the intent.
            AfterSalesContactClick -> listOf(ApplianceSelectionV3ContactAction.GoToAfterSalesService(url))
        }

    // There is no partial state to apply, so the current state is returned unchanged.
    override fun reduce(
        currentState: ApplianceSelectionV3ContactState,
        partialState: ApplianceSelectionV3ContactPartialState
    ): ApplianceSelectionV3ContactState =
        currentState

    /**
     * This method will be called each time we have a new Action.
     */
    override fun handleAction(action: ApplianceSelectionV3ContactAction) {
        // Each click action is tracked before its result is published, so the analytics call runs
        // before navigation is triggered.
        when (action) {
            ApplianceSelectionV3ContactAction.PageLoad -> {
                // Page load publishes no action result, so nothing reaches onActionResult for it.
                eventCollector.trackPageLoad(ContactAnalyticsPageLoad.NotFoundProduct)
            }
            is ApplianceSelectionV3ContactAction.GoToAfterSalesService -> {
                eventCollector.track(ContactAnalyticsCustomEvent.ButtonTouchedInside.ContactSav.toGsEvent())
                // This passes the constructor url rather than action.url; they are equal because
                // the action was built from that same field.
                publishActionResult(ApplianceSelectionV3ContactActionResult.GoToAfterSalesService(url))
            }
            ApplianceSelectionV3ContactAction.GoBack -> {
                eventCollector.track(ContactAnalyticsCustomEvent.ButtonTouchedInside.BackFromNotFoundProduct.toGsEvent())
                publishActionResult(ApplianceSelectionV3ContactActionResult.GoBack)
            }
        }
    }

    /**
     * Called each time an ActionResult is posted. You must then determine how to react to this.
     * In most cases, you will post a new Event with [publishEvent].
     *
     * @param actionResult the ActionResult to analyze
     */
    override fun onActionResult(actionResult: ApplianceSelectionV3ContactActionResult) {
        // Each result maps to exactly one event, and the url is carried over unchanged.
        when (actionResult) {
            ApplianceSelectionV3ContactActionResult.GoBack -> {
                publishEvent(ApplianceSelectionV3ContactEvent.GoBack)
            }
            is ApplianceSelectionV3ContactActionResult.GoToAfterSalesService -> {
                publishEvent(ApplianceSelectionV3ContactEvent.GoToAfterSalesService(actionResult.url))
            }
        }
    }

    // The annotation only documents that this type is visible for tests.
    @VisibleForTesting
    sealed class ApplianceSelectionV3ContactAction : MviAction {
        data object PageLoad : ApplianceSelectionV3ContactAction()
        data class GoToAfterSalesService(val url: String) : ApplianceSelectionV3ContactAction()
        data object GoBack : ApplianceSelectionV3ContactAction()
    }

    // Empty, so no action produces a partial state.
    @VisibleForTesting
    sealed class ApplianceSelectionV3ContactPartialState : MviPartialState {
    }

    @VisibleForTesting
    sealed class ApplianceSelectionV3ContactActionResult : MviActionResult {
        data class GoToAfterSalesService(val url: String) : ApplianceSelectionV3ContactActionResult()
        data object GoBack : ApplianceSelectionV3ContactActionResult()
    }
}
