/*
 * Drives a debug screen of toggles and maintenance actions through an MVI pipeline. User intents
 * and the Resume lifecycle event become ActionsDebugAction values, actionToActionResult performs
 * each side effect and emits ActionsDebugActionResult values, and onActionResult turns those
 * results into one-off events or a RefreshUi partial state. reduce rebuilds the whole item list
 * from that partial state, so the displayed flags come from preferences and repositories read at
 * refresh time, not from the results themselves. Actions that only show a toast or a dialog emit
 * no result and leave the state untouched. Some toggles write a preference and then run an
 * application reset that ends in a restart event.
 */
package com.zensavo.dralalor.debug.page.actions

import android.net.Uri
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.appconfig.usecase.PublishApplianceSelectionPacketUseCase
import com.zensavo.dralalor.checkcheckmenu.usecase.GetOrSetRobotEnvironmentStatusUseCase
import com.zensavo.dralalor.checkcheckmenu.usecase.ResetApplicationUseCase
import com.zensavo.dralalor.chuck.usecase.IsChuckEnabledUseCase
import com.zensavo.dralalor.chuck.usecase.UpdateChuckEnablingUseCase
import com.zensavo.dralalor.communication.rx.PermanentMapRxActionsDispatcher
import com.zensavo.dralalor.debug.page.actions.ActionsDebugContract.ActionsDebugEvent
import com.zensavo.dralalor.debug.page.actions.ActionsDebugContract.ActionsDebugState
import com.zensavo.dralalor.debug.page.actions.ActionsDebugContract.ActionsDebugUserIntent
import com.zensavo.dralalor.debug.page.actions.ActionsDebugContract.ActionsDebugUserIntent.ItemClick
import com.zensavo.dralalor.debug.page.actions.ActionsDebugContract.ActionsDebugUserIntent.NewDarkModeSelected
import com.zensavo.dralalor.debug.page.actions.ActionsDebugContract.ActionsDebugUserIntent.NewThemeSelected
import com.zensavo.dralalor.debug.page.actions.data.GenerateDebugReportBodyUseCase
import com.zensavo.dralalor.debug.usecase.GenerateDebugReportAttachmentsUseCase
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.helpers.valueshelper.GSPermanentMapPrefHelper
import com.zensavo.dralalor.map.permanent.manager.PermanentMapDataManager
import com.zensavo.dralalor.service.timevent.TimeEventDataSource
import com.zensavo.dralalor.theme.SmartForceTheme
import com.zensavo.dralalor.theme.core.AppThemeRepository
import com.zensavo.dralalor.theme.usecase.UpdateCurrentAppThemeUseCase
import com.zensavo.dralalor.theme.usecase.UpdateIsDarkThemeModeSelectedUseCase
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modcore.extension.rx.exhaustive
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Preference flags are read and written through static helper objects rather than injected
 * dependencies, so every refresh re-reads them instead of keeping a copy in this class.
 */
