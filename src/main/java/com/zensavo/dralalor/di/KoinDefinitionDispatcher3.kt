/*
 * Builds the objects behind a block of Koin definitions for the voice assistant, favorites,
 * multi-map and settings features, picking one constructor call from a fixed integer index. Each
 * instance of the class is tied to one index, and Koin calls invoke with the current scope and the
 * parameters supplied at injection time. Most dependencies are resolved through scope.get, some
 * come from static singletons or the stored robot name, and a few view models take runtime values
 * from the parameters holder. Because invoke returns Any, the index an instance carries must match
 * the type its definition is registered for.
 */
package com.zensavo.dralalor.di

import com.zensavo.dralalor.appconfig.dcp.DcpRemoteConfigurationWrapper
import com.zensavo.dralalor.communication.rx.IotRxActionsDispatcher
import com.zensavo.dralalor.communication.rx.MapRxActionsDispatcher
import com.zensavo.dralalor.communication.rx.RobotInfoRxActionsDispatcher
import com.zensavo.dralalor.favorite.edition.FavoriteEditionViewModel
import com.zensavo.dralalor.favorite.favoriteslist.FavoritesListViewModel
import com.zensavo.dralalor.favorite.repository.FavoriteRepository
import com.zensavo.dralalor.favorite.repository.FavoriteRepositoryImpl
import com.zensavo.dralalor.favorite.repository.local.FavoriteLocalDataSource
import com.zensavo.dralalor.favorite.repository.local.FavoriteLocalDataSourceImpl
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.iot.config.repository.usecase.IsAutoMopDryingAvailableUseCase
import com.zensavo.dralalor.iot.config.repository.usecase.IsAutoReturnMopWashAvailableUseCase
import com.zensavo.dralalor.iot.config.repository.usecase.IsMopsExtensionAvailableUseCase
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCase
import com.zensavo.dralalor.iot.usecase.WaitForRobotReadyUseCase
import com.zensavo.dralalor.map.permanent.edition.mapname.MapNameDialogViewModel
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.mulitmap.mapslist.MultiMapListViewModel
import com.zensavo.dralalor.map.permanent.mulitmap.mapslist.mappicker.MultiMapPickerViewModel
import com.zensavo.dralalor.map.permanent.mulitmap.selection.MultiMapBottomSheetModalViewModel
import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.FetchAllPermanentMapsWithTimeoutUseCaseImpl
import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.GetAllPermanentMapsUseCase
import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.GetAllPermanentMapsUseCaseImpl
import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.UpdateSelectedPermanentMapUseCase
import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.UpdateSelectedPermanentMapUseCaseImpl
import com.zensavo.dralalor.map.permanent.mulitmap.tipoff.MultiMapTipOffViewModel
import com.zensavo.dralalor.map.permanent.repository.PermanentGlobalMapRepository
import com.zensavo.dralalor.map.permanent.repository.usecase.GetLastKnownPermanentMapsUseCase
import com.zensavo.dralalor.map.permanent.repository.usecase.ObservePermanentMapsUseCase
import com.zensavo.dralalor.map.permanent.usecase.GetCurrentMapStateUseCase
import com.zensavo.dralalor.map.permanent.usecase.UpdateMapNameUseCase
import com.zensavo.dralalor.mapexploration.strings.usecase.GetExplorationFlowStringsUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCase
import com.zensavo.dralalor.service.core.RetrofitServiceInitializer
import com.zensavo.dralalor.settings.autodust.AutoDustFrequencyViewModel
import com.zensavo.dralalor.settings.carpet.CarpetSettingsViewModel
import com.zensavo.dralalor.settings.carpet.usecase.ObserveCarpetSettingsValuesUseCase
import com.zensavo.dralalor.settings.carpet.usecase.SetAutoBoostEnabledUseCase
import com.zensavo.dralalor.settings.carpet.usecase.SetRobotAvoidingCarpetsUseCase
import com.zensavo.dralalor.settings.comfort.ComfortSettingsViewModel
import com.zensavo.dralalor.settings.comfort.usecase.ObserveIsChildLockEnabledUseCase
import com.zensavo.dralalor.settings.comfort.usecase.SetIsChildLockEnabledUseCase
import com.zensavo.dralalor.settings.mop.MopSettingsViewModel
import com.zensavo.dralalor.settings.notifications.SettingsNotificationsViewModel
import com.zensavo.dralalor.settings.notifications.repository.SettingsNotificationsRepository
import com.zensavo.dralalor.settings.notifications.repository.local.SettingsNotificationsLocalDataSourceImpl
import com.zensavo.dralalor.settings.notifications.repository.remote.SettingsNotificationsRemoteDataSourceImpl
import com.zensavo.dralalor.settings.notifications.repository.remote.cache.SettingsNotificationsRemoteCacheDataSourceImpl
import com.zensavo.dralalor.settings.notifications.usecase.GetNotificationSettingsUseCase
import com.zensavo.dralalor.settings.usecase.GetEnabledVoiceAssistantsUseCase
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.link.AlexaLinkViewModel
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.linking.AlexaLinkingViewModel
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.AlexaLinkingRepository
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.AlexaLinkingRepositoryImpl
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.datasource.local.AlexaLinkingLocalDataSource
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.datasource.local.AlexaLinkingLocalDataSourceImpl
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.datasource.remote.AlexaLinkingRemoteDataSource
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.usecase.GetAlexaAppToAppLinkingIntentUseCase
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.usecase.GetAlexaRedirectUriUseCase
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.usecase.GetSalesforceCodeUseCase
import com.zensavo.dralalor.voiceassistant.alexa.voiceorder.AlexaVoiceOrdersListViewModel
import com.zensavo.dralalor.voiceassistant.alexa.voiceorder.repository.VoiceAssistantOrdersRepositoryImpl
import com.zensavo.dralalor.voiceassistant.alexa.voiceorder.usecase.GetAlexaVoiceOrdersUseCase
import com.zensavo.dralalor.voiceassistant.googlehome.sync.repository.GoogleHomeSyncRepository
import com.zensavo.dralalor.voiceassistant.googlehome.sync.repository.GoogleHomeSyncRepositoryImpl
import com.zensavo.dralalor.voiceassistant.googlehome.sync.repository.datasource.remote.GoogleHomeSyncRemoteDataSource
import com.zensavo.dralalor.voiceassistant.googlehome.sync.repository.datasource.remote.GoogleHomeSyncRemoteDataSourceImpl
import com.zensavo.dralalor.voiceassistant.list.VoiceAssistantsListViewModel
import com.zensavo.dralalor.voiceassistant.list.usecase.IsAlexaLinkedUseCase
import com.zensavo.dralalor.voiceassistant.sync.SyncVoiceAssistantsUseCaseImpl
import com.zensavo.dralalor.widget.customToast.usecase.GetCustomToastVisibilityDurationUseCase
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.moduser.api.user.UserApi
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition factories of the features module, the one to run being chosen by index.
 */
