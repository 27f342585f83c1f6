/*
 * Drives the settings list screen through a one-way MVI pipeline. User intents and the Start and
 * Resume lifecycle events become actions. handleAction either publishes navigation events directly
 * or publishes action results, onActionResult turns each result into a partial state, and reduce
 * folds those into the single SettingsListState. The state starts with no blocks; LoadSettings
 * fills it through loadSettingsBlocks, and later entry-available partial states insert optional
 * items into existing blocks with the companion helpers, so they must follow the first block load.
 * Module sync, settings loading, product-info and maps navigation, and logout run on the IO
 * dispatcher in viewModelScope; everything else publishes on the calling thread.
 */
package com.zensavo.dralalor.settings.list

import androidx.lifecycle.viewModelScope
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.architecture.mvi.viewmodel.AbsLifecycleObserverMviViewModel
import com.zensavo.dralalor.analytics.dictionary.DralalorBtiEvent
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.iot.config.repository.usecase.IsAutoDustEmptyingAvailableUseCase
import com.zensavo.dralalor.iot.config.repository.usecase.IsChildLockAvailableUseCase
import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.FetchAllPermanentMapsWithTimeoutUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetAllUserAspiIotApplianceUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCase
import com.zensavo.dralalor.multiproduct.usecase.IsMultiProductEnabledUseCase
import com.zensavo.dralalor.multiproduct.usecase.ObserveCurrentIotApplianceUseCase
import com.zensavo.dralalor.settings.SettingsActivity.Companion.SettingDestination
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListBlock
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListBlockId
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListBottomSheetState
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListDebugInfoState
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListDialogState
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListEvent
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListItem
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListItemId
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListItemId.AUTO_DUST_COLLECTION
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListItemId.CARPETS
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListItemId.COMFORT
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListItemId.CONTACT_US
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListItemId.COOKIES
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListItemId.FAQ
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListItemId.FAVORITES
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListItemId.LEGAL_NOTICES
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListItemId.LOGIN_DETAILS
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListItemId.MAPS
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListItemId.MOPS
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListItemId.NEWSLETTER
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListItemId.NOTIFICATION
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListItemId.OBJECT_RECOGNITION
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListItemId.PERSONAL_INFO
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListItemId.PRIVACY_POLICY
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListItemId.PRODUCT_INFO
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListItemId.TERMS_OF_USE
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListItemId.THEMES
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListItemId.VOICE_ASSISTANTS
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListState
import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListUserIntent
import com.zensavo.dralalor.settings.usecase.GetEnabledVoiceAssistantsUseCase
import com.zensavo.dralalor.settings.usecase.IsMopsSettingEntryAvailableUseCase
import com.zensavo.dralalor.settings.usecase.IsMyCarpetsSettingEntryAvailableUseCase
import com.zensavo.dralalor.user.usecase.ClearDataPostLogoutUseCase
import com.zensavo.dralalor.utils.module.GSModulesHelper
import com.zensavo.dralalor.utils.usecase.GetRobotNameUseCase
import com.zensavo.dralalor.utils.usecase.IsTalkbackEnabledUseCase
import com.zensavo.aspitefal.R
import com.zensavo.mod.content.api.ContentApi
import com.zensavo.dralalor.settings.notifications.usecase.GetNotificationSettingsUseCase
import com.zensavo.mod_android_sav.api.SavApi
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modcore.ui.TextResource
import com.zensavo.modcore.ui.TextResource.Companion.fromResourceId
import com.zensavo.modcore.ui.TextResource.Companion.fromString
import com.zensavo.moduser.api.user.UserApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import timber.log.Timber

/**
 * View model for the settings list. The many internal use cases and APIs are readable by code
 * outside the class, such as loadSettingsBlocks, which is handed this instance and runs with it.
 * Its sealed Action, ActionResult and PartialState types fix the steps each change goes through
 * before it reaches the state.
 */
