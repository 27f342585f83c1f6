/*
 * Builds the app's dependency graph for the Koin library, one object type per integer index. Each
 * DiModuleDefinition instance is fixed to one index and matches Koin's definition shape, a
 * function of the requesting Scope and a ParametersHolder. When Koin invokes it, the matching
 * branch constructs the object and pulls each dependency from that same scope. Dependencies
 * therefore resolve recursively through the other definitions in whatever order the constructors
 * need them. Indexes 10, 21 and 22 read GSApplicationPrefHelper.isStubForced() at creation time to
 * pick a stub or a real implementation. Index 27 assembles a migration service whose steps are
 * added in a fixed order.
 */
package com.zensavo.dralalor.di

import com.google.gson.GsonBuilder
import com.zensavo.dralalor.api.GSUserIotManager
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.appconfig.dcp.DcpRemoteConfigurationWrapper
import com.zensavo.dralalor.communication.actiondispatcher.IotActionsDispatcher
import com.zensavo.dralalor.communication.receivers.results.IotActionsResultReceiver
import com.zensavo.dralalor.communication.repository.IotConfigurationRepository
import com.zensavo.dralalor.communication.repository.history.usecase.GetCleaningStatisticsUseCase
import com.zensavo.dralalor.communication.rx.IotRxActionsDispatcher
import com.zensavo.dralalor.communication.rx.MapRxActionsDispatcher
import com.zensavo.dralalor.favorite.repository.usecase.RemoveDeprecatedFavoritesUseCase
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository
import com.zensavo.dralalor.iot.config.repository.usecase.IsAutoBoostAvailableUseCaseImpl
import com.zensavo.dralalor.iot.config.repository.usecase.IsCarpetCleaningPreferencesAvailableUseCaseImpl
import com.zensavo.dralalor.iot.config.repository.usecase.IsDeepModeAvailableUseCaseImpl
import com.zensavo.dralalor.iot.config.repository.usecase.IsMopsExtensionAvailableUseCaseImpl
import com.zensavo.dralalor.iot.config.repository.usecase.IsRoomPropertiesWithWorkModeAvailableUseCaseImpl
import com.zensavo.dralalor.iot.config.repository.usecase.IsWorkModeAvailableUseCaseImpl
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteTuyaDataSourceImpl
import com.zensavo.dralalor.iot.manager.BranerexIotManager
import com.zensavo.dralalor.iot.manager.SebIotManager
import com.zensavo.dralalor.iot.manager.StubIotManager
import com.zensavo.dralalor.iot.manager.TuyaIotManager
import com.zensavo.dralalor.iot.otaupdate.GetAvailableOtaUpdatePriorityUseCaseImpl
import com.zensavo.dralalor.iot.otaupdate.GetAvailableOtaUpdatePriorityUseCaseStubImpl
import com.zensavo.dralalor.iot.otaupdate.ObserveOtaUpdateStatusUseCaseImpl
import com.zensavo.dralalor.iot.otaupdate.OtaUpdateRequestedDataSource
import com.zensavo.dralalor.iot.otaupdate.OtaUpdateRequestedLocalDataSource
import com.zensavo.dralalor.iot.branerex.data.BranerexRobotStatusRemoteDataSource
import com.zensavo.dralalor.iot.branerex.data.BranerexRobotStatusRemoteDataSourceImpl
import com.zensavo.dralalor.iot.branerex.pairingdone.BranerexPairingDoneRepository
import com.zensavo.dralalor.iot.branerex.pairingdone.BranerexPairingDoneRepositoryImpl
import com.zensavo.dralalor.iot.seb.gyro.repository.GyroMapRepositoryImpl
import com.zensavo.dralalor.iot.seb.gyro.repository.remote.GyroMapRemoteDataSource
import com.zensavo.dralalor.iot.seb.gyro.repository.remote.GyroMapRemoteDataSourceImpl
import com.zensavo.dralalor.iot.topics.history.HistoryTopic
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaCommandsSender
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapsRepository
import com.zensavo.dralalor.iot.usecase.WaitForRobotReadyUseCase
import com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource.MaintenanceAccessoryTimeLocalDataSource
import com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource.MaintenanceAccessoryTimeLocalDataSourceImpl
import com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource.NoIotManagementMaintenanceAccessoryRepositoryImpl
import com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource.TuyaMaintenanceAccessoryRepositoryImpl
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.repository.PermanentGlobalMapRepositoryImpl
import com.zensavo.dralalor.map.permanent.repository.PermanentGlobalMapRepositoryStubImpl
import com.zensavo.dralalor.map.permanent.repository.local.PermanentGlobalMapLocalDataSource
import com.zensavo.dralalor.map.permanent.repository.branerex.BranerexMapRemoteDataSource
import com.zensavo.dralalor.map.permanent.repository.branerex.BranerexMapRemoteDataSourceImpl
import com.zensavo.dralalor.map.permanent.repository.branerex.BranerexMapsRepository
import com.zensavo.dralalor.map.permanent.repository.branerex.BranerexMapsRepositoryImpl
import com.zensavo.dralalor.map.permanent.repository.usecase.ObservePermanentMapsUseCase
import com.zensavo.dralalor.map.permanent.usecase.GetAllGlobalMapsFromCacheUseCase
import com.zensavo.dralalor.migration.MigrationService
import com.zensavo.dralalor.migration.step.V7Dot1MigrationStep
import com.zensavo.dralalor.migration.step.V7Dot3MigrationStep
import com.zensavo.dralalor.migration.step.V8Dot3Dot8MigrationStep
import com.zensavo.dralalor.migration.step.V9Dot1Dot0MigrationStep
import com.zensavo.dralalor.notificationcenter.repository.NotificationCenterRepository
import com.zensavo.dralalor.notificationcenter.repository.usecase.RegisterSmartNotificationFromJsonUseCaseImpl
import com.zensavo.dralalor.pairingoverwifi.branerex.BranerexApplianceWifiCommunicationRepository
import com.zensavo.dralalor.permission.usecase.IsPermissionGrantedUseCaseImpl
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.singleton.IotAppliancesManagerImpl
import com.zensavo.dralalor.singleton.IotAppliancesManagerStubImpl
import com.zensavo.dralalor.user.datasource.AspiUserDataSource
import com.zensavo.dralalor.utils.BranerexUtils
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modcore.iot.pairing.salesforce.SalesforceInterface
import com.zensavo.modcore.iot.pairing.salesforce.service.UserServiceInterface
import com.zensavo.modcore.service.core.startup.GSStartupService
import com.zensavo.moddatatracking.api.legal.LegalRepository
import com.zensavo.modiot.api.rx.IotRxManager
import com.zensavo.modiotseb.pairing.applianceconnection.service.SebIotCommunicationService
import com.zensavo.modiottuya.pairing.ble.TuyaBleApplianceCommunicationService
import com.zensavo.modpairingiotcore.extension.getPairingScope
import com.zensavo.moduser.api.user.UserApi
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The definition index is the only state and never changes after construction, so one instance
 * always yields the same kind of object. The result is typed Any?, so nothing here checks that an
 * index produces the type its caller expects. The parameters holder is never read, so Koin
 * parameters passed at resolution are ignored by every branch.
 */
