/*
 * Builds one dependency per Koin definition, with the integer id chosen when the dispatcher is
 * created deciding which object invoke constructs. Most branches look up their collaborators in
 * the Koin scope by class, with no qualifier and no parameters, so each of those types must be
 * registered in the same graph or resolution fails when the definition runs. Other collaborators
 * come from process-wide instance fields or from the Android context bound to Koin. Branches 25,
 * 27 and 28 call GSApplicationPrefHelper.isStubForced each time they run, and when it is true they
 * substitute stub implementations for schedule alerts, the schedule gateway and the product
 * gateway.
 */
package com.zensavo.dralalor.di

import android.content.Context

import com.zensavo.dralalor.communication.actiondispatcher.IotActionsDispatcher
import com.zensavo.dralalor.communication.actiondispatcher.MapActionsDispatcher
import com.zensavo.dralalor.communication.actiondispatcher.RobotInfosActionsDispatcher
import com.zensavo.dralalor.communication.actiondispatcher.SchedulesActionsDispatcher
import com.zensavo.dralalor.communication.receivers.results.IotActionsResultReceiver
import com.zensavo.dralalor.communication.repository.history.datasource.HistoryDataSourceBranerexImpl
import com.zensavo.dralalor.communication.repository.history.datasource.HistoryDataSourceSebImpl
import com.zensavo.dralalor.communication.repository.history.datasource.HistoryDataSourceStubImpl
import com.zensavo.dralalor.communication.repository.history.datasource.HistoryDataSourceTuyaImpl
import com.zensavo.dralalor.communication.repository.history.repository.HistoryRepository
import com.zensavo.dralalor.communication.repository.history.repository.HistoryRepositoryImpl
import com.zensavo.dralalor.communication.repository.history.usecase.GetCleaningHistoryUseCaseImpl
import com.zensavo.dralalor.communication.repository.history.usecase.GetCleaningStatisticsUseCaseImpl
import com.zensavo.dralalor.communication.repository.robotaction.datasource.RobotActionDataSourceSebImpl
import com.zensavo.dralalor.communication.repository.robotaction.repository.RobotActionRepository
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionGoToDockUseCaseImpl
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionLocalizeUseCaseImpl
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionResumeUseCaseImpl
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionSetCleaningMethodUseCaseImpl
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionSetCleaningPropertiesSourceUseCaseImpl
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionSetDeepModePropertyUseCaseImpl
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionSetMopHumidificationUseCaseImpl
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionSetVacuumPowerUseCaseImpl
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionSetWorkModePropertyUseCaseImpl
import com.zensavo.dralalor.communication.rx.IotRxActionsDispatcher
import com.zensavo.dralalor.communication.rx.MapRxActionsDispatcher
import com.zensavo.dralalor.communication.rx.RobotInfoRxActionsDispatcher
import com.zensavo.dralalor.communication.rx.SchedulesRxActionsDispatcher
import com.zensavo.dralalor.data.local.ScheduleAlertsLocalDataSource
import com.zensavo.dralalor.data.local.ScheduleAlertsLocalDataSourceImpl
import com.zensavo.dralalor.data.local.StubScheduleAlertsLocalDataSourceImpl
import com.zensavo.dralalor.helpers.AlarmScheduleReminderHelper
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteSebDataSourceImpl
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteTuyaDataSourceImpl
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroMapActionsDispatcher
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroMapActionsRxDispatcher
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroResultReceiver
import com.zensavo.dralalor.iot.topics.history.datasource.HistoryTopicDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapsRepository
import com.zensavo.dralalor.maintenance.communication.MaintenanceActionsDispatcher
import com.zensavo.dralalor.maintenance.rxreceiver.MaintenanceActionsRxDispatcher
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.repository.PermanentGlobalMapRepository
import com.zensavo.dralalor.scheduling.DralalorScheduleGatewayInterface
import com.zensavo.dralalor.scheduling.SchedulingActivityLauncher
import com.zensavo.dralalor.scheduling.SchedulingProductsRepository
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.user.datasource.AspiUserDataSource
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modcore.iot.scheduling.ScheduleGatewayInterface
import com.zensavo.modcore.iot.scheduling.SchedulingIntegrationProductsDataSource
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modiotseb.scheduling.SebScheduleGatewayImpl
import com.zensavo.modiotseb.scheduling.SebSchedulingIotRxInterface
import com.zensavo.modscheduling.initialization.SchedulingConfiguration
import com.zensavo.modscheduling.integration.ProductGatewayService
import com.zensavo.modscheduling.integration.event.TrackedScheduleFeatureServiceImpl
import com.zensavo.modscheduling.integration.initialization.SchedulingIntegrationConfiguration
import com.zensavo.modscheduling.service.product.ProductGatewayInterface
import com.zensavo.modscheduling.service.product.ProductStubGateway
import com.zensavo.modscheduling.service.schedule.ScheduleStubGateway

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition body; [id] selects which instance is built. */
class KoinDefinitionDispatcher2(val id: Int)
    : Function2<Scope, ParametersHolder, Any> {
    /**
     * Koin calls this with the resolving scope and the definition parameters. params is never
     * read, so values passed at injection time have no effect. The result is typed Any, so nothing
     * here ties an id to the type it was registered under.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Ids 0 through 28 map to fixed constructions. Every other value, including negatives,
        // falls into the else branch and yields a SchedulingActivityLauncher, so an out-of-range
        // id never throws here.
        when (id) {
            // The go-to-dock use case takes the RobotStateManager singleton directly, not from the
            // scope, along with whatever RobotActionRepository binding the scope provides.
            0 -> {
                val modules = allModules
                return RobotActionGoToDockUseCaseImpl(RobotStateManager.instance, scope.get(RobotActionRepository::class, null, null))
            }
            // Unlike the go-to-dock and setter use cases, localize and resume are given only the
            // repository and no RobotStateManager.
            1 -> {
                val modules = allModules
                return RobotActionLocalizeUseCaseImpl(scope.get(RobotActionRepository::class, null, null))
            }
            2 -> {
                val modules = allModules
                return RobotActionResumeUseCaseImpl(scope.get(RobotActionRepository::class, null, null))
            }
            // Branches 3 to 6 each build one history backend. Branch 7 asks the scope for all four
            // by their concrete classes, so they must be registered under those concrete types.
            3 -> {
                val modules = allModules
                return HistoryDataSourceSebImpl(scope.get(HistoryTopicDataSource::class, null, null))
            }
            4 -> {
                val modules = allModules
                // Mixes a scope-resolved PermanentGlobalMapRepository with the
                // CurrentMapsDataManager singleton, which is read directly from its instance
                // field.
                return HistoryDataSourceBranerexImpl(scope.get(PermanentGlobalMapRepository::class, null, null), CurrentMapsDataManager.instance)
            }
            5 -> {
                val modules = allModules
                return HistoryDataSourceTuyaImpl(scope.get(AspiIotRemoteTuyaDataSourceImpl::class, null, null), scope.get(TuyaMapsRepository::class, null, null))
            }
            6 -> {
                val modules = allModules
                // The stub backend has no dependencies, so resolving it cannot fail on a missing
                // binding.
                return HistoryDataSourceStubImpl()
            }
            7 -> {
                val modules = allModules
                // Resolving the repository resolves all four data sources and their own
                // dependencies, so a missing binding for any one of them, such as the Tuya remote
                // data source, makes this definition fail too.
                return HistoryRepositoryImpl(scope.get(HistoryDataSourceSebImpl::class, null, null), scope.get(HistoryDataSourceBranerexImpl::class, null, null), scope.get(HistoryDataSourceTuyaImpl::class, null, null), scope.get(HistoryDataSourceStubImpl::class, null, null))
            }
            8 -> {
                val modules = allModules
                // Both history use cases depend on the HistoryRepository type, not on
                // HistoryRepositoryImpl, so they receive whatever is registered under that type.
                return GetCleaningHistoryUseCaseImpl(scope.get(HistoryRepository::class, null, null))
            }
            9 -> {
                val modules = allModules
                return GetCleaningStatisticsUseCaseImpl(scope.get(HistoryRepository::class, null, null))
            }
            10 -> {
                val modules = allModules
                return MapActionsDispatcher(scope.androidContext())
            }
            11 -> {
                val modules = allModules
                // As in branches 12 to 15, the inner dispatcher is constructed inline and not
                // resolved from the scope, so each Rx wrapper gets its own private plain
                // dispatcher.
                return MaintenanceActionsRxDispatcher(scope.androidContext(), MaintenanceActionsDispatcher(scope.androidContext()))
            }
            12 -> {
                val modules = allModules
                // This MapActionsDispatcher is a new object, separate from the one branch 10
                // returns, and the wrapper also receives the CurrentMapsDataManager singleton.
                return MapRxActionsDispatcher(MapActionsDispatcher(scope.androidContext()), CurrentMapsDataManager.instance)
            }
            13 -> {
                val modules = allModules
                return RobotInfoRxActionsDispatcher(scope.androidContext(), RobotInfosActionsDispatcher(scope.androidContext()))
            }
            14 -> {
                val modules = allModules
                return SchedulesRxActionsDispatcher(scope.androidContext(), SchedulesActionsDispatcher(scope.androidContext()))
            }
            15 -> {
                val modules = allModules
                // Both the dispatcher and the result receiver are created here, and the receiver's
                // second constructor argument is null.
                return IotRxActionsDispatcher(IotActionsDispatcher(scope.androidContext()), IotActionsResultReceiver(scope.androidContext(), null))
            }
            16 -> {
                val modules = allModules
                return GyroMapActionsDispatcher(scope.androidContext())
            }
            17 -> {
                val modules = allModules
                // Unlike the other Rx wrappers, the Gyro dispatcher is resolved from the scope, so
                // it is the instance registered under GyroMapActionsDispatcher. A new
                // GyroResultReceiver has waitingCallback set to null before it is handed over.
                return GyroMapActionsRxDispatcher(scope.get(GyroMapActionsDispatcher::class, null, null), GyroResultReceiver(scope.androidContext()).apply { waitingCallback = null })
            }
            18 -> {
                val modules = allModules
                // IotAppliancesManager is resolved through the scope here, while RobotStateManager
                // is taken from its instance field.
                return RobotActionDataSourceSebImpl(scope.get(IotAppliancesManager::class, null, null), scope.get(AspiIotRemoteSebDataSourceImpl::class, null, null), RobotStateManager.instance)
            }
            19 -> {
                val modules = allModules
                // The setter use cases in branches 19 to 24 all share this constructor shape: the
                // RobotStateManager singleton and the scope's RobotActionRepository.
                return RobotActionSetCleaningMethodUseCaseImpl(RobotStateManager.instance, scope.get(RobotActionRepository::class, null, null))
            }
            20 -> {
                val modules = allModules
                return RobotActionSetCleaningPropertiesSourceUseCaseImpl(RobotStateManager.instance, scope.get(RobotActionRepository::class, null, null))
            }
            21 -> {
                val modules = allModules
                return RobotActionSetDeepModePropertyUseCaseImpl(RobotStateManager.instance, scope.get(RobotActionRepository::class, null, null))
            }
            22 -> {
                val modules = allModules
                return RobotActionSetMopHumidificationUseCaseImpl(RobotStateManager.instance, scope.get(RobotActionRepository::class, null, null))
            }
            23 -> {
                val modules = allModules
                return RobotActionSetVacuumPowerUseCaseImpl(RobotStateManager.instance, scope.get(RobotActionRepository::class, null, null))
            }
            24 -> {
                val modules = allModules
                return RobotActionSetWorkModePropertyUseCaseImpl(RobotStateManager.instance, scope.get(RobotActionRepository::class, null, null))
            }
            25 -> {
                val modules = allModules
                // The stub flag is checked when the definition runs. If Koin keeps the result as a
                // single, the choice made at first resolution stays in place even if the flag
                // changes later.
                return if (GSApplicationPrefHelper.isStubForced()) {
                    StubScheduleAlertsLocalDataSourceImpl()
                } else {
                    // The real data source wraps a new AlarmScheduleReminderHelper built from the
                    // Koin Android context.
                    ScheduleAlertsLocalDataSourceImpl(AlarmScheduleReminderHelper(scope.androidContext()))
                }
            }
            26 -> {
                val modules = allModules
                // All three collaborators come from the scope, so this repository needs user,
                // appliance-selection and appliance-manager bindings.
                return SchedulingProductsRepository(scope.get(AspiUserDataSource::class, null, null), scope.get(ApplianceSelectionApi::class, null, null), scope.get(IotAppliancesManager::class, null, null))
            }
            27 -> {
                val modules = allModules
                // When stubs are forced, the products data source and Seb IoT Rx bindings are
                // never looked up for this gateway.
                return if (GSApplicationPrefHelper.isStubForced()) {
                    ScheduleStubGateway()
                } else {
                    SebScheduleGatewayImpl(scope.get(SchedulingIntegrationProductsDataSource::class, null, null), scope.get(SebSchedulingIotRxInterface::class, null, null))
                }
            }
            28 -> {
                val modules = allModules
                // The products data source is resolved even when the stub product gateway is used
                val productsDataSource = scope.get<SchedulingIntegrationProductsDataSource>(SchedulingIntegrationProductsDataSource::class, null, null)
                // The event collector is resolved on every path and shared by the builder and the
                // configuration.
                val eventCollector = scope.get<GSEventCollector>(GSEventCollector::class, null, null)
                // Only the product gateway choice depends on this flag. The schedule side gets its
                // stubbing through branches 25 and 27.
                val stubForced = GSApplicationPrefHelper.isStubForced()
                // Wraps whatever the scope binds for ScheduleGatewayInterface and
                // ScheduleAlertsLocalDataSource. Under forced stubs these may be
                // ScheduleStubGateway and StubScheduleAlertsLocalDataSourceImpl, so this line
                // makes no stub choice itself.
                val scheduleGateway = DralalorScheduleGatewayInterface(scope.get(ScheduleGatewayInterface::class, null, null), scope.get(ScheduleAlertsLocalDataSource::class, null, null))
                // The stub gateway ignores productsDataSource, which is why it is resolved above
                // regardless of the flag.
                val productGateway: ProductGatewayInterface = if (stubForced) {
                    ProductStubGateway()
                } else {
                    ProductGatewayService(productsDataSource)
                }
                // A new tracking service is created on every run of this definition and is not
                // shared through the scope.
                val trackedScheduleFeatureService = TrackedScheduleFeatureServiceImpl()
                // The builder receives the same four collaborators, but the only values read from
                // it are productName and pingUrl, which are passed into the configuration below.
                val builder: SchedulingConfiguration.Builder = SchedulingIntegrationConfiguration.Builder(
                        scheduleGateway,
                        productGateway,
                        trackedScheduleFeatureService,
                        eventCollector
                )
                // The configuration is constructed directly from the same gateway, service and
                // collector objects given to the builder, so both refer to identical instances.
                return SchedulingIntegrationConfiguration(
                        scheduleGateway,
                        productGateway,
                        trackedScheduleFeatureService,
                        eventCollector,
                        builder.productName,
                        builder.pingUrl
                )
            }
            else -> {
                val modules = allModules
                // The fallback for every unmatched id builds the launcher from the scope's
                // IotAppliancesManager.
                return SchedulingActivityLauncher(scope.get(IotAppliancesManager::class, null, null))
            }
        }
    }
}
