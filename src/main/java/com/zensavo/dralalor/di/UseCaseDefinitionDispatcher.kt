/*
 * Builds the app's use cases and a few local data sources for Koin. One class serves as the
 * definition body for many entries, and the integer fixed at construction picks which object
 * invoke returns. Branches that need collaborators cast the first argument to a Koin Scope and
 * fetch each one by type, with no qualifier and no parameters. Some branches instead read the
 * RobotStateManager or CurrentMapsDataManager singleton from its instance field. Several branches
 * request types named after what other branches build, forming chains such as battery threshold,
 * battery check, start requirements, and step-by-step lookup, alert, pairing error.
 */
package com.zensavo.dralalor.di

import com.zensavo.dralalor.api.GSUserIotManager
import com.zensavo.dralalor.communication.rx.RobotInfoRxActionsDispatcher
import com.zensavo.dralalor.communication.rx.SchedulesRxActionsDispatcher
import com.zensavo.dralalor.data.local.ScheduleAlertsLocalDataSource
import com.zensavo.dralalor.favorite.repository.local.FavoriteLocalDataSource
import com.zensavo.dralalor.guidedtour.usecase.SetGuidedTourAlreadyDisplayedUseCaseImpl
import com.zensavo.dralalor.guidedtour.usecase.WasGuidedTourAlreadyDisplayedUseCaseImpl
import com.zensavo.dralalor.helpmetouse.usecase.ObserveAreComposeTooltipsVisibleUseCaseImpl
import com.zensavo.dralalor.home.alert.usecase.GetAlertStepByStepDataFromAlertCodeUseCaseImpl
import com.zensavo.dralalor.home.startrobotrequirement.AreRequirementsSatisfiedToStartRobotUseCaseImpl
import com.zensavo.dralalor.home.startrobotrequirement.checkbatterylevel.GetBatteryLevelThresholdToStartCleanUseCase
import com.zensavo.dralalor.home.startrobotrequirement.checkbatterylevel.GetBatteryLevelThresholdToStartCleanUseCaseImpl
import com.zensavo.dralalor.home.startrobotrequirement.checkbatterylevel.IsBatteryLevelEnoughToStartCleanUseCase
import com.zensavo.dralalor.home.startrobotrequirement.checkbatterylevel.IsBatteryLevelEnoughToStartCleanUseCaseImpl
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository
import com.zensavo.dralalor.iot.config.repository.usecase.IsQuickMappingAvailableUseCase
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCase
import com.zensavo.dralalor.iot.usecase.WaitForRobotReadyUseCaseImpl
import com.zensavo.dralalor.map.permanent.launchcleaning.usecase.SetFillCleanWaterTankDialogAlreadyDisplayedUseCaseImpl
import com.zensavo.dralalor.map.permanent.launchcleaning.usecase.WasFillCleanWaterTankDialogAlreadyDisplayedUseCaseImpl
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.repository.PermanentGlobalMapRepository
import com.zensavo.dralalor.map.permanent.repository.local.PermanentGlobalMapLocalDataSource
import com.zensavo.dralalor.map.permanent.repository.local.PermanentGlobalMapLocalDataSourceImpl
import com.zensavo.dralalor.map.permanent.usecase.GetAllGlobalMapsFromCacheUseCaseImpl
import com.zensavo.dralalor.mapexploration.strings.usecase.GetExplorationFlowStringsUseCaseImpl
import com.zensavo.dralalor.notificationcenter.repository.NotificationCenterRepository
import com.zensavo.dralalor.notificationcenter.repository.usecase.CreateStaticNotificationsUseCaseImpl
import com.zensavo.dralalor.notificationcenter.repository.usecase.GetNewNotificationCountUseCaseImpl
import com.zensavo.dralalor.pairingoverwifi.usecase.GetPairingErrorStepByStepDataByErrorCodeUseCaseImpl
import com.zensavo.dralalor.recognizedobjectsdetail.repository.RecognizedObjectPreferencesRepository
import com.zensavo.dralalor.scheduling.permanentmap.usecases.DeleteScheduleUseCaseImpl
import com.zensavo.dralalor.scheduling.permanentmap.usecases.SaveScheduleUseCaseImpl
import com.zensavo.dralalor.settings.carpet.usecase.ObserveCarpetSettingsValuesUseCaseImpl
import com.zensavo.dralalor.settings.carpet.usecase.SetAutoBoostEnabledUseCaseImpl
import com.zensavo.dralalor.settings.carpet.usecase.SetRobotAvoidingCarpetsUseCaseImpl
import com.zensavo.dralalor.settings.comfort.usecase.ObserveIsChildLockEnabledUseCaseImpl
import com.zensavo.dralalor.settings.comfort.usecase.SetIsChildLockEnabledUseCaseImpl
import com.zensavo.dralalor.settings.usecase.GetEnabledVoiceAssistantsUseCase
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.singleton.RobotActivityLogsManager
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.splashscreen.usecase.ShouldOpenUriInBrowserUseCaseImpl
import com.zensavo.dralalor.stepbystep.usecase.GetStepByStepDataByCodeUseCase
import com.zensavo.dralalor.stepbystep.usecase.GetStepByStepDataByCodeUseCaseImpl
import com.zensavo.dralalor.user.datasource.AspiUserDataSource
import com.zensavo.dralalor.user.usecase.ClearDataPostLogoutUseCaseImpl
import com.zensavo.dralalor.user.usecase.SendFcmTokenIfNecessaryUseCaseImpl
import com.zensavo.dralalor.utils.usecase.GetRobotNameUseCaseImpl
import com.zensavo.dralalor.utils.usecase.IsTalkbackEnabledUseCaseImpl
import com.zensavo.dralalor.voiceassistant.list.usecase.IsAlexaLinkedUseCase
import com.zensavo.dralalor.widget.customToast.usecase.GetCustomToastVisibilityDurationUseCaseImpl
import com.zensavo.aspitefal.R
import com.zensavo.mod.content.api.ContentApi
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modiottuya.communication.TuyaIotCommunicationManager
import com.zensavo.modtooltips.compose.ComposeTooltipCoordinator