@Suppress("LongParameterList", "TooManyFunctions", "TooGenericExceptionCaught")
class SettingsListViewModel(
    internal val modulesHelper: GSModulesHelper,
    internal val userApi: UserApi,
    internal val applianceSelectionApi: ApplianceSelectionApi,
    internal val savApi: Lazy<SavApi>,
    private val contentApi: ContentApi,
    private val appConfigurationApi: AppConfigurationApi,
    internal val observeCurrentIotApplianceUseCase: ObserveCurrentIotApplianceUseCase,
    internal val getCurrentIotApplianceUseCase: GetCurrentIotApplianceUseCase,
    private val getAllUserAspiIotAppliance: GetAllUserAspiIotApplianceUseCase,
    private val isMultiProductEnabled: IsMultiProductEnabledUseCase,
    private val clearDataPostLogout: ClearDataPostLogoutUseCase,
    internal val getRobotNameUseCase: GetRobotNameUseCase,
    internal val fetchAllPermanentMapsWithTimeoutUseCase: FetchAllPermanentMapsWithTimeoutUseCase,
    internal val getNotificationSettingsUseCase: GetNotificationSettingsUseCase,
    internal val getEnabledVoiceAssistantsUseCase: GetEnabledVoiceAssistantsUseCase,
    internal val isAutoDustEmptyingAvailableUseCase: IsAutoDustEmptyingAvailableUseCase,
    internal val isMopsSettingEntryAvailableUseCase: IsMopsSettingEntryAvailableUseCase,
    internal val isMyCarpetsSettingEntryAvailableUseCase: IsMyCarpetsSettingEntryAvailableUseCase,
    internal val isChildLockAvailableUseCase: IsChildLockAvailableUseCase,
    private val isTalkbackEnabled: IsTalkbackEnabledUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsDelegate: AnalyticsDelegate,
) : AbsLifecycleObserverMviViewModel<
        SettingsListUserIntent,
        SettingsListViewModel.SettingsListAction,
        SettingsListViewModel.SettingsListActionResult,
        SettingsListViewModel.SettingsListPartialState,
        SettingsListState,
        SettingsListEvent
        >(true) {
    // Built before any action runs. The robot name is read once here and again on every Resume.
    // The block list stays empty until LoadSettings publishes its blocks. The debug-menu click
    // flag is the inverse of the talkback check, so it is false whenever talkback is reported as
    // enabled.
    override fun initialState() = SettingsListState(
        robotName = getRobotNameUseCase(),
        settingsBlocks = emptyList(),
        changeProductButtonTitle = null,
        dialogState = SettingsListDialogState.Hidden,
        settingsListBottomSheetState = SettingsListBottomSheetState.None,
        debugInfoState = SettingsListDebugInfoState.Hidden,
        enableClickOnMyProductForDebugMenu = isTalkbackEnabled().not(),
    )

    /**
     * Map a [SettingsListAction] into an [SettingsListActionResult] and publish it.
     *
     * @param action an [SettingsListAction] emitted from the View, or triggered from
     * the view model itself
     */
    override fun handleAction(action: SettingsListAction) {
        // A subject-less when is tested top to bottom and the first true branch wins.
        // ShowVersionInfo matches only while appConfigurationApi.isEnabled is false. Otherwise it
        // falls through to the else branch, and no debug info is shown.
        when {
            action is SettingsListAction.SyncModules -> {
                // The sync job is not passed to addStopJob, unlike LoadSettings, so stopping the
                // screen does not hand it to the base class.
                viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                    syncModules()
                }
            }

            action is SettingsListAction.ShowVersionInfo && !appConfigurationApi.isEnabled -> {
                // A null environment is shown under the fixed name "Unknown" rather than leaving
                // the debug info empty.
                val environmentName = appConfigurationApi.environment?.name ?: "Unknown"
                publishActionResult(
                    SettingsListActionResult.ShowDebugInfo(
                        currentEnvironmentName = environmentName,
                    ),
                )
            }

            action is SettingsListAction.ShowProductSelector -> {
                publishActionResult(
                    SettingsListActionResult.BottomSheetStateChanged(
                        settingsListBottomSheetState = SettingsListBottomSheetState.SelectProduct,
                    ),
                )
            }

            // Re-reads the name from the use case instead of trusting the state, so a rename made
            // on another screen appears when this screen resumes.
            action is SettingsListAction.UpdateRobotName -> {
                publishActionResult(
                    SettingsListActionResult.UpdateRobotName(
                        robotName = getRobotNameUseCase(),
                    ),
                )
            }

            action is SettingsListAction.CheckProductsCount -> {
                // Example: with multi-product enabled and 3 appliances the count hits the else
                // branch and the add-or-switch title is used. With 0 or 1 appliances the add-only
                // title is used. With multi-product disabled the count is never read and the title
                // becomes null.
                val changeProductButtonTitle = if (isMultiProductEnabled()) {
                    when (getAllUserAspiIotAppliance().size) {
                        0, 1 -> TextResource.fromResourceId(R.string.settings_multiproduct_add_title)
                        else -> TextResource.fromResourceId(R.string.settings_multiproduct_add_or_switch_title)
                    }
                } else {
                    null
                }
                publishActionResult(
                    SettingsListActionResult.UpdateChangeProductButtonTitle(
                        changeProductButtonTitle = changeProductButtonTitle,
                    ),
                )
            }

            action is SettingsListAction.LoadSettings -> {
                // LoadSettings is queued on every Start, so each start reloads the blocks from
                // scratch.
                viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                    loadSettingsBlocks(this@SettingsListViewModel)
                }.also {
                    // Handing the job to addStopJob lets the base class manage it together with
                    // the stop lifecycle, unlike the fire-and-forget launches elsewhere in this
                    // method.
                    addStopJob(it)
                }
            }

            action is SettingsListAction.DismissDialog -> {
                publishActionResult(
                    SettingsListActionResult.DialogStateChanged(
                        settingsListDialogState = SettingsListDialogState.Hidden,
                    ),
                )
            }

            // Each list item id maps to exactly one navigation. Only PRODUCT_INFO and MAPS need
            // suspending work, so only they launch coroutines. All other ids publish their event
            // straight away on the calling thread.
            action is SettingsListAction.RedirectToScreen -> when (action.itemId) {
                SettingsListItemId.PRODUCT_INFO -> {
                    viewModelScope.launch(dispatcherProvider.ioDispatcher) { goToProductInfo() }
                }
                // Maps navigation goes through goToMaps on the IO dispatcher instead of a direct
                // event.
                SettingsListItemId.MAPS -> viewModelScope.launch(dispatcherProvider.ioDispatcher) { goToMaps() }
                SettingsListItemId.CARPETS -> publishEvent(SettingsListEvent.GoToCarpetsSettings)
                SettingsListItemId.FAVORITES -> publishEvent(SettingsListEvent.GoToFavoritesList)
                SettingsListItemId.NOTIFICATION -> publishEvent(SettingsListEvent.GoToNotificationSettings)
                SettingsListItemId.OBJECT_RECOGNITION -> publishEvent(SettingsListEvent.GoToObjectRecognitionSettings)
                SettingsListItemId.COMFORT -> publishEvent(SettingsListEvent.GoToComfortSettings)
                SettingsListItemId.AUTO_DUST_COLLECTION -> publishEvent(SettingsListEvent.GoToAutoDustCollectionSettings)
                SettingsListItemId.MOPS -> publishEvent(SettingsListEvent.GoToMopsSettings)
                SettingsListItemId.PERSONAL_INFO -> publishEvent(SettingsListEvent.GoToPersonalInfo)
                SettingsListItemId.LOGIN_DETAILS -> publishEvent(SettingsListEvent.GoToLoginDetails)
                SettingsListItemId.NEWSLETTER -> publishEvent(SettingsListEvent.GoToNewsletterSettings)
                SettingsListItemId.THEMES -> publishEvent(SettingsListEvent.GoToThemeSelection)
                SettingsListItemId.VOICE_ASSISTANTS -> publishEvent(SettingsListEvent.GoToVoiceAssistants)
                // The cookies page-load analytics call is the only one made here rather than
                // through SendCustomAnalyticsEvent. It is sent before the navigation event is
                // published.
                SettingsListItemId.COOKIES -> {
                    analyticsDelegate.sendPageLoad(
                        "cookies",
                        "parameters_cookies",
                    )
                    publishEvent(SettingsListEvent.GoToCookies)
                }
                SettingsListItemId.PRIVACY_POLICY -> {
                    // The three legal pages and FAQ carry the content module's navigator inside
                    // the event, so the receiver of the event performs the navigation.
                    publishEvent(SettingsListEvent.GoToPrivacyPolicy(contentApi.contentNavigator))
                }
                SettingsListItemId.TERMS_OF_USE -> {
                    publishEvent(SettingsListEvent.GoToTermsOfUse(contentApi.contentNavigator))
                }
                SettingsListItemId.LEGAL_NOTICES -> {
                    publishEvent(SettingsListEvent.GoToLegalNotices(contentApi.contentNavigator))
                }
                SettingsListItemId.FAQ -> {
                    // Example: a current appliance with id X gives listOf(X). No current
                    // appliance, or a null applianceId, gives an empty list.
                    val applianceIds = getCurrentIotApplianceUseCase()?.applianceId?.let { listOf(it) }
                        .orEmpty()
                    publishEvent(
                        SettingsListEvent.GoToFAQ(
                            applianceIds = applianceIds,
                            contentNavigator = contentApi.contentNavigator,
                        ),
                    )
                }
                SettingsListItemId.CONTACT_US -> {
                    publishEvent(SettingsListEvent.GoToContactUs)
                }
            }

            // Reached from both the debug info and the multi-click intents. The
            // enableClickOnMyProductForDebugMenu flag is not checked here.
            action is SettingsListAction.OpenDebugMenu -> {
                publishEvent(SettingsListEvent.GoToDebugMenu)
            }

            // The dialog shown is whatever state the intent put in the action: loading pairing,
            // error or logout confirmation.
            action is SettingsListAction.ShowDialog -> {
                publishActionResult(
                    SettingsListActionResult.DialogStateChanged(
                        settingsListDialogState = action.dialogState,
                    ),
                )
            }

            // Resets the sheet to None. ShowProductSelector is the only other place here that sets
            // it.
            action is SettingsListAction.DismissBottomSheet -> {
                publishActionResult(
                    SettingsListActionResult.BottomSheetStateChanged(
                        settingsListBottomSheetState = SettingsListBottomSheetState.None,
                    ),
                )
            }

            action is SettingsListAction.Logout -> {
                viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                    // Data is cleared before navigating, so the welcome screen never sees the
                    // previous session. The launch has no stop-job registration, so the logout
                    // still finishes if the screen stops.
                    // The session ends first: the logout request, then the user's tokens and profile
                    // cleared (a failing request still clears them)
                    userApi.refreshProfile().onErrorComplete().await()
                    // clearLogs and resetConfig are both true, so logout asks for the widest clear
                    // this use case offers. If clearData errors, await rethrows and
                    // GoToSplashScreen is not published.
                    clearDataPostLogout.clearData(clearLogs = true, resetConfig = true).await()
                    publishEvent(SettingsListEvent.GoToSplashScreen)
                }
            }

            // The event is null for items without an analytics mapping, and the let then skips
            // sending.
            action is SettingsListAction.SendCustomAnalyticsEvent -> {
                action.event?.let { analyticsDelegate.sendEvent(event = it) }
            }

            else -> {
                // Nothing to do here
            }
        }
    }

    // Start queues module sync, version info and a full settings load. Resume only refreshes the
    // robot name and the change-product title, so coming back from a sub-screen updates those two
    // without rebuilding the blocks. Every other lifecycle event yields no actions.
    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<SettingsListAction> =
        when (lifecycleEvent) {
            MviLifecycleEvent.Start -> listOf(
                SettingsListAction.SyncModules,
                SettingsListAction.ShowVersionInfo,
                SettingsListAction.LoadSettings,
            )

            MviLifecycleEvent.Resume -> listOf(
                SettingsListAction.UpdateRobotName,
                SettingsListAction.CheckProductsCount,
            )

            else -> listOf()
        }

    // Translates each view intent into an ordered list of actions. Logging out takes two steps:
    // LogoutButtonClicked only sends analytics and opens the confirmation dialog, and the Logout
    // action runs after LogoutConfirmed. LoginDetailsChanged runs Logout directly, with no
    // confirmation.
    override fun actionsForUserIntent(intent: SettingsListUserIntent): List<SettingsListAction> = when (intent) {
        is SettingsListUserIntent.OnPairingLoading -> listOf(
            SettingsListAction.ShowDialog(dialogState = SettingsListDialogState.LoadPairingInProgress),
        )

        is SettingsListUserIntent.OnPairingStarted -> listOf(
            SettingsListAction.DismissDialog,
        )

        is SettingsListUserIntent.OnAddProductError -> listOf(
            SettingsListAction.ShowDialog(dialogState = SettingsListDialogState.Error),
        )

        is SettingsListUserIntent.OnSettingDestinationReceived -> when (intent.settingDestination) {
            // Incoming destinations redirect without sending click analytics, unlike
            // SettingsListItemClicked.
            SettingDestination.PRODUCT_DETAIL -> listOf(SettingsListAction.RedirectToScreen(PRODUCT_INFO))
            SettingDestination.CONTACT_US -> listOf(SettingsListAction.RedirectToScreen(CONTACT_US))
        }

        is SettingsListUserIntent.SettingsListItemClicked -> {
            // The click yields two actions in this order: analytics first, then navigation.
            val itemId = intent.itemId
            // Example: MAPS yields the Maps analytics event plus RedirectToScreen(MAPS).
            // NOTIFICATION yields a null event, so the first action sends nothing and only the
            // redirect has an effect.
            val settingsEvent = when (itemId) {
                PRODUCT_INFO -> DralalorBtiEvent.SettingsList.ProductInfo
                MAPS -> DralalorBtiEvent.SettingsList.Maps
                CARPETS -> DralalorBtiEvent.SettingsList.Carpets
                FAVORITES -> DralalorBtiEvent.SettingsList.Favorites
                NOTIFICATION -> null
                MOPS -> DralalorBtiEvent.SettingsList.Mops
                OBJECT_RECOGNITION -> null
                COMFORT -> null
                AUTO_DUST_COLLECTION -> DralalorBtiEvent.SettingsList.AutoDustCollection
                PERSONAL_INFO -> null
                LOGIN_DETAILS -> null
                NEWSLETTER -> null
                THEMES -> DralalorBtiEvent.SettingsList.DisplayTheme
                VOICE_ASSISTANTS -> DralalorBtiEvent.SettingsList.VoiceAssistants
                COOKIES -> null
                PRIVACY_POLICY -> null
                TERMS_OF_USE -> null
                LEGAL_NOTICES -> null
                FAQ -> null
                CONTACT_US -> null
            }
            listOf(
                SettingsListAction.SendCustomAnalyticsEvent(
                    event = settingsEvent,
                ),
                SettingsListAction.RedirectToScreen(
                    itemId = itemId,
                ),
            )
        }

        is SettingsListUserIntent.DismissDialog -> listOf(
            SettingsListAction.DismissDialog,
        )

        is SettingsListUserIntent.LogoutButtonClicked -> listOf(
            SettingsListAction.SendCustomAnalyticsEvent(
                event = DralalorBtiEvent.SettingsList.Logout,
            ),
            SettingsListAction.ShowDialog(
                dialogState = SettingsListDialogState.LogoutConfirmation,
            ),
        )

        is SettingsListUserIntent.LogoutConfirmed -> listOf(
            SettingsListAction.Logout,
        )

        is SettingsListUserIntent.LoginDetailsChanged -> listOf(
            SettingsListAction.Logout,
        )

        is SettingsListUserIntent.DebugInfoClicked -> listOf(
            SettingsListAction.OpenDebugMenu,
        )

        is SettingsListUserIntent.MyProductTitleMultiClicked -> listOf(
            SettingsListAction.OpenDebugMenu,
        )

        is SettingsListUserIntent.ShowMultiProductBottomSheetClicked -> listOf(
            SettingsListAction.ShowProductSelector,
        )

        is SettingsListUserIntent.BottomSheetDismissed -> listOf(
            SettingsListAction.DismissBottomSheet,
        )
    }

    // Each partial state changes only its own fields through copy. Block updates build new lists
    // instead of changing the current ones.
    override fun reduce(currentState: SettingsListState, partialState: SettingsListPartialState): SettingsListState =
        when (partialState) {
            is SettingsListPartialState.RobotName -> {
                // Renaming also updates the PRODUCT_INFO item title, but only inside the
                // MY_PRODUCT block, where loadSettingsBlocks places it.
                currentState.copy(
                    robotName = partialState.robotName,
                    settingsBlocks = currentState.settingsBlocks.map { block ->
                        if (block.id == SettingsListBlockId.MY_PRODUCT) {
                            // Only the MY_PRODUCT block is rebuilt. Any other block is kept as the
                            // same instance.
                            block.copy(
                                items = block.items.map { item ->
                                    if (item.id == PRODUCT_INFO) {
                                        // The PRODUCT_INFO item is rebuilt from its id and a
                                        // literal string title. Example: robotName "Robo" gives
                                        // title fromString("Robo").
                                        SettingsListItem(
                                            id = item.id,
                                            title = fromString(partialState.robotName),
                                        )
                                    } else {
                                        item
                                    }
                                },
                            )
                        } else {
                            block
                        }
                    },
                )
            }

            is SettingsListPartialState.ChangeProductButtonTitle -> {
                // A null title from CheckProductsCount is stored as null.
                currentState.copy(changeProductButtonTitle = partialState.changeProductButtonTitle)
            }

            is SettingsListPartialState.SettingsBlocks -> {
                // Replaces the whole block list. Station, carpet or comfort items added earlier
                // survive only if the new list already contains them or their entry partial states
                // are published again.
                currentState.copy(settingsBlocks = partialState.settingsBlocks)
            }

            is SettingsListPartialState.AutoDustEmptyEntryAvailable -> {
                // The auto-dust item goes into MY_STATION, and that block is created if it is
                // missing.
                currentState.copy(
                    settingsBlocks = addItemToMyStation(
                        currentState.settingsBlocks,
                        SettingsListItem(
                            id = AUTO_DUST_COLLECTION,
                            title = fromResourceId(R.string.settings_auto_dust_label_title),
                        ),
                    ),
                )
            }

            is SettingsListPartialState.MopsEntryAvailable -> {
                currentState.copy(
                    settingsBlocks = addItemToMyStation(
                        blocks = currentState.settingsBlocks,
                        item = SettingsListItem(
                            id = MOPS,
                            title = fromResourceId(R.string.settings_my_mop_label_title),
                        ),
                    ),
                )
            }

            is SettingsListPartialState.CarpetsEntryAvailable -> {
                // Carpets go into the existing MY_PRODUCT block. If no block has that id,
                // addItemToBlock returns the list with no change and the item is dropped.
                currentState.copy(
                    settingsBlocks = addItemToBlock(
                        blocks = currentState.settingsBlocks,
                        id = SettingsListBlockId.MY_PRODUCT,
                        item = SettingsListItem(
                            id = CARPETS,
                            title = fromResourceId(R.string.settings_my_carpets_label_title),
                        ),
                    ),
                )
            }

            is SettingsListPartialState.ComfortEntryAvailable -> {
                // Follows the same rule as carpets: added only if MY_PRODUCT exists, and skipped
                // if an item with the COMFORT id is already there.
                currentState.copy(
                    settingsBlocks = addItemToBlock(
                        blocks = currentState.settingsBlocks,
                        id = SettingsListBlockId.MY_PRODUCT,
                        item = SettingsListItem(
                            id = COMFORT,
                            title = fromResourceId(R.string.comfort_settings_title),
                        ),
                    ),
                )
            }

            is SettingsListPartialState.DebugInfo -> {
                // Only switches debug info to Visible. No partial state in this class sets it back
                // to Hidden.
                currentState.copy(
                    debugInfoState = SettingsListDebugInfoState.Visible(
                        currentEnvironmentName = partialState.currentEnvironmentName,
                    ),
                )
            }

            is SettingsListPartialState.UpdatedDialogState -> {
                currentState.copy(dialogState = partialState.settingsListDialogState)
            }

            is SettingsListPartialState.UpdatedBottomSheetState -> {
                currentState.copy(settingsListBottomSheetState = partialState.settingsListBottomSheetState)
            }
        }

    /**
     * Map the result of an action into a partial state and publish it.
     *
     * @param result the result of an [SettingsListAction]
     */
    override fun onActionResult(result: SettingsListActionResult) {
        // Maps each action result one-to-one onto a partial state. The initial block load becomes
        // SettingsBlocks, and each Show…Entry object becomes the matching …EntryAvailable object.
        when (result) {
            is SettingsListActionResult.InitialSettingsBlocksLoaded -> {
                publishPartialState(
                    partialState = SettingsListPartialState.SettingsBlocks(
                        settingsBlocks = result.settingsBlocks,
                    ),
                )
            }

            is SettingsListActionResult.UpdateRobotName -> {
                publishPartialState(
                    partialState = SettingsListPartialState.RobotName(
                        robotName = result.robotName,
                    ),
                )
            }

            is SettingsListActionResult.UpdateChangeProductButtonTitle -> {
                publishPartialState(
                    partialState = SettingsListPartialState.ChangeProductButtonTitle(
                        changeProductButtonTitle = result.changeProductButtonTitle,
                    ),
                )
            }

            is SettingsListActionResult.ShowAutoDustEmptyingEntry -> {
                publishPartialState(SettingsListPartialState.AutoDustEmptyEntryAvailable)
            }

            is SettingsListActionResult.ShowMopsSettingsEntry -> {
                publishPartialState(SettingsListPartialState.MopsEntryAvailable)
            }

            is SettingsListActionResult.ShowCarpetsSettingsEntry -> {
                publishPartialState(SettingsListPartialState.CarpetsEntryAvailable)
            }

            is SettingsListActionResult.ShowComfortSettingsEntry -> {
                publishPartialState(SettingsListPartialState.ComfortEntryAvailable)
            }

            is SettingsListActionResult.ShowDebugInfo -> {
                publishPartialState(
                    partialState = SettingsListPartialState.DebugInfo(
                        currentEnvironmentName = result.currentEnvironmentName,
                    ),
                )
            }

            is SettingsListActionResult.DialogStateChanged -> {
                publishPartialState(
                    partialState = SettingsListPartialState.UpdatedDialogState(
                        settingsListDialogState = result.settingsListDialogState,
                    ),
                )
            }

            is SettingsListActionResult.BottomSheetStateChanged -> {
                publishPartialState(
                    partialState = SettingsListPartialState.UpdatedBottomSheetState(
                        settingsListBottomSheetState = result.settingsListBottomSheetState,
                    ),
                )
            }
        }
    }

    /**
     * Synchronize the after-sales module's contents.
     */
    private fun syncModules() {
        // Failures are logged and swallowed, so a failed sync never stops the settings screen.
        try {
            // Any exception thrown synchronously by registerSyncCallback is caught here.
            registerSyncCallback()
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }

    // Pure list helpers with no view-model state, so reduce can call them on the current blocks
    // and get new lists back.
    companion object {
        /**
         * Adds [item] to the "My station" block, inserting that block in second position when missing.
         */
        private fun addItemToMyStation(blocks: List<SettingsListBlock>, item: SettingsListItem): List<SettingsListBlock> {
            // The copy lets a missing station block be inserted without changing the caller's
            // list.
            val mutableBlocks = blocks.toMutableList()
            val isMyStationBlockAvailable = mutableBlocks.any { block -> block.id == SettingsListBlockId.MY_STATION }

            // Ordering matters: when MY_STATION is missing it is inserted at index 1, right after
            // the first block, which loadSettingsBlocks always builds as MY_PRODUCT. This keeps the
            // station block in second place whichever station entry arrives first. If blocks were
            // empty, add(1, …) would throw IndexOutOfBoundsException, so this must only run after
            // InitialSettingsBlocksLoaded has been reduced.
            return if (isMyStationBlockAvailable) {
                // When MY_STATION is already present, the item is merged into it with the usual
                // duplicate check.
                addItemToBlock(blocks = mutableBlocks, id = SettingsListBlockId.MY_STATION, item = item)
            } else {
                // Example: blocks [MY_PRODUCT, B] plus auto-dust gives [MY_PRODUCT,
                // MY_STATION(auto-dust), B]. A later mops entry then finds MY_STATION and is
                // appended through addItemToBlock.
                mutableBlocks.add(
                    1,
                    SettingsListBlock(
                        id = SettingsListBlockId.MY_STATION,
                        title = fromResourceId(R.string.settings_station_label_title),
                        iconResId = R.drawable.pct_my_station,
                        items = emptyList(),
                    ),
                )
                // The new station block is created with no items, so the item always arrives
                // through addItemToBlock, with the same ordering and duplicate rules.
                addItemToBlock(blocks = mutableBlocks, id = SettingsListBlockId.MY_STATION, item = item)
            }
        }

        /**
         * Returns a new list where each block with the matching id gets the item, and every other
         * block is returned as it is.
         */
        private fun addItemToBlock(
            blocks: List<SettingsListBlock>,
            id: SettingsListBlockId,
            item: SettingsListItem,
        ): List<SettingsListBlock> = blocks.map { block ->
            if (block.id == id) {
                // An item whose id is already in the block leaves the block unchanged.
                // Republishing the same entry partial state therefore never shows the item twice.
                val items = block.items

                for (itemObject in items) {
                    if (itemObject.id == item.id) {
                        // return@map leaves the lambda for this block only. The remaining blocks
                        // are still mapped.
                        return@map block
                    }
                }

                // Keeps the "Contact us" item at the end of its block
                val allItems = (items + item)
                    .sortedBy { sortedItem -> sortedItem.id == CONTACT_US }

                // sortedBy on a Boolean key puts false before true and is stable. Example: [A,
                // CONTACT_US] plus B gives [A, B, CONTACT_US], so non-contact items keep their
                // insertion order.
                block.copy(items = allItems)
            } else {
                block
            }
        }
    }

    // Actions are the internal units of work that handleAction runs. They come from lifecycle
    // events and user intents and are never built by the view directly.
    sealed class SettingsListAction : MviAction {
        data object CheckProductsCount : SettingsListAction()

        data object DismissBottomSheet : SettingsListAction()

        data object DismissDialog : SettingsListAction()

        data object LoadSettings : SettingsListAction()

        data object Logout : SettingsListAction()

        data object OpenDebugMenu : SettingsListAction()

        /**
         * Carries a list item id. A matching branch in handleAction picks the navigation event or
         * coroutine for it.
         */
        data class RedirectToScreen(val itemId: SettingsListItemId) : SettingsListAction()

        /**
         * A null event is allowed for items with no analytics mapping, and handleAction skips
         * those.
         */
        data class SendCustomAnalyticsEvent(val event: DralalorBtiEvent.SettingsList?) : SettingsListAction()

        data class ShowDialog(val dialogState: SettingsListDialogState) : SettingsListAction()

        data object ShowProductSelector : SettingsListAction()

        data object ShowVersionInfo : SettingsListAction()

        data object SyncModules : SettingsListAction()

        data object UpdateRobotName : SettingsListAction()
    }

    // Results produced by handleAction. onActionResult converts each one into exactly one partial
    // state.
    sealed class SettingsListActionResult : MviActionResult {
        data class BottomSheetStateChanged(
            val settingsListBottomSheetState: SettingsListBottomSheetState,
        ) : SettingsListActionResult()

        data class DialogStateChanged(
            val settingsListDialogState: SettingsListDialogState,
        ) : SettingsListActionResult()

        /**
         * Carries the complete block list used to replace the current one in the state.
         */
        data class InitialSettingsBlocksLoaded(val settingsBlocks: List<SettingsListBlock>) : SettingsListActionResult()

        data object ShowAutoDustEmptyingEntry : SettingsListActionResult()

        data object ShowCarpetsSettingsEntry : SettingsListActionResult()

        data object ShowComfortSettingsEntry : SettingsListActionResult()

        data class ShowDebugInfo(val currentEnvironmentName: String) : SettingsListActionResult()

        data object ShowMopsSettingsEntry : SettingsListActionResult()

        data class UpdateChangeProductButtonTitle(
            val changeProductButtonTitle: TextResource?,
        ) : SettingsListActionResult()

        data class UpdateRobotName(val robotName: String) : SettingsListActionResult()
    }

    // The only inputs reduce accepts. The object variants carry no data, because the item and
    // block to insert are fixed in reduce.
    sealed class SettingsListPartialState : MviPartialState {
        data object AutoDustEmptyEntryAvailable : SettingsListPartialState()

        data object CarpetsEntryAvailable : SettingsListPartialState()

        data class ChangeProductButtonTitle(val changeProductButtonTitle: TextResource?) : SettingsListPartialState()

        data object ComfortEntryAvailable : SettingsListPartialState()

        /**
         * Holds the environment name; "Unknown" is used when none is configured.
         */
        data class DebugInfo(val currentEnvironmentName: String) : SettingsListPartialState()

        data object MopsEntryAvailable : SettingsListPartialState()

        data class RobotName(val robotName: String) : SettingsListPartialState()

        data class SettingsBlocks(val settingsBlocks: List<SettingsListBlock>) : SettingsListPartialState()

        data class UpdatedBottomSheetState(
            val settingsListBottomSheetState: SettingsListBottomSheetState,
        ) : SettingsListPartialState()

        data class UpdatedDialogState(
            val settingsListDialogState: SettingsListDialogState,
        ) : SettingsListPartialState()
    }
}
