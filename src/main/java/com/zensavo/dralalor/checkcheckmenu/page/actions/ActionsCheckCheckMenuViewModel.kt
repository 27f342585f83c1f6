/*
 * Drives a debug menu screen with an MVI flow: each user intent becomes one action,
 * `actionToActionResult` turns each action into an Observable of results, and `onActionResult`
 * sends each result either to one-shot events (toasts, dialogs, mail, restart, finish) or to a
 * `RefreshUi` partial state that `reduce` turns into a new item list. Settings live outside the
 * view model, in shared preferences, the theme repository, the appliance manager and the debug
 * data source, and they are read again every time a state is built. The IoT environment label
 * starts as "Pending" and is fetched on every resume. Report generation streams its progress to
 * the view as dialog events and ends with a mail event.
 */
package com.zensavo.dralalor.checkcheckmenu.page.actions

import android.net.Uri
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.viewModelScope
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.appconfig.usecase.PublishApplianceSelectionPacketUseCase
import com.zensavo.dralalor.checkcheckmenu.page.actions.ActionsCheckCheckMenuContract.ActionsCheckCheckMenuEvent
import com.zensavo.dralalor.checkcheckmenu.page.actions.ActionsCheckCheckMenuContract.ActionsCheckCheckMenuState
import com.zensavo.dralalor.checkcheckmenu.page.actions.ActionsCheckCheckMenuContract.ActionsCheckCheckMenuState.ActionsCheckCheckMenuItem
import com.zensavo.dralalor.checkcheckmenu.page.actions.ActionsCheckCheckMenuContract.ActionsCheckCheckMenuState.ActionsCheckCheckMenuItemType.*
import com.zensavo.dralalor.checkcheckmenu.page.actions.ActionsCheckCheckMenuContract.ActionsCheckCheckMenuUserIntent
import com.zensavo.dralalor.checkcheckmenu.page.actions.data.GenerateCheckCheckMenuReportBodyUseCase
import com.zensavo.dralalor.checkcheckmenu.report.CheckCheckMenuReportManager
import com.zensavo.dralalor.checkcheckmenu.usecase.GenerateCheckCheckMenuReportAttachmentsUseCase
import com.zensavo.dralalor.checkcheckmenu.usecase.GetOrSetRobotEnvironmentStatusUseCase
import com.zensavo.dralalor.checkcheckmenu.usecase.ResetApplicationUseCase
import com.zensavo.dralalor.chuck.usecase.IsChuckEnabledUseCase
import com.zensavo.dralalor.chuck.usecase.UpdateChuckEnablingUseCase
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.TuyaMapCommandId
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.config.RobotTechnology
import com.zensavo.dralalor.iot.config.repository.datasource.debug.RobotConfigDebugDataSource
import com.zensavo.dralalor.iot.config.stub.StubRobotModel
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaCommandsSender
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.FetchAllPermanentMapsWithTimeoutUseCase
import com.zensavo.dralalor.service.timevent.TimeEventDataSource
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.theme.SmartForceTheme
import com.zensavo.dralalor.theme.core.AppThemeRepository
import com.zensavo.dralalor.theme.usecase.UpdateCurrentAppThemeUseCase
import com.zensavo.dralalor.theme.usecase.UpdateIsDarkThemeModeSelectedUseCase
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modcore.coroutines.rx.createSingle
import com.zensavo.modcore.extension.rx.ignoreUnit
import com.zensavo.modiottuya.communication.TuyaIotCommunicationManager
import com.zensavo.modtooltips.preference.domain.usecase.ClearHelpMeToUsePreferencesUseCase
import io.reactivex.Observable
import io.reactivex.rxkotlin.cast
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import com.zensavo.dralalor.checkcheckmenu.page.actions.ActionsCheckCheckMenuViewModel.ActionsCheckCheckMenuAction
import com.zensavo.dralalor.checkcheckmenu.page.actions.ActionsCheckCheckMenuViewModel.ActionsCheckCheckMenuActionResult
import com.zensavo.dralalor.checkcheckmenu.page.actions.ActionsCheckCheckMenuViewModel.ActionsCheckCheckMenuPartialState

/**
 * Has no mutable fields of its own; each menu subtitle comes from the stores passed in or from
 * static preference helpers. A toggle therefore writes to its store first and only then emits a
 * result, because the refresh that follows reads the value back from that store.
 */
