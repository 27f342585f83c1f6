/*
 * Drives the maintenance screen through a one-way flow: user intents and lifecycle events become
 * actions, and each action becomes either an Observable of action results or a one-shot event sent
 * with publishEvent. Action results become partial states, and reduce merges each one into the
 * immutable screen state by copy. Navigation, tutorial display, analytics and store redirection
 * are sent only as events, so they never change state. On Create, the item list starts being
 * observed and the optional maintenanceType passed in is checked. On Resume, the tutorial check
 * runs again.
 */
package com.zensavo.dralalor.maintenance

import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.maintenance.data.Maintenance
import com.zensavo.dralalor.maintenance.model.MaintenanceAccessoryState
import com.zensavo.dralalor.maintenance.usecase.GetBrandAccessoriesUrlUseCase
import com.zensavo.dralalor.maintenance.usecase.GetKitchenwareFromAccessoryTypeUseCase
import com.zensavo.dralalor.maintenance.usecase.ObserveMaintenanceItemsUseCase
import com.zensavo.dralalor.tutorial.data.TutorialType
import com.zensavo.dralalor.tutorial.datasource.TutorialAlreadyDisplayedDataSource
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import com.zensavo.modcore.service.core.brand.GSBrandService
import com.zensavo.modcore.ui.TextResource
import io.reactivex.Observable
import timber.log.Timber

/**
 * View Model for the Maintenance screen.
 */