@Suppress("ComplexMethod", "TooManyFunctions", "LongMethod", "MagicNumber")
class DiModuleDefinition(private val definitionIndex: Int) : Function2<Scope, ParametersHolder, Any?> {

    /**
     * with(scope) makes get, getOrNull and androidContext resolve against the scope that asked for
     * the object. Every call constructs fresh instances; only androidContext and
     * CurrentMapsDataManager.instance come from elsewhere. Any index outside 0..28, including a
     * negative one, falls through to the else branch. That branch builds the smart-notification
     * use case and reads the robot's name from preferences once, at creation.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? = with(scope) {
        when (definitionIndex) {
            // Takes no dependencies, so resolving it cannot fail on a missing definition.
            0 -> HistoryTopic()
            // The base URL is read from a string resource through the Android context, so the
            // endpoint is fixed when this object is created.
            1 -> GyroMapRemoteDataSourceImpl(
                baseUrl = androidContext().getString(R.string.iotPlatformAttachPoliciesEndpoint),
                okHttpClient = get<OkHttpClient>(),
                iotAppliancesManager = get<IotAppliancesManager>()
            )
            // The maintenance repository is requested by its concrete class
            // NoIotManagementMaintenanceAccessoryRepositoryImpl rather than an interface. The
            // scope must therefore hold a definition under that exact type, or Koin's get fails
            // when this manager is created.
            2 -> BranerexIotManager(
                context = androidContext(),
                appConfigurationApi = get<AppConfigurationApi>(),
                userIotManager = get<GSUserIotManager>(),
                userDataSource = get<AspiUserDataSource>(),
                robotStatusRemoteDataSource = get<BranerexRobotStatusRemoteDataSource>(),
                permanentMapRepository = get<BranerexMapsRepository>(),
                branerexPairingDoneRepository = get<BranerexPairingDoneRepository>(),
                maintenanceAccessoryRepository = get<NoIotManagementMaintenanceAccessoryRepositoryImpl>(),
                observePermanentMaps = get<ObservePermanentMapsUseCase>()
            )
            3 -> GyroMapRepositoryImpl(remoteDataSource = get<GyroMapRemoteDataSource>())
            4 -> BranerexPairingDoneRepositoryImpl()
            5 -> OtaUpdateRequestedLocalDataSource()
            // Only IotRxManager is required; get throws if it has no definition. The five
            // getOrNull lookups pass null when a type is not defined in this scope. When no
            // GsonBuilder is defined, a new pretty-printing builder is used instead.
            6 -> SebIotCommunicationService(
                iotManager = get<IotRxManager>(),
                environment = getOrNull<EnvironmentInterface>(),
                salesforce = getOrNull<SalesforceInterface>(),
                userService = getOrNull<UserServiceInterface>(),
                appliance = getOrNull<ApplianceInterface>(),
                errorHandler = getOrNull<PairingErrorHandler>(),
                gsonBuilder = getOrNull<GsonBuilder>() ?: GsonBuilder().setPrettyPrinting()
            )
            // BranerexUtils.loadCertificates runs on every creation, so certificates are loaded
            // again each time this definition is invoked rather than shared between instances.
            7 -> BranerexApplianceWifiCommunicationRepository(
                trustCertificates = BranerexUtils.loadCertificates(androidContext()),
                pairingErrorHandler = get<PairingErrorHandler>()
            )
            8 -> IsMopsExtensionAvailableUseCaseImpl(robotConfigRepository = get<RobotConfigRepository>())
            // The pairing flow's appliance: the pairing scope's, whichever scope asks
            9 -> TuyaBleApplianceCommunicationService(pairingApplianceInterface = getPairingScope().get<PairingApplianceInterface>())
            // The stub check happens once, when the object is built. An instance already created
            // keeps its choice even if the preference changes later. The stub takes no
            // dependencies, so in stub mode the dispatcher, appliances manager and OTA data source
            // are not resolved.
            10 -> if (GSApplicationPrefHelper.isStubForced()) {
                GetAvailableOtaUpdatePriorityUseCaseStubImpl()
            } else {
                GetAvailableOtaUpdatePriorityUseCaseImpl(
                    iotRxActionsDispatcher = get<IotRxActionsDispatcher>(),
                    iotApplianceManager = get<IotAppliancesManager>(),
                    otaUpdateRequestedDataSource = get<OtaUpdateRequestedDataSource>()
                )
            }
            // The result receiver and action dispatcher are constructed directly with the Android
            // context, not taken from the scope. Each use case therefore gets its own pair, and
            // the receiver is given null as its second argument.
            11 -> ObserveOtaUpdateStatusUseCaseImpl(
                iotActionsResultReceiver = IotActionsResultReceiver(androidContext(), null),
                iotActionDispatcher = IotActionsDispatcher(androidContext())
            )
            // Indexes 13 and 15 both request MaintenanceAccessoryTimeLocalDataSource, which this
            // no-argument implementation can supply.
            12 -> MaintenanceAccessoryTimeLocalDataSourceImpl()
            // The Tuya data source is requested by its concrete class
            // AspiIotRemoteTuyaDataSourceImpl, so that exact type must be defined in the scope.
            13 -> TuyaMaintenanceAccessoryRepositoryImpl(
                iotRemoteDataSource = get<AspiIotRemoteTuyaDataSourceImpl>(),
                iotAppliancesManager = get<IotAppliancesManager>(),
                commandsSender = get<TuyaCommandsSender>(),
                localAccessoryTimeDataSource = get<MaintenanceAccessoryTimeLocalDataSource>()
            )
            // Built whatever the stub preference says; index 20 always resolves it.
            14 -> StubIotManager(androidContext(), get<IotAppliancesManager>())
            15 -> NoIotManagementMaintenanceAccessoryRepositoryImpl(
                iotAppliancesManager = get<IotAppliancesManager>(),
                getCleaningStatistics = get<GetCleaningStatisticsUseCase>(),
                localAccessoryDaTimeDataSource = get<MaintenanceAccessoryTimeLocalDataSource>(),
                dispatcherProvider = get<DispatcherProvider>()
            )
            16 -> BranerexRobotStatusRemoteDataSourceImpl()
            // The map repository takes the context's Resources plus the status, remote and local
            // data sources. All four are resolved when the repository is created.
            17 -> BranerexMapsRepositoryImpl(
                resources = androidContext().resources,
                robotStatusRemoteDataSource = get<BranerexRobotStatusRemoteDataSource>(),
                remoteDataSource = get<BranerexMapRemoteDataSource>(),
                localDataSource = get<PermanentGlobalMapLocalDataSource>()
            )
            18 -> BranerexMapRemoteDataSourceImpl()
            19 -> IsDeepModeAvailableUseCaseImpl(robotConfigRepository = get<RobotConfigRepository>())
            // All four IoT managers are resolved eagerly when this repository is built. Creating
            // it therefore constructs the Seb, Tuya, Branerex and stub managers, with every
            // dependency each of them needs, even if only one is ever used.
            20 -> IotConfigurationRepository(
                sebIotManager = get<SebIotManager>(),
                tuyaIotManager = get<TuyaIotManager>(),
                branerexIotManager = get<BranerexIotManager>(),
                stubIotManager = get<StubIotManager>()
            )
            // Indexes 1, 10, 13, 14, 15 and 22 all get the IotAppliancesManager from the scope. If
            // index 21 is what the scope binds to that type, this one flag decides whether they
            // receive the stub or the real manager. For example, with stub mode forced, index 14
            // builds a StubIotManager around IotAppliancesManagerStubImpl.
            21 -> if (GSApplicationPrefHelper.isStubForced()) {
                IotAppliancesManagerStubImpl()
            } else {
                IotAppliancesManagerImpl(
                    applianceSelectionApi = get<ApplianceSelectionApi>(),
                    appConfigurationApi = get<AppConfigurationApi>()
                )
            }
            // The stub repository needs only the appliances manager. The real one pulls in the
            // Branerex and Tuya map repositories, so stub mode never resolves those.
            22 -> if (GSApplicationPrefHelper.isStubForced()) {
                PermanentGlobalMapRepositoryStubImpl(
                    iotAppliancesManager = get<IotAppliancesManager>()
                )
            } else {
                // CurrentMapsDataManager.instance is read from a static holder rather than the
                // scope, so every repository built here shares that one object.
                PermanentGlobalMapRepositoryImpl(
                    branerexMapRepository = get<BranerexMapsRepository>(),
                    tuyaMapsRepository = get<TuyaMapsRepository>(),
                    localDataSource = get<PermanentGlobalMapLocalDataSource>(),
                    currentMapsDataSource = CurrentMapsDataManager.instance,
                    mapRxActionsDispatcher = get<MapRxActionsDispatcher>(),
                    removeDeprecatedFavorites = get<RemoveDeprecatedFavoritesUseCase>(),
                    waitForRobotReady = get<WaitForRobotReadyUseCase>(),
                    dispatcherProvider = get<DispatcherProvider>()
                )
            }
            // Indexes 8, 19 and 23 to 26 all wrap the same RobotConfigRepository lookup, each in a
            // different feature-availability use case.
            23 -> IsWorkModeAvailableUseCaseImpl(robotConfigRepository = get<RobotConfigRepository>())
            24 -> IsRoomPropertiesWithWorkModeAvailableUseCaseImpl(robotConfigRepository = get<RobotConfigRepository>())
            25 -> IsAutoBoostAvailableUseCaseImpl(robotConfigRepository = get<RobotConfigRepository>())
            26 -> IsCarpetCleaningPreferencesAvailableUseCaseImpl(robotConfigRepository = get<RobotConfigRepository>())
            // apply runs the steps' registration on the new service before it is returned, so
            // callers never see a service without its steps.
            27 -> MigrationService(
                startupService = get<GSStartupService>()
            ).apply {
                // Steps are added in ascending version order: 7.1, 7.3, 8.3.8, then 9.1.0. The 7.1
                // step takes the legal repository and remote configuration wrapper, which are
                // resolved here along with the service.
                addMigrationStep(
                    V7Dot1MigrationStep(
                        legalRepository = get<LegalRepository>(),
                        configurationWrapper = get<DcpRemoteConfigurationWrapper>()
                    )
                )
                addMigrationStep(V7Dot3MigrationStep())
                addMigrationStep(
                    V8Dot3Dot8MigrationStep(get<NotificationCenterRepository>())
                )
                // The 9.1.0 step receives the user API and appliance selection API. Both must be
                // defined in the scope when the migration service is first created, even if this
                // step never runs.
                addMigrationStep(
                    V9Dot1Dot0MigrationStep(get<UserApi>(), get<ApplianceSelectionApi>())
                )
            }
            28 -> {
                // Requires an Android context in the scope
                androidContext()
                // The androidContext call above discards its result and only makes resolution fail
                // early when no context is registered. The use case itself is built without
                // arguments.
                IsPermissionGrantedUseCaseImpl()
            }
            else -> RegisterSmartNotificationFromJsonUseCaseImpl(
                context = androidContext(),
                getAllGlobalMapsFromCacheUseCase = get<GetAllGlobalMapsFromCacheUseCase>(),
                notificationCenterRepository = get<NotificationCenterRepository>(),
                robotName = GSApplicationPrefHelper.getNameOfRobot()
            )
        }
    }
}
