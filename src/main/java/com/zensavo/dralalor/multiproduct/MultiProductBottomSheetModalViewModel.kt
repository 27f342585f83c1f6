/*
 * Drives a bottom sheet that lists the user's connected appliances, switches between them and
 * starts adding new ones, using an MVI cycle. User intents and lifecycle events become actions.
 * handleAction runs those actions, and some of them run on the IO dispatcher. The products fetch
 * publishes an action result, onActionResult turns it into a partial state, and reduce folds that
 * into the screen state. Navigation, errors and selection changes go out as one-shot events rather
 * than state. Pairing paths branch on each appliance's pairing owner, and a finished pairing
 * always ends with a product being selected or an error event.
 */
package com.zensavo.dralalor.multiproduct

import androidx.lifecycle.viewModelScope
import com.google.common.annotations.VisibleForTesting
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsLifecycleObserverMviViewModel
import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent.MultiProductEvent
import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.extension.toRobotConfig
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.iot.config.PairingOwner
import com.zensavo.dralalor.iot.config.RobotConfigImpl
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalContract.BottomSheetModalProduct
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalContract.MultiProductBottomSheetModalEvent
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalContract.MultiProductBottomSheetModalEvent.DisplayAddProductError
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalContract.MultiProductBottomSheetModalEvent.GoToPairing
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalContract.MultiProductBottomSheetModalEvent.GoToTuyaApplicationRedirection
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalContract.MultiProductBottomSheetModalEvent.NewProductSelected
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalContract.MultiProductBottomSheetModalState
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalContract.MultiProductBottomSheetModalUserIntent
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalContract.MultiProductBottomSheetModalUserIntent.AddNewProductClicked
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalContract.MultiProductBottomSheetModalUserIntent.ManageProductsClicked
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalContract.MultiProductBottomSheetModalUserIntent.NewApplianceSelected
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalContract.MultiProductBottomSheetModalUserIntent.OnIotPairingFinish
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalContract.MultiProductBottomSheetModalUserIntent.StartPairingAutomatically
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalViewModel.MultiProductBottomSheetModalAction
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalViewModel.MultiProductBottomSheetModalAction.FetchProducts
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalViewModel.MultiProductBottomSheetModalAction.GoToManageProducts
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalViewModel.MultiProductBottomSheetModalAction.GoToPairProduct
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalViewModel.MultiProductBottomSheetModalAction.GoToPairingWithReceivedRobotConfig
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalViewModel.MultiProductBottomSheetModalAction.GoToSelectNewProduct
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalViewModel.MultiProductBottomSheetModalAction.HandlePairingFinished
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalViewModel.MultiProductBottomSheetModalAction.SendAnalyticsEvent
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalViewModel.MultiProductBottomSheetModalActionResult
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalViewModel.MultiProductBottomSheetModalActionResult.ProductsFetched
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalViewModel.MultiProductBottomSheetModalPartialState
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalViewModel.MultiProductBottomSheetModalPartialState.ProductsItemsState
import com.zensavo.dralalor.multiproduct.usecase.EnableMultiProductUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetAllUserAspiIotApplianceUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetApplianceByApplianceIdUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetApplianceThumbUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetLastPairedIotApplianceUseCase
import com.zensavo.dralalor.multiproduct.usecase.IsAutoDetectionEnabledUseCase
import com.zensavo.dralalor.pairingoverwifi.helper.PairingOverWifiLaunchHelper
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modpairingiotcore.pairingresult.IotPairingFinishResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Use cases are called as functions or through named methods on each action, so every fetch,
 * lookup and fallback reads the current appliance fresh at call time instead of caching it.
 */
