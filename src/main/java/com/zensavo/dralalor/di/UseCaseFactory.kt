/*
 * Builds one use case implementation per call for Koin, picking the implementation by the integer
 * given at construction. `invoke` switches on `caseIndex` and gathers each implementation's
 * dependencies in one of three ways: resolving them from the Koin scope, reading process-wide
 * singletons directly, or reading values at build time. Some of those values are the Android
 * context, the robot config, stored preferences, and outputs of other use cases. The parameters
 * holder is never read, so callers cannot pass definition parameters. The return type is `Any`, so
 * the type registered for each index must match what its branch builds.
 */
package com.zensavo.dralalor.di

import android.content.Context

import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.appliances.usecase.GetAllIotApplianceProductIdsMatchingUseCaseImpl
import com.zensavo.dralalor.appliances.usecase.GetApplianceIdFromPidUseCase
import com.zensavo.dralalor.appliances.usecase.GetApplianceIdFromPidUseCaseImpl
import com.zensavo.dralalor.appliances.usecase.GetApplianceSelectionIllustrationUseCaseImpl
import com.zensavo.dralalor.communication.rx.MapRxActionsDispatcher
import com.zensavo.dralalor.favorite.repository.FavoriteRepository
import com.zensavo.dralalor.favorite.repository.usecase.RemoveDeprecatedFavoritesUseCaseImpl
import com.zensavo.dralalor.favorite.repository.usecase.RemoveFavoritesOnRoomEditedUseCaseImpl
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.home.remote.usecase.GetAvailableCleaningMethodsUseCaseImpl
import com.zensavo.dralalor.home.remote.usecase.GetAvailableMopHumidificationsUseCaseImpl
import com.zensavo.dralalor.home.remote.usecase.GetAvailableVacuumPowersUseCaseImpl
import com.zensavo.dralalor.home.remote.usecase.ObserveAvailableRobotActionButtonsUseCaseImpl
import com.zensavo.dralalor.home.station.usecase.IsStationCommandAvailableUseCaseImpl
import com.zensavo.dralalor.home.station.usecase.cleanmop.SendStartCleanMopStationCommandUseCaseImpl
import com.zensavo.dralalor.home.station.usecase.drymop.GetMopDryingDurationFromStationUseCaseImpl
import com.zensavo.dralalor.home.station.usecase.drymop.SendStartDryingMopStationCommandUseCaseImpl
import com.zensavo.dralalor.home.station.usecase.drymop.SendStopDryingMopStationCommandUseCaseImpl
import com.zensavo.dralalor.home.station.usecase.emptydustbox.SendStartEmptyDustBoxStationCommandUseCaseImpl
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaCommandsSender
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.repository.PermanentGlobalMapRepository
import com.zensavo.dralalor.map.permanent.repository.usecase.GetLastKnownPermanentMapsUseCaseImpl
import com.zensavo.dralalor.map.permanent.repository.usecase.ObservePermanentMapsUseCaseImpl
import com.zensavo.dralalor.map.permanent.usecase.DeclineTemporaryMapUseCaseImpl
import com.zensavo.dralalor.map.permanent.usecase.GetCurrentMapIdUseCaseImpl
import com.zensavo.dralalor.map.permanent.usecase.GetCurrentMapStateUseCaseImpl
import com.zensavo.dralalor.map.permanent.usecase.GetCurrentTemporaryMapUseCaseImpl
import com.zensavo.dralalor.map.permanent.usecase.ObserveCurrentMapStateUseCaseImpl
import com.zensavo.dralalor.multiproduct.usecase.GetApplianceByApplianceIdUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCase
import com.zensavo.dralalor.multiproduct.usecase.ObserveCurrentIotApplianceUseCase
import com.zensavo.dralalor.pairingoverwifi.usecase.ScanNearbyAppliancesUseCaseImpl
import com.zensavo.dralalor.settings.usecase.GetEnabledVoiceAssistantsUseCaseImpl
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.splashscreen.usecase.RegisterUserAppliancesUseCaseImpl
import com.zensavo.dralalor.user.datasource.AspiUserDataSource
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.AlexaLinkingRepository
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.usecase.GetAlexaAppToAppLinkingIntentUseCaseImpl
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.usecase.GetAlexaRedirectUriUseCase
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.usecase.GetSalesforceCodeUseCaseImpl
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.usecase.GetSalesforceRedirectUriUseCase
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.usecase.GetSalesforceRedirectUriUseCaseImpl
import com.zensavo.dralalor.voiceassistant.alexa.voiceorder.repository.VoiceAssistantOrdersRepository
import com.zensavo.dralalor.voiceassistant.alexa.voiceorder.usecase.GetAlexaVoiceOrdersUseCaseImpl
import com.zensavo.dralalor.voiceassistant.list.usecase.IsAlexaLinkedUseCaseImpl
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modapplianceselection.api.data.remote.appliance.ApplianceRepository
import com.zensavo.modiottuya.communication.TuyaIotCommunicationManager
import com.zensavo.modiottuya.pairing.ble.TuyaBleApplianceCommunicationService
import com.zensavo.moduser.api.user.UserApi

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
 * Koin factory definitions for the use cases; caseIndex selects which use case is built.
 */
