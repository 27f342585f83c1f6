/*
 * Drives a detail screen for one robot maintenance accessory type. It loads the accessory's wear
 * state and remaining hours together with kitchenware store and video links, builds the cleaning
 * and replacement tab states, resets cleaning or replacement times, and shows confirmation dialogs
 * before leaving for a store page or video. The overrides chain by type: user intents and
 * lifecycle events become lists of actions, actionToActionResult turns each action into an
 * Observable of results, onActionResult maps results to partial states or one-shot events, and
 * reduce folds partial states into MaintenanceDetailState. The fields youtubeVideoUrl,
 * accessoryName and accessoryUrl are shared state: they are written while the data streams are
 * combined and read later by the buy and redirection paths, so those paths see useful values only
 * after the data load has emitted.
 */
package com.zensavo.dralalor.maintenance.detail

import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.maintenance.data.Maintenance
import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType
import com.zensavo.dralalor.maintenance.detail.MaintenanceDetailContract.MaintenanceDetailDialogState
import com.zensavo.dralalor.maintenance.detail.MaintenanceDetailContract.MaintenanceDetailEvent
import com.zensavo.dralalor.maintenance.detail.MaintenanceDetailContract.MaintenanceDetailState
import com.zensavo.dralalor.maintenance.detail.MaintenanceDetailContract.MaintenanceDetailTabState
import com.zensavo.dralalor.maintenance.detail.MaintenanceDetailContract.MaintenanceDetailTabType
import com.zensavo.dralalor.maintenance.detail.MaintenanceDetailContract.MaintenanceDetailUserIntent
import com.zensavo.dralalor.maintenance.model.MaintenanceAccessoryState
import com.zensavo.dralalor.maintenance.usecase.GetBrandAccessoriesUrlUseCase
import com.zensavo.dralalor.maintenance.usecase.GetKitchenwareFromAccessoryTypeUseCase
import com.zensavo.dralalor.maintenance.usecase.ObserveMaintenanceAccessoryStateUseCase
import com.zensavo.dralalor.maintenance.usecase.SetAccessoryLastCleaningTimeUseCase
import com.zensavo.dralalor.maintenance.usecase.SetAccessoryLastReplacementTimeUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCase
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import com.zensavo.modcore.service.core.brand.GSBrandService
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import timber.log.Timber

/**
 * One maintenanceType is fixed for the lifetime of the view model, and every use case call, string
 * resource and analytics name below is chosen from it.
 */
