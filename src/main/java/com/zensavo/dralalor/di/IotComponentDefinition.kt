/*
 * Builds IoT-layer objects on demand for Koin. Each IotComponentDefinition holds a fixed integer
 * beanId, and invoke switches on it to construct one object, pulling every constructor argument
 * from the Koin Scope through scope.get or scope.androidContext. Resolution is recursive, so
 * asking for one bean can construct many others; the Tuya map remote data source alone pulls in
 * eight sub data sources. Three branches (4, 26 and the final else) read
 * GSApplicationPrefHelper.isStubForced() when they run and then return a stub in place of the real
 * implementation. The ParametersHolder argument is never read, and the class keeps no state
 * besides beanId.
 */
package com.zensavo.dralalor.di

import com.google.gson.Gson
import com.zensavo.dralalor.communication.repository.history.datasource.HistoryDataSourceSebImpl
import com.zensavo.dralalor.communication.rx.MapRxActionsDispatcher
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepositoryImpl
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepositoryStubImpl
import com.zensavo.dralalor.iot.config.repository.datasource.RobotConfigDataSourceBranerexImpl
import com.zensavo.dralalor.iot.config.repository.datasource.RobotConfigDataSourceSebImpl
import com.zensavo.dralalor.iot.config.repository.datasource.RobotConfigDataSourceTuyaImpl
import com.zensavo.dralalor.iot.config.repository.datasource.cache.RobotConfigCacheDataSource
import com.zensavo.dralalor.iot.config.repository.datasource.cache.RobotConfigCacheDataSourceImpl
import com.zensavo.dralalor.iot.config.repository.datasource.debug.RobotConfigDebugDataSource
import com.zensavo.dralalor.iot.config.repository.datasource.debug.RobotConfigDebugDataSourceImpl
import com.zensavo.dralalor.iot.config.repository.usecase.IsAutoDustEmptyingAvailableUseCaseImpl
import com.zensavo.dralalor.iot.config.repository.usecase.IsAutoMopDryingAvailableUseCaseImpl
import com.zensavo.dralalor.iot.config.repository.usecase.IsAutoReturnMopWashAvailableUseCaseImpl
import com.zensavo.dralalor.iot.config.repository.usecase.IsQuickMappingAvailableUseCaseImpl
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCaseImpl
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteSebDataSourceImpl
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteTuyaDataSourceImpl
import com.zensavo.dralalor.iot.datasource.stub.AspiIotRemoteDataSourceStubImpl
import com.zensavo.dralalor.iot.manager.SebIotManager
import com.zensavo.dralalor.iot.manager.TuyaIotManager
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroMapActionsRxDispatcher
import com.zensavo.dralalor.iot.seb.gyro.repository.GyroMapRepository
import com.zensavo.dralalor.iot.topics.history.HistoryTopic
import com.zensavo.dralalor.iot.topics.history.datasource.HistoryTopicDataSource
import com.zensavo.dralalor.iot.topics.history.datasource.HistoryTopicRemoteDataSource
import com.zensavo.dralalor.iot.topics.history.datasource.HistoryTopicStubDataSource
import com.zensavo.dralalor.iot.topics.status.StatusTopic
import com.zensavo.dralalor.iot.topics.status.datasource.SebStatusTopicDataSource
import com.zensavo.dralalor.iot.topics.status.datasource.SebStatusTopicRemoteDataSource
import com.zensavo.dralalor.iot.topics.status.datasource.SebStatusTopicStubDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaCommandsSender
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaCommandsSenderImpl
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapRemoteDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapRemoteDataSourceImpl
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapsRepository
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapsRepositoryImpl
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCloudMapsSubDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCurrentMapSubDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCurrentRestrictedAreasSubDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCurrentRoomPropertiesWithWorkModeSubDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCurrentTuyaMapSubDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCurrentTuyaParsedMapSubDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCurrentTuyaRouteSubDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaSweeperSubDataSource
import com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource.NoIotManagementMaintenanceAccessoryRepositoryImpl
import com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource.TuyaMaintenanceAccessoryRepositoryImpl
import com.zensavo.dralalor.map.permanent.repository.local.PermanentGlobalMapLocalDataSource
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.modconfiguration.api.ConfigurationApi
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modiotseb.communication.appliance.SebIotApplianceCommunicationManager
import com.zensavo.modiotseb.communication.iot.SebIotDataSource
import com.zensavo.modiottuya.communication.TuyaIotCommunicationManager
import com.zensavo.modscheduling.service.SchedulingService
import com.zensavo.moduser.api.user.UserApi
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of the IoT module; [beanId] selects which component is built.
 */
