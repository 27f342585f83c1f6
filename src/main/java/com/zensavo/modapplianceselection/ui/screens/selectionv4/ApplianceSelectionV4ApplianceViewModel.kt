/*
 * Runs the appliance selection screen as an MVI view model. Lifecycle events and user intents
 * become Actions, and handleAction turns those into ActionResults or one-off Events.
 * onActionResult turns results into PartialStates, which reduce folds into State. The appliance
 * list comes from the constructor and is published on Create. Choosing an appliance that has
 * capacities first asks the view to show a capacity picker, and that choice comes back as a
 * CapacitySelected intent. Choosing one without capacities, or choosing a capacity, tracks an
 * analytics event and emits a navigation event.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv4

import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity
import com.zensavo.modapplianceselection.ui.screens.selectionv3.analytics.ApplianceSelectionV3AnalyticsCustomEvent
import com.zensavo.modapplianceselection.ui.screens.selectionv3.analytics.ApplianceSelectionV3AnalyticsPageLoad
import com.zensavo.modapplianceselection.ui.screens.selectionv3.analytics.toGSEvent
import com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.model.ApplianceSelectionCapacityModel
import com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.model.ApplianceSelectionModel
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.ApplianceSelectionV3NavigationPacket
import com.zensavo.modapplianceselection.ui.screens.selectionv4.ApplianceSelectionV4ApplianceContract.Event
import com.zensavo.modapplianceselection.ui.screens.selectionv4.ApplianceSelectionV4ApplianceContract.State
import com.zensavo.modapplianceselection.ui.screens.selectionv4.ApplianceSelectionV4ApplianceContract.UserIntent
import com.zensavo.modcore.service.core.brand.GSBrandService
import com.zensavo.modeventcollector.GSEventCollector

class ApplianceSelectionV4ApplianceViewModel(
    private val eventCollector: GSEventCollector?,
    private val appliances: List<ApplianceSelectionModel>,
    private val brandService: GSBrandService
) : AbsMviViewModel<UserIntent, ApplianceSelectionV4ApplianceViewModel.Action, ApplianceSelectionV4ApplianceViewModel.ActionResult, ApplianceSelectionV4ApplianceViewModel.PartialState, ApplianceSelectionV4ApplianceContract.State, ApplianceSelectionV4ApplianceContract.Event>(
    false
) {

    /**
     * The list stays empty until the Create lifecycle action publishes the constructor's
     * appliances.
     */
    override fun initialState(): State {
        brandService.getBrand()
        // The app icon serves as brand image
        return State(emptyList(), R.mipmap.ic_launcher)
    }

    /**
     * Start maps to a page-load event each time it arrives, so returning to the screen tracks it
     * again; events other than Create and Start produce no actions.
     */
    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<Action> =
        when (lifecycleEvent) {
            MviLifecycleEvent.Create -> listOf(Action.GetAppliances)
            MviLifecycleEvent.Start -> listOf(Action.SendEventPageStart)
            else -> emptyList()
        }

    /**
     * The unchecked cast throws ClassCastException if an intent of another type is passed in.
     */
    override fun actionsForUserIntent(userIntent: MviUserIntent): List<Action> =
        when (val intent = userIntent as UserIntent) {
            is UserIntent.ApplianceClicked -> listOf(Action.NavigateToApplianceDetail(intent.appliance))
            is UserIntent.CapacitySelected -> listOf(
                Action.CapacitySelected(intent.selectedApplianceId, intent.selectedCapacity)
            )
        }

    override fun handleAction(action: Action) {
        when (action) {
            is Action.GetAppliances -> publishActionResult(ActionResult.GetAppliancesActionResult(appliances))
            is Action.SendEventPageStart -> {
                eventCollector?.trackPageLoad(ApplianceSelectionV3AnalyticsPageLoad.ProductSelection)
            }
            is Action.NavigateToApplianceDetail -> {
                // With no capacities the view model navigates directly with a null capacity;
                // otherwise the view gets the capacities and the appliance, so the picker can
                // report the appliance id back.
                action.appliance.capacities.let { capacities ->
                    if (capacities.isEmpty()) {
                        navigateToAppliance(action.appliance.id, null)
                    } else {
                        publishEvent(Event.ShowCapacitiesEvent(capacities, action.appliance))
                    }
                }
            }
            is Action.CapacitySelected -> {
                navigateToAppliance(action.selectedApplianceId, action.selectedCapacity)
            }
        }
    }

    override fun onActionResult(result: ActionResult) {
        when (result) {
            is ActionResult.GetAppliancesActionResult -> publishPartialState(PartialState.AppliancesLoaded(result.appliances))
            is ActionResult.ApplianceSelectedActionResult -> {
                // Nothing to do for this result
            }
            is ActionResult.PublishNavigationActionResult -> {
                // Navigation goes out as an Event, not as State, so it is delivered once and is
                // not replayed by later state reductions.
                publishEvent(Event.NavigateToApplianceDetail(result.action))
            }
        }
    }

    override fun reduce(state: State, partialState: PartialState): State =
        when (partialState) {
            is PartialState.AppliancesLoaded -> {
                // Only the appliance list changes; the brand image set in initialState is carried
                // over.
                state.copy(appliances = partialState.appliances, brandImage = state.brandImage)
            }
        }

    private fun navigateToAppliance(selectedApplianceId: String, selectedCapacity: ApplianceSelectionCapacityModel?) {
        // The id is looked up in the constructor list only to name the analytics event; if no
        // appliance matches, the name falls back to "UNKNOWN" and navigation still proceeds with
        // the given id.
        val appliance = appliances.firstOrNull { it.id == selectedApplianceId }
        val applianceName = appliance?.name ?: "UNKNOWN"
        eventCollector?.track(
            ApplianceSelectionV3AnalyticsCustomEvent.ApplianceSelection(selectedApplianceId, applianceName).toGSEvent()
        )

        // Navigation is routed through an ActionResult, so onActionResult is what turns it into
        // the NavigateToApplianceDetail event.
        publishActionResult(
            ActionResult.PublishNavigationActionResult(
                ApplianceSelectionV3NavigationPacket.Action.NewData.Appliance(
                    selectedApplianceId,
                    selectedCapacity?.let { capacity ->
                        ApplianceCapacity().apply {
                            quantity = capacity.value
                            unit = capacity.unit
                        }
                    }
                )
            )
        )
    }

    sealed class Action : MviAction {
        data object GetAppliances : Action()
        data object SendEventPageStart : Action()
        data class NavigateToApplianceDetail(val appliance: ApplianceSelectionModel) : Action()
        /**
         * The capacity is nullable because the picker listener passes null when the tapped value
         * matches no capacity model.
         */
        data class CapacitySelected(
            val selectedApplianceId: String,
            val selectedCapacity: ApplianceSelectionCapacityModel?
        ) : Action()
    }

    sealed class ActionResult : MviActionResult {
        data class GetAppliancesActionResult(val appliances: List<ApplianceSelectionModel>) : ActionResult()
        data class ApplianceSelectedActionResult(val applianceId: String) : ActionResult()
        data class PublishNavigationActionResult(
            val action: ApplianceSelectionV3NavigationPacket.Action.NewData.Appliance
        ) : ActionResult()
    }

    sealed class PartialState : MviPartialState {
        data class AppliancesLoaded(val appliances: List<ApplianceSelectionModel>) : PartialState()
    }
}