class KoinDefinitionDispatcher3(val definitionIndex: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Matches the shape of a Koin definition lambda (Scope, ParametersHolder) -> Any, so an
     * instance can be handed to Koin wherever a definition block is expected; a new object is
     * built on every call.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // Indexes 0 to 28 each map to one type; every other value, negative or above 28, falls
        // through to the else branch, so index 29 and index -5 both yield the notifications remote
        // cache data source.
        return when (definitionIndex) {
            // scope.get throws when Koin has no definition for the requested type, so each
            // dependency named in a branch must be registered in a module that this scope can
            // reach.
            0 -> AlexaVoiceOrdersListViewModel(scope.get<GetAlexaVoiceOrdersUseCase>())
            1 -> AlexaLinkingLocalDataSourceImpl()
            // The redirect URI use case is invoked right here and its result turned into a string,
            // so the repository gets a fixed value taken when this definition runs rather than the
            // use case itself.
            2 -> AlexaLinkingRepositoryImpl(scope.get<AlexaLinkingLocalDataSource>(), scope.get<AlexaLinkingRemoteDataSource>(), scope.get<GetAlexaRedirectUriUseCase>().invoke().toString())
            3 -> VoiceAssistantOrdersRepositoryImpl()
            // The Android resources come from the context registered with Koin through
            // androidContext, which must have been set when Koin was started or this branch fails.
            4 -> GoogleHomeSyncRemoteDataSourceImpl(scope.androidContext().resources, scope.get<OkHttpClient>(), scope.get<RetrofitServiceInitializer>())
            5 -> GoogleHomeSyncRepositoryImpl(scope.get<UserApi>(), scope.get<GoogleHomeSyncRemoteDataSource>())
            6 -> SyncVoiceAssistantsUseCaseImpl(scope.get<GoogleHomeSyncRepository>())
            // The robot name is read from the preferences helper when the view model is created,
            // not resolved through Koin, so a scope definition cannot override it.
            7 -> VoiceAssistantsListViewModel(scope.get<GetEnabledVoiceAssistantsUseCase>(), scope.get<IsAlexaLinkedUseCase>(), GSApplicationPrefHelper.getNameOfRobot())
            8 -> AlexaLinkViewModel(scope.get<GetAlexaAppToAppLinkingIntentUseCase>(), scope.get<AnalyticsDelegate>(), GSApplicationPrefHelper.getNameOfRobot())
            // The sixth argument is taken from the injection parameters: the caller must pass a
            // String as the first parameter, or elementAt fails when it asks for index 0.
            9 -> AlexaLinkingViewModel(scope.get<GetSalesforceCodeUseCase>(), scope.get<AlexaLinkingRepository>(), scope.get<DcpRemoteConfigurationWrapper>(), scope.get<AnalyticsDelegate>(), GSApplicationPrefHelper.getNameOfRobot(), holder.elementAt<String>(0, String::class))
            10 -> FavoriteLocalDataSourceImpl()
            // CurrentMapsDataManager is taken from its static instance rather than from the scope;
            // the String at parameter index 0 is required here in the same way as for the linking
            // view model.
            11 -> FavoriteEditionViewModel(scope.get<FavoriteRepository>(), CurrentMapsDataManager.instance, scope.get<GetRobotConfigUseCase>(), scope.get<GetLastKnownPermanentMapsUseCase>(), holder.elementAt<String>(0, String::class))
            12 -> FavoritesListViewModel(scope.get<FavoriteRepository>(), scope.get<GetLastKnownPermanentMapsUseCase>())
            13 -> FavoriteRepositoryImpl(scope.get<FavoriteLocalDataSource>())
            // Here the first injection parameter must be a Boolean, and it is passed as the first
            // constructor argument, ahead of the resolved dependencies.
            14 -> MultiMapBottomSheetModalViewModel(holder.elementAt<Boolean>(0, Boolean::class), scope.get<ObservePermanentMapsUseCase>(), CurrentMapsDataManager.instance, scope.get<AnalyticsDelegate>(), scope.get<DispatcherProvider>())
            // Mixes three sources: use cases and analytics come from Koin, the robot name from
            // preferences and the robot state from the RobotStateManager static instance.
            15 -> MultiMapListViewModel(scope.get<GetAllPermanentMapsUseCase>(), scope.get<GetCurrentMapStateUseCase>(), scope.get<GetExplorationFlowStringsUseCase>(), scope.get<UpdateSelectedPermanentMapUseCase>(), GSApplicationPrefHelper.getNameOfRobot(), RobotStateManager.instance, scope.get<AnalyticsDelegate>())
            16 -> MultiMapPickerViewModel(scope.get<GetLastKnownPermanentMapsUseCase>())
            17 -> MapNameDialogViewModel(scope.get<GetLastKnownPermanentMapsUseCase>(), scope.get<UpdateMapNameUseCase>(), scope.get<DispatcherProvider>())
            18 -> MultiMapTipOffViewModel(scope.get<AnalyticsDelegate>())
            19 -> GetAllPermanentMapsUseCaseImpl(scope.get<GetLastKnownPermanentMapsUseCase>())
            // The timeout in the use case's name is not set here; this branch only supplies the
            // appliances manager and the permanent map repository.
            20 -> FetchAllPermanentMapsWithTimeoutUseCaseImpl(scope.get<IotAppliancesManager>(), scope.get<PermanentGlobalMapRepository>())
            // Takes the map data manager's static instance together with the map actions
            // dispatcher from Koin, so the selected map update reaches both.
            21 -> UpdateSelectedPermanentMapUseCaseImpl(CurrentMapsDataManager.instance, scope.get<MapRxActionsDispatcher>())
            22 -> SettingsNotificationsLocalDataSourceImpl()
            23 -> {
                // Resolved first, passed last
                val getNotificationSettingsUseCase = scope.get<GetNotificationSettingsUseCase>()
                // The notification settings use case is the third constructor argument even though
                // it is fetched before the repository and analytics delegate.
                SettingsNotificationsViewModel(scope.get<SettingsNotificationsRepository>(), scope.get<AnalyticsDelegate>(), getNotificationSettingsUseCase)
            }
            // Each settings view model from here on receives the DispatcherProvider and the
            // analytics delegate from Koin.
            24 -> AutoDustFrequencyViewModel(scope.get<RobotInfoRxActionsDispatcher>(), scope.get<DispatcherProvider>(), scope.get<AnalyticsDelegate>())
            25 -> {
                val robotInfoDispatcher = scope.get<RobotInfoRxActionsDispatcher>()
                val dispatcherProvider = scope.get<DispatcherProvider>()
                val getCustomToastVisibilityDurationUseCase = scope.get<GetCustomToastVisibilityDurationUseCase>()
                val isAutoReturnMopWashAvailableUseCase = scope.get<IsAutoReturnMopWashAvailableUseCase>()
                // Argument order differs from fetch order: the auto return mop wash use case goes
                // third and the toast duration use case fourth, so swapping these locals would put
                // each one in the other's constructor slot.
                MopSettingsViewModel(robotInfoDispatcher, dispatcherProvider, isAutoReturnMopWashAvailableUseCase, getCustomToastVisibilityDurationUseCase, scope.get<IsAutoMopDryingAvailableUseCase>(), scope.get<IsMopsExtensionAvailableUseCase>(), scope.get<GetCurrentIotApplianceUseCase>(), scope.get<WaitForRobotReadyUseCase>(), scope.get<AnalyticsDelegate>())
            }
            26 -> {
                val getCustomToastVisibilityDurationUseCase = scope.get<GetCustomToastVisibilityDurationUseCase>()
                val waitForRobotReadyUseCase = scope.get<WaitForRobotReadyUseCase>()
                val setAutoBoostEnabledUseCase = scope.get<SetAutoBoostEnabledUseCase>()
                val setRobotAvoidingCarpetsUseCase = scope.get<SetRobotAvoidingCarpetsUseCase>()
                // As with the mop settings, the carpet-avoiding setter is passed third and the
                // auto boost setter fourth, the reverse of the order in which they were fetched.
                CarpetSettingsViewModel(getCustomToastVisibilityDurationUseCase, waitForRobotReadyUseCase, setRobotAvoidingCarpetsUseCase, setAutoBoostEnabledUseCase, scope.get<ObserveCarpetSettingsValuesUseCase>(), scope.get<DispatcherProvider>(), scope.get<AnalyticsDelegate>())
            }
            // Uses the same toast duration and robot readiness use cases as the mop and carpet
            // settings, fetched inline in constructor order.
            27 -> ComfortSettingsViewModel(scope.get<GetCustomToastVisibilityDurationUseCase>(), scope.get<ObserveIsChildLockEnabledUseCase>(), scope.get<SetIsChildLockEnabledUseCase>(), scope.get<WaitForRobotReadyUseCase>(), scope.get<DispatcherProvider>(), scope.get<AnalyticsDelegate>())
            // Index 28 is the last explicit branch; the remote data source is built on the IoT
            // actions dispatcher, while its cache counterpart in the else branch takes no
            // dependencies.
            28 -> SettingsNotificationsRemoteDataSourceImpl(scope.get<IotRxActionsDispatcher>())
            else -> SettingsNotificationsRemoteCacheDataSourceImpl()
        }
    }
}
