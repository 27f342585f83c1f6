/*
 * Shows the thumbnail URL of the current robot appliance and keeps it updated. A Create lifecycle
 * event dispatches ObserveRobotImageUrl. That action starts a collector that fetches full details
 * for each Available appliance emission and publishes the appliance's thumbs value as
 * ImageUrlFetched. onActionResult turns that result into an ImageUrlState partial state, and
 * reduce copies the URL into the screen state.
 */
package com.zensavo.dralalor.home.robotimage

import androidx.lifecycle.viewModelScope
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsLifecycleObserverMviViewModel
import com.zensavo.dralalor.multiproduct.usecase.ObserveCurrentIotApplianceUseCase
import com.zensavo.dralalor.singleton.model.AspiIotApplianceAvailability
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modcore.coroutines.DispatcherProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

class RobotImageViewModel(
    private val observeCurrentIotAppliance: ObserveCurrentIotApplianceUseCase,
    private val applianceSelectionApi: ApplianceSelectionApi,
    private val dispatcherProvider: DispatcherProvider,
) : AbsLifecycleObserverMviViewModel<
    RobotImageContract.RobotImageUserIntent,
    RobotImageViewModel.RobotImageAction,
    RobotImageViewModel.RobotImageActionResult,
    RobotImageViewModel.RobotImagePartialState,
    RobotImageContract.RobotImageState,
    RobotImageContract.RobotImageEvent,
    >(false) {

    sealed class RobotImageAction : MviAction {
        data object ObserveRobotImageUrl : RobotImageAction()
    }

    sealed class RobotImageActionResult : MviActionResult {
        data class ImageUrlFetched(val imageUrl: String) : RobotImageActionResult()
    }

    sealed class RobotImagePartialState : MviPartialState {
        data class ImageUrlState(val imageUrl: String) : RobotImagePartialState()
    }

    /**
     * The URL stays null until the first fetch that returns non-null thumbs. Nothing in this class
     * sets it back to null.
     */
    override fun initialState(): RobotImageContract.RobotImageState = RobotImageContract.RobotImageState(imageUrl = null)

    override fun handleAction(action: RobotImageAction) {
        when (action) {
            is RobotImageAction.ObserveRobotImageUrl -> {
                // A failed single fetch is skipped. Any other exception ends the whole collection, and no
                // further image updates arrive until the action is dispatched again.
                viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                    // Failures while observing or fetching the appliance are swallowed
                    runCatching {
                        // Emissions that are not Available are dropped. An appliance that becomes
                        // unavailable therefore leaves the last URL in state.
                        observeCurrentIotAppliance()
                            .filterIsInstance<AspiIotApplianceAvailability.Available>()
                            .map { availability ->
                                val appliance = try {
                                    // The RxJava 2 call is awaited as a suspend call, so fetches
                                    // run one at a time in emission order.
                                    applianceSelectionApi.getAppliance(availability.iotAppliance.applianceId).await()
                                } catch (e: CancellationException) {
                                    // This is rethrown so that cancelling viewModelScope stops the
                                    // coroutine instead of being handled like a failed fetch.
                                    throw e
                                } catch (e: Exception) {
                                    // Null marks a skipped emission, which the collect step
                                    // ignores.
                                    return@map null
                                }

                                // If thumbs is null the result is also null. For example, an
                                // appliance without a thumbnail keeps the previous appliance's URL
                                // on screen.
                                appliance.thumbs?.let(RobotImageActionResult::ImageUrlFetched)
                            }
                            .collect { actionResult ->
                                if (actionResult != null) {
                                    publishActionResult(actionResult)
                                }
                            }
                    }
                }
            }
        }
    }

    override fun onActionResult(actionResult: RobotImageActionResult) {
        when (actionResult) {
            is RobotImageActionResult.ImageUrlFetched -> {
                // The URL passes through unchanged; no validation or transformation happens here.
                publishPartialState(RobotImagePartialState.ImageUrlState(actionResult.imageUrl))
            }
        }
    }

    /**
     * Only imageUrl is replaced; copy keeps every other field of the current state.
     */
    override fun reduce(
        currentState: RobotImageContract.RobotImageState,
        partialState: RobotImagePartialState,
    ): RobotImageContract.RobotImageState = when (partialState) {
        is RobotImagePartialState.ImageUrlState -> currentState.copy(imageUrl = partialState.imageUrl)
    }

    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<RobotImageAction> {
        return when (lifecycleEvent) {
            // Only Create starts observation. Other events return an empty list, so a new
            // collector starts only when Create is delivered.
            MviLifecycleEvent.Create -> listOf(RobotImageAction.ObserveRobotImageUrl)
            else -> emptyList()
        }
    }
}