class MaintenanceDetailViewModel(
    private val maintenanceType: Maintenance.MaintenanceType,
    config: RobotConfig?,
    private val brandService: GSBrandService,
    private val getCurrentIotAppliance: GetCurrentIotApplianceUseCase,
    private val observeMaintenanceAccessoryState: ObserveMaintenanceAccessoryStateUseCase,
    private val setAccessoryLastCleaningTime: SetAccessoryLastCleaningTimeUseCase,
    private val setAccessoryLastReplacementTime: SetAccessoryLastReplacementTimeUseCase,
    private val getKitchenwareFromAccessoryType: GetKitchenwareFromAccessoryTypeUseCase,
    private val getBrandAccessoriesUrl: GetBrandAccessoriesUrlUseCase,
    private val analyticsDelegate: AnalyticsDelegate,
) : AbsMviViewModel<
    MaintenanceDetailUserIntent,
    MaintenanceDetailViewModel.MaintenanceDetailAction,
    MaintenanceDetailViewModel.MaintenanceDetailActionResult,
    MaintenanceDetailViewModel.MaintenanceDetailPartialState,
    MaintenanceDetailState,
    MaintenanceDetailEvent,
    >(false),
    MaintenanceDetailStringResProducer,
    MaintenanceDetailAnalyticsProducer {

    /**
     * Construction fails with IllegalStateException when no RobotConfig is given, so maintenance
     * below, initialState and buildTabState can read the config without null checks.
     */
    private val robotConfig = config ?: throw IllegalStateException("Current RobotConfig should not be null!")
    /**
     * Source of the per-type workflow content: initialState takes the image from it, and
     * buildTabState takes the slideshow pages.
     */
    private val maintenance = robotConfig.maintenance

    /**
     * Written on every combined emission of ObserveAllMaintenanceData and read by
     * GoTo.YoutubeVideo; while it is still null, the video redirection emits nothing.
     */
    var youtubeVideoUrl: String? = null
    /**
     * Kitchenware key from the latest data emission; the BuyAccessory intent puts it in the
     * analytics event and uses an empty string while it is null.
     */
    var accessoryName: String? = null
    /**
     * Holds the kitchenware's store link after each data emission; StoreAccessoryWebPage passes it
     * to the brand URL use case and then overwrites it with the URL that came back, so a later tap
     * starts from that resolved URL until the next data emission resets it.
     */
    var accessoryUrl: String? = null

    override fun initialState(): MaintenanceDetailState {
        // The screen starts in loading with no tabs, a NORMAL accessory state and no dialog; only
        // the image is known before any data arrives.
        return MaintenanceDetailState(
            isLoading = true,
            accessoryDrawableResId = maintenance.workflowContentFor(maintenanceType).image,
            accessoryState = MaintenanceAccessoryState.NORMAL,
            remainingHours = null,
            cleaningTabState = null,
            replacementTabState = null,
            dialogState = MaintenanceDetailDialogState.None,
        )
    }

    /* World -> App */

    override fun onActionResult(actionResult: MaintenanceDetailActionResult) {
        // Every result except RedirectionUrlFetched becomes a partial state for reduce; that one
        // becomes a navigation event and leaves the screen state unchanged.
        when (actionResult) {
            is MaintenanceDetailActionResult.TabChanged -> {
                publishPartialState(MaintenanceDetailPartialState.SelectedTab(actionResult.tab))
            }

            is MaintenanceDetailActionResult.FetchAllData.InProgress -> {
                // The data stream emits this first through startWith, so the loader shows until
                // Succeed or Failed arrives.
                publishPartialState(MaintenanceDetailPartialState.FullScreenLoading)
            }

            is MaintenanceDetailActionResult.FetchAllData.Failed -> {
                // A failed load still ends loading: the screen shows NORMAL with no hours and
                // hides both the buy button and the video, and reduce still builds whichever tabs
                // have texts.
                publishPartialState(
                    MaintenanceDetailPartialState.AllDataFetched(
                        accessoryState = MaintenanceAccessoryState.NORMAL,
                        remainingHours = null,
                        buyButtonVisibility = MaintenanceDetailTabState.BuyButtonVisibility.Hidden,
                        youtubeVideoVisibility = MaintenanceDetailTabState.YoutubeVideoVisibility.Hidden,
                    ),
                )
            }

            is MaintenanceDetailActionResult.FetchAllData.Succeed -> {
                val accessoryState = actionResult.accessoryState
                val storeUrl = actionResult.storeUrl

                // The buy button needs both a non-empty store URL and a title for this type. Types
                // outside the five listed throw NotImplementedError, which the catch below turns
                // into Hidden; for example, WHEELS with a store URL still gets a hidden button.
                val buyButtonVisibility = if (storeUrl.isNullOrEmpty()) {
                    MaintenanceDetailTabState.BuyButtonVisibility.Hidden
                } else {
                    try {
                        MaintenanceDetailTabState.BuyButtonVisibility.Visible(
                            buttonTitleResId = when (maintenanceType) {
                                MaintenanceType.BRUSH -> R.string.maintenance_detail_accessory_buy_button_brush
                                MaintenanceType.SIDE_BRUSH -> R.string.maintenance_detail_accessory_buy_button_side_brush
                                MaintenanceType.FILTERS -> R.string.maintenance_detail_accessory_buy_button_filter
                                MaintenanceType.MOP -> R.string.maintenance_detail_accessory_buy_button_mop
                                MaintenanceType.DUST_BAG -> R.string.maintenance_detail_accessory_buy_button_dust_bag
                                else -> throw NotImplementedError()
                            },
                        )
                    } catch (e: NotImplementedError) {
                        MaintenanceDetailTabState.BuyButtonVisibility.Hidden
                    }
                }

                val youtubeVideoUrl = actionResult.youtubeVideoUrl
                // The video counts as present only with a non-empty URL; the thumbnail URL may
                // still be null and is passed through as is.
                val youtubeVideoVisibility = if (youtubeVideoUrl.isNullOrEmpty()) {
                    MaintenanceDetailTabState.YoutubeVideoVisibility.Hidden
                } else {
                    MaintenanceDetailTabState.YoutubeVideoVisibility.Visible(
                        thumbnailUrl = actionResult.youtubeThumbnailUrl,
                    )
                }

                val remainingHours = actionResult.remainingHours

                publishPartialState(
                    MaintenanceDetailPartialState.AllDataFetched(
                        accessoryState = accessoryState,
                        remainingHours = remainingHours,
                        buyButtonVisibility = buyButtonVisibility,
                        youtubeVideoVisibility = youtubeVideoVisibility,
                    ),
                )
            }

            is MaintenanceDetailActionResult.RedirectionUrlFetched -> {
                // Navigation goes out as an event, not as state, so the URL never becomes part of
                // MaintenanceDetailState.
                publishEvent(MaintenanceDetailEvent.GoToUrl(actionResult.url))
            }

            is MaintenanceDetailActionResult.DialogStateChanged -> {
                // The when covers the sealed DialogStateChanged hierarchy without an else branch,
                // so a new subclass fails compilation here until it is mapped; Hide maps to None.
                val dialogState = when (actionResult) {
                    MaintenanceDetailActionResult.DialogStateChanged.Hide -> MaintenanceDetailDialogState.None
                    is MaintenanceDetailActionResult.DialogStateChanged.Show.YoutubeRedirection -> MaintenanceDetailDialogState.YoutubeRedirection
                    is MaintenanceDetailActionResult.DialogStateChanged.Show.StoreRedirection -> MaintenanceDetailDialogState.StoreRedirection(actionResult.brandName)
                    is MaintenanceDetailActionResult.DialogStateChanged.Show.GenericError -> MaintenanceDetailDialogState.GenericError
                }
                publishPartialState(MaintenanceDetailPartialState.DialogState(dialogState))
            }
        }
    }

    /**
     * Each action becomes an Observable of results. Analytics actions do their work right here,
     * when the action is mapped, and return an empty Observable, so they never reach
     * onActionResult.
     */
    override fun actionToActionResult(action: MaintenanceDetailAction): Observable<MaintenanceDetailActionResult> = when (action) {
        is MaintenanceDetailAction.ChangeTab -> {
            Observable.just(MaintenanceDetailActionResult.TabChanged(action.tab))
        }

        is MaintenanceDetailAction.ObserveAllMaintenanceData -> {
            // An error in the accessory state stream becomes NORMAL with no remaining hours, so it
            // does not end the combined stream.
            val stream = observeMaintenanceAccessoryState.observeAccessoryState(maintenanceType)
                .onErrorReturnItem(
                    ObserveMaintenanceAccessoryStateUseCase.AccessoryState(MaintenanceAccessoryState.NORMAL, null),
                )

            // The kitchenware lookup is a Maybe, and both an error and an empty result become a
            // blank Kitchenware(). Either way this side emits one item and combineLatest can
            // proceed; a blank item leaves all links null, which hides the buy button and the
            // video.
            val kitchenwareStream = getKitchenwareFromAccessoryType.fetchKitchenware(maintenanceType)
                .onErrorReturnItem(Kitchenware())
                .switchIfEmpty(Maybe.just(Kitchenware()))
                .toObservable()

            // combineLatest emits only after both sides have emitted once, then again on each new
            // accessory state, reusing the single kitchenware item. An error that gets past both
            // fallbacks, such as one thrown in the combiner, becomes Failed, and startWith puts
            // InProgress before everything.
            Observable.combineLatest(
                stream,
                kitchenwareStream,
                BiFunction { observedState: ObserveMaintenanceAccessoryStateUseCase.AccessoryState, kitchenware: Kitchenware ->
                    // Keep the values needed later by the redirection actions: the kitchenware's
                    // key, its first localized store page and video, its first picture that is
                    // not the cover as the video's thumbnail.
                    val localizedUrl = kitchenware.localizedUrls?.firstOrNull()
                    val storeUrl = localizedUrl?.redirectionUrl
                    // These writes happen inside the combiner, so the fields are refreshed on
                    // every emission, not only on the first.
                    accessoryName = kitchenware.key
                    accessoryUrl = storeUrl
                    youtubeVideoUrl = localizedUrl?.videoUrl
                    MaintenanceDetailActionResult.FetchAllData.Succeed(
                        accessoryState = observedState.state,
                        remainingHours = observedState.remainingHoursBeforeReplacement,
                        storeUrl = storeUrl,
                        youtubeVideoUrl = localizedUrl?.videoUrl,
                        youtubeThumbnailUrl = kitchenware.medias?.find { it.isCover != true }?.media?.original,
                    )
                },
            )
                .cast(MaintenanceDetailActionResult::class.java)
                .onErrorReturnItem(MaintenanceDetailActionResult.FetchAllData.Failed)
                .startWith(MaintenanceDetailActionResult.FetchAllData.InProgress)
        }

        is MaintenanceDetailAction.ResetCleaningTime -> {
            // A failure is logged, rethrown, and at the end turned into a GenericError dialog
            // result. On success, doOnComplete publishes the finish event, and the Observable
            // completes without emitting any result.
            setAccessoryLastCleaningTime.setLastCleaningTime(maintenanceType)
                .onErrorResumeNext { throwable ->
                    Timber.e(throwable, "Maintenance # failed to reset cleaning time")
                    Completable.error(throwable)
                }
                .doOnComplete {
                    Timber.d("Maintenance # cleaning time reset for $maintenanceType")
                    publishEvent(MaintenanceDetailEvent.FinishWithAccessoryCleanedResult)
                }
                .toObservable<MaintenanceDetailActionResult>()
                .onErrorReturnItem(MaintenanceDetailActionResult.DialogStateChanged.Show.GenericError)
        }

        is MaintenanceDetailAction.ResetReplacementTime -> {
            // Same shape as the cleaning reset: on failure it logs, rethrows and shows the
            // GenericError dialog; on completion it publishes the replaced-finish event and emits
            // no result.
            setAccessoryLastReplacementTime.setLastReplacementTime(maintenanceType)
                .onErrorResumeNext { throwable ->
                    Timber.e(throwable, "Maintenance # failed to reset replacement time")
                    Completable.error(throwable)
                }
                .doOnComplete {
                    Timber.d("Maintenance # replacement time reset for $maintenanceType")
                    publishEvent(MaintenanceDetailEvent.FinishWithAccessoryReplacedResult)
                }
                .toObservable<MaintenanceDetailActionResult>()
                .onErrorReturnItem(MaintenanceDetailActionResult.DialogStateChanged.Show.GenericError)
        }

        is MaintenanceDetailAction.Dialog.Show.YoutubeRedirection -> {
            Observable.just(MaintenanceDetailActionResult.DialogStateChanged.Show.YoutubeRedirection)
        }

        is MaintenanceDetailAction.Dialog.Show.StoreRedirection -> {
            // The brand name is read when the action is mapped, and a null name is passed to the
            // dialog as an empty string.
            Observable.just(MaintenanceDetailActionResult.DialogStateChanged.Show.StoreRedirection(brandService.getBrandName() ?: ""))
        }

        is MaintenanceDetailAction.Dialog.Hide -> {
            Observable.just(MaintenanceDetailActionResult.DialogStateChanged.Hide)
        }

        is MaintenanceDetailAction.GoTo.YoutubeVideo -> {
            // The field is copied to a local so the null check smart-casts, since the data stream
            // can rewrite the var.
            val url = youtubeVideoUrl
            if (url != null) {
                Observable.just(MaintenanceDetailActionResult.RedirectionUrlFetched(url))
            } else {
                Timber.e("Fail to find valid URL for Youtube Video!")
                // The confirm intent has already hidden the dialog, so without a URL the user only
                // sees it close; nothing navigates.
                Observable.empty()
            }
        }

        is MaintenanceDetailAction.GoTo.StoreAccessoryWebPage -> {
            // On success the resolved URL is emitted for navigation and also stored back in
            // accessoryUrl. Any error becomes an empty stream, so a failure shows no dialog and
            // leads to no navigation.
            getBrandAccessoriesUrl.fetchAccessoriesUrl(accessoryUrl)
                .map { brandAccessoryUrl -> MaintenanceDetailActionResult.RedirectionUrlFetched(brandAccessoryUrl) }
                .toObservable()
                .doOnNext { result ->
                    accessoryUrl = result.url
                }
                .onErrorResumeNext(Observable.empty())
                .cast(MaintenanceDetailActionResult::class.java)
        }

        is MaintenanceDetailAction.SendCleaningAnalyticsEvent -> {
            // The event is sent only when a current IoT appliance with an applianceId exists; with
            // or without it, the action yields no result.
            getCurrentIotAppliance()?.applianceId?.let { applianceId ->
                analyticsDelegate.sendEvent(
                    DralalorCustomEvent.Maintenance.CleaningAccessory(
                        action.maintenanceType.toAnalyticsName(),
                        applianceId,
                    ),
                )
            }
            Observable.empty()
        }

        is MaintenanceDetailAction.SendReplacementAnalyticsEvent -> {
            // As with cleaning, nothing is sent without an appliance id, and no result is emitted.
            getCurrentIotAppliance()?.applianceId?.let { applianceId ->
                analyticsDelegate.sendEvent(
                    DralalorCustomEvent.Maintenance.ReplacingAccessory(
                        action.maintenanceType.toAnalyticsName(),
                        applianceId,
                    ),
                )
            }
            Observable.empty()
        }

        is MaintenanceDetailAction.SendAnalyticsPageLoadEvent -> {
            // Every page-load event uses the dashboard page name, paired with the element name
            // that actionsForLifecycleEvent picked for this type.
            analyticsDelegate.sendPageLoad(
                "dashboard",
                action.elementType,
            )
            Observable.empty()
        }

        is MaintenanceDetailAction.SendAnalyticsBtiEvent -> {
            analyticsDelegate.sendButtonTouchInside(action.paramAction)
            Observable.empty()
        }

        is MaintenanceDetailAction.SendAnalyticsCustomEvent -> {
            analyticsDelegate.sendEvent(action.event)
            Observable.empty()
        }
    }

    /**
     * Create starts the one long-running data stream. Resume sends a page-load event each time the
     * screen resumes, so coming back to it logs the event again; other lifecycle events add no
     * actions.
     */
    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<MaintenanceDetailAction> = when (lifecycleEvent) {
        MviLifecycleEvent.Create -> {
            listOf(MaintenanceDetailAction.ObserveAllMaintenanceData)
        }
        MviLifecycleEvent.Resume -> {
            // Every type is listed with no else branch, so adding a MaintenanceType fails
            // compilation here until it gets an element name.
            val elementName = when (maintenanceType) {
                MaintenanceType.BRUSH -> "dashboard_mainbrush"
                MaintenanceType.SIDE_BRUSH -> "dashboard_sidebrush"
                MaintenanceType.FILTERS -> "dashboard_filters"
                MaintenanceType.MOP -> "dashboard_mop"
                MaintenanceType.SENSORS -> "dashboard_sensors"
                MaintenanceType.WHEELS -> "dashboard_wheels"
                MaintenanceType.CYCLONIC_SYSTEM -> "dashboard_suction"
                MaintenanceType.DUST_BOX -> "dashboard_dustbox"
                MaintenanceType.MOP_WASHING_TRAY -> "dashboard_mop_washing_tray"
                MaintenanceType.CLEAN_WATER_TANK -> "dashboard_clean_water_tank"
                MaintenanceType.WASTE_WATER_TANK -> "dashboard_waste_water_tank"
                MaintenanceType.DUST_BAG -> "dashboard_dustbag"
            }
            listOf(MaintenanceDetailAction.SendAnalyticsPageLoadEvent(elementName))
        }
        else -> emptyList()
    }

    /**
     * Only AllDataFetched rebuilds the tabs; the other partial states patch the loading flag, the
     * tab selection or the dialog on the current state.
     */
    override fun reduce(
        currentState: MaintenanceDetailState,
        partialState: MaintenanceDetailPartialState,
    ): MaintenanceDetailState = when (partialState) {
        is MaintenanceDetailPartialState.FullScreenLoading -> {
            currentState.copy(isLoading = true)
        }

        is MaintenanceDetailPartialState.AllDataFetched -> {
            // Builds the tabs in three steps. The cleaning tab never gets a buy button. The
            // replacement tab gets the buy button, and gets the video only when there is no
            // cleaning tab, so the video appears on at most one tab. Then a tab is selected. For
            // example, FILTERS in REPLACEMENT_REQUIRED gets both tabs, with the video on cleaning
            // and the buy button on replacement, and replacement selected; DUST_BAG has no
            // cleaning tab, so its replacement tab takes the video and the selection.
            val accessoryState = partialState.accessoryState
            currentState.copy(
                isLoading = false,
                accessoryState = accessoryState,
                remainingHours = partialState.remainingHours,
                cleaningTabState = buildTabState(
                    type = MaintenanceDetailTabType.CLEANING,
                    youtubeVideoVisibility = partialState.youtubeVideoVisibility,
                    buyAccessoryVisibility = MaintenanceDetailTabState.BuyButtonVisibility.Hidden,
                ),
            ).let { newState ->
                newState.copy(
                    replacementTabState = buildTabState(
                        type = MaintenanceDetailTabType.REPLACEMENT,
                        youtubeVideoVisibility = if (newState.cleaningTabState != null) {
                            MaintenanceDetailTabState.YoutubeVideoVisibility.Hidden
                        } else {
                            partialState.youtubeVideoVisibility
                        },
                        buyAccessoryVisibility = partialState.buyButtonVisibility,
                    ),
                )
            }.let { newState ->
                val replacementTabSelected = if (newState.cleaningTabState == null) {
                    true
                } else {
                    accessoryState == MaintenanceAccessoryState.REPLACEMENT_REQUIRED
                }
                newState.copy(
                    cleaningTabState = newState.cleaningTabState?.copy(isSelected = !replacementTabSelected),
                    replacementTabState = newState.replacementTabState?.copy(isSelected = replacementTabSelected),
                )
            }
        }

        is MaintenanceDetailPartialState.SelectedTab -> {
            // Each existing tab is selected only if its type equals the clicked type, and a tab
            // that was never built stays null.
            currentState.copy(
                cleaningTabState = currentState.cleaningTabState?.copy(
                    isSelected = (partialState.selectedTab == MaintenanceDetailTabType.CLEANING),
                ),
                replacementTabState = currentState.replacementTabState?.copy(
                    isSelected = (partialState.selectedTab == MaintenanceDetailTabType.REPLACEMENT),
                ),
            )
        }

        is MaintenanceDetailPartialState.DialogState -> {
            // The dialog state is replaced as a whole, so showing one dialog replaces whichever
            // was shown before.
            currentState.copy(dialogState = partialState.state)
        }
    }

    /**
     * Button intents fan out into several actions, listed in order; for example, each redirection
     * confirm lists the dialog Hide before the navigation.
     */
    override fun actionsForUserIntent(userIntent: MaintenanceDetailUserIntent): List<MaintenanceDetailAction> = when (userIntent) {
        is MaintenanceDetailUserIntent.TabClicked -> {
            listOf(MaintenanceDetailAction.ChangeTab(userIntent.tab))
        }

        MaintenanceDetailUserIntent.DialogDismissed -> {
            listOf(MaintenanceDetailAction.Dialog.Hide)
        }

        is MaintenanceDetailUserIntent.ButtonClicked -> {
            when (userIntent) {
                MaintenanceDetailUserIntent.ButtonClicked.AccessoryCleaned -> {
                    // The reset and its analytics are separate actions, so the analytics event is
                    // sent when its action is mapped, whatever the reset's outcome.
                    listOf(
                        MaintenanceDetailAction.ResetCleaningTime,
                        MaintenanceDetailAction.SendCleaningAnalyticsEvent(maintenanceType),
                    )
                }

                MaintenanceDetailUserIntent.ButtonClicked.AccessoryReplaced -> {
                    listOf(
                        MaintenanceDetailAction.ResetReplacementTime,
                        MaintenanceDetailAction.SendReplacementAnalyticsEvent(maintenanceType),
                    )
                }

                // This only opens the store confirmation dialog; navigation waits for
                // StoreRedirectionDialogConfirm. accessoryName stays empty in the event until the
                // data load has set it.
                MaintenanceDetailUserIntent.ButtonClicked.BuyAccessory -> {
                    listOf(
                        MaintenanceDetailAction.Dialog.Show.StoreRedirection,
                        MaintenanceDetailAction.SendAnalyticsCustomEvent(
                            DralalorCustomEvent.BuyAccessory(accessoryName.orEmpty()),
                        ),
                    )
                }

                // The thumbnail tap only asks for confirmation and sends the button analytics;
                // YoutubeRedirectionDialogConfirm opens the video.
                MaintenanceDetailUserIntent.ButtonClicked.YoutubeThumbnail -> {
                    listOf(
                        MaintenanceDetailAction.Dialog.Show.YoutubeRedirection,
                        MaintenanceDetailAction.SendAnalyticsBtiEvent("display_cleaning_video"),
                    )
                }

                MaintenanceDetailUserIntent.ButtonClicked.YoutubeRedirectionDialogConfirm -> {
                    listOf(
                        MaintenanceDetailAction.Dialog.Hide,
                        MaintenanceDetailAction.GoTo.YoutubeVideo,
                    )
                }

                // Hiding comes first so that the dialog closes even when the URL lookup fails and
                // emits nothing.
                MaintenanceDetailUserIntent.ButtonClicked.StoreRedirectionDialogConfirm -> {
                    listOf(
                        MaintenanceDetailAction.Dialog.Hide,
                        MaintenanceDetailAction.GoTo.StoreAccessoryWebPage,
                    )
                }
            }
        }
    }

    /**
     * Creates Tab state depending on Maintenance Type and Tab Type.
     * @return The tab state, or null when no texts exist for this Maintenance Type and Tab Type.
     */
    fun buildTabState(
        type: MaintenanceDetailTabType,
        youtubeVideoVisibility: MaintenanceDetailTabState.YoutubeVideoVisibility,
        buyAccessoryVisibility: MaintenanceDetailTabState.BuyButtonVisibility,
    ): MaintenanceDetailTabState? {
        // The slideshow gets the type's workflow pages flagged for this tab. The list may be
        // empty, and an empty list alone does not make the tab null.
        val contentForTab = maintenance.workflowContentFor(maintenanceType).pageList.filter { page ->
            when (type) {
                MaintenanceDetailTabType.CLEANING -> page.isCleaningStep
                MaintenanceDetailTabType.REPLACEMENT -> page.isReplacementStep
            }
        }

        // A tab is built only when both its title and its done-button string exist for this type
        // and tab. Either when throws NotImplementedError for an unsupported pair, and the catch
        // returns null. Cleaning covers every type except DUST_BAG; replacement covers only BRUSH,
        // SIDE_BRUSH, FILTERS, MOP and DUST_BAG.
        return try {
            MaintenanceDetailTabState(
                isSelected = false,
                titleResId = when (type) {
                    MaintenanceDetailTabType.CLEANING -> when (maintenanceType) {
                        MaintenanceType.BRUSH -> R.string.maintenance_detail_accessory_how_to_clean_brush
                        MaintenanceType.SIDE_BRUSH -> R.string.maintenance_detail_accessory_how_to_clean_side_brush
                        MaintenanceType.FILTERS -> R.string.maintenance_detail_accessory_how_to_clean_filter
                        MaintenanceType.MOP -> R.string.maintenance_detail_accessory_how_to_clean_mop
                        MaintenanceType.SENSORS -> R.string.maintenance_detail_accessory_how_to_clean_sensors
                        MaintenanceType.WHEELS -> R.string.maintenance_detail_accessory_how_to_clean_wheels
                        MaintenanceType.CYCLONIC_SYSTEM -> R.string.maintenance_detail_accessory_how_to_clean_cyclonic_system
                        MaintenanceType.DUST_BOX -> R.string.maintenance_detail_accessory_how_to_clean_dust_box
                        MaintenanceType.MOP_WASHING_TRAY -> R.string.maintenance_detail_accessory_how_to_clean_mop_washing_tray
                        MaintenanceType.CLEAN_WATER_TANK -> R.string.maintenance_detail_accessory_how_to_clean_clean_water_tank
                        MaintenanceType.WASTE_WATER_TANK -> R.string.maintenance_detail_accessory_how_to_clean_waste_water_tank
                        // DUST_BAG has no cleaning texts, so its cleaning tab is null, and reduce
                        // gives the video and the selection to its replacement tab.
                        MaintenanceType.DUST_BAG -> throw NotImplementedError()
                    }

                    MaintenanceDetailTabType.REPLACEMENT -> when (maintenanceType) {
                        MaintenanceType.BRUSH -> R.string.maintenance_detail_accessory_how_to_replace_brush
                        MaintenanceType.SIDE_BRUSH -> R.string.maintenance_detail_accessory_how_to_replace_side_brush
                        MaintenanceType.FILTERS -> R.string.maintenance_detail_accessory_how_to_replace_filter
                        MaintenanceType.MOP -> R.string.maintenance_detail_accessory_how_to_replace_mop
                        MaintenanceType.DUST_BAG -> R.string.maintenance_detail_accessory_how_to_replace_dust_bag
                        else -> throw NotImplementedError()
                    }
                },
                slideshowPages = contentForTab,
                youtubeVideoVisibility = youtubeVideoVisibility,
                buyButtonVisibility = buyAccessoryVisibility,
                actionDoneButtonTitleResId = when (type) {
                    // Done-button strings follow the same per-type split as the titles, so for any
                    // pair either both strings resolve or the tab is dropped.
                    MaintenanceDetailTabType.CLEANING -> when (maintenanceType) {
                        MaintenanceType.BRUSH -> R.string.maintenance_detail_accessory_cleaned_button_brush
                        MaintenanceType.SIDE_BRUSH -> R.string.maintenance_detail_accessory_cleaned_button_side_brush
                        MaintenanceType.FILTERS -> R.string.maintenance_detail_accessory_cleaned_button_filter
                        MaintenanceType.MOP -> R.string.maintenance_detail_accessory_cleaned_button_mop
                        MaintenanceType.SENSORS -> R.string.maintenance_detail_accessory_cleaned_button_sensors
                        MaintenanceType.WHEELS -> R.string.maintenance_detail_accessory_cleaned_button_wheels
                        MaintenanceType.CYCLONIC_SYSTEM -> R.string.maintenance_detail_accessory_cleaned_button_cyclonic_system
                        MaintenanceType.DUST_BOX -> R.string.maintenance_detail_accessory_cleaned_button_dust_box
                        MaintenanceType.MOP_WASHING_TRAY -> R.string.maintenance_detail_accessory_cleaned_button_mop_washing_tray
                        MaintenanceType.CLEAN_WATER_TANK -> R.string.maintenance_detail_accessory_cleaned_button_clean_water_tank
                        MaintenanceType.WASTE_WATER_TANK -> R.string.maintenance_detail_accessory_cleaned_button_waste_water_tank
                        MaintenanceType.DUST_BAG -> throw NotImplementedError()
                    }

                    MaintenanceDetailTabType.REPLACEMENT -> when (maintenanceType) {
                        MaintenanceType.BRUSH -> R.string.maintenance_detail_accessory_replaced_button_brush
                        MaintenanceType.SIDE_BRUSH -> R.string.maintenance_detail_accessory_replaced_button_side_brush
                        MaintenanceType.FILTERS -> R.string.maintenance_detail_accessory_replaced_button_filter
                        MaintenanceType.MOP -> R.string.maintenance_detail_accessory_replaced_button_mop
                        MaintenanceType.DUST_BAG -> R.string.maintenance_detail_accessory_replaced_button_dust_bag
                        else -> throw NotImplementedError()
                    }
                },
            )
        } catch (e: NotImplementedError) {
            // Null is how reduce learns to leave this tab out and to shift the video and
            // selection.
            Timber.d("MaintenanceDetail # Can't create the $type Tab for $maintenanceType: $e")
            null
        }
    }

    /**
     * Units of work for actionToActionResult; the objects carry no data, and the data classes
     * carry what their result or analytics event needs.
     */
    sealed class MaintenanceDetailAction : MviAction {
        data class ChangeTab(val tab: MaintenanceDetailTabType) : MaintenanceDetailAction()

        sealed class Dialog : MaintenanceDetailAction() {
            object Hide : Dialog()

            sealed class Show : Dialog() {
                object StoreRedirection : Show()

                object YoutubeRedirection : Show()
            }
        }

        sealed class GoTo : MaintenanceDetailAction() {
            object StoreAccessoryWebPage : GoTo()

            object YoutubeVideo : GoTo()
        }

        /**
         * Listed once, on Create; its result stream keeps emitting Succeed as the accessory state
         * changes.
         */
        object ObserveAllMaintenanceData : MaintenanceDetailAction()

        /**
         * Mapped to a reset of the last cleaning time for the view model's type; it emits
         * GenericError on failure and nothing on success.
         */
        object ResetCleaningTime : MaintenanceDetailAction()

        object ResetReplacementTime : MaintenanceDetailAction()

        data class SendAnalyticsBtiEvent(val paramAction: String) : MaintenanceDetailAction()

        data class SendAnalyticsCustomEvent(val event: DralalorCustomEvent.BuyAccessory) : MaintenanceDetailAction()

        data class SendAnalyticsPageLoadEvent(val elementType: String) : MaintenanceDetailAction()

        /**
         * actionsForUserIntent fills this with the view model's own maintenanceType.
         */
        data class SendCleaningAnalyticsEvent(val maintenanceType: Maintenance.MaintenanceType) : MaintenanceDetailAction()

        data class SendReplacementAnalyticsEvent(val maintenanceType: Maintenance.MaintenanceType) : MaintenanceDetailAction()
    }

    /**
     * Results that onActionResult turns into partial states or into a navigation event.
     */
    sealed class MaintenanceDetailActionResult : MviActionResult {
        sealed class DialogStateChanged : MaintenanceDetailActionResult() {
            object Hide : DialogStateChanged()

            /**
             * GenericError comes only from a failed cleaning or replacement reset.
             */
            sealed class Show : DialogStateChanged() {
                object GenericError : Show()

                /**
                 * brandName may be empty when the brand service returns null.
                 */
                data class StoreRedirection(val brandName: String) : Show()

                object YoutubeRedirection : Show()
            }
        }

        /**
         * The data stream emits InProgress, then Succeed one or more times, or Failed; Failed ends
         * the stream because onErrorReturnItem completes after emitting it.
         */
        sealed class FetchAllData : MaintenanceDetailActionResult() {
            object Failed : FetchAllData()

            object InProgress : FetchAllData()

            /**
             * The URLs stay raw here; onActionResult decides the buy and video visibilities from
             * them.
             */
            data class Succeed(
                val accessoryState: MaintenanceAccessoryState,
                val remainingHours: Int?,
                val storeUrl: String?,
                val youtubeVideoUrl: String?,
                val youtubeThumbnailUrl: String?,
            ) : FetchAllData()
        }

        /**
         * Carries a URL for navigation, from the stored video link or from the brand accessories
         * use case.
         */
        data class RedirectionUrlFetched(val url: String) : MaintenanceDetailActionResult()

        data class TabChanged(val tab: MaintenanceDetailTabType) : MaintenanceDetailActionResult()
    }

    /**
     * AllDataFetched carries visibilities already decided; reduce chooses which tab shows each of
     * them.
     */
    sealed class MaintenanceDetailPartialState : MviPartialState {
        data class AllDataFetched(
            val accessoryState: MaintenanceAccessoryState,
            val remainingHours: Int?,
            val buyButtonVisibility: MaintenanceDetailTabState.BuyButtonVisibility,
            val youtubeVideoVisibility: MaintenanceDetailTabState.YoutubeVideoVisibility,
        ) : MaintenanceDetailPartialState()

        data class DialogState(val state: MaintenanceDetailDialogState) : MaintenanceDetailPartialState()

        /**
         * Sets only isLoading; the tabs and the dialog keep their values.
         */
        object FullScreenLoading : MaintenanceDetailPartialState()

        /**
         * reduce applies this to existing tabs only.
         */
        data class SelectedTab(val selectedTab: MaintenanceDetailTabType) : MaintenanceDetailPartialState()
    }
}
