/*
 * Drives the home screen as an MVI view model: lifecycle events and user intents become HomeAction
 * lists, handleAction runs each action either at once or in a coroutine, and the results it
 * publishes are turned by onActionResult into HomePartialState values that reduce folds into one
 * HomeContract.HomeState. Robot status and the current map state are combined to choose between
 * the Loaded and MapValidation views. Switching product first resets the screen to a Loading view
 * tagged with the new appliance id. That id is the shared key: reduce drops Loaded or
 * MapValidation updates whose id differs, so status from an appliance no longer selected cannot
 * overwrite the screen. Alert toasts are deduplicated through lastAlertCode, and switchProductJob
 * cancels the previous switch before a new one is launched.
 */
package com.zensavo.dralalor.home

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsLifecycleObserverMviViewModel
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorBtiEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent
import com.zensavo.dralalor.beans.LocalRobotAlert
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalStatusAlertCode
import com.zensavo.dralalor.deeplink.DeepLinkParser
import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.helpmetouse.usecase.ObserveAreComposeTooltipsVisibleUseCase
import com.zensavo.dralalor.home.alert.usecase.GetAlertStepByStepDataFromAlertCodeUseCase
import com.zensavo.dralalor.home.startrobotrequirement.StartRobotRequirementState
import com.zensavo.dralalor.home.startrobotrequirement.checkbatterylevel.GetBatteryLevelThresholdToStartCleanUseCase
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCase
import com.zensavo.dralalor.map.common.model.RecognizedObject
import com.zensavo.dralalor.map.common.model.RecognizedObjectType
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.UpdateSelectedPermanentMapUseCase
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.usecase.ObservePermanentMapsUseCase
import com.zensavo.dralalor.map.permanent.usecase.GetCurrentTemporaryMapUseCase
import com.zensavo.dralalor.map.permanent.usecase.SaveMapUseCase
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalContract
import com.zensavo.dralalor.multiproduct.usecase.GetAspiIotApplianceByIotApplianceIdUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCase
import com.zensavo.dralalor.multiproduct.usecase.ObserveCurrentIotApplianceUseCase
import com.zensavo.dralalor.multiproduct.usecase.SwitchProductUseCase
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.utils.usecase.GetRobotNameUseCase
import com.zensavo.dralalor.widget.customToast.usecase.GetCustomToastVisibilityDurationUseCase
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modcore.ui.TextResource
import com.zensavo.modtooltips.compose.ComposeTooltipCoordinator
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import timber.log.Timber

/**
 * View model of the home screen.
 */
