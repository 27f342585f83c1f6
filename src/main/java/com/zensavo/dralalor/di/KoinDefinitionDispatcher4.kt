package com.zensavo.dralalor.di

import android.content.Context
import android.os.Vibrator

import androidx.core.content.ContextCompat

import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionCleanUseCase
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionGoToDockUseCase
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionLocalizeUseCase
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionPauseUseCase
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionResumeUseCase
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionSetCleaningMethodUseCase
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionSetCleaningPropertiesSourceUseCase
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionSetDeepModePropertyUseCase
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionSetMopHumidificationUseCase
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionSetVacuumPowerUseCase
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionSetWorkModePropertyUseCase
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionStopUseCase
import com.zensavo.dralalor.communication.rx.MapRxActionsDispatcher
import com.zensavo.dralalor.communication.rx.RobotInfoRxActionsDispatcher
import com.zensavo.dralalor.deeplink.DeepLinkParser
import com.zensavo.dralalor.favorite.repository.FavoriteRepository
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.helpmetouse.usecase.ObserveAreComposeTooltipsVisibleUseCase
import com.zensavo.dralalor.home.HomeViewModel
import com.zensavo.dralalor.home.alert.usecase.GetAlertStepByStepDataFromAlertCodeUseCase
import com.zensavo.dralalor.home.autodustemptyingwarning.AutoDustEmptyingWarningViewModel
import com.zensavo.dralalor.home.favorites.FavoritesBlockViewModel
import com.zensavo.dralalor.home.homecurrentmap.HomeCurrentMapViewModel
import com.zensavo.dralalor.home.homeloaded.HomeLoadedViewModel
import com.zensavo.dralalor.home.hometopbar.HomeTopBarViewModel
import com.zensavo.dralalor.home.mapvalidation.MapValidationViewModel
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationContract
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationViewModel
import com.zensavo.dralalor.home.remote.dispatcher.RemoteRobotControlClickDispatcher
import com.zensavo.dralalor.home.remote.dispatcher.RemoteRobotControlClickDispatcherImpl
import com.zensavo.dralalor.home.remote.robotcontrol.RemoteRobotControlViewModel
import com.zensavo.dralalor.home.remote.usecase.GetAvailableCleaningMethodsUseCase
import com.zensavo.dralalor.home.remote.usecase.GetAvailableMopHumidificationsUseCase
import com.zensavo.dralalor.home.remote.usecase.GetAvailableVacuumPowersUseCase
import com.zensavo.dralalor.home.remote.usecase.ObserveAvailableRobotActionButtonsUseCase
import com.zensavo.dralalor.home.robotactivemode.HomeRobotActiveModeBlockViewModel
import com.zensavo.dralalor.home.robotcamerawarning.RobotCameraWarningViewModel
import com.zensavo.dralalor.home.robotcamerawarning.datasource.RobotCameraWarningAlreadyDisplayedDataSource
import com.zensavo.dralalor.home.robotcamerawarning.datasource.RobotCameraWarningAlreadyDisplayedRepository
import com.zensavo.dralalor.home.robotcommands.RobotCommandsViewModel
import com.zensavo.dralalor.home.robotimage.RobotImageViewModel
import com.zensavo.dralalor.home.startrobotrequirement.AreRequirementsSatisfiedToStartRobotUseCase
import com.zensavo.dralalor.home.startrobotrequirement.checkbatterylevel.GetBatteryLevelThresholdToStartCleanUseCase
import com.zensavo.dralalor.home.station.StationControlBottomSheetModalViewModel
import com.zensavo.dralalor.home.station.usecase.IsStationCommandAvailableUseCase
import com.zensavo.dralalor.home.station.usecase.cleanmop.SendStartCleanMopStationCommandUseCase
import com.zensavo.dralalor.home.station.usecase.drymop.GetMopDryingDurationFromStationUseCase
import com.zensavo.dralalor.home.station.usecase.drymop.SendStartDryingMopStationCommandUseCase
import com.zensavo.dralalor.home.station.usecase.drymop.SendStopDryingMopStationCommandUseCase
import com.zensavo.dralalor.home.station.usecase.emptydustbox.SendStartEmptyDustBoxStationCommandUseCase
import com.zensavo.dralalor.iot.config.repository.usecase.IsAutoBoostAvailableUseCase
import com.zensavo.dralalor.iot.config.repository.usecase.IsAutoDustEmptyingAvailableUseCase
import com.zensavo.dralalor.iot.config.repository.usecase.IsAutoMopDryingAvailableUseCase
import com.zensavo.dralalor.iot.config.repository.usecase.IsAutoReturnMopWashAvailableUseCase
import com.zensavo.dralalor.iot.config.repository.usecase.IsCarpetCleaningPreferencesAvailableUseCase
import com.zensavo.dralalor.iot.config.repository.usecase.IsChildLockAvailableUseCase
import com.zensavo.dralalor.iot.config.repository.usecase.IsMopsExtensionAvailableUseCase
import com.zensavo.dralalor.iot.config.repository.usecase.IsQuickMappingAvailableUseCase
import com.zensavo.dralalor.iot.config.repository.usecase.IsRoomCleanWithManualPropertiesAndWorkModeAvailableUseCase
import com.zensavo.dralalor.iot.config.repository.usecase.IsRoomCleanWithManualPropertiesAvailableUseCase
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCase
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroMapActionsRxDispatcher
import com.zensavo.dralalor.iot.seb.gyro.communication.helper.GyroMapPreferencesDataSource
import com.zensavo.dralalor.iot.seb.gyro.communication.helper.GyroMapPreferencesDataSourceImpl
import com.zensavo.dralalor.iot.usecase.WaitForRobotReadyUseCase
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.FetchAllPermanentMapsWithTimeoutUseCase
import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.GetAllPermanentMapsUseCase
import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.UpdateSelectedPermanentMapUseCase
import com.zensavo.dralalor.map.permanent.mulitmap.tipoff.datasource.MultiMapTipOffAlreadyDisplayedRepository
import com.zensavo.dralalor.map.permanent.repository.usecase.ObservePermanentMapsUseCase
import com.zensavo.dralalor.map.permanent.targetedcleaning.usecase.TargetActionCleanUseCaseImpl
import com.zensavo.dralalor.map.permanent.usecase.DeclineTemporaryMapUseCase
import com.zensavo.dralalor.map.permanent.usecase.FetchCurrentMapUseCase
import com.zensavo.dralalor.map.permanent.usecase.GetCurrentTemporaryMapUseCase
import com.zensavo.dralalor.map.permanent.usecase.ObserveCurrentMapStateUseCase
import com.zensavo.dralalor.map.permanent.usecase.RegisterRoomUseCase
import com.zensavo.dralalor.map.permanent.usecase.SaveMapUseCase
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.SuggestedNoGoZoneViewModel
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.usecase.ConfirmSuggestedNoGoZoneUseCase
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.usecase.ConfirmSuggestedNoGoZoneUseCaseImpl
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.usecase.DeclineSuggestedNoGoZoneUseCase
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.usecase.DeclineSuggestedNoGoZoneUseCaseImpl
import com.zensavo.dralalor.multiproduct.usecase.GetAllUserAspiIotApplianceUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetAspiIotApplianceByIotApplianceIdUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCase
import com.zensavo.dralalor.multiproduct.usecase.IsMultiProductEnabledUseCase
import com.zensavo.dralalor.multiproduct.usecase.ObserveCurrentIotApplianceUseCase
import com.zensavo.dralalor.multiproduct.usecase.SwitchProductUseCase
import com.zensavo.dralalor.notificationcenter.button.NotificationCenterButtonViewModel
import com.zensavo.dralalor.notificationcenter.repository.usecase.GetNewNotificationCountUseCase
import com.zensavo.dralalor.recognizedobjectsdetail.usecase.ObserveRecognizedObjectPreferencesUseCase
import com.zensavo.dralalor.settings.list.SettingsListViewModel
import com.zensavo.dralalor.settings.notifications.repository.SettingsNotificationsRepositoryImpl
import com.zensavo.dralalor.settings.notifications.repository.local.SettingsNotificationsLocalDataSource
import com.zensavo.dralalor.settings.notifications.repository.remote.SettingsNotificationsRemoteDataSource
import com.zensavo.dralalor.settings.notifications.repository.remote.cache.SettingsNotificationsRemoteCacheDataSource
import com.zensavo.dralalor.settings.notifications.usecase.GetNotificationSettingsUseCase
import com.zensavo.dralalor.settings.notifications.usecase.GetNotificationSettingsUseCaseImpl
import com.zensavo.dralalor.settings.theme.AppThemeSettingViewModel
import com.zensavo.dralalor.settings.usecase.GetCurrentAppThemeSettingUseCase
import com.zensavo.dralalor.settings.usecase.GetCurrentAppThemeSettingUseCaseImpl
import com.zensavo.dralalor.settings.usecase.GetEnabledVoiceAssistantsUseCase
import com.zensavo.dralalor.settings.usecase.IsMopsSettingEntryAvailableUseCase
import com.zensavo.dralalor.settings.usecase.IsMopsSettingEntryAvailableUseCaseImpl
import com.zensavo.dralalor.settings.usecase.IsMyCarpetsSettingEntryAvailableUseCase
import com.zensavo.dralalor.settings.usecase.IsMyCarpetsSettingEntryAvailableUseCaseImpl
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.theme.core.AppThemeRepository
import com.zensavo.dralalor.theme.usecase.UpdateIsDarkThemeModeSelectedUseCase
import com.zensavo.dralalor.user.usecase.ClearDataPostLogoutUseCase
import com.zensavo.dralalor.utils.module.GSModulesHelper
import com.zensavo.dralalor.utils.usecase.GetRobotNameUseCase
import com.zensavo.dralalor.utils.usecase.IsTalkbackEnabledUseCase
import com.zensavo.dralalor.widget.customToast.usecase.GetCustomToastVisibilityDurationUseCase
import com.zensavo.mod_android_sav.api.SavApi
import com.zensavo.mod.content.api.ContentApi
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modtooltips.compose.ComposeTooltipCoordinator
import com.zensavo.moduser.api.user.UserApi

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Shared body of the Koin definitions; id selects which instance is built.
// Where locals are used, dependencies are resolved in that order before construction.
class KoinDefinitionDispatcher4(val id: Int) : (Scope, ParametersHolder) -> Any {
	/**
	 * Koin calls this for every definition that shares this class. The result is typed Any, so
	 * each id must build exactly the type its definition is registered under. Otherwise the
	 * caller's cast fails at resolution time, not at compile time.
	 */
	override fun invoke(_scope: Scope, _params: ParametersHolder): Any {
		// Every id outside 0..28 falls into the else branch and silently builds
		// TargetActionCleanUseCaseImpl. A new definition needs its own branch above else, or it
		// will get the wrong object.
		return when(id) {
			// The three data sources are resolved by type with no qualifier. Exactly one binding
			// of each must be visible from this scope.
			0 -> SettingsNotificationsRepositoryImpl(
				_scope.get<SettingsNotificationsLocalDataSource>(null, null),
				_scope.get<SettingsNotificationsRemoteDataSource>(null, null),
				_scope.get<SettingsNotificationsRemoteCacheDataSource>(null, null)
			)
			1 -> GetCurrentAppThemeSettingUseCaseImpl(
				_scope.get<AppThemeRepository>(null, null)
			)
			// The robot config use case is invoked here, once, when this definition is built.
			// GetNotificationSettingsUseCaseImpl receives that result, not the use case. If the
			// config changes later, an instance that has already been built keeps the old value.
			2 -> GetNotificationSettingsUseCaseImpl(
				_scope.get<GetRobotConfigUseCase>(null, null).invoke()
			)
			3 -> {
				val isAutoMopDryingAvailableUseCase = _scope.get<IsAutoMopDryingAvailableUseCase>(null, null)
				val isAutoReturnMopWashAvailableUseCase = _scope.get<IsAutoReturnMopWashAvailableUseCase>(null, null)
				val isMopsExtensionAvailableUseCase = _scope.get<IsMopsExtensionAvailableUseCase>(null, null)
				// The locals are resolved in one order but passed in another: the return-wash
				// check comes before the drying check. The argument order must follow the
				// constructor's parameters, not the order of the vals above.
				IsMopsSettingEntryAvailableUseCaseImpl(
					isAutoReturnMopWashAvailableUseCase,
					isAutoMopDryingAvailableUseCase,
					isMopsExtensionAvailableUseCase
				)
			}
			4 -> {
				val isAutoBoostAvailableUseCase = _scope.get<IsAutoBoostAvailableUseCase>(null, null)
				val isCarpetCleaningPreferencesAvailableUseCase = _scope.get<IsCarpetCleaningPreferencesAvailableUseCase>(null, null)
				// The carpet-preferences check is passed first even though auto boost is resolved
				// first. Keep the arguments in constructor order if either line moves.
				IsMyCarpetsSettingEntryAvailableUseCaseImpl(
					isCarpetCleaningPreferencesAvailableUseCase,
					isAutoBoostAvailableUseCase
				)
			}
			5 -> SettingsListViewModel(
				_scope.get<GSModulesHelper>(null, null),
				_scope.get<UserApi>(null, null),
				_scope.get<ApplianceSelectionApi>(null, null),
				lazy(SavApiFactory() as () -> SavApi),
				_scope.get<ContentApi>(null, null),
				_scope.get<AppConfigurationApi>(null, null),
				_scope.get<ObserveCurrentIotApplianceUseCase>(null, null),
				_scope.get<GetCurrentIotApplianceUseCase>(null, null),
				_scope.get<GetAllUserAspiIotApplianceUseCase>(null, null),
				_scope.get<IsMultiProductEnabledUseCase>(null, null),
				_scope.get<ClearDataPostLogoutUseCase>(null, null),
				_scope.get<GetRobotNameUseCase>(null, null),
				_scope.get<FetchAllPermanentMapsWithTimeoutUseCase>(null, null),
				_scope.get<GetNotificationSettingsUseCase>(null, null),
				_scope.get<GetEnabledVoiceAssistantsUseCase>(null, null),
				_scope.get<IsAutoDustEmptyingAvailableUseCase>(null, null),
				_scope.get<IsMopsSettingEntryAvailableUseCase>(null, null),
				_scope.get<IsMyCarpetsSettingEntryAvailableUseCase>(null, null),
				_scope.get<IsChildLockAvailableUseCase>(null, null),
				_scope.get<IsTalkbackEnabledUseCase>(null, null),
				_scope.get<DispatcherProvider>(null, null),
				_scope.get<AnalyticsDelegate>(null, null)
			)
			6 -> AppThemeSettingViewModel(
				_scope.get<GetCurrentAppThemeSettingUseCase>(null, null),
				_scope.get<UpdateIsDarkThemeModeSelectedUseCase>(null, null),
				_scope.get<AnalyticsDelegate>(null, null)
			)
			7 -> ConfirmSuggestedNoGoZoneUseCaseImpl(
				_scope.get<MapRxActionsDispatcher>(null, null),
				_scope.get<RegisterRoomUseCase>(null, null)
			)
			8 -> DeclineSuggestedNoGoZoneUseCaseImpl(
				_scope.get<MapRxActionsDispatcher>(null, null),
				_scope.get<FetchCurrentMapUseCase>(null, null)
			)
			9 -> SuggestedNoGoZoneViewModel(
				_scope.get<ConfirmSuggestedNoGoZoneUseCase>(null, null),
				_scope.get<DeclineSuggestedNoGoZoneUseCase>(null, null),
				_scope.get<GetAllPermanentMapsUseCase>(null, null),
				_scope.get<AnalyticsDelegate>(null, null),
				(_params.component1<Long>()).toLong()
			)
			// This repository takes no dependencies. Each resolution that reaches this branch
			// constructs a new one, unless the registration caches it.
			10 -> MultiMapTipOffAlreadyDisplayedRepository(
				
			)
			11 -> {
				// RobotStateManager comes from its own static instance, not from the Koin scope.
				// Overriding it in a Koin module has no effect on the objects built here.
				val robotStateManager = RobotStateManager.instance
				val isQuickMappingAvailableUseCase = _scope.get<IsQuickMappingAvailableUseCase>(null, null)
				val observePermanentMapsUseCase = _scope.get<ObservePermanentMapsUseCase>(null, null)
				val areRequirementsSatisfiedToStartRobotUseCase = _scope.get<AreRequirementsSatisfiedToStartRobotUseCase>(null, null)
				val robotActionCleanUseCase = _scope.get<RobotActionCleanUseCase>(null, null)
				val robotActionGoToDockUseCase = _scope.get<RobotActionGoToDockUseCase>(null, null)
				val robotActionStopUseCase = _scope.get<RobotActionStopUseCase>(null, null)
				val robotActionPauseUseCase = _scope.get<RobotActionPauseUseCase>(null, null)
				val robotActionResumeUseCase = _scope.get<RobotActionResumeUseCase>(null, null)
				val observeCurrentMapStateUseCase = _scope.get<ObserveCurrentMapStateUseCase>(null, null)
				val getCurrentIotApplianceUseCase = _scope.get<GetCurrentIotApplianceUseCase>(null, null)
				val observeCurrentIotApplianceUseCase = _scope.get<ObserveCurrentIotApplianceUseCase>(null, null)
				val analyticsDelegate = _scope.get<AnalyticsDelegate>(null, null)
				val dispatcherProvider = _scope.get<DispatcherProvider>(null, null)
				val mapRxActionsDispatcher = _scope.get<MapRxActionsDispatcher>(null, null)
				// The constructor takes the map state observer before the action use cases, and
				// stop and pause before go-to-dock. This differs from the order the locals are
				// resolved in.
				RobotCommandsViewModel(
					robotStateManager,
					isQuickMappingAvailableUseCase,
					observePermanentMapsUseCase,
					areRequirementsSatisfiedToStartRobotUseCase,
					observeCurrentMapStateUseCase,
					robotActionCleanUseCase,
					robotActionStopUseCase,
					robotActionPauseUseCase,
					robotActionGoToDockUseCase,
					robotActionResumeUseCase,
					getCurrentIotApplianceUseCase,
					observeCurrentIotApplianceUseCase,
					mapRxActionsDispatcher,
					dispatcherProvider,
					analyticsDelegate
				)
			}
			// Both managers are read from their static instances on every build. All the view
			// models here therefore share the same two objects whatever scope resolves them.
			12 -> HomeRobotActiveModeBlockViewModel(
				RobotStateManager.instance,
				CurrentMapsDataManager.instance,
				_scope.get<ObserveCurrentIotApplianceUseCase>(null, null),
				_scope.get<IsQuickMappingAvailableUseCase>(null, null),
				_scope.get<DispatcherProvider>(null, null)
			)
			13 -> {
				val observeCurrentIotApplianceUseCase = _scope.get<ObserveCurrentIotApplianceUseCase>(null, null)
				val observeCurrentMapStateUseCase = _scope.get<ObserveCurrentMapStateUseCase>(null, null)
				val areRequirementsSatisfiedToStartRobotUseCase = _scope.get<AreRequirementsSatisfiedToStartRobotUseCase>(null, null)
				val robotStateManager = RobotStateManager.instance
				val favoriteRepository = _scope.get<FavoriteRepository>(null, null)
				val robotActionCleanUseCase = _scope.get<RobotActionCleanUseCase>(null, null)
				val analyticsDelegate = _scope.get<AnalyticsDelegate>(null, null)
				val dispatcherProvider = _scope.get<DispatcherProvider>(null, null)
				val observePermanentMapsUseCase = _scope.get<ObservePermanentMapsUseCase>(null, null)
				FavoritesBlockViewModel(
					observeCurrentIotApplianceUseCase,
					observePermanentMapsUseCase,
					observeCurrentMapStateUseCase,
					areRequirementsSatisfiedToStartRobotUseCase,
					robotActionCleanUseCase,
					robotStateManager,
					favoriteRepository,
					analyticsDelegate,
					dispatcherProvider
				)
			}
			14 -> RobotCameraWarningViewModel(
				_scope.get<RobotCameraWarningAlreadyDisplayedDataSource>(null, null),
				_scope.get<GetRobotConfigUseCase>(null, null)
			)
			15 -> AutoDustEmptyingWarningViewModel(
				RobotStateManager.instance,
				_scope.get<ObserveCurrentIotApplianceUseCase>(null, null),
				_scope.get<RobotInfoRxActionsDispatcher>(null, null),
				_scope.get<IsAutoDustEmptyingAvailableUseCase>(null, null),
				_scope.get<AnalyticsDelegate>(null, null),
				_scope.get<DispatcherProvider>(null, null)
			)
			16 -> {
				// ContextCompat.getSystemService returns null when the service is unavailable, so
				// the dispatcher may receive a null Vibrator. Both this call and the next line use
				// the application context that Koin was started with.
				val vibrator = ContextCompat.getSystemService(_scope.androidContext(), Vibrator::class.java)
				val context: Context = _scope.androidContext()
				val robotActionCleanUseCase = _scope.get<RobotActionCleanUseCase>(null, null)
				val robotActionGoToDockUseCase = _scope.get<RobotActionGoToDockUseCase>(null, null)
				val robotActionLocalizeUseCase = _scope.get<RobotActionLocalizeUseCase>(null, null)
				val robotActionSetVacuumPowerUseCase = _scope.get<RobotActionSetVacuumPowerUseCase>(null, null)
				val robotActionSetCleaningMethodUseCase = _scope.get<RobotActionSetCleaningMethodUseCase>(null, null)
				val robotActionSetMopHumidificationUseCase = _scope.get<RobotActionSetMopHumidificationUseCase>(null, null)
				val robotActionSetDeepModePropertyUseCase = _scope.get<RobotActionSetDeepModePropertyUseCase>(null, null)
				val robotActionSetWorkModePropertyUseCase = _scope.get<RobotActionSetWorkModePropertyUseCase>(null, null)
				val robotActionSetCleaningPropertiesSourceUseCase = _scope.get<RobotActionSetCleaningPropertiesSourceUseCase>(null, null)
				// The action use cases are passed in a different order than they are resolved: the
				// cleaning-properties source comes before the deep-mode and work-mode setters, and
				// localize comes last.
				RemoteRobotControlClickDispatcherImpl(
					robotActionCleanUseCase,
					robotActionGoToDockUseCase,
					robotActionSetVacuumPowerUseCase,
					robotActionSetCleaningPropertiesSourceUseCase,
					robotActionSetDeepModePropertyUseCase,
					robotActionSetWorkModePropertyUseCase,
					robotActionSetMopHumidificationUseCase,
					robotActionSetCleaningMethodUseCase,
					robotActionLocalizeUseCase,
					vibrator,
					context
				)
			}
			// The click dispatcher is resolved through its interface, so whatever is bound to
			// RemoteRobotControlClickDispatcher is injected here. That may be the implementation
			// built in branch 16.
			17 -> RemoteRobotControlViewModel(
				_scope.get<ObserveAvailableRobotActionButtonsUseCase>(null, null),
				_scope.get<GetAvailableCleaningMethodsUseCase>(null, null),
				_scope.get<GetAvailableVacuumPowersUseCase>(null, null),
				_scope.get<GetAvailableMopHumidificationsUseCase>(null, null),
				_scope.get<GetRobotConfigUseCase>(null, null),
				_scope.get<IsTalkbackEnabledUseCase>(null, null),
				_scope.get<GetCurrentIotApplianceUseCase>(null, null),
				_scope.get<ObserveCurrentIotApplianceUseCase>(null, null),
				_scope.get<ComposeTooltipCoordinator>(null, null),
				RobotStateManager.instance,
				_scope.get<RemoteRobotControlClickDispatcher>(null, null),
				_scope.get<AnalyticsDelegate>(null, null),
				_scope.get<DispatcherProvider>(null, null)
			)
			18 -> {
				// The caller must supply the RemoteCleaningConfigurationParameters object as the
				// first definition parameter. It is read before any dependency is resolved, so a
				// missing parameter fails before the scope is touched.
				val parameters = _params.component1<RemoteCleaningConfigurationContract.RemoteCleaningConfigurationParameters>()
				val getRobotConfigUseCase = _scope.get<GetRobotConfigUseCase>(null, null)
				val getAvailableVacuumPowersUseCase = _scope.get<GetAvailableVacuumPowersUseCase>(null, null)
				val getAvailableMopHumidificationsUseCase = _scope.get<GetAvailableMopHumidificationsUseCase>(null, null)
				val isRoomCleanWithManualPropertiesAvailableUseCase = _scope.get<IsRoomCleanWithManualPropertiesAvailableUseCase>(null, null)
				val isRoomCleanWithManualPropertiesAndWorkModeAvailableUseCase = _scope.get<IsRoomCleanWithManualPropertiesAndWorkModeAvailableUseCase>(null, null)
				val waitForRobotReadyUseCase = _scope.get<WaitForRobotReadyUseCase>(null, null)
				val isTalkbackEnabledUseCase = _scope.get<IsTalkbackEnabledUseCase>(null, null)
				val getCurrentIotApplianceUseCase = _scope.get<GetCurrentIotApplianceUseCase>(null, null)
				val robotStateManager = RobotStateManager.instance
				val composeTooltipCoordinator = _scope.get<ComposeTooltipCoordinator>(null, null)
				val dispatcherProvider = _scope.get<DispatcherProvider>(null, null)
				val analyticsDelegate = _scope.get<AnalyticsDelegate>(null, null)
				// Talkback is passed before the wait-for-ready use case, which is the reverse of
				// the resolution order above.
				RemoteCleaningConfigurationViewModel(
					parameters,
					getRobotConfigUseCase,
					getAvailableVacuumPowersUseCase,
					getAvailableMopHumidificationsUseCase,
					isRoomCleanWithManualPropertiesAvailableUseCase,
					isRoomCleanWithManualPropertiesAndWorkModeAvailableUseCase,
					isTalkbackEnabledUseCase,
					waitForRobotReadyUseCase,
					getCurrentIotApplianceUseCase,
					composeTooltipCoordinator,
					robotStateManager,
					analyticsDelegate,
					dispatcherProvider
				)
			}
			19 -> StationControlBottomSheetModalViewModel(
				RobotStateManager.instance,
				_scope.get<SendStartCleanMopStationCommandUseCase>(null, null),
				_scope.get<SendStartDryingMopStationCommandUseCase>(null, null),
				_scope.get<SendStopDryingMopStationCommandUseCase>(null, null),
				_scope.get<SendStartEmptyDustBoxStationCommandUseCase>(null, null),
				_scope.get<GetMopDryingDurationFromStationUseCase>(null, null),
				_scope.get<DispatcherProvider>(null, null),
				_scope.get<AnalyticsDelegate>(null, null)
			)
			// This is built with no arguments, like branch 10. Any state it keeps is its own and
			// is not shared through the scope.
			20 -> RobotCameraWarningAlreadyDisplayedRepository(
				
			)
			// This is the implementation of GyroMapPreferencesDataSource, which branch 24 resolves
			// by its interface type.
			21 -> GyroMapPreferencesDataSourceImpl(
				
			)
			22 -> {
				val robotStateManager = RobotStateManager.instance
				val currentMapsDataManager = CurrentMapsDataManager.instance
				val deepLinkParser = _scope.get<DeepLinkParser>(null, null)
				val switchProductUseCase = _scope.get<SwitchProductUseCase>(null, null)
				val getAlertStepByStepDataFromAlertCodeUseCase = _scope.get<GetAlertStepByStepDataFromAlertCodeUseCase>(null, null)
				val getAspiIotApplianceByIotApplianceIdUseCase = _scope.get<GetAspiIotApplianceByIotApplianceIdUseCase>(null, null)
				val getCurrentIotApplianceUseCase = _scope.get<GetCurrentIotApplianceUseCase>(null, null)
				val observeCurrentIotApplianceUseCase = _scope.get<ObserveCurrentIotApplianceUseCase>(null, null)
				val observeAreComposeTooltipsVisibleUseCase = _scope.get<ObserveAreComposeTooltipsVisibleUseCase>(null, null)
				val composeTooltipCoordinator = _scope.get<ComposeTooltipCoordinator>(null, null)
				val getCurrentTemporaryMapUseCase = _scope.get<GetCurrentTemporaryMapUseCase>(null, null)
				val updateSelectedPermanentMapUseCase = _scope.get<UpdateSelectedPermanentMapUseCase>(null, null)
				val saveMapUseCase = _scope.get<SaveMapUseCase>(null, null)
				val getBatteryLevelThresholdToStartCleanUseCase = _scope.get<GetBatteryLevelThresholdToStartCleanUseCase>(null, null)
				val observePermanentMapsUseCase = _scope.get<ObservePermanentMapsUseCase>(null, null)
				val getCustomToastVisibilityDurationUseCase = _scope.get<GetCustomToastVisibilityDurationUseCase>(null, null)
				val getRobotConfigUseCase = _scope.get<GetRobotConfigUseCase>(null, null)
				val getRobotNameUseCase = _scope.get<GetRobotNameUseCase>(null, null)
				val dispatcherProvider = _scope.get<DispatcherProvider>(null, null)
				val analyticsDelegate = _scope.get<AnalyticsDelegate>(null, null)
				// The tooltip coordinator and deep-link parser come third and fourth, ahead of the
				// alert and product-switch use cases. The argument order is set by the
				// constructor, not by the order of the vals.
				HomeViewModel(
					robotStateManager,
					currentMapsDataManager,
					composeTooltipCoordinator,
					deepLinkParser,
					getAlertStepByStepDataFromAlertCodeUseCase,
					switchProductUseCase,
					getAspiIotApplianceByIotApplianceIdUseCase,
					getCurrentIotApplianceUseCase,
					observeCurrentIotApplianceUseCase,
					getRobotNameUseCase,
					observeAreComposeTooltipsVisibleUseCase,
					observePermanentMapsUseCase,
					getCurrentTemporaryMapUseCase,
					updateSelectedPermanentMapUseCase,
					saveMapUseCase,
					getCustomToastVisibilityDurationUseCase,
					getBatteryLevelThresholdToStartCleanUseCase,
					getRobotConfigUseCase,
					dispatcherProvider,
					analyticsDelegate
				)
			}
			23 -> MapValidationViewModel(
				_scope.get<DeclineTemporaryMapUseCase>(null, null),
				_scope.get<AnalyticsDelegate>(null, null),
				_scope.get<DispatcherProvider>(null, null)
			)
			24 -> {
				val robotStateManager = RobotStateManager.instance
				val dispatcherProvider = _scope.get<DispatcherProvider>(null, null)
				val observeCurrentIotApplianceUseCase = _scope.get<ObserveCurrentIotApplianceUseCase>(null, null)
				val observePermanentMapsUseCase = _scope.get<ObservePermanentMapsUseCase>(null, null)
				val observeCurrentMapStateUseCase = _scope.get<ObserveCurrentMapStateUseCase>(null, null)
				val isStationCommandAvailableUseCase = _scope.get<IsStationCommandAvailableUseCase>(null, null)
				val gyroMapPreferencesDataSource = _scope.get<GyroMapPreferencesDataSource>(null, null)
				val gyroMapActionsRxDispatcher = _scope.get<GyroMapActionsRxDispatcher>(null, null)
				val analyticsDelegate = _scope.get<AnalyticsDelegate>(null, null)
				// The station-command check is the second argument even though it is resolved
				// after the map observers.
				HomeLoadedViewModel(
					robotStateManager,
					isStationCommandAvailableUseCase,
					observeCurrentIotApplianceUseCase,
					observePermanentMapsUseCase,
					observeCurrentMapStateUseCase,
					dispatcherProvider,
					gyroMapPreferencesDataSource,
					gyroMapActionsRxDispatcher,
					analyticsDelegate
				)
			}
			25 -> {
				val getRobotNameUseCase = _scope.get<GetRobotNameUseCase>(null, null)
				val getRobotConfigUseCase = _scope.get<GetRobotConfigUseCase>(null, null)
				val getAvailableVacuumPowersUseCase = _scope.get<GetAvailableVacuumPowersUseCase>(null, null)
				val getAvailableCleaningMethodsUseCase = _scope.get<GetAvailableCleaningMethodsUseCase>(null, null)
				val getAvailableMopHumidificationsUseCase = _scope.get<GetAvailableMopHumidificationsUseCase>(null, null)
				val robotStateManager = RobotStateManager.instance
				val observeCurrentIotApplianceUseCase = _scope.get<ObserveCurrentIotApplianceUseCase>(null, null)
				val getCurrentIotApplianceUseCase = _scope.get<GetCurrentIotApplianceUseCase>(null, null)
				val isMultiProductEnabledUseCase = _scope.get<IsMultiProductEnabledUseCase>(null, null)
				val dispatcherProvider = _scope.get<DispatcherProvider>(null, null)
				// The appliance and multi-product use cases precede the capability getters. Among
				// the getters, cleaning methods come before vacuum powers, which is the opposite
				// of the resolution order.
				HomeTopBarViewModel(
					getRobotNameUseCase,
					getRobotConfigUseCase,
					observeCurrentIotApplianceUseCase,
					getCurrentIotApplianceUseCase,
					isMultiProductEnabledUseCase,
					getAvailableCleaningMethodsUseCase,
					getAvailableVacuumPowersUseCase,
					getAvailableMopHumidificationsUseCase,
					robotStateManager,
					dispatcherProvider
				)
			}
			26 -> {
				val gyroMapActionsRxDispatcher = _scope.get<GyroMapActionsRxDispatcher>(null, null)
				val robotStateManager = RobotStateManager.instance
				val currentMapsDataManager = CurrentMapsDataManager.instance
				val observeCurrentIotApplianceUseCase = _scope.get<ObserveCurrentIotApplianceUseCase>(null, null)
				val dispatcherProvider = _scope.get<DispatcherProvider>(null, null)
				val observeRecognizedObjectPreferencesUseCase = _scope.get<ObserveRecognizedObjectPreferencesUseCase>(null, null)
				val analyticsDelegate = _scope.get<AnalyticsDelegate>(null, null)
				// The dispatcher provider and analytics are passed first and the gyro map
				// dispatcher last, the reverse of how they are resolved.
				HomeCurrentMapViewModel(
					dispatcherProvider,
					analyticsDelegate,
					currentMapsDataManager,
					robotStateManager,
					observeCurrentIotApplianceUseCase,
					observeRecognizedObjectPreferencesUseCase,
					gyroMapActionsRxDispatcher
				)
			}
			27 -> NotificationCenterButtonViewModel(
				_scope.get<GetNewNotificationCountUseCase>(null, null),
				_scope.get<DispatcherProvider>(null, null)
			)
			28 -> RobotImageViewModel(
				_scope.get<ObserveCurrentIotApplianceUseCase>(null, null),
				_scope.get<ApplianceSelectionApi>(null, null),
				_scope.get<DispatcherProvider>(null, null)
			)
			else -> TargetActionCleanUseCaseImpl(
				RobotStateManager.instance,
				_scope.get<RobotActionCleanUseCase>(null, null)
			)
		}
	}
}