class ActionsCheckCheckMenuViewModel(
  private val dispatcherProvider: DispatcherProvider,
  private val resetApplication: ResetApplicationUseCase,
  private val tuyaCommandsSender: TuyaCommandsSender,
  private val tuyaIotCommunicationManager: TuyaIotCommunicationManager,
  private val iotApplianceManager: IotAppliancesManager,
  private val updateCurrentAppTheme: UpdateCurrentAppThemeUseCase,
  private val updateIsDarkThemeModeSelected: UpdateIsDarkThemeModeSelectedUseCase,
  private val isChuckEnabled: IsChuckEnabledUseCase,
  private val updateChuckEnabling: UpdateChuckEnablingUseCase,
  private val generateCheckCheckMenuReportAttachments: GenerateCheckCheckMenuReportAttachmentsUseCase,
  internal val getOrSetRobotEnvironmentStatus: GetOrSetRobotEnvironmentStatusUseCase,
  internal val generateCheckCheckMenuReportBody: GenerateCheckCheckMenuReportBodyUseCase,
  private val publishApplianceSelectionPacket: PublishApplianceSelectionPacketUseCase,
  internal val fetchAllPermanentMapsWithTimeout: FetchAllPermanentMapsWithTimeoutUseCase,
  private val appConfigurationApi: AppConfigurationApi,
  private val applianceSelectionApi: ApplianceSelectionApi,
  private val appThemeRepository: AppThemeRepository,
  private val timeEventDataSource: TimeEventDataSource,
  internal val clearHelpMeToUsePreferences: ClearHelpMeToUsePreferencesUseCase,
  private val robotConfigDebugDataSource: RobotConfigDebugDataSource,
) : AbsMviViewModel<ActionsCheckCheckMenuUserIntent, ActionsCheckCheckMenuAction, ActionsCheckCheckMenuActionResult, ActionsCheckCheckMenuPartialState, ActionsCheckCheckMenuState, ActionsCheckCheckMenuEvent>(false) {

  /**
   * Creates the initial state of the view.
   */
  override fun initialState() = ActionsCheckCheckMenuState(
    buildMenuItems(
      currentStubRobotSelected = GSApplicationPrefHelper.robotStubForced,
      isOpenAreasEnabled = GSGenericPrefHelper.getPrefs().getBoolean(OPEN_AREAS_ENABLED, false),
      currentTheme = appThemeRepository.theme,
      isDarkModeSelected = appThemeRepository.isDarkMode,
      isChuckEnabled = isChuckEnabled(),
      isDraftAppliancesEnabled = GSGenericPrefHelper.getPrefs()
        .getBoolean(DRAFT_APPLIANCES_ENABLED, false),
      isMultiProductEnabled = GSApplicationPrefHelper.isMultiProductEnabled,
      isAutoDetectionEnabled = GSGenericPrefHelper.getPrefs().getBoolean(IS_AUTO_DETECTION_ENABLED, true),
      currentIotEnv = "Pending",
      currentRobotTechnology = iotApplianceManager.getCurrentAppliance()?.robotTechnology,
      quickMappingMinFwRequirementValue = quickMappingMinFwText
    )
  )


  // Maps each intent to exactly one action. The inner `when` over the item type has no else
  // branch, so a new item type will not compile until it gets an action here. The three selection
  // intents carry the values chosen in the dialogs that the Show* events open.
  @VisibleForTesting
  public override fun actionsForUserIntent(userIntent: ActionsCheckCheckMenuUserIntent): List<ActionsCheckCheckMenuAction> = when (userIntent) {
    is ActionsCheckCheckMenuUserIntent.ItemClick -> listOf(
      when (userIntent.type) {
        STUB_MODE -> ActionsCheckCheckMenuAction.ShowStubModeRobotSelection
        ENABLE_OPEN_AREAS -> ActionsCheckCheckMenuAction.ToggleOpenAreas
        CHUCK -> ActionsCheckCheckMenuAction.ToggleChuckEnabling
        RESET_TUTORIALS -> ActionsCheckCheckMenuAction.ResetTutorials
        RESET_HELP_ME_TO_USE_PREFERENCES -> ActionsCheckCheckMenuAction.ResetHelpMeToUsePreferences
        RESET_FEEDBACK_PREFERENCES -> ActionsCheckCheckMenuAction.ResetFeedbackPreferences
        RESET_FILL_CLEAN_WATER_TANK_DIALOG_PREFERENCE -> ActionsCheckCheckMenuAction.ResetFillCleanWaterTankDialogPreference
        FORCE_IPV6 -> ActionsCheckCheckMenuAction.ForceIpv6
        SEND_REPORT -> ActionsCheckCheckMenuAction.SendReport
        SWITCH_THEME -> ActionsCheckCheckMenuAction.ShowThemeSelection
        CHANGE_IS_DARK_MODE_SELECTED -> ActionsCheckCheckMenuAction.ShowDarkModeSelection
        RESET_APPLICATION -> ActionsCheckCheckMenuAction.ResetAndRestartApplication
        // A tap on the environment item switches the environment; reading it alone happens only on
        // resume.
        IOT_ENVIRONMENT -> ActionsCheckCheckMenuAction.IotEnvironment.Toggle
        DRAFT_APPLIANCES_VISIBILITY -> ActionsCheckCheckMenuAction.ToggleDraftAppliancesVisibility
        MULTI_PRODUCT_ACTIVATION -> ActionsCheckCheckMenuAction.ToggleMultiProductActivation
        AUTO_DETECTION_ACTIVATION -> ActionsCheckCheckMenuAction.ToggleAutoDetectionActivation
        BYPASS_QUICK_MAPPING_MIN_FW -> ActionsCheckCheckMenuAction.ToggleBypassQuickMappingMinFw
        SHOW_TUTORIAL -> ActionsCheckCheckMenuAction.ShowTutorial
        LOCALIZE_ROBOT -> ActionsCheckCheckMenuAction.LocalizeRobot
      }
    )

    is ActionsCheckCheckMenuUserIntent.NewDarkModeSelected -> listOf(ActionsCheckCheckMenuAction.UpdateDarkMode(userIntent.isDarkModeSelected))
    is ActionsCheckCheckMenuUserIntent.NewStubRobotSelected -> listOf(ActionsCheckCheckMenuAction.UpdateStubRobot(userIntent.selectedStubRobot))
    is ActionsCheckCheckMenuUserIntent.NewThemeSelected -> listOf(ActionsCheckCheckMenuAction.UpdateTheme(userIntent.selectedTheme))
  }


  // Only Resume yields an action, so the environment label is refreshed each time the screen comes
  // back to the foreground. All other lifecycle events yield no action.
  override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<ActionsCheckCheckMenuAction> = when (lifecycleEvent) {
    MviLifecycleEvent.Resume -> listOf(ActionsCheckCheckMenuAction.IotEnvironment.Retrieve)
    else -> emptyList()
  }

  // Side effects written directly in a branch body, such as preference writes and `publishEvent`
  // calls, run as soon as this method is called, not when the Observable is subscribed. Branches
  // that return `Observable.empty()` produce no result, so the menu is not rebuilt after them.
  @VisibleForTesting
  public override fun actionToActionResult(action: ActionsCheckCheckMenuAction): Observable<ActionsCheckCheckMenuActionResult> = when (action) {
    ActionsCheckCheckMenuAction.ForceIpv6 -> {
      // Inverts the stored flag (default false) and then forces a cold restart, since the flag is
      // read again only on restart: RestartApp starts the app again when the reset completes.
      GSGenericPrefHelper.writeToPref(!GSGenericPrefHelper.getPrefs().getBoolean(IPV6_ROBOT_SEARCH_FORCED, false), IPV6_ROBOT_SEARCH_FORCED)
      // The reset Completable becomes an Observable that emits no items, so neither this branch
      // nor the next refreshes the menu; only the RestartApp event follows completion.
      resetApplication.resetApplication(
        true,
        true
      )
        .doOnComplete { publishEvent(ActionsCheckCheckMenuEvent.RestartApp) }
        .toObservable()
    }

    // Once reset (the user signed out, the data cleared) the app starts again, as the app info
    // page's reset does.
    ActionsCheckCheckMenuAction.ResetAndRestartApplication -> {
      resetApplication.resetApplication(
        true,
        true
      )
        .doOnComplete { publishEvent(ActionsCheckCheckMenuEvent.RestartApp) }
        .toObservable()
    }

    // Nothing in the menu shows this timestamp, so the toast is the only feedback.
    ActionsCheckCheckMenuAction.ResetFeedbackPreferences -> {
      timeEventDataSource.removeTime(TimeEventDataSource.TimeEventType.LAST_APP_FEEDBACK_TIME)
      publishEvent(ActionsCheckCheckMenuEvent.ShowToast("Last app feedback timestamp reset"))
      Observable.empty()
    }

    // Writes false under this key; no menu item reflects it, hence the toast.
    ActionsCheckCheckMenuAction.ResetFillCleanWaterTankDialogPreference -> {
      GSGenericPrefHelper.writeToPref(false, "fill_clean_water_tank_dialog_already_displayed")
      publishEvent(ActionsCheckCheckMenuEvent.ShowToast("Reset fill clean water tank dialog done"))
      Observable.empty()
    }

    // Writes false under eleven flag keys, one per line. A new tutorial flag has to be added here
    // for "Reset all tutorials" to cover it. The toast is published after all writes.
    ActionsCheckCheckMenuAction.ResetTutorials -> {
      GSGenericPrefHelper.writeToPref(false, "tuto_gyro_map_home_already_displayed")
      GSGenericPrefHelper.writeToPref(false, "tuto_split_map_already_displayed")
      GSGenericPrefHelper.writeToPref(false, "tuto_merge_map_already_displayed")
      GSGenericPrefHelper.writeToPref(false, "tip_off_multi_floor_already_displayed")
      GSGenericPrefHelper.writeToPref(false, "tuto_zones_already_displayed")
      GSGenericPrefHelper.writeToPref(false, "tuto_favorite_already_displayed")
      GSGenericPrefHelper.writeToPref(false, "tuto_targeted_cleaning_already_displayed")
      GSGenericPrefHelper.writeToPref(false, "tuto_post_exploration_already_displayed")
      GSGenericPrefHelper.writeToPref(false, "tuto_permanent_map_spot_already_displayed")
      GSGenericPrefHelper.writeToPref(false, "guided_tour_already_displayed")
      GSGenericPrefHelper.writeToPref(false, "tuto_spot_already_displayed")
      publishEvent(ActionsCheckCheckMenuEvent.ShowToast("Reset tutorials done"))
      Observable.empty()
    }

    // Runs on the IO dispatcher inside `viewModelScope`, so it is cancelled if the view model is
    // cleared. The branch returns at once with no result, which means there is no toast or
    // refresh, and a failure inside the coroutine does not reach this result stream.
    ActionsCheckCheckMenuAction.ResetHelpMeToUsePreferences -> {
      viewModelScope.launch(context = dispatcherProvider.ioDispatcher) {
        resetHelpMeToUsePreferences()
      }
      Observable.empty()
    }

    ActionsCheckCheckMenuAction.SendReport -> {
      // The current map id names the robot test file, e.g. map id 12 gives "robot_test_12.txt".
      val mapId = CurrentMapsDataManager.instance.getCurrentMapId().toInt()

      // Emission order is ReportGeneration.InProgress first (from `startWithArray`), then one
      // StepCompleted result per progress item from the use case, then Body.InProgress, then Done
      // with the generated body and the attachment uris. If the body Single fails, Done is never
      // emitted.
      generateCheckCheckMenuReportAttachments(mapId, CheckCheckMenuReportManager.RobotTestData("robot_test_$mapId.txt", ""))
        .flatMap { progress ->
          when (progress) {
            is GenerateCheckCheckMenuReportAttachmentsUseCase.GenerateCheckCheckMenuReportAttachmentsResult.StepCompleted ->
              Observable.just<ActionsCheckCheckMenuActionResult>(
                ActionsCheckCheckMenuActionResult.ReportGeneration.Attachments.StepCompleted(
                  stepCompleted = progress.stepCompleted,
                  totalSteps = progress.totalSteps
                )
              )
            // Once the attachments are saved, the body is generated and sent with their uris.
            is GenerateCheckCheckMenuReportAttachmentsUseCase.GenerateCheckCheckMenuReportAttachmentsResult.Completed ->
              generateCheckCheckMenuReportBody().toObservable()
                .map<ActionsCheckCheckMenuActionResult> { body -> ActionsCheckCheckMenuActionResult.ReportGeneration.Done(body, progress.uris) }
                .startWith(ActionsCheckCheckMenuActionResult.ReportGeneration.Body.InProgress)
          }
        }
        .startWithArray(ActionsCheckCheckMenuActionResult.ReportGeneration.InProgress)

    }

    // The chosen mode comes back later as a NewDarkModeSelected intent.
    ActionsCheckCheckMenuAction.ShowDarkModeSelection -> {
      publishEvent(ActionsCheckCheckMenuEvent.ShowDarkModeSelection)
      Observable.empty()
    }

    // The current theme travels with the event; the chosen one comes back as a NewThemeSelected
    // intent.
    ActionsCheckCheckMenuAction.ShowThemeSelection -> {
      val currentTheme = appThemeRepository.theme
      publishEvent(ActionsCheckCheckMenuEvent.ShowThemeSelection(currentTheme = currentTheme))
      Observable.empty()
    }

    // The chosen stub comes back as a NewStubRobotSelected intent, which is handled by
    // UpdateStubRobot.
    ActionsCheckCheckMenuAction.ShowStubModeRobotSelection -> {
      publishEvent(ActionsCheckCheckMenuEvent.ShowStubRobotSelection)
      Observable.empty()
    }

    // The flag is inverted and the loading dialog is shown before the catalog reload starts.
    // OpenAreasUpdated is emitted only after `getAllAppliances` completes, and the refresh it
    // triggers reads the inverted flag. If the reload fails, no result is emitted and the menu is
    // not rebuilt.
    ActionsCheckCheckMenuAction.ToggleOpenAreas -> {
      GSGenericPrefHelper.writeToPref(!GSGenericPrefHelper.getPrefs().getBoolean(OPEN_AREAS_ENABLED, false), OPEN_AREAS_ENABLED)
      publishEvent(ActionsCheckCheckMenuEvent.ShowOpenAreaLoadingDialog)
      // `createSingle` with an empty context bridges the awaited Rx chain back into a Single.
      createSingle(EmptyCoroutineContext) {
        // The appliance catalog is cleared and read again, so it is rebuilt with the new setting
        applianceSelectionApi.clearAppliances().andThen(applianceSelectionApi.getAllAppliances()).await()
      }.map<ActionsCheckCheckMenuActionResult> { ActionsCheckCheckMenuActionResult.OpenAreasUpdated }.toObservable()
    }

    is ActionsCheckCheckMenuAction.UpdateTheme -> {
      // Finish is published right after the theme is stored, yet CurrentThemeUpdated is still
      // emitted and still rebuilds the state.
      updateCurrentAppTheme.updateTheme(action.newTheme)
      publishEvent(ActionsCheckCheckMenuEvent.Finish)
      Observable.just(ActionsCheckCheckMenuActionResult.CurrentThemeUpdated)
    }

    is ActionsCheckCheckMenuAction.UpdateStubRobot -> {
      // Clears every key in the generic preferences and commits synchronously before the stub is
      // written. Afterwards, values this view model reads through `getPrefs`, such as open areas,
      // draft appliances and auto detection, fall back to their defaults until they are written
      // again.
      GSGenericPrefHelper.getPrefs().edit().clear().commit()
      GSGenericPrefHelper.writeToPref(action.newStubRobot.name, "robot_stub_forced")
      // Uses the stub config's appliance name when it has one; otherwise uses the stub's own name.
      GSApplicationPrefHelper.setRobotName(action.newStubRobot.stubRobotConfigImpl?.applianceName ?: action.newStubRobot.name)
      GSGenericPrefHelper.writeToPref(false, "robot_alredy_paired")
      // StubModeUpdated is emitted only after the reset completes and Finish has been published;
      // if the reset fails, neither happens.
      resetApplication.resetApplication(
        false,
        false
      )
        .doOnComplete { publishEvent(ActionsCheckCheckMenuEvent.Finish) }
        .toSingleDefault<ActionsCheckCheckMenuActionResult>(ActionsCheckCheckMenuActionResult.StubModeUpdated)
        .toObservable()
    }

    is ActionsCheckCheckMenuAction.UpdateDarkMode -> {
      // A null value is shown as "System" by `buildMenuItems`; true is "Dark", false is "Light".
      updateIsDarkThemeModeSelected.updateDarkThemeMode(action.isDarkModeSelected)
      Observable.just(ActionsCheckCheckMenuActionResult.DarkModeUpdated)
    }

    ActionsCheckCheckMenuAction.ToggleChuckEnabling -> {
      // Reads the current value and stores its negation; the refresh then calls `isChuckEnabled()`
      // again to get the subtitle.
      updateChuckEnabling.setEnabled(enabled = !isChuckEnabled())
      Observable.just(ActionsCheckCheckMenuActionResult.ChuckEnablingUpdated)
    }

    // Toggle switches PROD to STAGING and any other value to PROD; any failure collapses to "Pending" instead of ending the stream
    // with an error.
    ActionsCheckCheckMenuAction.IotEnvironment.Toggle -> {
      // The label comes from the value that `setRobotEnvironment` returns, not from the value
      // requested, so the menu shows what was stored. A null return also shows "Pending".
      getOrSetRobotEnvironmentStatus()
        .flatMap { resultStatus ->
          getOrSetRobotEnvironmentStatus.setRobotEnvironment(
            when (resultStatus) {
              GetOrSetRobotEnvironmentStatusUseCase.RobotEnvironment.PROD -> GetOrSetRobotEnvironmentStatusUseCase.RobotEnvironment.STAGING
              else -> GetOrSetRobotEnvironmentStatusUseCase.RobotEnvironment.PROD
            }
          )
        }
        .map { iotStatusResult -> ActionsCheckCheckMenuActionResult.IotEnvironmentRetrieved(iotStatusResult?.name ?: "Pending") }
        .onErrorReturnItem(ActionsCheckCheckMenuActionResult.IotEnvironmentRetrieved("Pending"))
        .toObservable()
        .cast<ActionsCheckCheckMenuActionResult>()
    }

    // Read only; a null status or an error both give the label "Pending" instead of an error that
    // would end the stream.
    ActionsCheckCheckMenuAction.IotEnvironment.Retrieve -> {
      getOrSetRobotEnvironmentStatus()
        .map { resultStatus ->
          ActionsCheckCheckMenuActionResult.IotEnvironmentRetrieved(resultStatus?.name ?: "Pending")
        }
        .onErrorReturnItem(ActionsCheckCheckMenuActionResult.IotEnvironmentRetrieved("Pending"))
        .toObservable()
        .cast<ActionsCheckCheckMenuActionResult>()
    }

    // Inverts the draft flag (default false), publishes the appliance selection packet, then
    // clears and refreshes the user appliances.
    ActionsCheckCheckMenuAction.ToggleDraftAppliancesVisibility -> {
      GSGenericPrefHelper.writeToPref(
        !GSGenericPrefHelper.getPrefs().getBoolean(DRAFT_APPLIANCES_ENABLED, false),
        DRAFT_APPLIANCES_ENABLED
      )
      publishApplianceSelectionPacket.publish("ActionsCheckCheckMenuViewModel")

      // Both `onErrorComplete` calls swallow errors: a failed clear still leads to the refresh,
      // and DraftAppliancesVisibilityUpdated is emitted even if both calls fail.
      applianceSelectionApi.clearUserAppliances()
        .onErrorComplete()
        .andThen(applianceSelectionApi.refreshUserAppliances())
        .onErrorComplete()
        .toSingleDefault<ActionsCheckCheckMenuActionResult>(ActionsCheckCheckMenuActionResult.DraftAppliancesVisibilityUpdated)
        .toObservable()
    }

    ActionsCheckCheckMenuAction.ToggleMultiProductActivation -> {
      // Reads through `GSApplicationPrefHelper` but writes through `GSGenericPrefHelper` under
      // IS_MULTI_PRODUCT_ENABLED. The label flips only if both helpers refer to the same stored
      // value, because the refresh reads `GSApplicationPrefHelper` again.
      GSGenericPrefHelper.writeToPref(!GSApplicationPrefHelper.isMultiProductEnabled, IS_MULTI_PRODUCT_ENABLED)
      publishApplianceSelectionPacket.publish("ActionsCheckCheckMenuViewModel")
      Observable.just(ActionsCheckCheckMenuActionResult.MultiProductActivationUpdated)
    }

    ActionsCheckCheckMenuAction.ToggleAutoDetectionActivation -> {
      // The default is true, matching `initialState` and the refresh, so a key that was never
      // written first toggles to false.
      val isAutoDetectionEnabled = GSGenericPrefHelper.getPrefs().getBoolean(IS_AUTO_DETECTION_ENABLED, true)
      GSGenericPrefHelper.writeToPref(!isAutoDetectionEnabled, IS_AUTO_DETECTION_ENABLED)
      Observable.just(ActionsCheckCheckMenuActionResult.AutoDetectionActivationUpdated)
    }

    ActionsCheckCheckMenuAction.ToggleBypassQuickMappingMinFw -> {
      // Only a Tuya appliance flips the bypass. Branerex, SEB, or no current appliance returns an
      // empty Observable, so the menu is not refreshed.
      when (iotApplianceManager.getCurrentAppliance()?.robotTechnology) {
        RobotTechnology.BRANEREX,
        RobotTechnology.SEB,
        null, -> Observable.empty()
  
        RobotTechnology.TUYA ->
          {
            // `quickMappingMinFwText` checks this flag first, so after the refresh the subtitle
            // reads "Bypassed", and the next toggle brings back the firmware lookup.
            robotConfigDebugDataSource.isQuickMappingMinFwRequirementBypassed = !robotConfigDebugDataSource.isQuickMappingMinFwRequirementBypassed
            Observable.just(ActionsCheckCheckMenuActionResult.QuickMappingMinFwRequirementUpdated)
          }
      }
    }

    // Emits an event only; picking which tutorial to show happens outside this view model.
    ActionsCheckCheckMenuAction.ShowTutorial -> {
      publishEvent(ActionsCheckCheckMenuEvent.ShowTutorial)
      Observable.empty()
    }

    ActionsCheckCheckMenuAction.LocalizeRobot -> {
      // Sends the localize command through the Tuya sender; the menu offers this item only for
      // Tuya robots.
      tuyaCommandsSender.locateRobot()
        .toObservable()
    }
  }


  // There is a single partial state type, and every refresh rebuilds the whole item list from the
  // values it carries.
  @VisibleForTesting
  public override fun reduce(currentState: ActionsCheckCheckMenuState, partialState: ActionsCheckCheckMenuPartialState): ActionsCheckCheckMenuState = when (partialState) {
    is ActionsCheckCheckMenuPartialState.RefreshUi -> {
      // Every result except IotEnvironmentRetrieved sends a null environment, so the label is kept
      // from the previous IOT_ENVIRONMENT item. For example, after a Chuck toggle, a previous
      // subtitle of "PROD" stays "PROD". "Pending" is used only when there is no such item or its
      // subtitle is null.
      val currentIotEnv: String = partialState.currentIotEnv
        ?: currentState.items.firstOrNull { it.type == IOT_ENVIRONMENT }?.subtitle
        ?: "Pending"

      val items = buildMenuItems(
        currentIotEnv = currentIotEnv,
        quickMappingMinFwRequirementValue = partialState.quickMappingMinFwRequirementValue,
        currentRobotTechnology = partialState.currentRobotTechnology,
        isOpenAreasEnabled = partialState.isOpenAreasEnabled,
        isChuckEnabled = partialState.isChuckEnabled,
        isDraftAppliancesEnabled = partialState.isDraftAppliancesEnabled,
        currentStubRobotSelected = partialState.currentStubRobotSelected,
        currentTheme = partialState.currentTheme,
        isDarkModeSelected = partialState.isDarkModeSelected,
        isMultiProductEnabled = partialState.isMultiProductEnabled,
        isAutoDetectionEnabled = partialState.isAutoDetectionEnabled
      )

      // The new state replaces the old one entirely; nothing from the previous items is carried
      // over except the environment label taken above.
      ActionsCheckCheckMenuState(items)
    }
  }


  public override fun onActionResult(actionResult: ActionsCheckCheckMenuActionResult) {
    // Calling `ignoreUnit()` on the `when` makes it an expression, so the compiler requires every
    // result subtype to be handled here.
    when (actionResult) {
      // Global states
      ActionsCheckCheckMenuActionResult.StubModeUpdated,
      ActionsCheckCheckMenuActionResult.OpenAreasUpdated,
      ActionsCheckCheckMenuActionResult.CurrentThemeUpdated,
      ActionsCheckCheckMenuActionResult.DarkModeUpdated,
      ActionsCheckCheckMenuActionResult.ChuckEnablingUpdated,
      ActionsCheckCheckMenuActionResult.DraftAppliancesVisibilityUpdated,
      ActionsCheckCheckMenuActionResult.MultiProductActivationUpdated,
      ActionsCheckCheckMenuActionResult.AutoDetectionActivationUpdated,
      ActionsCheckCheckMenuActionResult.QuickMappingMinFwRequirementUpdated,
      is ActionsCheckCheckMenuActionResult.IotEnvironmentRetrieved,
      -> {
        // The snapshot is read from the stores at this moment, not from the result, so any one
        // toggle result also picks up changes made elsewhere, and `quickMappingMinFwText` is
        // computed again.
        publishPartialState(
          ActionsCheckCheckMenuPartialState.RefreshUi(
            currentTheme = appThemeRepository.theme,
            currentIotEnv = when (actionResult) {
              is ActionsCheckCheckMenuActionResult.IotEnvironmentRetrieved -> actionResult.iotEnvironment
              else -> null
            },
            isDarkModeSelected = appThemeRepository.isDarkMode,
            isChuckEnabled = isChuckEnabled(),
            isOpenAreasEnabled = GSGenericPrefHelper.getPrefs().getBoolean(OPEN_AREAS_ENABLED, false),
            currentStubRobotSelected = GSApplicationPrefHelper.robotStubForced,
            isDraftAppliancesEnabled = GSGenericPrefHelper.getPrefs().getBoolean(DRAFT_APPLIANCES_ENABLED, false),
            isMultiProductEnabled = GSApplicationPrefHelper.isMultiProductEnabled,
            currentRobotTechnology = iotApplianceManager.getCurrentAppliance()?.robotTechnology,
            isAutoDetectionEnabled = GSGenericPrefHelper.getPrefs().getBoolean(IS_AUTO_DETECTION_ENABLED, true),
            quickMappingMinFwRequirementValue = quickMappingMinFwText
          )
        )
      }

      // Report generation states
      ActionsCheckCheckMenuActionResult.ReportGeneration.InProgress -> {
        // The report dialog is opened on the first emission of the report stream.
        publishEvent(ActionsCheckCheckMenuEvent.ShowReportGenerationDialog.InProgress)
      }

      is ActionsCheckCheckMenuActionResult.ReportGeneration.Attachments.StepCompleted ->
        publishEvent(
          ActionsCheckCheckMenuEvent.ShowReportGenerationDialog.AttachmentGenerationStepDone(
            stepIndex = actionResult.stepCompleted,
            stepsCount = actionResult.totalSteps
          )
        )

      ActionsCheckCheckMenuActionResult.ReportGeneration.Body.InProgress -> {
        // Sent once all attachment steps are done, while the body is being generated.
        publishEvent(ActionsCheckCheckMenuEvent.ShowReportGenerationDialog.BodyGenerationInProgress)
      }

      is ActionsCheckCheckMenuActionResult.ReportGeneration.Done -> {
        // The dialog is updated to Done before the mail event, which carries the body and
        // attachment uris; the subject includes `appConfigurationApi.token`.
        publishEvent(ActionsCheckCheckMenuEvent.ShowReportGenerationDialog.Done)
        publishEvent(
          ActionsCheckCheckMenuEvent.SendMail(
            subject = "[CheckCheckMenu_Report][Android] ${appConfigurationApi.token} - acme",
            body = actionResult.report,
            uris = actionResult.attachmentsUris
          )
        )
      }
    }.ignoreUnit()
  }


  // A getter, so the text is computed again on every read from the current appliance and the
  // bypass flag.
  private val quickMappingMinFwText: String
    get() {
      // With no current appliance, the subtitle shows this error text instead of throwing.
      val robot = iotApplianceManager.getCurrentAppliance() ?: return "Error: No Current Iot Appliance"

      return when (robot.robotTechnology) {
        RobotTechnology.TUYA -> {
          // The bypass check comes first, so while it is set no compatibility lookup is done.
          if (robotConfigDebugDataSource.isQuickMappingMinFwRequirementBypassed) return "Bypassed"

          val compatibility = tuyaIotCommunicationManager.getApplianceCapabilityCompatibility(robot.assetId)

          // Picks the first map command group that contains any command whose id equals the quick
          // mapping send id.
          val quickMappingCommand = compatibility.mapCommands.firstOrNull { compatibilityMap ->
            compatibilityMap.commands.any { command ->
              command.id == TuyaMapCommandId.QUICK_MAPPING.sendCommandId
            }
          }

          // The version is read from the first command of the matched group; it is null when no
          // group matched or that command has no minimum version.
          val minVersion = quickMappingCommand?.commands?.firstOrNull()?.minFirmwareVersion

          minVersion ?: "No min FW version for this robot"
        }

        // This `when` lists every technology and has no null branch, because the appliance was
        // checked for null above; a new technology needs a branch here and in the other technology
        // switches.
        RobotTechnology.BRANEREX,
        RobotTechnology.SEB,
        -> "Not supported for this technology"
      }
    }

  // Pure function of its arguments: it always returns the same 17 items in a fixed order, then
  // appends technology-specific ones. Branerex adds open areas and Tuya adds localize, giving 18
  // items; SEB or no appliance gives 17.
  private fun buildMenuItems(
    currentTheme: SmartForceTheme,
    isDarkModeSelected: Boolean?,
    currentStubRobotSelected: String,
    currentIotEnv: String?,
    quickMappingMinFwRequirementValue: String,
    currentRobotTechnology: RobotTechnology?,
    isOpenAreasEnabled: Boolean,
    isChuckEnabled: Boolean,
    isDraftAppliancesEnabled: Boolean,
    isMultiProductEnabled: Boolean,
    isAutoDetectionEnabled: Boolean,
  ): List<ActionsCheckCheckMenuItem> = listOf(
    ActionsCheckCheckMenuItem(
      type = SEND_REPORT,
      title = "Send report"
    ),
    ActionsCheckCheckMenuItem(
      type = SWITCH_THEME,
      title = "Theme",
      subtitle = currentTheme.name
    ),
    ActionsCheckCheckMenuItem(
      type = CHANGE_IS_DARK_MODE_SELECTED,
      title = "Dark mode",
      subtitle = when (isDarkModeSelected) {
        // A null mode selection stands for following the system setting.
        null -> "System"
        true -> "Dark"
        false -> "Light"
      }
    ),
    ActionsCheckCheckMenuItem(
      type = RESET_TUTORIALS,
      title = "Reset all tutorials"
    ),
    ActionsCheckCheckMenuItem(
      type = RESET_HELP_ME_TO_USE_PREFERENCES,
      title = "Reset help me to use preferences"
    ),
    ActionsCheckCheckMenuItem(
      type = RESET_FEEDBACK_PREFERENCES,
      title = "Reset feedback preferences"
    ),
    ActionsCheckCheckMenuItem(
      type = RESET_FILL_CLEAN_WATER_TANK_DIALOG_PREFERENCE,
      title = "Reset fill clean water tank dialog"
    ),
    ActionsCheckCheckMenuItem(
      type = RESET_APPLICATION,
      title = "Reset application"
    ),
    ActionsCheckCheckMenuItem(
      type = STUB_MODE,
      title = "Stub mode",
      subtitle = currentStubRobotSelected
    ),
    ActionsCheckCheckMenuItem(
      type = CHUCK,
      title = "Chuck",
      subtitle = when (isChuckEnabled) {
        true -> "Enabled"
        false -> "Disabled"
      }
    ),
    ActionsCheckCheckMenuItem(
      type = FORCE_IPV6,
      title = "Force IPV6"
    ),
    ActionsCheckCheckMenuItem(
      type = IOT_ENVIRONMENT,
      title = "Branerex Iot Environment",
      subtitle = currentIotEnv
    ),
    ActionsCheckCheckMenuItem(
      type = DRAFT_APPLIANCES_VISIBILITY,
      title = "Show draft appliances",
      subtitle = when (isDraftAppliancesEnabled) {
        true -> "Enabled"
        false -> "Disabled"
      }
    ),
    ActionsCheckCheckMenuItem(
      type = MULTI_PRODUCT_ACTIVATION,
      title = "Enable/Disable Multi-Product",
      subtitle = when (isMultiProductEnabled) {
        true -> "Enabled"
        false -> "Disabled"
      }
    ),
    ActionsCheckCheckMenuItem(
      type = AUTO_DETECTION_ACTIVATION,
      title = "Enable/Disable Auto-Detection",
      subtitle = when (isAutoDetectionEnabled) {
        true -> "Enabled"
        false -> "Disabled"
      }
    ),
    ActionsCheckCheckMenuItem(
      type = SHOW_TUTORIAL,
      title = "Select a Tutorial to show"
    ),
    ActionsCheckCheckMenuItem(
      type = BYPASS_QUICK_MAPPING_MIN_FW,
      title = "QuickMapping min FW requirement",
      subtitle = quickMappingMinFwRequirementValue
    ),
  ) + when (currentRobotTechnology) {
    // With no current appliance, no extra items are added, the same as for SEB.
    null -> emptyList()

    RobotTechnology.SEB -> emptyList()

    // Open areas is shown only for Branerex robots.
    RobotTechnology.BRANEREX -> listOf(
      ActionsCheckCheckMenuItem(
        type = ENABLE_OPEN_AREAS,
        title = "Open areas",
        subtitle = when (isOpenAreasEnabled) {
          true -> "enabled"
          false -> "disabled"
        }
      )
    )

    // The localize item is added only for Tuya appliances, which is the only place the
    // LocalizeRobot action can come from.
    RobotTechnology.TUYA -> listOf(
      ActionsCheckCheckMenuItem(
        type = LOCALIZE_ROBOT,
        title = "Send localize tuya robot command"
      )
    )
  }

  // Results fall into two groups: the *Updated objects and IotEnvironmentRetrieved rebuild the
  // menu, while ReportGeneration results only emit dialog and mail events and never change the
  // state.
  sealed class ActionsCheckCheckMenuActionResult : MviActionResult {
    data object OpenAreasUpdated : ActionsCheckCheckMenuActionResult()
    data object StubModeUpdated : ActionsCheckCheckMenuActionResult()
    data object CurrentThemeUpdated : ActionsCheckCheckMenuActionResult()
    data object DarkModeUpdated : ActionsCheckCheckMenuActionResult()
    data object ChuckEnablingUpdated : ActionsCheckCheckMenuActionResult()
    data object DraftAppliancesVisibilityUpdated : ActionsCheckCheckMenuActionResult()
    data object MultiProductActivationUpdated : ActionsCheckCheckMenuActionResult()
    data object AutoDetectionActivationUpdated : ActionsCheckCheckMenuActionResult()
    data object QuickMappingMinFwRequirementUpdated : ActionsCheckCheckMenuActionResult()
    /**
     * Nullable, though each producer here passes a non-null string, using "Pending" on a null
     * status or on failure.
     */
    data class IotEnvironmentRetrieved(val iotEnvironment: String?) : ActionsCheckCheckMenuActionResult()

    sealed class ReportGeneration : ActionsCheckCheckMenuActionResult() {
      data object InProgress : ReportGeneration()
      sealed class Body : ReportGeneration() {
        data object InProgress : Body()
      }

      sealed class Attachments : ReportGeneration() {
        /**
         * Forwarded as-is to the dialog event as `stepIndex` and `stepsCount`.
         */
        data class StepCompleted(val stepCompleted: Int, val totalSteps: Int) : Attachments()
      }

      /**
       * `report` is the generated mail body; the list is passed unchanged to the SendMail event.
       */
      data class Done(val report: String, val attachmentsUris: ArrayList<Uri>) : ReportGeneration()
    }
  }

  // Actions without data are objects; the three data classes carry values chosen in selection
  // dialogs.
  sealed class ActionsCheckCheckMenuAction : MviAction {
    data object ToggleOpenAreas : ActionsCheckCheckMenuAction()
    data object ShowStubModeRobotSelection : ActionsCheckCheckMenuAction()
    data object ShowThemeSelection : ActionsCheckCheckMenuAction()
    data object ShowDarkModeSelection : ActionsCheckCheckMenuAction()
    data object SendReport : ActionsCheckCheckMenuAction()
    data object ToggleChuckEnabling : ActionsCheckCheckMenuAction()
    data object ToggleDraftAppliancesVisibility : ActionsCheckCheckMenuAction()
    data object ToggleMultiProductActivation : ActionsCheckCheckMenuAction()
    data object ToggleAutoDetectionActivation : ActionsCheckCheckMenuAction()
    data object ToggleBypassQuickMappingMinFw : ActionsCheckCheckMenuAction()
    data object ShowTutorial : ActionsCheckCheckMenuAction()
    data object ResetTutorials : ActionsCheckCheckMenuAction()
    data object ResetHelpMeToUsePreferences : ActionsCheckCheckMenuAction()
    data object ResetFeedbackPreferences : ActionsCheckCheckMenuAction()
    data object ResetFillCleanWaterTankDialogPreference : ActionsCheckCheckMenuAction()
    data object ResetAndRestartApplication : ActionsCheckCheckMenuAction()
    data object ForceIpv6 : ActionsCheckCheckMenuAction()
    data object LocalizeRobot : ActionsCheckCheckMenuAction()

    /**
     * The stub's name is what gets stored under "robot_stub_forced" and shown as the stub
     * subtitle.
     */
    data class UpdateStubRobot(val newStubRobot: StubRobotModel) : ActionsCheckCheckMenuAction()
    data class UpdateDarkMode(val isDarkModeSelected: Boolean?) : ActionsCheckCheckMenuAction()
    data class UpdateTheme(val newTheme: SmartForceTheme) : ActionsCheckCheckMenuAction()

    /**
     * Toggle switches the stored environment; Retrieve only reads the stored
     * status.
     */
    sealed class IotEnvironment : ActionsCheckCheckMenuAction() {
      data object Toggle : IotEnvironment()
      data object Retrieve : IotEnvironment()
    }
  }

  sealed class ActionsCheckCheckMenuPartialState : MviPartialState {
    /**
     * A full snapshot of every subtitle input. A null `currentIotEnv` means "keep the previous
     * label", as handled in `reduce`.
     */
    data class RefreshUi(
      val isOpenAreasEnabled: Boolean,
      val currentStubRobotSelected: String,
      val currentIotEnv: String?,
      val currentTheme: SmartForceTheme,
      val isDarkModeSelected: Boolean?,
      val isChuckEnabled: Boolean,
      val isDraftAppliancesEnabled: Boolean,
      val isMultiProductEnabled: Boolean,
      val isAutoDetectionEnabled: Boolean,
      val quickMappingMinFwRequirementValue: String,
      val currentRobotTechnology: RobotTechnology?,
    ) : ActionsCheckCheckMenuPartialState()
  }

  // Keys shared by `initialState`, the toggles and the refresh; renaming one makes existing stored
  // values fall back to their defaults.
  private companion object {
    const val OPEN_AREAS_ENABLED = "open_areas_enabled"

    const val IS_MULTI_PRODUCT_ENABLED = "is_multi_product_enabled"
    const val IS_AUTO_DETECTION_ENABLED = "is_auto_detection_enabled"

    const val DRAFT_APPLIANCES_ENABLED = "draft_appliances_enabled"

    // IPv6 forcing configuration
    const val IPV6_ROBOT_SEARCH_FORCED = "ipv6_robot_search_forced"
  }
}