class MultiProductBottomSheetModalViewModel(
    inputParameters: MultiProductBottomSheetModalContract.MultiProductBottomSheetConfigurationParameters,
    private val getAllUserAppliances: GetAllUserAspiIotApplianceUseCase,
    private val getCurrentAspiIotAppliance: GetCurrentIotApplianceUseCase,
    private val getAspiIotApplianceByApplianceId: GetApplianceByApplianceIdUseCase,
    private val enableMultiProduct: EnableMultiProductUseCase,
    private val isAutoDetectionEnabled: IsAutoDetectionEnabledUseCase,
    private val getApplianceThumb: GetApplianceThumbUseCase,
    private val getNewPairedIotAppliance: GetLastPairedIotApplianceUseCase,
    private val pairingOverWifiLaunchHelper: PairingOverWifiLaunchHelper,
    private val analyticsDelegate: AnalyticsDelegate,
    private val dispatcherProvider: DispatcherProvider,
) : AbsLifecycleObserverMviViewModel<MultiProductBottomSheetModalUserIntent, MultiProductBottomSheetModalAction, MultiProductBottomSheetModalActionResult, MultiProductBottomSheetModalPartialState, MultiProductBottomSheetModalState, MultiProductBottomSheetModalEvent>(true) {

    /**
     * The event source attached to analytics is read from this flow's value when each intent is
     * mapped. Because the flow is public and mutable, outside code can change that source between
     * intents.
     */
    val configurationFlow = MutableStateFlow(inputParameters)

    /**
     * The list stays empty and nothing is selected until the first Resume fetch is reduced into
     * the state.
     */
    override fun initialState() = MultiProductBottomSheetModalState(
        products = emptyList(),
        selectedIotApplianceId = null,
    )

    /**
     * Each intent yields an ordered list of actions. For StartPairingAutomatically, a non-null
     * robotConfig becomes GoToPairingWithReceivedRobotConfig, and a null one falls back to the
     * same GoToSelectNewProduct used by AddNewProductClicked.
     */
    override fun actionsForUserIntent(userIntent: MultiProductBottomSheetModalUserIntent): List<MultiProductBottomSheetModalAction> =
        when (userIntent) {
            is AddNewProductClicked -> listOf(GoToSelectNewProduct)
            is ManageProductsClicked -> {
                val entrySource = configurationFlow.value.multiProductEventSource
                // With no current appliance, the analytics event carries an empty string as the
                // appliance id rather than null.
                val selectedAspiApplianceId = getCurrentAspiIotAppliance()?.applianceId ?: ""

                // Navigation is listed before the analytics action, and both come from the same
                // single intent.
                listOf(
                    GoToManageProducts,
                    SendAnalyticsEvent(MultiProductEvent.ManageProduct(entrySource, selectedAspiApplianceId)),
                )
            }
            is NewApplianceSelected -> listOf(
                GoToPairProduct(
                    userIntent.selectedApplianceId,
                    userIntent.selectedApplianceNickname,
                ),
                SendAnalyticsEvent(MultiProductEvent.AddProduct(configurationFlow.value.multiProductEventSource, userIntent.selectedApplianceId)),
            )
            is OnIotPairingFinish -> listOf(HandlePairingFinished(userIntent.reason))
            is StartPairingAutomatically -> listOf(userIntent.robotConfig?.let(::GoToPairingWithReceivedRobotConfig)
                ?: GoToSelectNewProduct)
        }

    /**
     * GoToManageProducts, GoToSelectNewProduct, GoToPairingWithReceivedRobotConfig and
     * SendAnalyticsEvent run synchronously on the calling thread. The fetch, pair-product and
     * pairing-finished branches launch coroutines in viewModelScope on the IO dispatcher.
     */
    override fun handleAction(action: MultiProductBottomSheetModalAction) {
        when (action) {
            FetchProducts -> {
                // Only this launch is handed to addPauseJob; the other coroutines in this method
                // are launched without it.
                addPauseJob(viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                    // The whole fetch is wrapped here, so a failure listing appliances publishes
                    // no result, and the previous products stay in state.
                    runCatching {
                        val currentAppliance = getCurrentAspiIotAppliance()

                        // Without a current appliance nothing is published. A Resume in that
                        // situation leaves the list empty or unchanged.
                        if(currentAppliance == null) {
                            Timber.e("MultiProduct # FetchProducts # Current appliance is null")
                            return@runCatching
                        }

                        // Appliances are ordered by ascending creationTime before mapping, so
                        // creation times 5, 2 and 9 display in the order 2, 5, 9. Thumbnails are
                        // then fetched one appliance after another.
                        val products = getAllUserAppliances().sortedBy { it.creationTime }.map {

                            // This inner runCatching keeps one failed thumbnail from discarding
                            // the whole list. That item simply falls back to the product drawable
                            // from its robot config.
                            val applianceThumb = runCatching {
                                getApplianceThumb.getApplianceThumb(it.applianceId)
                            }

                            if(applianceThumb.isFailure) {
                                Timber.e("MultiProduct # FetchProducts # Error fetching product image for appliance ${it.nickName}: ${applianceThumb.exceptionOrNull()}")
                            }

                            // The list item is keyed by assetId, while the thumbnail is requested
                            // by applianceId; the two identifiers are used separately.
                            BottomSheetModalProduct(
                                iotApplianceId = it.assetId,
                                productName = it.nickName,
                                productImage = applianceThumb.getOrNull()?.let { thumb -> BottomSheetModalProduct.ProductImage.Url(thumb) } ?:
                                    BottomSheetModalProduct.ProductImage.Resource(it.robotConfig.resourcesProvider.drawables.getProductNameDrawable()),
                            )
                        }

                        // currentIotApplianceId uses the same assetId as each item's
                        // iotApplianceId, so the selected entry can be matched against the list.
                        publishActionResult(
                            ProductsFetched(
                                products = products,
                                currentIotApplianceId = currentAppliance.assetId,
                            ),
                        )
                    }.onFailureExceptCancellation { Timber.e(it) }
                })
            }
            // Only an event is published; no state changes for manage products.
            GoToManageProducts -> publishEvent(MultiProductBottomSheetModalEvent.GoToManageProducts)
            GoToSelectNewProduct -> {
                // Multi-product is enabled on every GoToSelectNewProduct action, before either
                // navigation branch is chosen.
                enableMultiProduct()

                // With auto-detection on, pairing opens with no robot config and no nickname.
                // Otherwise the user is sent to the manual product selection screen.
                if(isAutoDetectionEnabled()) {
                    publishEvent(GoToPairing(
                        pairingOverWifiLaunchHelper = pairingOverWifiLaunchHelper,
                        robotConfig = null,
                        nickName = null,
                    ))
                } else {
                    publishEvent(MultiProductBottomSheetModalEvent.GoToSelectNewProduct)
                }
            }
            is GoToPairingWithReceivedRobotConfig -> {
                // We need to check pairing owner and redirect user accordingly
                when(action.robotConfig.pairingOwner) {
                    // Only INTERNAL opens in-app pairing with the received config. EXTERNAL and
                    // DEPRECATED both publish the external-app redirection event.
                    PairingOwner.EXTERNAL -> publishEvent(GoToTuyaApplicationRedirection)
                    PairingOwner.INTERNAL -> publishEvent(GoToPairing(
                        pairingOverWifiLaunchHelper = pairingOverWifiLaunchHelper,
                        robotConfig = action.robotConfig,
                        nickName = null
                    ))
                    PairingOwner.DEPRECATED -> publishEvent(GoToTuyaApplicationRedirection)
                }
            }
            is GoToPairProduct -> {
                // Unlike the fetch, this job is not passed to addPauseJob.
                viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                    runCatching {
                        // The pairing owner of the looked-up appliance chooses one of the three
                        // branches below.
                        val robotConfig = getAspiIotApplianceByApplianceId.getApplianceByApplianceId(action.applianceId).toRobotConfig()
                        when (robotConfig.pairingOwner) {
                            PairingOwner.INTERNAL -> {
                                // The INTERNAL branch performs a second lookup by the same id and
                                // passes that config, together with the intent's nickname, to
                                // pairing.
                                val fullRobotConfig = getAspiIotApplianceByApplianceId.getApplianceByApplianceId(action.applianceId).toRobotConfig()
                                publishEvent(GoToPairing(
                                    pairingOverWifiLaunchHelper = pairingOverWifiLaunchHelper,
                                    robotConfig = fullRobotConfig,
                                    nickName =  action.applianceNickName
                                ))
                            }
                            // Here a DEPRECATED owner leads to the product selection screen. The
                            // received-config path instead sends DEPRECATED to the external-app
                            // redirection.
                            PairingOwner.DEPRECATED -> publishEvent(MultiProductBottomSheetModalEvent.GoToSelectNewProduct)
                            PairingOwner.EXTERNAL -> publishEvent(GoToTuyaApplicationRedirection)
                        }
                    }.onFailure {
                        // Any failure inside the block is reported as the appliance not being
                        // found and shows the add-product error. That includes a lookup error or
                        // an unmatched conversion.
                        Timber.e("MultiProduct # GoToPairProduct # Appliance with id ${action.applianceId} not found")
                        publishEvent(DisplayAddProductError)
                    }
                }
            }
            is HandlePairingFinished -> {
                // Every branch of this when ends by publishing NewProductSelected,
                // DisplayAddProductError or a redirection, so the sheet always gets an outcome
                // after pairing.
                viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                    when (val reason = action.reason) {
                        is IotPairingFinishResult.Success -> {
                            runCatching {
                                // On success the newly paired appliance's assetId is selected. If
                                // that lookup throws, the code falls back to the current or first
                                // appliance.
                                val newApplianceId = getNewPairedIotAppliance.getLastPairedIotAppliance().assetId
                                publishEvent(NewProductSelected(newApplianceId))
                            }.onFailure {
                                Timber.e("MultiProduct # HandlePairingFinished # Get new paired iot appliance error: $it")
                                selectFallbackProduct()
                            }
                        }

                        is IotPairingFinishResult.Error, is IotPairingFinishResult.CanceledByUser -> selectFallbackProduct()

                        is IotPairingFinishResult.ApplianceNotSupported -> {
                            // We need to check pairing owner and redirect user accordingly
                            val robotConfig = runCatching {
                                // If the unsupported appliance can't be resolved, the fallback is
                                // selected and return@launch ends the coroutine before the owner
                                // check.
                                getAspiIotApplianceByApplianceId.getApplianceByApplianceId(reason.applianceId).toRobotConfig()
                            }.getOrElse {
                                Timber.e("MultiProduct # HandlePairingFinished # Appliance with id ${reason.applianceId} not found: $it")
                                selectFallbackProduct()
                                return@launch
                            }

                            // Every owner still selects the fallback product, so the sheet keeps a
                            // valid selection. Only EXTERNAL adds a redirection on top.
                            when(robotConfig.pairingOwner) {
                                PairingOwner.INTERNAL -> selectFallbackProduct()
                                PairingOwner.DEPRECATED -> selectFallbackProduct()
                                PairingOwner.EXTERNAL -> {
                                    // The selection event is published before the redirection, so
                                    // the fallback is chosen before the user leaves for the
                                    // external app.
                                    selectFallbackProduct()
                                    publishEvent(GoToTuyaApplicationRedirection)
                                }
                            }
                        }
                    }
                }
            }
            is SendAnalyticsEvent -> analyticsDelegate.sendEvent(action.event)
        }
    }

    /**
     * Only Resume produces an action. The product list is therefore reloaded each time the sheet
     * resumes, and other lifecycle events do nothing.
     */
    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<MultiProductBottomSheetModalAction> =
        when (lifecycleEvent) {
            MviLifecycleEvent.Resume -> listOf(
                FetchProducts
            )
            else -> emptyList()
        }

    /**
     * ProductsFetched is the only result type, so each completed fetch becomes exactly one
     * ProductsItemsState.
     */
    override fun onActionResult(actionResult: MultiProductBottomSheetModalActionResult) {
        when (actionResult) {
            is ProductsFetched -> {
                publishPartialState(
                    ProductsItemsState(
                        products = actionResult.products,
                        currentIotApplianceId = actionResult.currentIotApplianceId,
                    )
                )
            }
        }
    }

    /**
     * Products and selection are replaced together rather than merged, so a new fetch overwrites
     * the whole list and the selected id.
     */
    override fun reduce(currentState: MultiProductBottomSheetModalState, partialState: MultiProductBottomSheetModalPartialState) =
        when (partialState) {
            is ProductsItemsState -> currentState.copy(
                products = partialState.products,
                selectedIotApplianceId = partialState.currentIotApplianceId,
            )
        }

    /**
     * These actions are the internal commands that handleAction executes. Intents and lifecycle
     * events are translated into them first.
     */
    @VisibleForTesting
    sealed class MultiProductBottomSheetModalAction : MviAction {
        data object FetchProducts : MultiProductBottomSheetModalAction()
        data object GoToManageProducts : MultiProductBottomSheetModalAction()
        data object GoToSelectNewProduct : MultiProductBottomSheetModalAction()
        /**
         * Carries the config already supplied by the caller, so no lookup is done before checking
         * its pairing owner.
         */
        data class GoToPairingWithReceivedRobotConfig(val robotConfig: RobotConfigImpl) : MultiProductBottomSheetModalAction()

        /**
         * A null nickname is passed through to pairing unchanged.
         */
        data class GoToPairProduct(val applianceId : String, val applianceNickName : String?) : MultiProductBottomSheetModalAction()

        /**
         * Wraps the pairing outcome so handleAction can pick the follow-up selection or
         * redirection.
         */
        data class HandlePairingFinished(val reason: IotPairingFinishResult) : MultiProductBottomSheetModalAction()
        data class SendAnalyticsEvent(val event: MultiProductEvent) : MultiProductBottomSheetModalAction()
    }

    @VisibleForTesting
    sealed class MultiProductBottomSheetModalActionResult : MviActionResult {
        /**
         * Produced only by the FetchProducts coroutine after all thumbnails are resolved.
         */
        data class ProductsFetched(
            val products: List<BottomSheetModalProduct>,
            val currentIotApplianceId: String,
        ) : MultiProductBottomSheetModalActionResult()
    }

    @VisibleForTesting
    sealed class MultiProductBottomSheetModalPartialState : MviPartialState {
        /**
         * Holds the same two fields as ProductsFetched, and reduce copies them into the state.
         */
        data class ProductsItemsState(
            val products: List<BottomSheetModalProduct>,
            val currentIotApplianceId: String,
        ) : MultiProductBottomSheetModalPartialState()
    }

    // Falls back to the current appliance, else to the first user appliance, else reports an error
    private fun selectFallbackProduct() {
        // Called only from the pairing-finished coroutine, so it runs on the IO dispatcher and
        // reads the current appliance at that moment.
        val currentAppliance = getCurrentAspiIotAppliance()
        if (currentAppliance != null) {
            publishEvent(NewProductSelected(currentAppliance.assetId))
        } else {
            val appliances = getAllUserAppliances()
            if (appliances.isNotEmpty()) {
                // The first appliance in the use case's returned order is chosen, without the
                // creationTime sort used when fetching. For example, with no current appliance and
                // appliances [A, B], A is selected.
                publishEvent(NewProductSelected(appliances.first().assetId))
            } else {
                Timber.e("MultiProduct # HandlePairingFinished # No appliances available to switch to")
                // An empty appliance list leaves nothing to select, so the user sees the
                // add-product error instead.
                publishEvent(DisplayAddProductError)
            }
        }
    }
}