class HomeViewModel(
    internal val robotStateDataSource: RobotStateManager,
    internal val currentMapsDataSource: CurrentMapsDataManager,
    private val tooltipCoordinator: ComposeTooltipCoordinator,
    internal val deepLinkParser: DeepLinkParser,
    internal val getAlertStepByStepDataFromAlertCode: GetAlertStepByStepDataFromAlertCodeUseCase,
    private val switchProduct: SwitchProductUseCase,
    private val getAspiIotApplianceById: GetAspiIotApplianceByIotApplianceIdUseCase,
    internal val getCurrentIotAppliance: GetCurrentIotApplianceUseCase,
    internal val observeCurrentIotAppliance: ObserveCurrentIotApplianceUseCase,
    private val getRobotName: GetRobotNameUseCase,
    internal val observeAreComposeTooltipsVisible: ObserveAreComposeTooltipsVisibleUseCase,
    internal val observePermanentMaps: ObservePermanentMapsUseCase,
    internal val getCurrentTemporaryMap: GetCurrentTemporaryMapUseCase,
    internal val updateSelectedPermanentMap: UpdateSelectedPermanentMapUseCase,
    internal val saveMap: SaveMapUseCase,
    internal val getCustomToastVisibilityDuration: GetCustomToastVisibilityDurationUseCase,
    internal val getBatteryLevelThresholdToStartClean: GetBatteryLevelThresholdToStartCleanUseCase,
    internal val getRobotConfig: GetRobotConfigUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsDelegate: AnalyticsDelegate,
) : AbsLifecycleObserverMviViewModel<HomeContract.HomeUserIntent, HomeViewModel.HomeAction, HomeViewModel.HomeActionResult, HomeViewModel.HomePartialState, HomeContract.HomeState, HomeContract.HomeEvent>(
    true
) {

    // Reads the current appliance once, at construction time. The Create action later publishes a
    // fresh Loading view for the switched appliance's assetId, so this first id only matters until
    // then.
    override fun initialState(): HomeContract.HomeState {
        val currentAppliance = getCurrentIotAppliance()
        // Eight positional values: the view starts as Loading, every toast and dialog is Hidden,
        // there is no bottom sheet, and both trailing booleans start false.
        return HomeContract.HomeState(
            HomeContract.HomeViewState.Loading(
                iotApplianceId = currentAppliance?.assetId ?: ""
            ),
            HomeContract.HomeInfoToastState.Hidden,
            HomeContract.HomeErrorToastState.Hidden,
            HomeContract.HomeRecognizedObjectToastState.Hidden,
            HomeContract.HomeDialogState.Hidden,
            HomeContract.HomeBottomSheetState.None,
            false,
            false
        )
    }

    // Only Create produces work. Its four actions start the product switch and the long-lived
    // observers once per view model. Every other lifecycle event yields an empty list, so pausing
    // or resuming never subscribes again.
    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<HomeAction> = when (lifecycleEvent) {
        MviLifecycleEvent.Create -> {
            // A null current appliance gives a null id. The switch action then returns without
            // switching or publishing anything, while the three observers below still start.
            val currentAppliance = getCurrentIotAppliance()
            listOf(
                HomeAction.SwitchProductThenObserveItsStatus(iotApplianceId = currentAppliance?.assetId),
                HomeAction.ObserveApplianceConnectionError,
                HomeAction.ObserveRobotError,
                HomeAction.DisplayTooltipsWhenAvailable
            )
        }
        else -> emptyList()
    }

    // Maps each intent to actions in list order. Where an analytics event rides along, the screen
    // action is listed first. OnProductSelected looks up the appliance synchronously while
    // building the list. An unknown id sends the event with an empty appliance id, and the switch
    // action then shows the default error dialog.
    override fun actionsForUserIntent(userIntent: HomeContract.HomeUserIntent): List<HomeAction> = when (userIntent) {
        is HomeContract.HomeUserIntent.MapEditionPostExplorationFinished -> listOf(HomeAction.ShowMapSavedToast)
        is HomeContract.HomeUserIntent.RecognizedObjectClicked -> listOf(HomeAction.ShowRecognizedObjectToast(userIntent.recognizedObject))
        is HomeContract.HomeUserIntent.RecognizedObjectToastDismissed -> listOf(HomeAction.HideRecognizedObjectToast)
        is HomeContract.HomeUserIntent.RecognizedObjectToastButtonClicked -> listOf(
            HomeAction.GoToRecognizedObjectsDetail,
            HomeAction.SendCustomAnalyticsEvent(
                event = DralalorBtiEvent.Home.GoToRecognizedObjectsDetail
            )
        )
        is HomeContract.HomeUserIntent.InfoToastDismissed -> listOf(HomeAction.HideInfoToast)
        is HomeContract.HomeUserIntent.ErrorToastClicked -> listOf(
            HomeAction.OpenStepByStepAlertBottomSheet(
                alertCode = userIntent.alertCode,
                alertCriticality = userIntent.alertCriticality
            )
        )
        is HomeContract.HomeUserIntent.ErrorToastDismissed -> listOf(HomeAction.HideErrorToast)
        is HomeContract.HomeUserIntent.OpenRemoteBottomSheet -> listOf(HomeAction.OpenRemoteBottomSheet)
        is HomeContract.HomeUserIntent.StationControlClicked -> listOf(
            HomeAction.ShowStationControlBottomSheet,
            HomeAction.SendCustomAnalyticsEvent(
                event = DralalorBtiEvent.StationControl.ManageStation.FromHome
            )
        )
        is HomeContract.HomeUserIntent.CloseRemoteBottomSheet -> listOf(HomeAction.CloseRemoteBottomSheet)
        is HomeContract.HomeUserIntent.DialogDismissed -> listOf(HomeAction.CloseDialog)
        is HomeContract.HomeUserIntent.ApplianceConnectionErrorDialogRetryClicked -> listOf(
            HomeAction.CloseDialog,
            HomeAction.SendCustomAnalyticsEvent(
                event = DralalorBtiEvent.Home.RetryRobotConnection
            )
        )
        is HomeContract.HomeUserIntent.SaveMapClicked -> listOf(
            HomeAction.SaveTemporaryMap,
            HomeAction.SendCustomAnalyticsEvent(
                event = DralalorBtiEvent.MapValidation.ValidateTemporaryMap
            )
        )
        is HomeContract.HomeUserIntent.ShowStartCleanError -> listOf(HomeAction.ShowStartCleanErrorToast(userIntent.requirementNotSatisfied))
        is HomeContract.HomeUserIntent.BottomSheetDismissed -> listOf(HomeAction.DismissBottomSheet)
        is HomeContract.HomeUserIntent.MapToCustomizeSelected -> listOf(
            HomeAction.UseMapAndRedirectToMapCustomization(nextCurrentMapId = userIntent.mapId),
            HomeAction.SendCustomAnalyticsEvent(
                event = DralalorBtiEvent.MapSelector.SelectMap.FromHome
            )
        )
        is HomeContract.HomeUserIntent.GoToCustomizeMapClicked -> listOf(
            HomeAction.ShowMapSelector,
            HomeAction.SendCustomAnalyticsEvent(
                event = DralalorBtiEvent.Home.GoToCustomizeMap
            )
        )
        is HomeContract.HomeUserIntent.OnSwitchProductClicked -> listOf(
            HomeAction.ShowProductSelector
        )
        is HomeContract.HomeUserIntent.OnPairingLoading -> listOf(
            HomeAction.ShowDialog(HomeContract.HomeDialogState.LoadPairingInProgress)
        )
        is HomeContract.HomeUserIntent.OnPairingStarted -> listOf(
            HomeAction.CloseDialog
        )
        is HomeContract.HomeUserIntent.OnAddProductError -> listOf(
            HomeAction.ShowDialog(HomeContract.HomeDialogState.DefaultError)
        )
        is HomeContract.HomeUserIntent.OnProductSelected -> listOf(
            HomeAction.SwitchProductThenObserveItsStatus(iotApplianceId = userIntent.iotApplianceId),
            HomeAction.SendCustomAnalyticsEvent(
                DralalorCustomEvent.MultiProductEvent.SwitchProduct(
                    userIntent.eventSource,
                    getAspiIotApplianceById.getAspiIotApplianceByIotApplianceId(userIntent.iotApplianceId)?.applianceId
                        ?: ""
                )
            )
        )
        is HomeContract.HomeUserIntent.OnNewDeepLinkReceived -> listOf(HomeAction.HandleDeepLink(deepLinkUri = userIntent.deepLinkUri))
    }

    // Actions that only change the screen publish their result directly on the calling thread.
    // Those that wait on use cases, flows or delays launch in viewModelScope, so they end with the
    // view model and their results can arrive after those of later actions.
    override fun handleAction(action: HomeAction) {
        val provider = dispatcherProvider
        when (action) {
            // Each appliance's first status is awaited by its step (HomeViewModelHandleAction.kt).
            is HomeAction.ObserveApplianceConnectionError ->
                viewModelScope.launch(provider.ioDispatcher) { observeRobotStatusOfAppliance() }
            is HomeAction.ObserveRobotError ->
                viewModelScope.launch(provider.ioDispatcher) {
                    // The alerts' toasts follow the robot's own status changes (ObserveRobotStatusAlerts.kt),
                    // so a map update doesn't bring back a toast the user dismissed.
                    launch { observeRobotStatusAlerts() }
                    // combine emits nothing until both the first available robot status and the
                    // first map state have arrived. After that it emits the pair again whenever
                    // either side changes, pairing the new value with the latest of the other.
                    // Statuses that are not Available are filtered out and never reach
                    // onActionResult.
                    combine(
                        robotStateDataSource.robotStatusAvailabilityUpdates().asFlow()
                            .filterIsInstance<RobotStateManager.LocalRobotStatusAvailability.Available>()
                            .map { it.robotStatus },
                        observeCurrentMapState()
                    ) { robotStatus, currentMapState ->
                        robotStatus to currentMapState
                    }.collect { (robotStatus, currentMapState) ->
                        publishActionResult(
                            HomeActionResult.RobotStatusChanged(
                                robotStatus = robotStatus,
                                currentMapState = currentMapState
                            )
                        )
                    }
                }
            is HomeAction.DisplayTooltipsWhenAvailable -> {
                // Runs synchronously on the thread handling the action, not in a coroutine.
                tooltipCoordinator.start()
            }
            // The toasts' steps (MapSavedToast.kt, RecognizedObjectToast.kt, StartCleanErrorToastAction.kt)
            // show, wait for the configured duration, then hide; the reducer ignores a hide of a
            // toast another one replaced.
            is HomeAction.ShowMapSavedToast -> viewModelScope.launch(provider.defaultDispatcher) { showMapSavedToast() }
            is HomeAction.ShowRecognizedObjectToast -> viewModelScope.launch { showRecognizedObjectToast(action) }
            // The map choice opens only over saved maps, else the error dialog (CustomizeMapNavigation.kt).
            is HomeAction.ShowMapSelector -> viewModelScope.launch(provider.ioDispatcher) { goToCustomizeMap() }
            is HomeAction.ShowProductSelector ->
                publishActionResult(
                    HomeActionResult.BottomSheetStateChanged(
                        homeBottomSheetState = HomeContract.HomeBottomSheetState.MultiProduct(
                            MultiProductBottomSheetModalContract.ShouldStartPairingAutomatically.DoNotStartPairingAutomatically
                        )
                    )
                )
            is HomeAction.SwitchProductThenObserveItsStatus -> {
                // A null id ends the action with nothing published: neither a Loading view nor an
                // error dialog.
                val iotApplianceId = action.iotApplianceId ?: return

                // This synchronous lookup is also made in actionsForUserIntent, to fill the
                // analytics event of OnProductSelected.
                val currentAspiIotAppliance = getAspiIotApplianceById.getAspiIotApplianceByIotApplianceId(iotApplianceId)

                if (currentAspiIotAppliance == null) {
                    Timber.e("HomeViewModel # Switch product # product with id $iotApplianceId not found")
                    // The view state is left as it is; only the dialog changes, and no switch is
                    // launched.
                    publishActionResult(HomeActionResult.DialogStateChanged(HomeContract.HomeDialogState.DefaultError))
                } else {
                    // Published before the switch starts. reduce turns it into a Loading view
                    // carrying the new assetId and clears toasts, dialogs, bottom sheets and the
                    // remote sheet flag. Any later status for the previous appliance then fails
                    // the id check in reduce.
                    publishActionResult(HomeActionResult.LoadNewAspiIotAppliance(currentAspiIotAppliance.assetId))

                    // Cancels the switch previously launched.
                    switchProductJob?.cancel()
                    // await suspends on the Rx result of switchProduct. Cancelling
                    // switchProductJob cancels that wait and disposes the subscription.
                    switchProductJob = viewModelScope.launch(provider.ioDispatcher) {
                        // Runs on the IO dispatcher, so a fast second selection cancels the first
                        // switch.
                        switchProduct.switchProduct(currentAspiIotAppliance).await()
                    }
                }
            }
            is HomeAction.ShowStationControlBottomSheet ->
                publishActionResult(HomeActionResult.BottomSheetStateChanged(homeBottomSheetState = HomeContract.HomeBottomSheetState.StationControl))
            is HomeAction.ShowStartCleanErrorToast -> viewModelScope.launch { StartCleanErrorToastAction(action, this@HomeViewModel)() }
            is HomeAction.HideRecognizedObjectToast ->
                publishActionResult(HomeActionResult.RecognizedObjectToast.Hide)
            is HomeAction.HideInfoToast ->
                publishActionResult(HomeActionResult.InfoToast.HideAll)
            is HomeAction.HideErrorToast ->
                publishActionResult(HomeActionResult.ErrorToast.Hide)
            // Opened by its step (OpenStepByStepAlertAction.kt) only when the content holds the alert's steps
            // for the current appliance; a failed lookup opens nothing.
            is HomeAction.OpenStepByStepAlertBottomSheet ->
                viewModelScope.launch(provider.ioDispatcher) { OpenStepByStepAlertAction(action, this@HomeViewModel)() }
            is HomeAction.GoToRecognizedObjectsDetail ->
                publishEvent(HomeContract.HomeEvent.GoToRecognizedObjectsDetail)
            is HomeAction.OpenRemoteBottomSheet ->
                publishActionResult(HomeActionResult.OpenRemoteBottomSheet)
            is HomeAction.CloseRemoteBottomSheet ->
                publishActionResult(HomeActionResult.CloseRemoteBottomSheet)
            is HomeAction.ShowDialog ->
                publishActionResult(HomeActionResult.DialogStateChanged(action.dialogState))
            is HomeAction.CloseDialog ->
                publishActionResult(HomeActionResult.DialogStateChanged(HomeContract.HomeDialogState.Hidden))
            is HomeAction.DismissBottomSheet ->
                publishActionResult(HomeActionResult.BottomSheetStateChanged(HomeContract.HomeBottomSheetState.None))
            // Saved by its step (HomeViewModelSaveMapAction.kt), which then opens the map's edition.
            is HomeAction.SaveTemporaryMap -> viewModelScope.launch { saveMapAction() }
            is HomeAction.SendCustomAnalyticsEvent -> analyticsDelegate.sendEvent(action.event)
            // Made current behind the progress dialog by its step (HomeViewModelUseMapAction.kt), then the
            // customization opens.
            is HomeAction.UseMapAndRedirectToMapCustomization ->
                viewModelScope.launch(provider.ioDispatcher) { useMapAction(action) }
            // The link's screen is opened by its step (HandleDeepLinkAction.kt).
            is HomeAction.HandleDeepLink -> viewModelScope.launch { handleDeepLinkAction(action) }
        }
    }

    // A failed map saving (its only caller) replaces the progress dialog with the saving error.
    internal fun processFailure(throwable: Throwable) {
        // Logs the throwable, then replaces whatever dialog is shown; nothing is retried.
        Timber.e(throwable)
        publishActionResult(HomeActionResult.DialogStateChanged(HomeContract.HomeDialogState.SaveMapError))
    }

    // Turns an alert into a toast result, or null when this INFO alert needs no new toast.
    // Example: INFO code A arrives twice in a row. The first gives Warning(A) and the second null,
    // because lastAlertCode is already A. A NoAlert then clears lastAlertCode, so a later INFO A
    // shows again.
    internal suspend fun toErrorToastActionResult(alert: LocalRobotAlert): HomeActionResult? {
        return when (alert) {
            is LocalRobotAlert.Alert -> {
                // The step-by-step lookup needs a current appliance; without one the toast is
                // never clickable.
                val applianceId = getCurrentIotAppliance()?.applianceId
                val hasStepByStepAvailable = if (applianceId != null) {
                    // Suspends on the lookup. Only whether the result is non-null is kept, to set
                    // isClickable; the data itself is not used here.
                    val alertStepByStepData = getAlertStepByStepDataFromAlertCode.getStepByStepDataFromAlertCode(
                        locale = applianceId,
                        alertCode = alert.alertCode.code
                    )
                    alertStepByStepData != null
                } else {
                    false
                }
                val alertErrorCode = alert.alertCode
                // The when over the two criticalities is exhaustive, so adding a criticality to
                // the enum stops this from compiling until it is handled.
                when (alert.criticality) {
                    LocalRobotAlert.Alert.Criticality.INFO -> {
                        // Only INFO is deduplicated, by equality of the whole alert code with the
                        // last one stored.
                        if (lastAlertCode != alertErrorCode) {
                            // Store for further use.
                            lastAlertCode = alertErrorCode
                            // Then update UI.
                            HomeActionResult.ErrorToast.Warning(
                                alertCode = alertErrorCode.code,
                                description = TextResource.fromResourceId(
                                    alertErrorCode.alertMessage,
                                    listOf(getRobotName())
                                ),
                                isClickable = hasStepByStepAvailable
                            )
                        } else {
                            // Returns null for an INFO alert repeating the stored code, so no new
                            // toast result comes from it.
                            null
                        }
                    }
                    // ERROR is never deduplicated: the same code repeated yields a new Error
                    // result each time. It also sets lastAlertCode, so an INFO alert that follows
                    // with the same code yields null.
                    LocalRobotAlert.Alert.Criticality.ERROR -> {
                        // Store for further use.
                        lastAlertCode = alertErrorCode
                        // Then update UI.
                        HomeActionResult.ErrorToast.Error(
                            alertCode = alertErrorCode.code,
                            description = TextResource.fromResourceId(
                                alertErrorCode.alertMessage,
                                listOf(getRobotName())
                            ),
                            isClickable = hasStepByStepAvailable
                        )
                    }
                }
            }
            is LocalRobotAlert.NoAlert -> {
                // Clearing the stored code lets the next alert show even when its code equals the
                // one seen before NoAlert.
                lastAlertCode = null
                // Hide is returned even when no error toast is shown; reduce sets Hidden either
                // way.
                HomeActionResult.ErrorToast.Hide
            }
        }
    }

    // Each result maps to exactly one partial state. Only RobotStatusChanged needs logic, to
    // choose the view. ObserveRobotStatusTimedOut becomes a request that reduce may refuse.
    override fun onActionResult(actionResult: HomeActionResult) {
        when (actionResult) {
            is HomeActionResult.LoadNewAspiIotAppliance ->
                publishPartialState(
                    partialState = HomePartialState.UpdatedViewState(
                        state = HomeContract.HomeViewState.Loading(actionResult.iotApplianceId)
                    )
                )
            is HomeActionResult.RobotStatusChanged -> {
                // Destructures by the data class's component order: robotStatus first, then
                // currentMapState.
                val (robotStatus, currentMapState) = actionResult
                val homeViewState = robotStatus.iotApplianceId.let {
                    // A cleaning session wins over map validation. Example: when not cleaning,
                    // CurrentMapState.Available.Unsaved.Constructed gives MapValidation. While
                    // cleaning, the same map state gives Loaded, as does any other map state.
                    if (robotStatus.mode.robotIsInCleaningSession()) {
                        HomeContract.HomeViewState.Loaded(iotApplianceId = it)
                    } else {
                        if (currentMapState is CurrentMapState.Available.Unsaved.Constructed) {
                            HomeContract.HomeViewState.MapValidation(iotApplianceId = it)
                        } else {
                            HomeContract.HomeViewState.Loaded(iotApplianceId = it)
                        }
                    }
                }

                // The chosen view carries the status's own appliance id, which reduce compares
                // with the id of the view on screen.
                publishPartialState(
                    partialState = HomePartialState.UpdatedViewState(
                        state = homeViewState
                    )
                )
            }
            is HomeActionResult.OpenRemoteBottomSheet -> publishPartialState(
                partialState = HomePartialState.IsRemoteBottomSheetOpened(isOpened = true)
            )
            is HomeActionResult.CloseRemoteBottomSheet -> publishPartialState(
                partialState = HomePartialState.IsRemoteBottomSheetOpened(isOpened = false)
            )
            is HomeActionResult.RecognizedObjectToast.Hide -> publishPartialState(
                partialState = HomePartialState.RecognizedObjectToast.Hidden
            )
            is HomeActionResult.RecognizedObjectToast.Show -> publishPartialState(
                partialState = HomePartialState.RecognizedObjectToast.Visible(
                    selectedRecognizedObject = actionResult.selectedRecognizedObject
                )
            )
            is HomeActionResult.InfoToast.HideAll -> publishPartialState(
                partialState = HomePartialState.InfoToast.Hidden
            )
            is HomeActionResult.InfoToast.MapSaved.Show -> publishPartialState(
                partialState = HomePartialState.InfoToast.MapSaved.Shown
            )
            is HomeActionResult.InfoToast.MapSaved.Hide -> publishPartialState(
                partialState = HomePartialState.InfoToast.MapSaved.Hidden
            )
            is HomeActionResult.ObserveRobotStatusTimedOut -> publishPartialState(
                partialState = HomePartialState.TryToShowApplianceConnectionErrorDialog
            )
            is HomeActionResult.InfoToast.StartCleanError.Show -> publishPartialState(
                partialState = HomePartialState.InfoToast.StartCleanError.Shown(message = actionResult.message)
            )
            is HomeActionResult.InfoToast.StartCleanError.Hide -> publishPartialState(
                partialState = HomePartialState.InfoToast.StartCleanError.Hidden
            )
            is HomeActionResult.ErrorToast.Hide -> publishPartialState(
                partialState = HomePartialState.ErrorToast.Hidden
            )
            is HomeActionResult.ErrorToast.Warning -> publishPartialState(
                partialState = HomePartialState.ErrorToast.Warning(
                    alertCode = actionResult.alertCode,
                    description = actionResult.description,
                    isClickable = actionResult.isClickable
                )
            )
            is HomeActionResult.ErrorToast.Error -> publishPartialState(
                partialState = HomePartialState.ErrorToast.Error(
                    alertCode = actionResult.alertCode,
                    description = actionResult.description,
                    isClickable = actionResult.isClickable
                )
            )
            is HomeActionResult.DialogStateChanged -> publishPartialState(
                partialState = HomePartialState.UpdatedDialogState(homeDialogState = actionResult.homeDialogState)
            )
            is HomeActionResult.BottomSheetStateChanged -> publishPartialState(
                partialState = HomePartialState.UpdatedBottomSheetState(homeBottomSheetState = actionResult.homeBottomSheetState)
            )
        }
    }

    // A pure fold of one partial state into the current state. Several branches return
    // currentState unchanged, to ignore updates that no longer apply. These are a view for another
    // appliance, a late hide of a toast kind no longer shown, and a Warning arriving while an
    // Error toast is shown. The connection error dialog request is likewise honoured only over a
    // Loading view, never over Loaded or MapValidation.
    override fun reduce(currentState: HomeContract.HomeState, partialState: HomePartialState) =
        when (partialState) {
            is HomePartialState.UpdatedViewState ->
                when (val newStateViewState = partialState.state) {
                    is HomeContract.HomeViewState.Loaded, is HomeContract.HomeViewState.MapValidation ->
                        // The view state is only updated while it still belongs to the same appliance.
                        with(currentState.homeViewState) {
                            // Example: after switching to appliance B the view is Loading(B). A
                            // Loaded(A) from a status stream still running for A fails this check
                            // and is dropped, while Loaded(B) passes.
                            if (this.iotApplianceId == newStateViewState.iotApplianceId) {
                                // Hides the appliance connection error dialog when it was shown.
                                val dialogState = when (currentState.homeDialogState) {
                                    is HomeContract.HomeDialogState.Hidden,
                                    is HomeContract.HomeDialogState.DefaultError,
                                    is HomeContract.HomeDialogState.LoadPairingInProgress,
                                    is HomeContract.HomeDialogState.SaveMapInProgress,
                                    is HomeContract.HomeDialogState.SaveMapError,
                                    is HomeContract.HomeDialogState.UseMapInProgress ->
                                        currentState.homeDialogState
                                    is HomeContract.HomeDialogState.ApplianceConnectionError -> HomeContract.HomeDialogState.Hidden
                                }

                                // Only the view and the dialog change here. Toasts and bottom
                                // sheets are kept across Loaded and MapValidation updates, unlike
                                // the Loading branch below, which resets them.
                                currentState.copy(
                                    homeViewState = newStateViewState,
                                    homeDialogState = dialogState
                                )
                            } else {
                                currentState
                            }
                        }
                    is HomeContract.HomeViewState.Loading ->
                        currentState.copy(
                            homeViewState = newStateViewState,
                            homeInfoToastState = HomeContract.HomeInfoToastState.Hidden,
                            homeErrorToastState = HomeContract.HomeErrorToastState.Hidden,
                            homeRecognizedObjectToastState = HomeContract.HomeRecognizedObjectToastState.Hidden,
                            homeDialogState = HomeContract.HomeDialogState.Hidden,
                            homeBottomSheetState = HomeContract.HomeBottomSheetState.None,
                            isRemoteBottomSheetOpened = false
                        )
                }
            is HomePartialState.TryToShowApplianceConnectionErrorDialog ->
                when (currentState.homeViewState) {
                    is HomeContract.HomeViewState.Loaded, is HomeContract.HomeViewState.MapValidation ->
                        currentState
                    is HomeContract.HomeViewState.Loading ->
                        currentState.copy(
                            homeDialogState = HomeContract.HomeDialogState.ApplianceConnectionError
                        )
                }
            is HomePartialState.IsRemoteBottomSheetOpened ->
                currentState.copy(isRemoteBottomSheetOpened = partialState.isOpened)
            is HomePartialState.InfoToast.MapSaved.Hidden ->
                if (currentState.homeInfoToastState is HomeContract.HomeInfoToastState.MapSaved) {
                    // A MapSaved hide clears only a MapSaved toast. If a StartCleanError toast
                    // took its place during the wait, that toast stays.
                    currentState.copy(homeInfoToastState = HomeContract.HomeInfoToastState.Hidden)
                } else {
                    currentState
                }
            is HomePartialState.InfoToast.MapSaved.Shown ->
                currentState.copy(
                    homeInfoToastState = HomeContract.HomeInfoToastState.MapSaved
                )
            is HomePartialState.InfoToast.StartCleanError.Shown ->
                currentState.copy(
                    homeInfoToastState = HomeContract.HomeInfoToastState.StartCleanError(
                        message = partialState.message
                    )
                )
            is HomePartialState.InfoToast.StartCleanError.Hidden ->
                if (currentState.homeInfoToastState is HomeContract.HomeInfoToastState.StartCleanError) {
                    // The same rule the other way round: a late StartCleanError hide leaves a
                    // MapSaved toast visible.
                    currentState.copy(homeInfoToastState = HomeContract.HomeInfoToastState.Hidden)
                } else {
                    currentState
                }
            is HomePartialState.InfoToast.Hidden ->
                currentState.copy(
                    homeInfoToastState = HomeContract.HomeInfoToastState.Hidden
                )
            is HomePartialState.RecognizedObjectToast.Hidden ->
                currentState.copy(
                    homeRecognizedObjectToastState = HomeContract.HomeRecognizedObjectToastState.Hidden
                )
            is HomePartialState.RecognizedObjectToast.Visible ->
                currentState.copy(
                    homeRecognizedObjectToastState = HomeContract.HomeRecognizedObjectToastState.Visible(
                        selectedRecognizedObject = partialState.selectedRecognizedObject
                    )
                )
            is HomePartialState.ErrorToast.Hidden ->
                currentState.copy(
                    homeErrorToastState = HomeContract.HomeErrorToastState.Hidden
                )
            is HomePartialState.ErrorToast.Warning ->
                when (currentState.homeErrorToastState) {
                    is HomeContract.HomeErrorToastState.Hidden, is HomeContract.HomeErrorToastState.Warning ->
                        currentState.copy(
                            homeErrorToastState = HomeContract.HomeErrorToastState.Warning(
                                alertCode = partialState.alertCode,
                                description = partialState.description,
                                isClickable = partialState.isClickable
                            )
                        )
                    is HomeContract.HomeErrorToastState.Error -> currentState
                }
            is HomePartialState.ErrorToast.Error ->
                currentState.copy(
                    homeErrorToastState = HomeContract.HomeErrorToastState.Error(
                        alertCode = partialState.alertCode,
                        description = partialState.description,
                        isClickable = partialState.isClickable
                    )
                )
            is HomePartialState.UpdatedDialogState ->
                currentState.copy(
                    homeDialogState = partialState.homeDialogState
                )
            is HomePartialState.UpdatedBottomSheetState ->
                currentState.copy(
                    homeBottomSheetState = partialState.homeBottomSheetState
                )
        }

    // The units of work that handleAction runs. Data objects carry no input; data classes carry
    // what their step needs and compare by value.
    sealed class HomeAction : MviAction {
        data object ObserveApplianceConnectionError : HomeAction()
        data object ObserveRobotError : HomeAction()

        data object DisplayTooltipsWhenAvailable : HomeAction()

        data object ShowMapSavedToast : HomeAction()
        /**
         * recognizedObject is a read-only alias of the constructor property, so both names give
         * the same value.
         */
        data class ShowRecognizedObjectToast(val recognizedObjectSelection: RecognizedObject) : HomeAction() {
            val recognizedObject: RecognizedObject get() = recognizedObjectSelection
        }
        data object ShowProductSelector : HomeAction()
        /**
         * Nullable because the Create path passes the current appliance's assetId, which may be
         * absent.
         */
        data class SwitchProductThenObserveItsStatus(val iotApplianceId: String?) : HomeAction()
        data object ShowStationControlBottomSheet : HomeAction()
        data class ShowStartCleanErrorToast(
            val requirementNotSatisfied: StartRobotRequirementState.NotSatisfied
        ) : HomeAction()
        data object HideRecognizedObjectToast : HomeAction()
        data object HideInfoToast : HomeAction()
        data object HideErrorToast : HomeAction()
        /**
         * Carries the code and criticality from the clicked toast, not a fresh lookup.
         */
        data class OpenStepByStepAlertBottomSheet(
            val alertCode: Int,
            val alertCriticality: LocalRobotAlert.Alert.Criticality
        ) : HomeAction()
        data object GoToRecognizedObjectsDetail : HomeAction()
        data object OpenRemoteBottomSheet : HomeAction()
        data object CloseRemoteBottomSheet : HomeAction()
        /**
         * Sets any dialog state given; CloseDialog takes the same path with Hidden.
         */
        data class ShowDialog(val dialogState: HomeContract.HomeDialogState) : HomeAction()
        data object CloseDialog : HomeAction()
        data object DismissBottomSheet : HomeAction()
        data object SaveTemporaryMap : HomeAction()
        /**
         * The map id is a Long, handed unchanged to the step that makes the map current.
         */
        data class UseMapAndRedirectToMapCustomization(val nextCurrentMapId: Long) : HomeAction()
        data object ShowMapSelector : HomeAction()
        data class SendCustomAnalyticsEvent(
            val event: DralalorAnalyticsEvent
        ) : HomeAction()
        /**
         * The URI is passed as received to the deep link step.
         */
        data class HandleDeepLink(val deepLinkUri: Uri) : HomeAction()
    }

    // Outputs of actions, published through publishActionResult and translated by onActionResult
    // into partial states.
    sealed class HomeActionResult : MviActionResult {

        /**
         * Holds the assetId of the appliance being switched to; it becomes the id of the new
         * Loading view.
         */
        data class LoadNewAspiIotAppliance(val iotApplianceId: String) : HomeActionResult()
        data class RobotStatusChanged(
            val robotStatus: LocalRobotStatus,
            val currentMapState: CurrentMapState
        ) : HomeActionResult()
        /**
         * Open and Close only flip the remote sheet flag, which is kept apart from
         * homeBottomSheetState.
         */
        data object OpenRemoteBottomSheet : HomeActionResult()

        data object CloseRemoteBottomSheet : HomeActionResult()

        /**
         * Show holds a RecognizedObjectType, while the action leading here carries a
         * RecognizedObject.
         */
        sealed class RecognizedObjectToast : HomeActionResult() {
            data class Show(
                val selectedRecognizedObject: RecognizedObjectType
            ) : RecognizedObjectToast()
            data object Hide : RecognizedObjectToast()
        }

        data object ObserveRobotStatusTimedOut : HomeActionResult()

        /**
         * HideAll clears whichever info toast is shown. The MapSaved and StartCleanError hides are
         * applied by reduce only to a toast of their own kind.
         */
        sealed class InfoToast : HomeActionResult() {
            data object HideAll : InfoToast()

            sealed class MapSaved : InfoToast() {
                data object Show : MapSaved()
                data object Hide : MapSaved()
            }

            sealed class StartCleanError : InfoToast() {
                data class Show(
                    val message: TextResource
                ) : StartCleanError()
                data object Hide : StartCleanError()
            }
        }

        /**
         * Warning and Error carry the same fields. isClickable tells whether step-by-step data was
         * found for the alert's code on the current appliance.
         */
        sealed class ErrorToast : HomeActionResult() {
            data object Hide : ErrorToast()
            data class Warning(
                val alertCode: Int,
                val description: TextResource,
                val isClickable: Boolean
            ) : ErrorToast()
            data class Error(
                val alertCode: Int,
                val description: TextResource,
                val isClickable: Boolean
            ) : ErrorToast()
        }

        data class DialogStateChanged(val homeDialogState: HomeContract.HomeDialogState) : HomeActionResult()
        data class BottomSheetStateChanged(
            val homeBottomSheetState: HomeContract.HomeBottomSheetState
        ) : HomeActionResult()
    }

    // Inputs of reduce, each describing one change to HomeContract.HomeState.
    sealed class HomePartialState : MviPartialState {

        /**
         * Loading is accepted unconditionally and resets the overlays. Loaded and MapValidation
         * are accepted only when their id matches the current view's id.
         */
        data class UpdatedViewState(val state: HomeContract.HomeViewState) : HomePartialState()
        data class IsRemoteBottomSheetOpened(val isOpened: Boolean) : HomePartialState()

        /**
         * A request rather than a state: reduce shows the connection error dialog only while the
         * view is still Loading.
         */
        data object TryToShowApplianceConnectionErrorDialog : HomePartialState()

        /**
         * Hidden clears any info toast; the nested kinds each hide only their own toast.
         */
        sealed class InfoToast : HomePartialState() {
            data object Hidden : InfoToast()

            sealed class MapSaved : InfoToast() {
                data object Shown : MapSaved()
                data object Hidden : MapSaved()
            }

            sealed class StartCleanError : InfoToast() {
                data object Hidden : HomePartialState.InfoToast.MapSaved()
                data class Shown(
                    val message: TextResource
                ) : HomePartialState.InfoToast.MapSaved()
            }
        }

        sealed class RecognizedObjectToast : HomePartialState() {
            data class Visible(
                val selectedRecognizedObject: RecognizedObjectType
            ) : RecognizedObjectToast()
            data object Hidden : RecognizedObjectToast()
        }

        /**
         * Error replaces any error toast. Warning is applied only over Hidden or another Warning,
         * so a warning cannot replace an error still on screen.
         */
        sealed class ErrorToast : HomePartialState() {
            data object Hidden : ErrorToast()
            data class Warning(
                val alertCode: Int,
                val description: TextResource,
                val isClickable: Boolean
            ) : ErrorToast()
            data class Error(
                val alertCode: Int,
                val description: TextResource,
                val isClickable: Boolean
            ) : ErrorToast()
        }

        /**
         * Replaces the dialog state outright, including over ApplianceConnectionError.
         */
        data class UpdatedDialogState(val homeDialogState: HomeContract.HomeDialogState) : HomePartialState()

        /**
         * Replaces the bottom sheet outright; None closes it.
         */
        data class UpdatedBottomSheetState(
            val homeBottomSheetState: HomeContract.HomeBottomSheetState
        ) : HomePartialState()
    }

    // Suspends before returning the flow. The first emission of the permanent maps is awaited and
    // discarded, and a failure is logged instead of thrown, so the caller goes on either way.
    // Because of this wait, the combine in ObserveRobotError starts collecting only once it
    // returns.
    private suspend fun observeCurrentMapState(): Flow<CurrentMapState> {
        runCatching { observePermanentMaps().first() }
            .onFailureExceptCancellation { Timber.e(it) }

        // Wrapping in a cold flow defers collection of the current map state until combine starts
        // collecting. A robot without maps gets no map state from its family: Unavailable stands for it.
        return flow {
            // Runs inside the flow body with this view model and the collector, before the live
            // updates are relayed. Anything it emits therefore reaches combine first.
            UnsupportedMapStateCollector(this@HomeViewModel)(this)
            // Relays the Rx map state stream until the collector is cancelled. Each new collection
            // of the returned flow runs the whole body again.
            emitAll(currentMapsDataSource.mapStateUpdates.asFlow())
        }
    }

    // The last alert code turned into a toast. In this class only toErrorToastActionResult writes
    // it: NoAlert resets it, and only INFO alerts are compared with it. It is public and mutable,
    // so a write from outside changes which INFO alerts are treated as repeats.
    var lastAlertCode: LocalStatusAlertCode? = null

    // The running product switch, cancelled when another product is selected.
    private var switchProductJob: Job? = null
}