class IotComponentDefinition(val beanId: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * Koin calls this with the scope the bean is resolved in. The return type is Any, so the
     * caller must know which type each beanId yields. Any beanId outside 0..28, negative values
     * included, falls into the else branch and builds a history topic data source, so a wrong id
     * does not fail here but returns an object of an unexpected type.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // A beanId is tied to a type only through this mapping, so renumbering a branch silently
        // changes what every consumer of that id receives.
        return when (this.beanId) {
            // Ids 0 to 3 build robot config data sources, and only the Tuya variant (3) needs a
            // dependency, its communication manager.
            0 -> RobotConfigDebugDataSourceImpl()
            1 -> RobotConfigDataSourceSebImpl()
            2 -> RobotConfigDataSourceBranerexImpl()
            3 -> RobotConfigDataSourceTuyaImpl(communicationManager = scope.get<TuyaIotCommunicationManager>())
            4 -> when {
                // The stub check is evaluated when this branch runs. With stubbing forced, only
                // IotAppliancesManager is resolved and none of the five data sources below are
                // requested. Otherwise the real repository receives the Seb, Branerex, Tuya, debug
                // and cache sources.
                GSApplicationPrefHelper.isStubForced() -> RobotConfigRepositoryStubImpl(iotAppliancesManager = scope.get<IotAppliancesManager>())
                else -> RobotConfigRepositoryImpl(
                    sebDataSource = scope.get<RobotConfigDataSourceSebImpl>(),
                    branerexDataSource = scope.get<RobotConfigDataSourceBranerexImpl>(),
                    tuyaDataSource = scope.get<RobotConfigDataSourceTuyaImpl>(),
                    debugDataSource = scope.get<RobotConfigDebugDataSource>(),
                    cacheDataSource = scope.get<RobotConfigCacheDataSource>()
                )
            }
            // Ids 5 to 8 each resolve RobotConfigRepository, so whichever repository the scope
            // returns for that type, stub or real, feeds all four availability use cases.
            5 -> IsAutoDustEmptyingAvailableUseCaseImpl(robotConfigRepository = scope.get<RobotConfigRepository>())
            6 -> IsQuickMappingAvailableUseCaseImpl(robotConfigRepository = scope.get<RobotConfigRepository>())
            7 -> IsAutoReturnMopWashAvailableUseCaseImpl(robotConfigRepository = scope.get<RobotConfigRepository>())
            8 -> IsAutoMopDryingAvailableUseCaseImpl(robotConfigRepository = scope.get<RobotConfigRepository>())
            // SebIotManager asks for the concrete AspiIotRemoteSebDataSourceImpl and
            // NoIotManagementMaintenanceAccessoryRepositoryImpl classes, so the scope must expose
            // those classes themselves, not only interfaces. Its status and history topic data
            // sources are requested by interface, which is where the stub-aware branches can
            // apply.
            9 -> SebIotManager(
                context = scope.androidContext(),
                sebIotAppliancesCommunicationManager = scope.get<SebIotApplianceCommunicationManager>(),
                userApi = scope.get<UserApi>(),
                configurationApi = scope.get<ConfigurationApi>(),
                okHttpClient = scope.get<OkHttpClient>(),
                gyroMapRepository = scope.get<GyroMapRepository>(),
                sebIotRemoteDataSource = scope.get<AspiIotRemoteSebDataSourceImpl>(),
                schedulingDataSource = scope.get<SchedulingService>(),
                maintenanceAccessoryRepository = scope.get<NoIotManagementMaintenanceAccessoryRepositoryImpl>(),
                sebStatusTopicDataSource = scope.get<SebStatusTopicDataSource>(),
                sebHistoryTopicDataSource = scope.get<HistoryTopicDataSource>()
            )
            // Unlike the use cases 5 to 8, this one depends only on IotAppliancesManager, not on
            // RobotConfigRepository.
            10 -> GetRobotConfigUseCaseImpl(iotAppliancesManager = scope.get<IotAppliancesManager>())
            // Shares the SebStatusTopicDataSource type with SebIotManager (9). Whether both
            // receive the same instance depends on how that type is scoped.
            11 -> AspiIotRemoteSebDataSourceImpl(
                sebIotDataSource = scope.get<SebIotDataSource>(),
                sebStatusTopicDataSource = scope.get<SebStatusTopicDataSource>(),
                historyDataSourceSebImpl = scope.get<HistoryDataSourceSebImpl>(),
                gyroMapActionsRxDispatcher = scope.get<GyroMapActionsRxDispatcher>()
            )
            // Needs TuyaMapRemoteDataSource, which in turn needs the whole chain of sub data
            // sources listed in branch 24, so building this can construct most of the Tuya map
            // graph.
            12 -> AspiIotRemoteTuyaDataSourceImpl(
                communicationManager = scope.get<TuyaIotCommunicationManager>(),
                permanentMapRemoteDataSource = scope.get<TuyaMapRemoteDataSource>()
            )
            // The stub remote data source is built with no dependencies at all.
            13 -> AspiIotRemoteDataSourceStubImpl()
            // TuyaCommandsSender is requested by branches 16, 17, 18, 20, 24 and 25, so its
            // construction cost and scoping affect all of them.
            14 -> TuyaCommandsSenderImpl(iotAppliancesManager = scope.get<IotAppliancesManager>(), tuyaIotCommunicationManager = scope.get<TuyaIotCommunicationManager>())
            15 -> TuyaCloudMapsSubDataSource(iotAppliancesManager = scope.get<IotAppliancesManager>())
            // Aggregates the route, parsed map and cloud maps sources plus robot config and a
            // DispatcherProvider. The graph must stay acyclic: route (22) needs sweeper (23) and
            // current Tuya map (19), and 19 needs sweeper too, so adding a reference from any of
            // them back to this type would recurse during resolution.
            16 -> TuyaCurrentMapSubDataSource(
                iotAppliancesManager = scope.get<IotAppliancesManager>(),
                tuyaRouteSubDataSource = scope.get<TuyaCurrentTuyaRouteSubDataSource>(),
                tuyaParsedMapSubDataSource = scope.get<TuyaCurrentTuyaParsedMapSubDataSource>(),
                tuyaCloudMapsSubDataSource = scope.get<TuyaCloudMapsSubDataSource>(),
                robotConfigRepository = scope.get<RobotConfigRepository>(),
                tuyaIotCommunicationManager = scope.get<TuyaIotCommunicationManager>(),
                tuyaCommandsSender = scope.get<TuyaCommandsSender>(),
                dispatcherProvider = scope.get<DispatcherProvider>()
            )
            // The restricted areas source depends only on the commands sender, like the room
            // properties source below.
            17 -> TuyaCurrentRestrictedAreasSubDataSource(tuyaCommandsSender = scope.get<TuyaCommandsSender>())
            18 -> TuyaCurrentRoomPropertiesWithWorkModeSubDataSource(tuyaCommandsSender = scope.get<TuyaCommandsSender>())
            // The sweeper source (23) needs only IotAppliancesManager, which makes it the base of
            // the current map, route and map remote sources that build on it.
            19 -> TuyaCurrentTuyaMapSubDataSource(tuyaSweeperSubDataSource = scope.get<TuyaSweeperSubDataSource>())
            // Asks for the concrete AspiIotRemoteTuyaDataSourceImpl and
            // TuyaMaintenanceAccessoryRepositoryImpl classes. Through TuyaMapsRepository it also
            // pulls in the full map remote data source graph.
            20 -> TuyaIotManager(
                context = scope.androidContext(),
                tuyaIotCommunicationManager = scope.get<TuyaIotCommunicationManager>(),
                tuyaIotRemoteDataSource = scope.get<AspiIotRemoteTuyaDataSourceImpl>(),
                tuyaCommandsSender = scope.get<TuyaCommandsSender>(),
                permanentMapRepository = scope.get<TuyaMapsRepository>(),
                mapRxActionsDispatcher = scope.get<MapRxActionsDispatcher>(),
                maintenanceAccessoryRepository = scope.get<TuyaMaintenanceAccessoryRepositoryImpl>()
            )
            // The parsed map combines the raw current Tuya map (19) with room properties and work
            // mode (18).
            21 -> TuyaCurrentTuyaParsedMapSubDataSource(
                tuyaCurrentTuyaMapSubDataSource = scope.get<TuyaCurrentTuyaMapSubDataSource>(),
                tuyaCurrentRoomPropertiesWithWorkModeSubDataSource = scope.get<TuyaCurrentRoomPropertiesWithWorkModeSubDataSource>()
            )
            // The route source reads from both the sweeper source and the current Tuya map source.
            22 -> TuyaCurrentTuyaRouteSubDataSource(tuyaSweeperSubDataSource = scope.get<TuyaSweeperSubDataSource>(), tuyaCurrentTuyaMapSubDataSource = scope.get<TuyaCurrentTuyaMapSubDataSource>())
            23 -> TuyaSweeperSubDataSource(iotAppliancesManager = scope.get<IotAppliancesManager>())
            // Receives each sub data source from branches 15 to 19 and 21 to 23 directly,
            // including TuyaCurrentMapSubDataSource, which already holds the route, parsed map and
            // cloud maps sources. If those types are scoped as singletons, both paths see the same
            // objects; otherwise they get separate copies.
            24 -> TuyaMapRemoteDataSourceImpl(
                context = scope.androidContext(),
                localeService = scope.get<GSLocaleService>(),
                tuyaCommandsSender = scope.get<TuyaCommandsSender>(),
                tuyaIotCommunicationManager = scope.get<TuyaIotCommunicationManager>(),
                tuyaSweeperSubDataSource = scope.get<TuyaSweeperSubDataSource>(),
                tuyaCurrentTuyaMapSubDataSource = scope.get<TuyaCurrentTuyaMapSubDataSource>(),
                tuyaCurrentTuyaRouteSubDataSource = scope.get<TuyaCurrentTuyaRouteSubDataSource>(),
                tuyaCurrentRoomPropertiesWithWorkModeSubDataSource = scope.get<TuyaCurrentRoomPropertiesWithWorkModeSubDataSource>(),
                tuyaCurrentTuyaParsedMapSubDataSource = scope.get<TuyaCurrentTuyaParsedMapSubDataSource>(),
                tuyaCloudMapsSubDataSource = scope.get<TuyaCloudMapsSubDataSource>(),
                tuyaCurrentRestrictedAreasSubDataSource = scope.get<TuyaCurrentRestrictedAreasSubDataSource>(),
                tuyaCurrentMapSubDataSource = scope.get<TuyaCurrentMapSubDataSource>()
            )
            // The repository joins the Tuya remote map source and commands sender with the local
            // permanent global map source and the robot config repository.
            25 -> TuyaMapsRepositoryImpl(
                mapPermanentRemoteDataSource = scope.get<TuyaMapRemoteDataSource>(),
                tuyaCommandsSender = scope.get<TuyaCommandsSender>(),
                mapLocalDataSource = scope.get<PermanentGlobalMapLocalDataSource>(),
                robotConfigRepository = scope.get<RobotConfigRepository>()
            )
            // Same stub pattern as branch 4. When stubbing is forced, SebStatusTopicStubDataSource
            // is returned with no dependencies; otherwise the remote variant needs the Seb IoT
            // data source, IotAppliancesManager, Gson and a StatusTopic.
            26 -> if (GSApplicationPrefHelper.isStubForced()) SebStatusTopicStubDataSource() else SebStatusTopicRemoteDataSource(sebIotDataSource = scope.get<SebIotDataSource>(), iotAppliancesManager = scope.get<IotAppliancesManager>(), gson = scope.get<Gson>(), statusTopic = scope.get<StatusTopic>())
            // The cache data source needs only the Android context.
            27 -> RobotConfigCacheDataSourceImpl(context = scope.androidContext())
            // StatusTopic takes no arguments. The else branch below repeats the stub check of
            // branch 26 for history topics, and it is also what any unknown id produces.
            28 -> StatusTopic()
            else -> if (GSApplicationPrefHelper.isStubForced()) HistoryTopicStubDataSource() else HistoryTopicRemoteDataSource(sebIotDataSource = scope.get<SebIotDataSource>(), iotAppliancesManager = scope.get<IotAppliancesManager>(), gson = scope.get<Gson>(), historyTopic = scope.get<HistoryTopic>())
        }
    }
}
