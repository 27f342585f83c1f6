/*
 * Builds the app's dependency instances for Koin. Each instance of this class carries a fixed
 * integer id, and Koin calls invoke with the resolving Scope and the caller's ParametersHolder
 * whenever it needs that definition's value. invoke switches on the id to choose one of 29
 * numbered constructions (0 to 28) or a fallback. Constructor arguments come from scope.get
 * without qualifier or parameters, from the RobotStateManager and CurrentMapsDataManager
 * singletons, or from the scope's Android context. Ids 9 and 18 also read the caller's first
 * runtime parameter. Nothing is cached here, so reuse and lifetime follow from how Koin registers
 * each definition.
 */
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
	 * The return type is Any, so the compiler does not check that the object built for an id
	 * matches the type a caller resolves. Each id must stay paired with the definition that uses
	 * it, or a mismatch shows up only at runtime. Every scope.get passes a null qualifier and null
	 * parameters, so it asks for the unqualified binding of that type, and Koin throws if the
	 * scope has none.
	 */
	override fun invoke(scope: Scope, params: ParametersHolder): Any {
		// There is no range check. Any id outside 0 to 28, including a negative one, falls to else
		// and yields a TargetActionCleanUseCaseImpl instead of failing. A new case needs an unused
		// number, because when takes the first matching branch and a duplicate label would leave
		// the later branch unreachable.
		return when(id) {
			// The local, remote and remote cache data sources are resolved left to right, in the
			// same order as the constructor positions. Each lookup may make Koin build that data
			// source first if the scope has not built it yet.
			0 -> SettingsNotificationsRepositoryImpl(
				scope.get<SettingsNotificationsLocalDataSource>(null, null),
				scope.get<SettingsNotificationsRemoteDataSource>(null, null),
				scope.get<SettingsNotificationsRemoteCacheDataSource>(null, null)
			)
			// The only dependency is the theme repository, resolved at construction time.
			1 -> GetCurrentAppThemeSettingUseCaseImpl(
				scope.get<AppThemeRepository>(null, null)
			)
			// Unlike the other cases, the robot config use case is invoked right here and only its
			// return value is passed on. The constructor therefore gets whatever that call returns
			// at the moment this definition is resolved, and the use case object itself is not
			// kept. An exception thrown by that invoke propagates out of this definition.
			2 -> GetNotificationSettingsUseCaseImpl(
				scope.get<GetRobotConfigUseCase>(null, null).invoke()
			)
			// The locals fix the resolution order: mop drying first, then auto return mop wash,
			// then mops extension.
			3 -> {
				val isAutoMopDryingAvailableUseCase = scope.get<IsAutoMopDryingAvailableUseCase>(null, null)
				val isAutoReturnMopWashAvailableUseCase = scope.get<IsAutoReturnMopWashAvailableUseCase>(null, null)
				val isMopsExtensionAvailableUseCase = scope.get<IsMopsExtensionAvailableUseCase>(null, null)
				// The constructor takes auto return mop wash first and mop drying second, the
				// reverse of the resolution order. Keep this positional order if the locals are
				// reordered.
				IsMopsSettingEntryAvailableUseCaseImpl(
					isAutoReturnMopWashAvailableUseCase,
					isAutoMopDryingAvailableUseCase,
					isMopsExtensionAvailableUseCase
				)
			}
			// Auto boost is resolved before carpet cleaning preferences.
			4 -> {
				val isAutoBoostAvailableUseCase = scope.get<IsAutoBoostAvailableUseCase>(null, null)
				val isCarpetCleaningPreferencesAvailableUseCase = scope.get<IsCarpetCleaningPreferencesAvailableUseCase>(null, null)
				// The constructor takes carpet preferences first and auto boost second, the
				// reverse of the resolution order above.
				IsMyCarpetsSettingEntryAvailableUseCaseImpl(
					isCarpetCleaningPreferencesAvailableUseCase,
					isAutoBoostAvailableUseCase
				)
			}
			// All 22 positional arguments are evaluated left to right before construction, except
			// SavApi. SavApi is wrapped in lazy around a SavApiFactory cast to () -> SavApi, so no
			// SavApi exists until the view model first reads the Lazy's value. With Kotlin's
			// default synchronized lazy, the factory runs at most once per view model and its
			// result is reused. The cast requires SavApiFactory to be a zero-argument function
			// returning SavApi. Notification settings, mops entry and carpets entry are requested
			// by interface type, so the scope's binding for each type decides which implementation
			// arrives.
			5 -> SettingsListViewModel(
				scope.get<GSModulesHelper>(null, null),
				scope.get<UserApi>(null, null),
				scope.get<ApplianceSelectionApi>(null, null),
				lazy(SavApiFactory() as () -> SavApi),
				scope.get<ContentApi>(null, null),
				scope.get<AppConfigurationApi>(null, null),
				scope.get<ObserveCurrentIotApplianceUseCase>(null, null),
				scope.get<GetCurrentIotApplianceUseCase>(null, null),
				scope.get<GetAllUserAspiIotApplianceUseCase>(null, null),
				scope.get<IsMultiProductEnabledUseCase>(null, null),
				scope.get<ClearDataPostLogoutUseCase>(null, null),
				scope.get<GetRobotNameUseCase>(null, null),
				scope.get<FetchAllPermanentMapsWithTimeoutUseCase>(null, null),
				scope.get<GetNotificationSettingsUseCase>(null, null),
				scope.get<GetEnabledVoiceAssistantsUseCase>(null, null),
				scope.get<IsAutoDustEmptyingAvailableUseCase>(null, null),
				scope.get<IsMopsSettingEntryAvailableUseCase>(null, null),
				scope.get<IsMyCarpetsSettingEntryAvailableUseCase>(null, null),
				scope.get<IsChildLockAvailableUseCase>(null, null),
				scope.get<IsTalkbackEnabledUseCase>(null, null),
				scope.get<DispatcherProvider>(null, null),
				scope.get<AnalyticsDelegate>(null, null)
			)
			// The current-theme use case is requested by its interface type and is passed
			// alongside the dark-mode update use case and analytics.
			6 -> AppThemeSettingViewModel(
				scope.get<GetCurrentAppThemeSettingUseCase>(null, null),
				scope.get<UpdateIsDarkThemeModeSelectedUseCase>(null, null),
				scope.get<AnalyticsDelegate>(null, null)
			)
			// Confirming a suggested no-go zone combines the map action dispatcher with room
			// registration.
			7 -> ConfirmSuggestedNoGoZoneUseCaseImpl(
				scope.get<MapRxActionsDispatcher>(null, null),
				scope.get<RegisterRoomUseCase>(null, null)
			)
			// Declining uses the same map action dispatcher type as id 7 but pairs it with
			// fetching the current map. Whether both get one shared dispatcher depends on how that
			// type is registered in the scope.
			8 -> DeclineSuggestedNoGoZoneUseCaseImpl(
				scope.get<MapRxActionsDispatcher>(null, null),
				scope.get<FetchCurrentMapUseCase>(null, null)
			)
			// The last argument comes from the caller. component1 reads the first runtime
			// parameter as a Long, so callers must pass a Long first, for example
			// parametersOf(12L). Arguments are evaluated left to right, so the four scope lookups
			// above have already run before a missing or mistyped parameter fails. The toLong call
			// returns the same Long unchanged.
			9 -> SuggestedNoGoZoneViewModel(
				scope.get<ConfirmSuggestedNoGoZoneUseCase>(null, null),
				scope.get<DeclineSuggestedNoGoZoneUseCase>(null, null),
				scope.get<GetAllPermanentMapsUseCase>(null, null),
				scope.get<AnalyticsDelegate>(null, null),
				(params.component1<Long>()).toLong()
			)
			// There are no constructor arguments, so nothing is resolved from the scope.
			10 -> MultiMapTipOffAlreadyDisplayedRepository(
				
			)
			// Fourteen collaborators are gathered into locals before the view model is built.
			11 -> {
				// RobotStateManager comes from its own singleton rather than from Koin, so Koin
				// overrides or test modules cannot replace it in this case.
				val robotStateManager = RobotStateManager.instance
				val isQuickMappingAvailableUseCase = scope.get<IsQuickMappingAvailableUseCase>(null, null)
				val observePermanentMapsUseCase = scope.get<ObservePermanentMapsUseCase>(null, null)
				val areRequirementsSatisfiedToStartRobotUseCase = scope.get<AreRequirementsSatisfiedToStartRobotUseCase>(null, null)
				val robotActionCleanUseCase = scope.get<RobotActionCleanUseCase>(null, null)
				val robotActionGoToDockUseCase = scope.get<RobotActionGoToDockUseCase>(null, null)
				val robotActionStopUseCase = scope.get<RobotActionStopUseCase>(null, null)
				val robotActionPauseUseCase = scope.get<RobotActionPauseUseCase>(null, null)
				val robotActionResumeUseCase = scope.get<RobotActionResumeUseCase>(null, null)
				val observeCurrentMapStateUseCase = scope.get<ObserveCurrentMapStateUseCase>(null, null)
				val getCurrentIotApplianceUseCase = scope.get<GetCurrentIotApplianceUseCase>(null, null)
				val observeCurrentIotApplianceUseCase = scope.get<ObserveCurrentIotApplianceUseCase>(null, null)
				val analyticsDelegate = scope.get<AnalyticsDelegate>(null, null)
				val dispatcherProvider = scope.get<DispatcherProvider>(null, null)
				val mapRxActionsDispatcher = scope.get<MapRxActionsDispatcher>(null, null)
				// The argument order differs from the resolution order. The map state observer is
				// passed fifth although it was resolved after the five action use cases. The
				// actions are passed as clean, stop, pause, go to dock, resume. The map action
				// dispatcher, resolved last, is placed before the dispatcher provider and
				// analytics.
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
			// Both managers are read from their singleton instances. The other three dependencies
			// come from the scope in argument order.
			12 -> HomeRobotActiveModeBlockViewModel(
				RobotStateManager.instance,
				CurrentMapsDataManager.instance,
				scope.get<ObserveCurrentIotApplianceUseCase>(null, null),
				scope.get<IsQuickMappingAvailableUseCase>(null, null),
				scope.get<DispatcherProvider>(null, null)
			)
			// RobotStateManager.instance is read fourth, between scope lookups, so the singleton
			// is only touched once the first three resolutions succeed.
			13 -> {
				val observeCurrentIotApplianceUseCase = scope.get<ObserveCurrentIotApplianceUseCase>(null, null)
				val observeCurrentMapStateUseCase = scope.get<ObserveCurrentMapStateUseCase>(null, null)
				val areRequirementsSatisfiedToStartRobotUseCase = scope.get<AreRequirementsSatisfiedToStartRobotUseCase>(null, null)
				val robotStateManager = RobotStateManager.instance
				val favoriteRepository = scope.get<FavoriteRepository>(null, null)
				val robotActionCleanUseCase = scope.get<RobotActionCleanUseCase>(null, null)
				val analyticsDelegate = scope.get<AnalyticsDelegate>(null, null)
				val dispatcherProvider = scope.get<DispatcherProvider>(null, null)
				val observePermanentMapsUseCase = scope.get<ObservePermanentMapsUseCase>(null, null)
				// The constructor wants the permanent maps observer second even though it was
				// resolved last. Match the constructor positions, not the order of the locals,
				// when editing.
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
			// The config use case itself is passed here, unlike id 2, which passes the result of
			// invoking it. Reading the config is therefore left to the view model.
			14 -> RobotCameraWarningViewModel(
				scope.get<RobotCameraWarningAlreadyDisplayedDataSource>(null, null),
				scope.get<GetRobotConfigUseCase>(null, null)
			)
			// Robot state is taken from its singleton first. The remaining five arguments are
			// scope lookups in argument order.
			15 -> AutoDustEmptyingWarningViewModel(
				RobotStateManager.instance,
				scope.get<ObserveCurrentIotApplianceUseCase>(null, null),
				scope.get<RobotInfoRxActionsDispatcher>(null, null),
				scope.get<IsAutoDustEmptyingAvailableUseCase>(null, null),
				scope.get<AnalyticsDelegate>(null, null),
				scope.get<DispatcherProvider>(null, null)
			)
			// Nine robot action use cases, the Android context and the vibrator feed the remote
			// control click dispatcher.
			16 -> {
				// ContextCompat.getSystemService returns null when the service is unavailable. The
				// vibrator is therefore nullable and is passed on as it is, so the click
				// dispatcher must accept a null vibrator.
				val vibrator = ContextCompat.getSystemService(scope.androidContext(), Vibrator::class.java)
				// androidContext() throws if Koin was started without an Android context. The
				// vibrator lookup above calls it first, so that failure would surface there.
				val context: Context = scope.androidContext()
				val robotActionCleanUseCase = scope.get<RobotActionCleanUseCase>(null, null)
				val robotActionGoToDockUseCase = scope.get<RobotActionGoToDockUseCase>(null, null)
				val robotActionLocalizeUseCase = scope.get<RobotActionLocalizeUseCase>(null, null)
				val robotActionSetVacuumPowerUseCase = scope.get<RobotActionSetVacuumPowerUseCase>(null, null)
				val robotActionSetCleaningMethodUseCase = scope.get<RobotActionSetCleaningMethodUseCase>(null, null)
				val robotActionSetMopHumidificationUseCase = scope.get<RobotActionSetMopHumidificationUseCase>(null, null)
				val robotActionSetDeepModePropertyUseCase = scope.get<RobotActionSetDeepModePropertyUseCase>(null, null)
				val robotActionSetWorkModePropertyUseCase = scope.get<RobotActionSetWorkModePropertyUseCase>(null, null)
				val robotActionSetCleaningPropertiesSourceUseCase = scope.get<RobotActionSetCleaningPropertiesSourceUseCase>(null, null)
				// The positional order differs from the resolution order. Localize is resolved
				// third but passed ninth. The property setters are passed as vacuum power,
				// properties source, deep mode, work mode, mop humidification, cleaning method.
				// Vibrator and context come last.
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
			// Of the thirteen arguments, RobotStateManager.instance is the tenth and is taken from
			// its singleton between scope lookups. The click dispatcher is requested by its
			// interface type, so the view model gets whatever implementation the scope binds to
			// RemoteRobotControlClickDispatcher.
			17 -> RemoteRobotControlViewModel(
				scope.get<ObserveAvailableRobotActionButtonsUseCase>(null, null),
				scope.get<GetAvailableCleaningMethodsUseCase>(null, null),
				scope.get<GetAvailableVacuumPowersUseCase>(null, null),
				scope.get<GetAvailableMopHumidificationsUseCase>(null, null),
				scope.get<GetRobotConfigUseCase>(null, null),
				scope.get<IsTalkbackEnabledUseCase>(null, null),
				scope.get<GetCurrentIotApplianceUseCase>(null, null),
				scope.get<ObserveCurrentIotApplianceUseCase>(null, null),
				scope.get<ComposeTooltipCoordinator>(null, null),
				RobotStateManager.instance,
				scope.get<RemoteRobotControlClickDispatcher>(null, null),
				scope.get<AnalyticsDelegate>(null, null),
				scope.get<DispatcherProvider>(null, null)
			)
			// Runtime parameters are read before any scope lookup. A caller who forgets to pass
			// them fails before any dependency is resolved.
			18 -> {
				// The first parameter must be a RemoteCleaningConfigurationParameters and is
				// passed through unchanged as the first constructor argument.
				val parameters = params.component1<RemoteCleaningConfigurationContract.RemoteCleaningConfigurationParameters>()
				val getRobotConfigUseCase = scope.get<GetRobotConfigUseCase>(null, null)
				val getAvailableVacuumPowersUseCase = scope.get<GetAvailableVacuumPowersUseCase>(null, null)
				val getAvailableMopHumidificationsUseCase = scope.get<GetAvailableMopHumidificationsUseCase>(null, null)
				val isRoomCleanWithManualPropertiesAvailableUseCase = scope.get<IsRoomCleanWithManualPropertiesAvailableUseCase>(null, null)
				val isRoomCleanWithManualPropertiesAndWorkModeAvailableUseCase = scope.get<IsRoomCleanWithManualPropertiesAndWorkModeAvailableUseCase>(null, null)
				val waitForRobotReadyUseCase = scope.get<WaitForRobotReadyUseCase>(null, null)
				val isTalkbackEnabledUseCase = scope.get<IsTalkbackEnabledUseCase>(null, null)
				val getCurrentIotApplianceUseCase = scope.get<GetCurrentIotApplianceUseCase>(null, null)
				val robotStateManager = RobotStateManager.instance
				val composeTooltipCoordinator = scope.get<ComposeTooltipCoordinator>(null, null)
				val dispatcherProvider = scope.get<DispatcherProvider>(null, null)
				val analyticsDelegate = scope.get<AnalyticsDelegate>(null, null)
				// Wait-for-ready is resolved before TalkBack but passed after it. The robot state
				// manager goes after the tooltip coordinator and ahead of analytics and the
				// dispatcher provider.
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
			// The station commands are start mop cleaning, start and stop mop drying, and start
			// dust box emptying, plus the drying duration read from the station. Robot state again
			// comes from its singleton.
			19 -> StationControlBottomSheetModalViewModel(
				RobotStateManager.instance,
				scope.get<SendStartCleanMopStationCommandUseCase>(null, null),
				scope.get<SendStartDryingMopStationCommandUseCase>(null, null),
				scope.get<SendStopDryingMopStationCommandUseCase>(null, null),
				scope.get<SendStartEmptyDustBoxStationCommandUseCase>(null, null),
				scope.get<GetMopDryingDurationFromStationUseCase>(null, null),
				scope.get<DispatcherProvider>(null, null),
				scope.get<AnalyticsDelegate>(null, null)
			)
			// There are no constructor arguments, so nothing comes from the scope.
			20 -> RobotCameraWarningAlreadyDisplayedRepository(
				
			)
			// Built without arguments. Id 24 later asks the scope for GyroMapPreferencesDataSource
			// by interface type.
			21 -> GyroMapPreferencesDataSourceImpl(
				
			)
			// This is the largest case: twenty constructor arguments, made up of two singletons
			// and eighteen scope lookups, all gathered before construction.
			22 -> {
				// Both singletons are read before any scope lookup.
				val robotStateManager = RobotStateManager.instance
				val currentMapsDataManager = CurrentMapsDataManager.instance
				val deepLinkParser = scope.get<DeepLinkParser>(null, null)
				val switchProductUseCase = scope.get<SwitchProductUseCase>(null, null)
				val getAlertStepByStepDataFromAlertCodeUseCase = scope.get<GetAlertStepByStepDataFromAlertCodeUseCase>(null, null)
				val getAspiIotApplianceByIotApplianceIdUseCase = scope.get<GetAspiIotApplianceByIotApplianceIdUseCase>(null, null)
				val getCurrentIotApplianceUseCase = scope.get<GetCurrentIotApplianceUseCase>(null, null)
				val observeCurrentIotApplianceUseCase = scope.get<ObserveCurrentIotApplianceUseCase>(null, null)
				val observeAreComposeTooltipsVisibleUseCase = scope.get<ObserveAreComposeTooltipsVisibleUseCase>(null, null)
				val composeTooltipCoordinator = scope.get<ComposeTooltipCoordinator>(null, null)
				val getCurrentTemporaryMapUseCase = scope.get<GetCurrentTemporaryMapUseCase>(null, null)
				val updateSelectedPermanentMapUseCase = scope.get<UpdateSelectedPermanentMapUseCase>(null, null)
				val saveMapUseCase = scope.get<SaveMapUseCase>(null, null)
				val getBatteryLevelThresholdToStartCleanUseCase = scope.get<GetBatteryLevelThresholdToStartCleanUseCase>(null, null)
				val observePermanentMapsUseCase = scope.get<ObservePermanentMapsUseCase>(null, null)
				val getCustomToastVisibilityDurationUseCase = scope.get<GetCustomToastVisibilityDurationUseCase>(null, null)
				val getRobotConfigUseCase = scope.get<GetRobotConfigUseCase>(null, null)
				val getRobotNameUseCase = scope.get<GetRobotNameUseCase>(null, null)
				val dispatcherProvider = scope.get<DispatcherProvider>(null, null)
				val analyticsDelegate = scope.get<AnalyticsDelegate>(null, null)
				// The constructor order diverges from the locals. The tooltip coordinator is
				// passed third, the alert and switch product use cases trade places, robot name
				// moves up to tenth, and the battery threshold comes after the custom toast
				// duration. Match constructor positions, not local order, when editing.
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
			// The three dependencies are temporary map decline, analytics and the dispatcher
			// provider, resolved in argument order.
			23 -> MapValidationViewModel(
				scope.get<DeclineTemporaryMapUseCase>(null, null),
				scope.get<AnalyticsDelegate>(null, null),
				scope.get<DispatcherProvider>(null, null)
			)
			// Nine collaborators are resolved into locals before construction.
			24 -> {
				val robotStateManager = RobotStateManager.instance
				val dispatcherProvider = scope.get<DispatcherProvider>(null, null)
				val observeCurrentIotApplianceUseCase = scope.get<ObserveCurrentIotApplianceUseCase>(null, null)
				val observePermanentMapsUseCase = scope.get<ObservePermanentMapsUseCase>(null, null)
				val observeCurrentMapStateUseCase = scope.get<ObserveCurrentMapStateUseCase>(null, null)
				val isStationCommandAvailableUseCase = scope.get<IsStationCommandAvailableUseCase>(null, null)
				// The gyro map preferences are requested by the interface type
				// GyroMapPreferencesDataSource, not by a concrete class.
				val gyroMapPreferencesDataSource = scope.get<GyroMapPreferencesDataSource>(null, null)
				val gyroMapActionsRxDispatcher = scope.get<GyroMapActionsRxDispatcher>(null, null)
				val analyticsDelegate = scope.get<AnalyticsDelegate>(null, null)
				// The station command check is resolved sixth but passed second, and the
				// dispatcher provider is resolved second but passed sixth. Both gyro collaborators
				// and analytics keep their relative order.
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
			// Ten collaborators are gathered into locals, with robot state taken from its
			// singleton midway.
			25 -> {
				val getRobotNameUseCase = scope.get<GetRobotNameUseCase>(null, null)
				val getRobotConfigUseCase = scope.get<GetRobotConfigUseCase>(null, null)
				val getAvailableVacuumPowersUseCase = scope.get<GetAvailableVacuumPowersUseCase>(null, null)
				val getAvailableCleaningMethodsUseCase = scope.get<GetAvailableCleaningMethodsUseCase>(null, null)
				val getAvailableMopHumidificationsUseCase = scope.get<GetAvailableMopHumidificationsUseCase>(null, null)
				val robotStateManager = RobotStateManager.instance
				val observeCurrentIotApplianceUseCase = scope.get<ObserveCurrentIotApplianceUseCase>(null, null)
				val getCurrentIotApplianceUseCase = scope.get<GetCurrentIotApplianceUseCase>(null, null)
				val isMultiProductEnabledUseCase = scope.get<IsMultiProductEnabledUseCase>(null, null)
				val dispatcherProvider = scope.get<DispatcherProvider>(null, null)
				// The vacuum powers use case was resolved before cleaning methods, but cleaning
				// methods are passed first. Robot state is ninth and the dispatcher provider is
				// last.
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
			// The gyro map action dispatcher is resolved first but passed last. The dispatcher
			// provider and analytics lead the constructor arguments.
			26 -> {
				val gyroMapActionsRxDispatcher = scope.get<GyroMapActionsRxDispatcher>(null, null)
				val robotStateManager = RobotStateManager.instance
				val currentMapsDataManager = CurrentMapsDataManager.instance
				val observeCurrentIotApplianceUseCase = scope.get<ObserveCurrentIotApplianceUseCase>(null, null)
				val dispatcherProvider = scope.get<DispatcherProvider>(null, null)
				val observeRecognizedObjectPreferencesUseCase = scope.get<ObserveRecognizedObjectPreferencesUseCase>(null, null)
				val analyticsDelegate = scope.get<AnalyticsDelegate>(null, null)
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
			// The new-notification count use case and the dispatcher provider are the only
			// dependencies.
			27 -> NotificationCenterButtonViewModel(
				scope.get<GetNewNotificationCountUseCase>(null, null),
				scope.get<DispatcherProvider>(null, null)
			)
			// This is the last numbered case. The appliance observer, ApplianceSelectionApi and
			// the dispatcher provider are resolved in argument order, and every id not matched
			// above falls through to the else branch after it.
			28 -> RobotImageViewModel(
				scope.get<ObserveCurrentIotApplianceUseCase>(null, null),
				scope.get<ApplianceSelectionApi>(null, null),
				scope.get<DispatcherProvider>(null, null)
			)
			else -> TargetActionCleanUseCaseImpl(
				RobotStateManager.instance,
				scope.get<RobotActionCleanUseCase>(null, null)
			)
		}
	}
}