class UseCaseFactory(val caseIndex: Int) : Function2<Scope, ParametersHolder, Any> {

    /**
     * Every call creates a new instance, so each resolution gets fresh state unless the
     * registration caches it. If the scope cannot resolve a requested dependency, the Koin
     * exception from `scope.get` propagates out and nothing is built.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // Indices 0 to 28 have explicit branches. Every other value, including negatives and
        // anything above 28, falls into `else` and builds the Salesforce redirect URI use case.
        return when (caseIndex) {
            0 -> {
                // Cases 0 and 4 both build on the map actions dispatcher from the scope. One reads
                // the current temporary map and the other declines it.
                val dispatcher = scope.get<MapRxActionsDispatcher>()
                GetCurrentTemporaryMapUseCaseImpl(dispatcher)
            }
            1 -> {
                // Cases 1, 2, 3 and 18 take `CurrentMapsDataManager.instance` directly rather than
                // from Koin. A replacement bound in a test module or another module will not reach
                // these use cases.
                val mapsManager = CurrentMapsDataManager.instance
                GetCurrentMapStateUseCaseImpl(mapsManager)
            }
            2 -> {
                val mapsManager = CurrentMapsDataManager.instance
                ObserveCurrentMapStateUseCaseImpl(mapsManager)
            }
            3 -> {
                val mapsManager = CurrentMapsDataManager.instance
                GetCurrentMapIdUseCaseImpl(mapsManager)
            }
            4 -> {
                val dispatcher = scope.get<MapRxActionsDispatcher>()
                DeclineTemporaryMapUseCaseImpl(dispatcher)
            }
            5 -> {
                val repository = scope.get<PermanentGlobalMapRepository>()
                // Case 5 pairs the repository with the one-shot current appliance lookup, while
                // case 6 pairs it with the observing variant. Keep the two dependencies matched to
                // the get or observe style of each use case.
                val getCurrentIotApplianceUseCase = scope.get<GetCurrentIotApplianceUseCase>()
                GetLastKnownPermanentMapsUseCaseImpl(repository, getCurrentIotApplianceUseCase)
            }
            6 -> {
                val repository = scope.get<PermanentGlobalMapRepository>()
                val observeCurrentIotApplianceUseCase = scope.get<ObserveCurrentIotApplianceUseCase>()
                ObservePermanentMapsUseCaseImpl(repository, observeCurrentIotApplianceUseCase)
            }
            7 -> {
                val robotConfigRepository = scope.get<RobotConfigRepository>()
                // The station availability check needs both the robot config repository and the
                // appliances manager, both resolved from the scope.
                val iotApplianceManager = scope.get<IotAppliancesManager>()
                IsStationCommandAvailableUseCaseImpl(robotConfigRepository, iotApplianceManager)
            }
            8 -> {
                // Cases 8 to 11 each take only the Tuya command sender. They differ only in which
                // station command the built use case sends.
                val commandSender = scope.get<TuyaCommandsSender>()
                SendStartCleanMopStationCommandUseCaseImpl(commandSender)
            }
            9 -> {
                val commandSender = scope.get<TuyaCommandsSender>()
                SendStartDryingMopStationCommandUseCaseImpl(commandSender)
            }
            10 -> {
                val commandSender = scope.get<TuyaCommandsSender>()
                SendStopDryingMopStationCommandUseCaseImpl(commandSender)
            }
            11 -> {
                val commandSender = scope.get<TuyaCommandsSender>()
                SendStartEmptyDustBoxStationCommandUseCaseImpl(commandSender)
            }
            12 -> {
                val tuyaCommunicationManager = scope.get<TuyaIotCommunicationManager>()
                val iotAppliancesManager = scope.get<IotAppliancesManager>()
                // The arguments are passed in the reverse of the order they were resolved. The
                // appliances manager goes first and the communication manager second, as the
                // constructor expects.
                GetMopDryingDurationFromStationUseCaseImpl(iotAppliancesManager, tuyaCommunicationManager)
            }
            13 -> {
                // Cases 13 and 14 share the favorite repository from the scope.
                val repository = scope.get<FavoriteRepository>()
                RemoveFavoritesOnRoomEditedUseCaseImpl(repository)
            }
            14 -> {
                val repository = scope.get<FavoriteRepository>()
                RemoveDeprecatedFavoritesUseCaseImpl(repository)
            }
            // Cases 15, 16, 17 and 20 take no constructor arguments, so their branches never touch
            // the scope.
            15 -> GetAvailableVacuumPowersUseCaseImpl()
            16 -> GetAvailableMopHumidificationsUseCaseImpl()
            17 -> GetAvailableCleaningMethodsUseCaseImpl()
            18 -> {
                val mapsManager = CurrentMapsDataManager.instance
                // `RobotStateManager.instance` is also read directly, so scope overrides do not
                // affect it.
                val stateManager = RobotStateManager.instance
                ObserveAvailableRobotActionButtonsUseCaseImpl(mapsManager, stateManager)
            }
            19 -> {
                val dataSource = scope.get<AspiUserDataSource>()
                val applianceSelectionApi = scope.get<ApplianceSelectionApi>()
                // Registering user appliances combines the user data source with the appliance
                // selection API, both resolved from the scope.
                RegisterUserAppliancesUseCaseImpl(dataSource, applianceSelectionApi)
            }
            20 -> GetApplianceSelectionIllustrationUseCaseImpl()
            21 -> {
                val getApplianceByApplianceIdUseCase = scope.get<GetApplianceByApplianceIdUseCase>()
                // Both lookups here are resolved through their interfaces, so the nearby scan uses
                // whatever implementations are bound for those types in the scope.
                val getApplianceIdFromPidUseCase = scope.get<GetApplianceIdFromPidUseCase>()
                val tuyaBleService = scope.get<TuyaBleApplianceCommunicationService>()
                ScanNearbyAppliancesUseCaseImpl(
                    getApplianceByApplianceIdUseCase,
                    getApplianceIdFromPidUseCase,
                    tuyaBleService
                )
            }
            22 -> {
                // Cases 22 and 23 wrap the same appliance repository. They differ only in the
                // lookup the built use case performs.
                val repository = scope.get<ApplianceRepository>()
                GetApplianceIdFromPidUseCaseImpl(repository)
            }
            23 -> {
                val applianceRepository = scope.get<ApplianceRepository>()
                GetAllIotApplianceProductIdsMatchingUseCaseImpl(applianceRepository)
            }
            24 -> {
                // `androidContext()` only succeeds if Koin was started with an Android context.
                // Otherwise this branch and case 25 throw.
                val context: Context = scope.androidContext()
                val userApi = scope.get<UserApi>()
                val getSalesforceRedirectUriUseCase: GetSalesforceRedirectUriUseCase = scope.get()
                val getAlexaRedirectUriUseCase: GetAlexaRedirectUriUseCase = scope.get()
                // The Alexa redirect use case is invoked once while building, and only the host of
                // its URI is kept. If that URI would later change, this instance still uses the
                // host captured here.
                val mandatoryHost = getAlexaRedirectUriUseCase().host
                GetSalesforceCodeUseCaseImpl(
                    context,
                    userApi,
                    getSalesforceRedirectUriUseCase,
                    mandatoryHost
                )
            }
            25 -> {
                val context: Context = scope.androidContext()
                // The app-to-app linking intent builder needs only the context and the app
                // configuration from the scope.
                val appConfigurationApi: AppConfigurationApi = scope.get()
                GetAlexaAppToAppLinkingIntentUseCaseImpl(context, appConfigurationApi)
            }
            26 -> {
                // The robot config is read once at build time and passed as a value, so this
                // instance keeps the config that was current when it was resolved; none while no
                // robot is selected (the use case takes a missing one).
                val robotConfig: RobotConfig? = scope.get<IotAppliancesManager>().getRobotConfig()
                val appConfigurationApi: AppConfigurationApi = scope.get()
                GetEnabledVoiceAssistantsUseCaseImpl(robotConfig, appConfigurationApi)
            }
            27 -> {
                // Alexa linked status comes from the linking repository alone.
                val repository: AlexaLinkingRepository = scope.get()
                IsAlexaLinkedUseCaseImpl(repository)
            }
            28 -> {
                val repository: VoiceAssistantOrdersRepository = scope.get()
                // The robot name is read from stored preferences once at build time and passed as
                // a fixed string. A rename after resolution is not seen by this instance.
                val robotName: String = GSApplicationPrefHelper.getNameOfRobot()
                GetAlexaVoiceOrdersUseCaseImpl(repository, robotName)
            }
            else -> {
                val userApi = scope.get<UserApi>()
                val getAlexaRedirectUriUseCase: GetAlexaRedirectUriUseCase = scope.get()
                // Unlike case 24, which keeps only the host, this branch keeps the whole Alexa
                // redirect URI converted to a string. The URI is also computed once at build time.
                val mandatoryRedirectUri = getAlexaRedirectUriUseCase().toString()
                GetSalesforceRedirectUriUseCaseImpl(userApi, mandatoryRedirectUri)
            }
        }
    }
}