class ActionsDebugViewModel(
    private val resetApplication: ResetApplicationUseCase,
    private val permanentMapRxActionsDispatcher: PermanentMapRxActionsDispatcher,
    private val updateCurrentAppTheme: UpdateCurrentAppThemeUseCase,
    private val updateIsDarkThemeModeSelected: UpdateIsDarkThemeModeSelectedUseCase,
    private val isChuckEnabled: IsChuckEnabledUseCase,
    private val updateChuckEnabling: UpdateChuckEnablingUseCase,
    private val generateDebugReportAttachments: GenerateDebugReportAttachmentsUseCase,
    private val getOrSetRobotEnvironmentStatus: GetOrSetRobotEnvironmentStatusUseCase,
    private val generateDebugReportBody: GenerateDebugReportBodyUseCase,
    private val publishApplianceSelectionPacket: PublishApplianceSelectionPacketUseCase,
    private val appConfigurationApi: AppConfigurationApi,
    private val applianceSelectionApi: ApplianceSelectionApi,
    private val appThemeRepository: AppThemeRepository,
    private val timeEventDataSource: TimeEventDataSource
) : AbsMviViewModel<ActionsDebugUserIntent, ActionsDebugViewModel.ActionsDebugAction, ActionsDebugViewModel.ActionsDebugActionResult, ActionsDebugViewModel.ActionsDebugPartialState, ActionsDebugState, ActionsDebugEvent>() {
    /**
     * Called when the ViewModel is instantiated. It
     * must return a valid state that will be the view initial state.
     */
    override fun initialState(): ActionsDebugState = ActionsDebugState(
        generateViewItems(
            isStubModeEnabled = GSApplicationPrefHelper.isEnvironmentStubForced(),
            isOpenAreasEnabled = GSApplicationPrefHelper.isOpenAreasEnabled(),
            currentTheme = appThemeRepository.theme,
            iotEnvironment = "Pending",
            isDarkModeSelected = appThemeRepository.isDarkMode,
            isChuckEnabled = isChuckEnabled(),
            isDraftAppliancesEnabled = GSApplicationPrefHelper.isDraftAppliancesEnabled()
        )
    )

    /**
     * Used to convert [MviLifecycleEvent] IntentResult into [ActionsDebugAction].
     */
    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<ActionsDebugAction> = when (lifecycleEvent) {
        // Each Resume re-reads the IoT environment, so the "Pending" subtitle from the initial
        // state is replaced once the read completes, or again after returning to the screen.
        MviLifecycleEvent.Resume -> ActionsDebugAction.IotEnvironment.Retrieve.toList()
        else -> super.actionsForLifecycleEvent(lifecycleEvent)
    }

    /**
     * Converts view interactions into [ActionsDebugAction]s. Often you would
     * need a simple 1:1 conversion of view UserIntentResult to [ActionsDebugAction]
     * but it is possible to dispatch a single view interaction, for instance,
     * into two separate Action.
     */
    override fun actionsForUserIntent(userIntent: ActionsDebugUserIntent): List<ActionsDebugAction> = when (userIntent) {
        is ItemClick -> {
            // Every item click maps to exactly one action through toAction, so a click never
            // yields an empty or multi-action list.
            userIntent.toAction().toList()
        }
        is NewThemeSelected -> {
            // The chosen theme is wrapped unchanged into an action; applying it happens later in
            // actionToActionResult.
            ActionsDebugAction.UpdateTheme(userIntent.selectedTheme).toList()
        }
        is NewDarkModeSelected -> {
            // The dark mode value may be null, which is passed through as is and shown as "System"
            // by generateViewItems.
            ActionsDebugAction.UpdateDarkMode(userIntent.isDarkModeSelected).toList()
        }
    }

    /**
     * Do whatever dirty stuffs (api call, etc.) based on the previously dispatched [ActionsDebugAction]
     * and return an [ActionsDebugActionResult].
     */
    override fun actionToActionResult(action: ActionsDebugAction): Observable<ActionsDebugActionResult> = when (action) {
        // The flag is flipped by reading its current value first, so two quick clicks toggle it
        // twice. The paired flag is cleared, and the reset keeps both preferences and appliances.
        // StubModeUpdated is emitted only after the reset completes, which is also when RestartApp
        // is published.
        ActionsDebugAction.ToggleStubMode -> {
            GSApplicationPrefHelper.setEnvironmentStubForced(!GSApplicationPrefHelper.isEnvironmentStubForced())
            GSApplicationPrefHelper.setRobotAlreadyPaired(false)
            resetAndPublishRestartApplicationEvent(mustClearPreferences = false, mustClearUserAppliancesAndIotProducts = false)
                .toSingleDefault<ActionsDebugActionResult>(ActionsDebugActionResult.StubModeUpdated)
                .toObservable()
        }

        // The flag is written before the loading dialog event and the map reload, so the reload
        // already sees the new value. OpenAreasUpdated is emitted for each item actionGetAllMaps
        // produces, and each one triggers a UI refresh.
        ActionsDebugAction.ToggleOpenAreas -> {
            GSApplicationPrefHelper.setOpenAreasEnabled(!GSApplicationPrefHelper.isOpenAreasEnabled())
            publishEvent(ActionsDebugEvent.ShowOpenAreaLoadingDialog)
            permanentMapRxActionsDispatcher.actionGetAllMaps()
                .map { ActionsDebugActionResult.OpenAreasUpdated as ActionsDebugActionResult }
                .toObservable()
        }

        // Each tutorial flag is set back to false and a confirmation toast is published. The empty
        // observable means no result reaches onActionResult, so the state is not refreshed.
        ActionsDebugAction.ResetTutorials -> {
            GSPermanentMapPrefHelper.setTutoPermanentMapHomeAlreadyDisplayed(false)
            GSPermanentMapPrefHelper.setTutoGyroMapHomeAlreadyDisplayed(false)
            GSPermanentMapPrefHelper.setTutoSplitMapAlreadyDisplayed(false)
            GSPermanentMapPrefHelper.setTutoMergeMapAlreadyDisplayed(false)
            GSPermanentMapPrefHelper.setMultiFloorTipOffAlreadyDisplayed(false)
            GSPermanentMapPrefHelper.setTutoZonesAlreadyDisplayed(false)
            GSPermanentMapPrefHelper.setTutoFavoriteAlreadyDisplayed(false)
            GSPermanentMapPrefHelper.setTutoTargetedCleaningAlreadyDisplayed(false)
            GSPermanentMapPrefHelper.setTutoPostExplorationAlreadyDisplayed(false)
            GSPermanentMapPrefHelper.setTutoPermanentMapSpotAlreadyDisplayed(false)
            GSApplicationPrefHelper.setCleaningSpotTutorialAlreadyDisplayed(false)
            publishEvent(ActionsDebugEvent.ShowToast("Reset tutorials done"))
            Observable.empty()
        }

        // Only the last-feedback time entry is removed. As with the tutorials, the toast is the
        // only feedback and the state is not refreshed.
        ActionsDebugAction.ResetFeedbackPreferences -> {
            timeEventDataSource.removeTime(TimeEventDataSource.TimeEventType.LAST_APP_FEEDBACK_TIME)
            publishEvent(ActionsDebugEvent.ShowToast("Last app feedback timestamp reset"))
            Observable.empty()
        }

        // No result is emitted, because the Completable only finishes; the RestartApp event
        // published by the reset helper is the only visible outcome.
        ActionsDebugAction.ForceIpv6 -> {
            // The reset keeps preferences but clears user appliances; this toggle is written
            // just before that reset runs, so it survives the restart.
            GSApplicationPrefHelper.setIpv6RobotSearchForced(!GSApplicationPrefHelper.isIpv6RobotSearchForced())
            resetAndPublishRestartApplicationEvent(mustClearPreferences = false).toObservable()
        }

        // The current map id is converted to Int before being passed to the attachment generation.
        ActionsDebugAction.SendReport -> {
            val mapDatas = PermanentMapDataManager.instance
            val currentMapId = mapDatas.currentMapId.toInt()
            // Each attachment result is handled on its own. StepCompleted becomes a progress
            // result straight away, while Completed waits for the report body and then emits Done
            // with the body and the attachment URIs. Example: InProgress, then StepCompleted(1,
            // 3), StepCompleted(2, 3), and finally Done.
            generateDebugReportAttachments(currentMapId)
                .flatMap { result ->
                    when (result) {
                        is GenerateDebugReportAttachmentsUseCase.GenerateDebugReportAttachmentsResult.Completed -> {
                            generateDebugReportBody().map {
                                ActionsDebugActionResult.ReportGeneration.Done(
                                    it,
                                    result.uris
                                ) as ActionsDebugActionResult
                            }.toObservable()
                        }
                        is GenerateDebugReportAttachmentsUseCase.GenerateDebugReportAttachmentsResult.StepCompleted -> {
                            Observable.just<ActionsDebugActionResult>(
                                ActionsDebugActionResult.ReportGeneration.Attachments.StepCompleted(
                                    result.stepCompleted,
                                    result.totalSteps
                                )
                            )
                        }
                    }
                }
                .startWith(ActionsDebugActionResult.ReportGeneration.InProgress)
        }

        // The current theme is sent with the event, presumably so the selection dialog can
        // preselect it; no result is emitted here.
        ActionsDebugAction.ShowThemeSelection -> {
            publishEvent(ActionsDebugEvent.ShowThemeSelection(appThemeRepository.theme))
            Observable.empty<ActionsDebugActionResult>()
        }

        ActionsDebugAction.ShowDarkModeSelection -> {
            publishEvent(ActionsDebugEvent.ShowDarkModeSelection)
            Observable.empty<ActionsDebugActionResult>()
        }

        is ActionsDebugAction.UpdateTheme -> {
            // The theme is written before Finish is published, and CurrentThemeUpdated still
            // follows to refresh the state.
            updateCurrentAppTheme.updateTheme(action.newTheme)
            publishEvent(ActionsDebugEvent.Finish)
            Observable.just(ActionsDebugActionResult.CurrentThemeUpdated)
        }

        is ActionsDebugAction.UpdateDarkMode -> {
            updateIsDarkThemeModeSelected.updateDarkThemeMode(action.isDarkModeSelected)
            Observable.just(ActionsDebugActionResult.DarkModeUpdated)
        }

        // The new value is the negation of the value read just before, so this is a toggle and not
        // a set.
        ActionsDebugAction.ToggleChuckEnabling -> {
            updateChuckEnabling.setEnabled(enabled = !isChuckEnabled())
            Observable.just(ActionsDebugActionResult.ChuckEnablingUpdated)
        }

        // Uses both defaults of the helper, so preferences and user appliances are both cleared
        // before RestartApp is published.
        ActionsDebugAction.ResetAndRestartApplication -> resetAndPublishRestartApplicationEvent().toObservable()

        // Reads the current environment and writes the other one. Whatever setRobotEnvironment
        // emits is shown by name, with null falling back to the "Pending" text. Any error in the
        // read or the write is turned into that same fallback result, so the stream never fails
        // here.
        ActionsDebugAction.IotEnvironment.Toggle -> {
            getOrSetRobotEnvironmentStatus()
                .flatMap { currentEnv ->
                    getOrSetRobotEnvironmentStatus.setRobotEnvironment(
                        when (currentEnv) {
                            // PROD switches to STAGING, and any other value switches to PROD. From
                            // STAGING the next toggle returns to PROD.
                            GetOrSetRobotEnvironmentStatusUseCase.RobotEnvironment.PROD -> GetOrSetRobotEnvironmentStatusUseCase.RobotEnvironment.STAGING
                            else -> GetOrSetRobotEnvironmentStatusUseCase.RobotEnvironment.PROD
                        }
                    )
                }
                .map { currentEnv ->
                    ActionsDebugActionResult.IotEnvironmentRetrieved(currentEnv?.name ?: IOT_ENV_NOT_KNOWN_YET) as ActionsDebugActionResult
                }
                .onErrorReturnItem(ActionsDebugActionResult.IotEnvironmentRetrieved(IOT_ENV_NOT_KNOWN_YET))
                .toObservable()
                .cast(ActionsDebugActionResult::class.java)
        }

        // Same mapping and error fallback as Toggle, but read only. A null environment or a failed
        // read both display the "Pending" text.
        ActionsDebugAction.IotEnvironment.Retrieve -> {
            getOrSetRobotEnvironmentStatus()
                .map { currentEnv ->
                    ActionsDebugActionResult.IotEnvironmentRetrieved(currentEnv?.name ?: IOT_ENV_NOT_KNOWN_YET) as ActionsDebugActionResult
                }
                .onErrorReturnItem(ActionsDebugActionResult.IotEnvironmentRetrieved(IOT_ENV_NOT_KNOWN_YET))
                .toObservable()
                .cast(ActionsDebugActionResult::class.java)
        }

        // The flag is flipped and the selection packet published before clearing appliances. The
        // simple class name is passed as the argument to publish.
        ActionsDebugAction.ToggleDraftAppliancesVisibility -> {
            GSApplicationPrefHelper.setDraftAppliancesEnabled(!GSApplicationPrefHelper.isDraftAppliancesEnabled())
            publishApplianceSelectionPacket.publish(ActionsDebugViewModel::class.java.simpleName)

            // Each clear step ignores its own error, so a failing clearUserAppliances still runs
            // clearAppliances, and the result is always emitted once both have finished.
            applianceSelectionApi
                .clearUserAppliances()
                .onErrorComplete()
                .andThen(applianceSelectionApi.clearAppliances())
                .onErrorComplete()
                .toSingleDefault<ActionsDebugActionResult>(ActionsDebugActionResult.DraftAppliancesVisibilityUpdated)
                .toObservable()
        }
    }

    /**
     * Publishes state changes if the [ActionsDebugActionResult] can modify the state without any further
     * processing, fully handles the result otherwise.
     */
    override fun onActionResult(actionResult: ActionsDebugActionResult) {
        // The when is the receiver of exhaustive, so it is an expression and the compiler requires
        // a branch for every result subtype.
        when (actionResult) {
            // These results carry no data of their own, except the environment name. The refresh
            // re-reads every flag, so any one of them redraws all subtitles. Only
            // IotEnvironmentRetrieved supplies currentIotEnv; for the others it is null, and
            // reduce keeps the old subtitle.
            ActionsDebugActionResult.StubModeUpdated,
            ActionsDebugActionResult.OpenAreasUpdated,
            ActionsDebugActionResult.CurrentThemeUpdated,
            ActionsDebugActionResult.DarkModeUpdated,
            ActionsDebugActionResult.ChuckEnablingUpdated,
            is ActionsDebugActionResult.IotEnvironmentRetrieved,
            ActionsDebugActionResult.DraftAppliancesVisibilityUpdated -> publishPartialState(
                ActionsDebugPartialState.RefreshUi(
                    isStubModeEnabled = GSApplicationPrefHelper.isEnvironmentStubForced(),
                    isOpenAreasEnabled = GSApplicationPrefHelper.isOpenAreasEnabled(),
                    currentIotEnv = (actionResult as? ActionsDebugActionResult.IotEnvironmentRetrieved)?.iotEnvironment,
                    currentTheme = appThemeRepository.theme,
                    isDarkModeSelected = appThemeRepository.isDarkMode,
                    isChuckEnabled = isChuckEnabled(),
                    isDraftAppliancesEnabled = GSApplicationPrefHelper.isDraftAppliancesEnabled()
                )
            )

            // Report progress is sent only as events to drive a dialog; none of these branches
            // changes the state.
            ActionsDebugActionResult.ReportGeneration.InProgress -> {
                publishEvent(ActionsDebugEvent.ShowReportGenerationDialog.InProgress)
            }

            ActionsDebugActionResult.ReportGeneration.Body.InProgress -> {
                publishEvent(ActionsDebugEvent.ShowReportGenerationDialog.BodyGenerationInProgress)
            }

            is ActionsDebugActionResult.ReportGeneration.Attachments.StepCompleted -> {
                // Step counts are forwarded unchanged, for example 2 and 5 for the second of five
                // attachment steps.
                publishEvent(
                    ActionsDebugEvent.ShowReportGenerationDialog.AttachmentGenerationStepDone(
                        actionResult.stepCompleted,
                        actionResult.totalSteps
                    )
                )
            }

            is ActionsDebugActionResult.ReportGeneration.Done -> {
                // The dialog is told generation is done before the mail event is published, so the
                // mail event always comes after Done.
                publishEvent(ActionsDebugEvent.ShowReportGenerationDialog.Done)
                publishEvent(
                    ActionsDebugEvent.SendMail(
                        subject = "[DEBUG_REPORT][Android] ${appConfigurationApi.token} - tefal",
                        body = actionResult.report,
                        uris = actionResult.attachmentsUris
                    )
                )
            }
        }.exhaustive
    }

    /**
     * Creates a new [ActionsDebugState] based on the previous state and [ActionsDebugPartialState].
     */
    override fun reduce(currentState: ActionsDebugState, partialState: ActionsDebugPartialState): ActionsDebugState = when (partialState) {
        is ActionsDebugPartialState.RefreshUi -> {
            // The list is rebuilt completely from the partial state rather than patched item by
            // item.
            ActionsDebugState(
                items = with(partialState) {
                    // The environment subtitle comes from the first source that is not null: the
                    // partial state, then the previous IOT_ENVIRONMENT item, then the "Pending"
                    // text. Example: after StubModeUpdated, currentIotEnv is null, so an earlier
                    // "STAGING" subtitle is kept.
                    generateViewItems(
                        isStubModeEnabled = isStubModeEnabled,
                        isOpenAreasEnabled = isOpenAreasEnabled,
                        currentTheme = currentTheme,
                        iotEnvironment = currentIotEnv
                            ?: currentState.items.firstOrNull { it.type == ActionsDebugState.ActionsDebugItemType.IOT_ENVIRONMENT }?.subtitle
                            ?: IOT_ENV_NOT_KNOWN_YET,
                        isDarkModeSelected = isDarkModeSelected,
                        isChuckEnabled = isChuckEnabled,
                        isDraftAppliancesEnabled = isDraftAppliancesEnabled
                    )
                }
            )
        }
    }

    /**
     * This when has no else branch, so adding an item type requires a matching action here or the
     * code no longer compiles.
     */
    private fun ItemClick.toAction(): ActionsDebugAction = when (type) {
        ActionsDebugState.ActionsDebugItemType.STUB_MODE -> ActionsDebugAction.ToggleStubMode
        ActionsDebugState.ActionsDebugItemType.ENABLE_OPEN_AREAS -> ActionsDebugAction.ToggleOpenAreas
        ActionsDebugState.ActionsDebugItemType.CHUCK -> ActionsDebugAction.ToggleChuckEnabling
        ActionsDebugState.ActionsDebugItemType.RESET_TUTORIALS -> ActionsDebugAction.ResetTutorials
        ActionsDebugState.ActionsDebugItemType.RESET_FEEDBACK_PREFERENCES -> ActionsDebugAction.ResetFeedbackPreferences
        ActionsDebugState.ActionsDebugItemType.FORCE_IPV6 -> ActionsDebugAction.ForceIpv6
        ActionsDebugState.ActionsDebugItemType.SEND_REPORT -> ActionsDebugAction.SendReport
        ActionsDebugState.ActionsDebugItemType.SWITCH_THEME -> ActionsDebugAction.ShowThemeSelection
        ActionsDebugState.ActionsDebugItemType.CHANGE_IS_DARK_MODE_SELECTED -> ActionsDebugAction.ShowDarkModeSelection
        ActionsDebugState.ActionsDebugItemType.RESET_APPLICATION -> ActionsDebugAction.ResetAndRestartApplication
        // Clicking the environment item toggles it; reading it happens only on Resume.
        ActionsDebugState.ActionsDebugItemType.IOT_ENVIRONMENT -> ActionsDebugAction.IotEnvironment.Toggle
        ActionsDebugState.ActionsDebugItemType.DRAFT_APPLIANCES_VISIBILITY -> ActionsDebugAction.ToggleDraftAppliancesVisibility
    }

    /**
     * Both clearing flags default to true. RestartApp is published only in doOnComplete, so if the
     * reset fails no restart event is published and the error goes into the returned Completable.
     */
    private fun resetAndPublishRestartApplicationEvent(
        mustClearPreferences: Boolean = true,
        mustClearUserAppliancesAndIotProducts: Boolean = true
    ): Completable = resetApplication.resetApplication(mustClearPreferences, mustClearUserAppliancesAndIotProducts)
        .doOnComplete {
            publishEvent(ActionsDebugEvent.RestartApp)
        }

    /**
     * The order of this list sets the display order. Items without a subtitle are plain actions,
     * and items with one show the current state of a toggle.
     */
    private fun generateViewItems(
        isStubModeEnabled: Boolean,
        isOpenAreasEnabled: Boolean,
        currentTheme: SmartForceTheme,
        iotEnvironment: String?,
        isDarkModeSelected: Boolean?,
        isChuckEnabled: Boolean,
        isDraftAppliancesEnabled: Boolean
    ): List<ActionsDebugState.ActionsDebugItem> = listOf(
        ActionsDebugState.ActionsDebugItem(
            type = ActionsDebugState.ActionsDebugItemType.SEND_REPORT,
            title = "Send report"
        ),
        ActionsDebugState.ActionsDebugItem(
            type = ActionsDebugState.ActionsDebugItemType.ENABLE_OPEN_AREAS,
            title = "Open areas",
            subtitle = when (isOpenAreasEnabled) {
                // Open areas uses lowercase "enabled" and "disabled", unlike the capitalised text
                // used by the other toggles.
                true -> "enabled"
                false -> "disabled"
            }
        ),
        ActionsDebugState.ActionsDebugItem(
            type = ActionsDebugState.ActionsDebugItemType.SWITCH_THEME,
            title = "Theme",
            subtitle = currentTheme.name
        ),
        ActionsDebugState.ActionsDebugItem(
            type = ActionsDebugState.ActionsDebugItemType.CHANGE_IS_DARK_MODE_SELECTED,
            title = "Dark mode",
            subtitle = when (isDarkModeSelected) {
                // A null dark mode selection is shown as "System", and true or false as "Dark" or
                // "Light".
                null -> "System"
                true -> "Dark"
                false -> "Light"
            }
        ),
        ActionsDebugState.ActionsDebugItem(
            type = ActionsDebugState.ActionsDebugItemType.RESET_TUTORIALS,
            title = "Reset all tutorials"
        ),
        ActionsDebugState.ActionsDebugItem(
            type = ActionsDebugState.ActionsDebugItemType.RESET_FEEDBACK_PREFERENCES,
            title = "Reset feedback preferences"
        ),
        ActionsDebugState.ActionsDebugItem(
            type = ActionsDebugState.ActionsDebugItemType.RESET_APPLICATION,
            title = "Reset application"
        ),
        ActionsDebugState.ActionsDebugItem(
            type = ActionsDebugState.ActionsDebugItemType.STUB_MODE,
            title = "Stub mode",
            subtitle = when (isStubModeEnabled) {
                // The subtitle reflects the stub flag as read when the list was built, not as last
                // written.
                true -> "Enabled"
                false -> "Disabled"
            }
        ),
        ActionsDebugState.ActionsDebugItem(
            type = ActionsDebugState.ActionsDebugItemType.CHUCK,
            title = "Chuck",
            subtitle = when (isChuckEnabled) {
                // The Chuck subtitle comes from the isChuckEnabled value passed in, which
                // onActionResult reads just before each refresh.
                true -> "Enabled"
                false -> "Disabled"
            }
        ),
        ActionsDebugState.ActionsDebugItem(
            type = ActionsDebugState.ActionsDebugItemType.FORCE_IPV6,
            title = "Force IPV6"
        ),
        ActionsDebugState.ActionsDebugItem(
            type = ActionsDebugState.ActionsDebugItemType.IOT_ENVIRONMENT,
            title = "Branerex Iot Environment",
            subtitle = iotEnvironment
        ),
        ActionsDebugState.ActionsDebugItem(
            type = ActionsDebugState.ActionsDebugItemType.DRAFT_APPLIANCES_VISIBILITY,
            title = "Show draft appliances",
            subtitle = when (isDraftAppliancesEnabled) {
                // The draft flag shown is the one written just before the appliances were cleared.
                true -> "Enabled"
                false -> "Disabled"
            }
        )
    )

    /**
     * Holds the fallback text used for the environment subtitle.
     */
    companion object {
        // Shown whenever the environment is null, not yet read, or could not be read; the initial
        // state uses the same literal text.
        private const val IOT_ENV_NOT_KNOWN_YET = "Pending"
    }

    /**
     * Generic class that regroups all the Actions that can be triggered by the user.
     */
    sealed class ActionsDebugAction : MviAction {
        object ToggleStubMode : ActionsDebugAction()
        object ToggleOpenAreas : ActionsDebugAction()
        object ResetTutorials : ActionsDebugAction()
        object ResetFeedbackPreferences : ActionsDebugAction()
        object ForceIpv6 : ActionsDebugAction()
        object SendReport : ActionsDebugAction()
        object ShowThemeSelection : ActionsDebugAction()
        object ShowDarkModeSelection : ActionsDebugAction()
        object ResetAndRestartApplication : ActionsDebugAction()
        object ToggleDraftAppliancesVisibility : ActionsDebugAction()
        data class UpdateTheme(val newTheme: SmartForceTheme) : ActionsDebugAction()
        data class UpdateDarkMode(val isDarkModeSelected: Boolean?) : ActionsDebugAction()
        object ToggleChuckEnabling : ActionsDebugAction()
        /**
         * Toggle comes only from the item click and Retrieve only from Resume; both end in
         * IotEnvironmentRetrieved.
         */
        sealed class IotEnvironment : ActionsDebugAction() {
            object Toggle : IotEnvironment()
            object Retrieve : IotEnvironment()
        }
    }

    /**
     * Generic class that regroups all the ActionResults that can be got when a [ActionsDebugAction] has been processed.
     */
    sealed class ActionsDebugActionResult : MviActionResult {
        object StubModeUpdated : ActionsDebugActionResult()
        object OpenAreasUpdated : ActionsDebugActionResult()
        object CurrentThemeUpdated : ActionsDebugActionResult()
        object DarkModeUpdated : ActionsDebugActionResult()
        object ChuckEnablingUpdated : ActionsDebugActionResult()
        object DraftAppliancesVisibilityUpdated : ActionsDebugActionResult()
        data class IotEnvironmentRetrieved(val iotEnvironment: String?) : ActionsDebugActionResult()
        /**
         * A report run emits InProgress first, then zero or more attachment steps, then Done once
         * the body is ready.
         */
        sealed class ReportGeneration : ActionsDebugActionResult() {
            sealed class Attachments : ReportGeneration() {
                data class StepCompleted(val stepCompleted: Int, val totalSteps: Int) : Attachments()
            }

            sealed class Body : ReportGeneration() {
                object InProgress : Body()
            }

            object InProgress : ReportGeneration()
            /**
             * The URIs are forwarded untouched into the SendMail event as the attachments.
             */
            data class Done(val report: String, val attachmentsUris: ArrayList<Uri>) : ReportGeneration()
        }
    }

    /**
     * RefreshUi carries every value needed to rebuild the list, so reduce never has to read
     * preferences itself.
     */
    sealed class ActionsDebugPartialState : MviPartialState {
        data class RefreshUi(
            val isStubModeEnabled: Boolean,
            val isOpenAreasEnabled: Boolean,
            val currentIotEnv: String?,
            val currentTheme: SmartForceTheme,
            val isDarkModeSelected: Boolean?,
            val isChuckEnabled: Boolean,
            val isDraftAppliancesEnabled: Boolean
        ) : ActionsDebugPartialState()
    }
}