import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

/**
 * Koin definition body shared by the use case module; [caseIndex] selects which
 * use case or data source is built from the given scope.
 */
class UseCaseDefinitionDispatcher(@JvmField val caseIndex: Int) :
    (Any, Any) -> Any {
  /**
   * Each call constructs a new object. Any branch that casts scope throws ClassCastException if
   * scope is not a Koin Scope, and Koin throws if a requested type has no definition.
   */
  override operator fun invoke(scope: Any, holder: Any): Any {
    // Indexes 0 through 28 each select a named branch. Any other value, for example 29 or -1,
    // falls through to else and builds the cached global maps use case.
    return when (caseIndex) {
      0 -> {
        val it = scope as Scope

        // it.androidContext() supplies the Android context from the scope; the remaining collaborators are
        // resolved by type with no qualifier and no parameters.
        CreateStaticNotificationsUseCaseImpl(
          it.androidContext(),
          it.get(NotificationCenterRepository::class, null, null),
          it.get(GetEnabledVoiceAssistantsUseCase::class, null, null),
          it.get(IsAlexaLinkedUseCase::class, null, null),
          it.get(GetRobotConfigUseCase::class, null, null)
        )
      }
      1 -> {
        val it = scope as Scope

        // Shares the NotificationCenterRepository lookup with cases 0 and 2, so all three receive
        // whatever Koin binds for that type.
        GetNewNotificationCountUseCaseImpl(it.get(NotificationCenterRepository::class, null, null))
      }
      2 -> {
        val it = scope as Scope

        // Passes twelve collaborators positionally, and each has a distinct type.
        // RobotStateManager and CurrentMapsDataManager come from their instance fields rather than
        // Koin, so overriding them in a Koin module does not reach this object.
        ClearDataPostLogoutUseCaseImpl(
          it.get(IotAppliancesManager::class, null, null),
          it.get(ApplianceSelectionApi::class, null, null),
          RobotStateManager.instance,
          it.get(RobotActivityLogsManager::class, null, null),
          it.get(PermanentGlobalMapLocalDataSource::class, null, null),
          CurrentMapsDataManager.instance,
          it.get(FavoriteLocalDataSource::class, null, null),
          it.get(NotificationCenterRepository::class, null, null),
          it.get(RecognizedObjectPreferencesRepository::class, null, null),
          it.get(RobotConfigRepository::class, null, null),
          it.get(PermanentGlobalMapRepository::class, null, null),
          it.get(TuyaIotCommunicationManager::class, null, null)
        )
      }
      3 -> {
        val it = scope as Scope

        // Resolves the user IoT manager and AspiUserDataSource, and both must have Koin
        // definitions when this branch runs.
        SendFcmTokenIfNecessaryUseCaseImpl(
          it.get(GSUserIotManager::class, null, null),
          it.get(AspiUserDataSource::class, null, null)
        )
      }
      4 -> {
        val it = scope as Scope

        // Only the tooltip coordinator is fetched, so this object sees whatever single coordinator
        // Koin supplies for that type.
        ObserveAreComposeTooltipsVisibleUseCaseImpl(
          it.get(ComposeTooltipCoordinator::class, null, null)
        )
      }
      5 -> {
        val it = scope as Scope

        // Shares GetRobotConfigUseCase with cases 0 and 9, and shares IotAppliancesManager with
        // case 2.
        GetExplorationFlowStringsUseCaseImpl(
          it.get(GetRobotConfigUseCase::class, null, null),
          it.get(IsQuickMappingAvailableUseCase::class, null, null),
          it.get(IotAppliancesManager::class, null, null)
        )
      }
      6 -> {
        // Cases 6 and 7 take no arguments and never cast scope, so they succeed whatever object is
        // passed in.
        WasFillCleanWaterTankDialogAlreadyDisplayedUseCaseImpl()
      }
      7 -> {
        SetFillCleanWaterTankDialogAlreadyDisplayedUseCaseImpl()
      }
      8 -> {
        // Needs only the RobotStateManager singleton from its instance field, so this branch also
        // skips the Scope cast.
        WaitForRobotReadyUseCaseImpl(RobotStateManager.instance)
      }
      9 -> {
        val it = scope as Scope

        // Start of the start-clean chain: the threshold object is built from the robot config use
        // case alone.
        GetBatteryLevelThresholdToStartCleanUseCaseImpl(
          it.get(GetRobotConfigUseCase::class, null, null)
        )
      }
      10 -> {
        val it = scope as Scope

        // Requests GetBatteryLevelThresholdToStartCleanUseCase, the type named by case 9's
        // product, and pairs it with the RobotStateManager singleton in that argument order.
        IsBatteryLevelEnoughToStartCleanUseCaseImpl(
          RobotStateManager.instance,
          it.get(GetBatteryLevelThresholdToStartCleanUseCase::class, null, null)
        )
      }
      11 -> {
        val it = scope as Scope

        // Requests the battery check type named by case 10's product. Resolving this branch can
        // therefore pull in cases 10 and then 9, depending on how Koin maps those types.
        AreRequirementsSatisfiedToStartRobotUseCaseImpl(
          it.get(IsBatteryLevelEnoughToStartCleanUseCase::class, null, null),
          RobotStateManager.instance
        )
      }
      12 -> {
        val it = scope as Scope

        // Cases 12 through 16 all fetch RobotInfoRxActionsDispatcher, so every carpet and child
        // lock setting talks to the same dispatcher binding.
        SetRobotAvoidingCarpetsUseCaseImpl(
          it.get(RobotInfoRxActionsDispatcher::class, null, null)
        )
      }
      13 -> {
        val it = scope as Scope

        SetAutoBoostEnabledUseCaseImpl(it.get(RobotInfoRxActionsDispatcher::class, null, null))
      }
      14 -> {
        val it = scope as Scope

        // The observe variants in cases 14 and 15 also take the Android context, placed first,
        // while the setters in 12, 13 and 16 do not.
        ObserveCarpetSettingsValuesUseCaseImpl(
          it.androidContext(),
          it.get(RobotInfoRxActionsDispatcher::class, null, null)
        )
      }
      15 -> {
        val it = scope as Scope

        ObserveIsChildLockEnabledUseCaseImpl(
          it.androidContext(),
          it.get(RobotInfoRxActionsDispatcher::class, null, null)
        )
      }
      16 -> {
        val it = scope as Scope

        SetIsChildLockEnabledUseCaseImpl(it.get(RobotInfoRxActionsDispatcher::class, null, null))
      }
      17 -> {
        val it = scope as Scope
        // The domain key is read from string resources at the moment this branch runs and is
        // passed on as a plain String. Later resource changes do not reach the created object.
        val domainKey = it.androidContext().resources.getString(R.string.domainKey)

        // Argument order is ContentApi first, then the domain key.
        GetStepByStepDataByCodeUseCaseImpl(
          it.get(ContentApi::class, null, null),
          domainKey
        )
      }
      18 -> {
        val it = scope as Scope

        // Cases 18 and 19 both request GetStepByStepDataByCodeUseCase, the type named by case 17's
        // product, and differ only in the wrapper built around it.
        GetAlertStepByStepDataFromAlertCodeUseCaseImpl(
          it.get(GetStepByStepDataByCodeUseCase::class, null, null)
        )
      }
      19 -> {
        val it = scope as Scope

        GetPairingErrorStepByStepDataByErrorCodeUseCaseImpl(
          it.get(GetStepByStepDataByCodeUseCase::class, null, null)
        )
      }
      20 -> {
        val it = scope as Scope

        // Cases 20 and 21 take the same two collaborators in the same order: the schedules
        // dispatcher, then the schedule alerts local source.
        SaveScheduleUseCaseImpl(
          it.get(SchedulesRxActionsDispatcher::class, null, null),
          it.get(ScheduleAlertsLocalDataSource::class, null, null)
        )
      }
      21 -> {
        val it = scope as Scope

        DeleteScheduleUseCaseImpl(
          it.get(SchedulesRxActionsDispatcher::class, null, null),
          it.get(ScheduleAlertsLocalDataSource::class, null, null)
        )
      }
      22 -> {
        val it = scope as Scope

        // Receives the Resources object taken from the context, not the context itself.
        GetCustomToastVisibilityDurationUseCaseImpl(it.androidContext().resources)
      }
      23 -> {
        // Cases 23 and 24 build argument-free objects and never touch scope.
        SetGuidedTourAlreadyDisplayedUseCaseImpl()
      }
      24 -> {
        WasGuidedTourAlreadyDisplayedUseCaseImpl()
      }
      25 -> {
        val it = scope as Scope

        // Unlike cases 22 and 27, this one receives the full Android context rather than its
        // Resources.
        IsTalkbackEnabledUseCaseImpl(it.androidContext())
      }
      26 -> {
        // Built with no arguments and no Scope cast.
        GetRobotNameUseCaseImpl()
      }
      27 -> {
        val it = scope as Scope

        // Like case 22, it is built from the context's Resources only.
        ShouldOpenUriInBrowserUseCaseImpl(it.androidContext().resources)
      }
      28 -> {
        // Built with no dependencies. Case 2 and the else branch both request the
        // PermanentGlobalMapLocalDataSource type named by this product.
        PermanentGlobalMapLocalDataSourceImpl()
      }
      else -> {
        val it = scope as Scope

        // Catches every index outside 0 to 28 and builds the cache read use case on top of the
        // PermanentGlobalMapLocalDataSource lookup.
        GetAllGlobalMapsFromCacheUseCaseImpl(
          it.get(PermanentGlobalMapLocalDataSource::class, null, null)
        )
      }
    }
  }
}