class MaintenanceViewModel(internal val maintenanceType: Maintenance.MaintenanceType?,
                           private val observeMaintenanceItemsUseCase: ObserveMaintenanceItemsUseCase,
                           internal val getBrandAccessoriesUrlUseCase: GetBrandAccessoriesUrlUseCase,
                           private val tutorialAlreadyDisplayedDataSource: TutorialAlreadyDisplayedDataSource,
                           private val getKitchenwareFromAccessoryTypeUseCase: GetKitchenwareFromAccessoryTypeUseCase,
                           private val brandService: GSBrandService,
                           private val analyticsDelegate: AnalyticsDelegate) :
        AbsMviViewModel<MaintenanceContract.MaintenanceUserIntent,
                MaintenanceViewModel.MaintenanceAction,
                MaintenanceViewModel.MaintenanceActionResult,
                MaintenanceViewModel.MaintenancePartialState,
                MaintenanceContract.MaintenanceState,
                MaintenanceContract.MaintenanceEvent>(false) {

    // region init

    override fun initialState(): MaintenanceContract.MaintenanceState = MaintenanceContract.MaintenanceState(
                isLoading = true,
                maintenanceItems = emptyList(),
                dialogState = MaintenanceContract.MaintenanceState.DialogState.None,
                snackBarState = MaintenanceContract.MaintenanceState.SnackBarState.None)

    // endregion

    // region userIntent

    override fun actionsForUserIntent(userIntent: MaintenanceContract.MaintenanceUserIntent): List<MaintenanceAction> = when (userIntent) {
        is MaintenanceContract.MaintenanceUserIntent.MaintenanceItemClicked -> listOf(
                // Go to maintenance detail screen
                MaintenanceAction.GoToMaintenanceDetail(userIntent.type))

        is MaintenanceContract.MaintenanceUserIntent.StoreButtonClicked -> listOf(
                // Show redirection dialog without a specific accessory
                MaintenanceAction.Dialog.Show.StoreRedirection(null),
                MaintenanceAction.SendAnalyticsBtiEvent())

        is MaintenanceContract.MaintenanceUserIntent.BuyAccessoryButtonClicked -> listOf(
                // Show redirection dialog for specific accessory
                MaintenanceAction.Dialog.Show.StoreRedirection(userIntent.type),
                MaintenanceAction.SendAnalyticsBtiEvent())

        is MaintenanceContract.MaintenanceUserIntent.StoreRedirectionDialogConfirmClicked -> listOf(
                MaintenanceAction.Dialog.Hide).plus(
                userIntent.accessoryType?.let {
                    // Redirect to specific accessory page
                    MaintenanceAction.GoToAccessoryWebPage(it)
                } ?: run {
                    // Redirect to store home page
                    MaintenanceAction.GoToStoreWebPage
                })

        is MaintenanceContract.MaintenanceUserIntent.DialogDismissed -> listOf(
                MaintenanceAction.Dialog.Hide)

        is MaintenanceContract.MaintenanceUserIntent.AccessoryCleaned -> listOf(
                MaintenanceAction.SnackBar.Show.AccessoryCleaned)

        is MaintenanceContract.MaintenanceUserIntent.AccessoryReplaced -> listOf(
                MaintenanceAction.SnackBar.Show.AccessoryReplaced)

        is MaintenanceContract.MaintenanceUserIntent.SnackBarShowed -> listOf(
                MaintenanceAction.SnackBar.Hide)
    }

    // endregion

    // region action

    override fun actionToActionResult(action: MaintenanceAction): Observable<MaintenanceActionResult> = when (action) {
        is MaintenanceAction.ObserveMaintenanceItems -> observeMaintenanceItemsUseCase()
                .doOnError { Timber.e(it) }
                .flatMap<MaintenanceActionResult> { maintenanceItemViewModels ->
                    Observable.just(MaintenanceActionResult.MaintenanceItemsUpdated(maintenanceItemViewModels.map { it.toItemData() })) }
                .onErrorReturnItem(MaintenanceActionResult.MaintenanceItemsUpdated(emptyList()))

        is MaintenanceAction.CheckInputMaintenanceType -> observeMaintenanceItemsUseCase()
                .firstElement()
                .doOnError { Timber.e(it) }
                .flatMapObservable {
                    // This runs only after the use case's first item list arrives, because of
                    // firstElement, so a deep link opens the detail screen only once items exist.
                    // If the source completes without emitting, nothing is published.
                    maintenanceType?.let {
                        // A null maintenanceType means the screen was opened without a target, so
                        // no navigation event is sent.
                        publishEvent(MaintenanceContract.MaintenanceEvent.GoToMaintenanceDetail(it))
                    }
                    // Both branches return an empty stream, so this action never produces a
                    // partial state.
                    Observable.empty<MaintenanceActionResult>()}

        is MaintenanceAction.CheckTutorialAlreadyShown -> Observable.empty<MaintenanceActionResult>()
            .also {
                // The check and publish run inside also, at the moment the action is mapped rather
                // than when the empty Observable is subscribed.
                val tutorialType = TutorialType.MAINTENANCE
                // Resume fires this every time the screen comes back, so the stored flag is what
                // limits the tutorial to a single showing.
                if (!tutorialAlreadyDisplayedDataSource.isAlreadyDisplayed(tutorialType)) {
                    publishEvent(MaintenanceContract.MaintenanceEvent.ShowTutorial(tutorialType))
                    // The flag is set only after the event is published. If the check has already
                    // passed, neither step runs again.
                    tutorialAlreadyDisplayedDataSource.markAlreadyDisplayed(tutorialType)
                }
            }

        is MaintenanceAction.GoToMaintenanceDetail -> Observable.empty<MaintenanceActionResult>().also {
                // The detail navigation is published right away, as a side effect. The empty
                // Observable only satisfies the return type.
                publishEvent(MaintenanceContract.MaintenanceEvent.GoToMaintenanceDetail(action.type)) }

        is MaintenanceAction.Dialog.Show.StoreRedirection -> Observable.just(MaintenanceActionResult.DialogStateChanged.Show.StoreRedirection(
                action.accessoryType, brandService.getBrandName() ?: ""))

        is MaintenanceAction.Dialog.Hide -> Observable.just(MaintenanceActionResult.DialogStateChanged.Hide)

        is MaintenanceAction.GoToStoreWebPage -> getBrandAccessoriesUrlUseCase
                .fetchAccessoriesUrl(null)
                .doOnSuccess { this.handleUrl(it) }
                .doOnError { this.handleFailedUrl(it) }
                .flatMapObservable { Observable.empty<MaintenanceActionResult>()}
                .onErrorResumeNext(Observable.empty<MaintenanceActionResult>())

        is MaintenanceAction.GoToAccessoryWebPage -> getKitchenwareFromAccessoryTypeUseCase
                .fetchKitchenware(action.accessoryType)
                .toSingle(Kitchenware())
                .onErrorReturnItem(Kitchenware())
                .flatMap { kitchenware ->
                    getBrandAccessoriesUrlUseCase.fetchAccessoriesUrl(kitchenware.localizedUrls?.firstOrNull()?.redirectionUrl) }
                .doOnSuccess { this.handleUrl(it) }
                .doOnError { this.handleFailedUrl(it) }
                .flatMapObservable { Observable.empty<MaintenanceActionResult>() }
                .onErrorResumeNext(Observable.empty<MaintenanceActionResult>())

        is MaintenanceAction.SnackBar.Show -> Observable.just(when (action) {
                is MaintenanceAction.SnackBar.Show.AccessoryCleaned ->
                    MaintenanceActionResult.SnackBarStateChanged.Show.AccessoryCleaned
                is MaintenanceAction.SnackBar.Show.AccessoryReplaced ->
                    MaintenanceActionResult.SnackBarStateChanged.Show.AccessoryReplaced
            })

        is MaintenanceAction.SnackBar.Hide -> Observable.just(MaintenanceActionResult.SnackBarStateChanged.Hide)

        is MaintenanceAction.SendAnalyticsBtiEvent -> Observable.empty<MaintenanceActionResult>().also {
            // Both the store button and the buy-accessory button build this action with no
            // argument. Both therefore send the same default label, and neither click can be told
            // apart in analytics.
            analyticsDelegate.sendButtonTouchInside(action.paramAction)
        }
    }

    /**
     * Shared success handler of both web-page actions. It turns the fetched URL into a brand-store
     * navigation event.
     */
    private fun handleUrl(url: String) = publishEvent(MaintenanceContract.MaintenanceEvent.GoToBrandStore(url))

    /**
     * Runs from doOnError, before onErrorResumeNext swallows the failure. The action stream
     * therefore completes empty and stays alive for later clicks.
     */
    private fun handleFailedUrl(error: Throwable) {
        Timber.e(error)
        // The user sees an error dialog instead of a redirection when the URL cannot be fetched.
        publishEvent(MaintenanceContract.MaintenanceEvent.ShowRetrieveBrandUrlDialogError)
    }

    /**
     * Maps each item from the use case into screen data. An item gets a buy button only when
     * storeUrl is neither null nor empty.
     */
    private fun ObserveMaintenanceItemsUseCase.MaintenanceItemList.toItemData() = MaintenanceContract.MaintenanceItemData(
            type = type,
            title = TextResource.fromResourceId(titleResource),
            iconResId = iconResource,
            accessoryState = when {
                // The order of the branches sets priority. An item flagged for both replacement
                // and cleaning shows REPLACEMENT_REQUIRED, and CLEANING_REQUIRED appears only when
                // replacement is false.
                isReplacementRequired -> MaintenanceAccessoryState.REPLACEMENT_REQUIRED
                isCleaningRequired -> MaintenanceAccessoryState.CLEANING_REQUIRED
                else -> MaintenanceAccessoryState.NORMAL
            },
            isBuyButtonAvailable = !storeUrl.isNullOrEmpty())

    // endregion

    // region actionResult

    override fun onActionResult(actionResult: MaintenanceActionResult) = when (actionResult) {
        is MaintenanceActionResult.MaintenanceItemsUpdated -> publishPartialState(MaintenancePartialState.UpdatedMaintenanceItems(
                actionResult.updatedItems))

        is MaintenanceActionResult.DialogStateChanged.Show.StoreRedirection -> publishPartialState(MaintenancePartialState.DialogState(
                MaintenanceContract.MaintenanceState.DialogState.StoreRedirection(actionResult.accessoryType, actionResult.brandName)))

        is MaintenanceActionResult.DialogStateChanged.Hide -> publishPartialState(MaintenancePartialState.DialogState(
                MaintenanceContract.MaintenanceState.DialogState.None))

        is MaintenanceActionResult.SnackBarStateChanged.Show -> publishPartialState(MaintenancePartialState.SnackBarState(when (actionResult) {
            is MaintenanceActionResult.SnackBarStateChanged.Show.AccessoryCleaned ->
                MaintenanceContract.MaintenanceState.SnackBarState.AccessoryCleaned
            is MaintenanceActionResult.SnackBarStateChanged.Show.AccessoryReplaced ->
                MaintenanceContract.MaintenanceState.SnackBarState.AccessoryReplaced}))

        is MaintenanceActionResult.SnackBarStateChanged.Hide -> publishPartialState(MaintenancePartialState.SnackBarState(
                MaintenanceContract.MaintenanceState.SnackBarState.None))
    }

    // endregion

    // region lifecycle

    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<MaintenanceAction> = when (lifecycleEvent) {
        // Each of these actions invokes observeMaintenanceItemsUseCase on its own. One keeps
        // listening for updates, while the other uses only the first emission to decide the
        // deep-link navigation.
        MviLifecycleEvent.Create -> listOf(MaintenanceAction.ObserveMaintenanceItems,
                MaintenanceAction.CheckInputMaintenanceType)

        // Every other lifecycle event maps to an empty list and triggers nothing.
        MviLifecycleEvent.Resume -> listOf(MaintenanceAction.CheckTutorialAlreadyShown)

        else -> emptyList()
    }

    // endregion

    // region reducer

    override fun reduce(currentState: MaintenanceContract.MaintenanceState,
                        partialState: MaintenancePartialState): MaintenanceContract.MaintenanceState = when (partialState) {
        is MaintenancePartialState.UpdatedMaintenanceItems -> currentState.copy(isLoading = false, maintenanceItems = partialState.updatedItems)

        is MaintenancePartialState.DialogState -> currentState.copy(dialogState = partialState.state)

        is MaintenancePartialState.SnackBarState -> currentState.copy(snackBarState = partialState.state)
    }

    // endregion

    // region action / actionResult / partialState

    sealed class MaintenanceAction : MviAction {
        /**
         * Emits a MaintenanceItemsUpdated for every list the use case delivers. On error, it logs
         * and emits an empty list instead, so loading still ends, just with no items shown.
         */
        data object ObserveMaintenanceItems : MaintenanceAction()
        /**
         * Consumes only the first item emission, then checks the constructor's maintenanceType.
         */
        data object CheckInputMaintenanceType : MaintenanceAction()
        /**
         * Produces no state. It only publishes the tutorial event when the data source says the
         * tutorial was not yet displayed.
         */
        data object CheckTutorialAlreadyShown : MaintenanceAction()
        /**
         * Built from a MaintenanceItemClicked intent and published directly as a detail navigation
         * event.
         */
        data class GoToMaintenanceDetail(val type: Maintenance.MaintenanceType) : MaintenanceAction()
        /**
         * Requests the accessories URL with a null argument, meaning no specific accessory page.
         */
        data object GoToStoreWebPage : MaintenanceAction()
        /**
         * Looks up the kitchenware for the accessory. A missing result or an error falls back to
         * an empty Kitchenware(). The URL request then gets the first localized redirection URL,
         * or null when none exists, which is the same argument the store home page action uses.
         */
        data class GoToAccessoryWebPage(val accessoryType: Maintenance.MaintenanceType) : MaintenanceAction()
        sealed class Dialog : MaintenanceAction() {
            data object Hide : Dialog()
            sealed class Show : Dialog() {
                /**
                 * A null accessoryType means the general store button was pressed. On confirm, the
                 * intent's accessoryType chooses GoToAccessoryWebPage when non-null, or
                 * GoToStoreWebPage when null.
                 */
                data class StoreRedirection(val accessoryType: Maintenance.MaintenanceType?) : Show()
            }
        }
        sealed class SnackBar : MaintenanceAction() {
            /**
             * Sent when the screen reports that the snackbar was shown. Resetting to None means a
             * later identical message is a real state change, not equal to the current state.
             */
            data object Hide : SnackBar()
            sealed class Show : SnackBar() {
                /**
                 * Both show actions map one-to-one to matching results, then to matching
                 * SnackBarState values in onActionResult.
                 */
                data object AccessoryCleaned : Show()
                data object AccessoryReplaced : Show()
            }
        }
        /**
         * The default label is the only value the intent mapping ever uses.
         */
        data class SendAnalyticsBtiEvent(val paramAction : String = "buy_on_line_from_maintenance") : MaintenanceAction()
    }

    /**
     * Results are produced only by actions that change state. Navigation and analytics actions
     * yield no results.
     */
    sealed class MaintenanceActionResult : MviActionResult {
        /**
         * May hold an empty list, either from the use case itself or from the error fallback.
         */
        data class MaintenanceItemsUpdated(val updatedItems: List<MaintenanceContract.MaintenanceItemData>) : MaintenanceActionResult()
        sealed class DialogStateChanged : MaintenanceActionResult() {
            data object Hide : DialogStateChanged()
            sealed class Show : DialogStateChanged() {
                /**
                 * brandName is an empty string when the brand service returns null, so the dialog
                 * state never carries a null name.
                 */
                data class StoreRedirection(val accessoryType: Maintenance.MaintenanceType?,
                                            val brandName: String) : Show()
            }
        }
        sealed class SnackBarStateChanged : MaintenanceActionResult() {
            /**
             * Maps to SnackBarState.None, clearing the message so the next one is shown as a fresh
             * change.
             */
            data object Hide : SnackBarStateChanged()
            sealed class Show : SnackBarStateChanged() {
                data object AccessoryCleaned : Show()
                data object AccessoryReplaced : Show()
            }
        }
    }

    /**
     * Each partial state replaces one field of the current state through copy, so updates to
     * items, dialog and snackbar never overwrite each other. The first item list ends the loading.
     */
    sealed class MaintenancePartialState : MviPartialState {
        /**
         * Also sets isLoading to false in reduce, including when the list is empty.
         */
        data class UpdatedMaintenanceItems(val updatedItems: List<MaintenanceContract.MaintenanceItemData>) : MaintenancePartialState()
        /**
         * None closes the dialog. StoreRedirection carries the accessory and brand name the dialog
         * needs on confirm.
         */
        data class DialogState(val state: MaintenanceContract.MaintenanceState.DialogState) : MaintenancePartialState()
        /**
         * Only touches snackBarState, leaving items, loading and dialog as they were.
         */
        data class SnackBarState(val state: MaintenanceContract.MaintenanceState.SnackBarState) : MaintenancePartialState()
    }

    // endregion
}
