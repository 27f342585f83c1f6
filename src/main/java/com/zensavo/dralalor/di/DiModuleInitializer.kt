/*
 * Registers the app's Koin bindings in numbered groups: each DiModuleInitializer holds one group
 * index, and calling it with a Koin Module adds that group's single and factory definitions to the
 * module. Every binding pairs a type with a definition holder, which is a definition class built
 * with a number. The private single and factory helpers run that holder with the resolving Scope
 * and the call's parameters, then cast the result to the bound type. Groups 19, 21 and 23 to 28 go
 * through private register methods, the others are written inline in invoke, and any other index
 * falls into the else branch. The instance stores nothing but the index, so it registers the same
 * lines on every module it is invoked with.
 */
package com.zensavo.dralalor.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zensavo.dralalor.api.GSUserIotManager
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.appconfig.dcp.DcpRemoteConfigurationWrapper
import com.zensavo.dralalor.appconfig.local.LocalConfigurationRepository
import com.zensavo.dralalor.appconfig.usecase.PublishApplianceSelectionPacketUseCase
import com.zensavo.dralalor.brand.PublishUpdatedBrandConfigurationUseCase
import com.zensavo.dralalor.checkcheckmenu.page.actions.ActionsCheckCheckMenuViewModel
import com.zensavo.dralalor.checkcheckmenu.page.analytics.AnalyticsCheckCheckMenuViewModel
import com.zensavo.dralalor.checkcheckmenu.page.analytics.data.GetCheckCheckMenuAnalyticsUseCase
import com.zensavo.dralalor.checkcheckmenu.page.appinfo.AppInfoCheckCheckMenuViewModel
import com.zensavo.dralalor.checkcheckmenu.page.appinfo.data.GetCheckCheckMenuAppInfoUseCase
import com.zensavo.dralalor.checkcheckmenu.page.remoteconfdcp.RemoteConfDCPCheckCheckMenuViewModel
import com.zensavo.dralalor.checkcheckmenu.page.remoteconfdcp.data.GetCheckCheckMenuRemoteConfDCPUseCase
import com.zensavo.dralalor.checkcheckmenu.page.robot.RobotCheckCheckMenuViewModel
import com.zensavo.dralalor.checkcheckmenu.page.robot.data.GetCheckCheckMenuRobotUseCase
import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.TuyaDpViewerCheckCheckMenuViewModel
import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.datasource.TuyaDpsDataSource
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuViewModel
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestsRepository
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.TuyaRobotTestLocalDataSource
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseCapabilityObserver
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseInitializer
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseMapObserver
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseRoomEditionHelper
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCommandSenderImpl
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.CanTuyaRobotTestBeRunUseCase
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.ClearLastTestReportUseCase
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.ExecuteTuyaRobotTestsUseCase
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.GetLastTuyaRobotTestReportDateUseCase
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.GetRobotTestBatchWithMapUseCase
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.GetRobotTestBatchWithoutMapUseCase
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.GetRobotTestResultsUseCase
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.GetTuyaRobotTestNameByIdUseCase
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.ObserveTuyaRobotTestReportSavedUseCase
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.SaveTuyaRobotTestReportUseCase
import com.zensavo.dralalor.checkcheckmenu.page.userinfo.UserInfoCheckCheckMenuViewModel
import com.zensavo.dralalor.checkcheckmenu.page.userinfo.data.GetCheckCheckMenuUserInfoUseCase
import com.zensavo.dralalor.chuck.DralalorChuckerInterceptor
import com.zensavo.dralalor.chuck.data.ChuckLocalDataSource
import com.zensavo.dralalor.chuck.data.ChuckRepository
import com.zensavo.dralalor.chuck.usecase.IsChuckEnabledUseCase
import com.zensavo.dralalor.chuck.usecase.UpdateChuckEnablingUseCase
import com.zensavo.dralalor.communication.actiondispatcher.MapActionsDispatcher
import com.zensavo.dralalor.communication.repository.history.datasource.HistoryDataSourceBranerexImpl
import com.zensavo.dralalor.communication.repository.history.datasource.HistoryDataSourceSebImpl
import com.zensavo.dralalor.communication.repository.history.datasource.HistoryDataSourceStubImpl
import com.zensavo.dralalor.communication.repository.history.datasource.HistoryDataSourceTuyaImpl
import com.zensavo.dralalor.communication.repository.history.repository.HistoryRepository
import com.zensavo.dralalor.communication.repository.history.usecase.GetCleaningHistoryUseCase
import com.zensavo.dralalor.communication.repository.history.usecase.GetCleaningStatisticsUseCase
import com.zensavo.dralalor.communication.repository.robotaction.datasource.RobotActionDataSourceBranerexImpl
import com.zensavo.dralalor.communication.repository.robotaction.datasource.RobotActionDataSourceSebImpl
import com.zensavo.dralalor.communication.repository.robotaction.datasource.RobotActionDataSourceStubImpl
import com.zensavo.dralalor.communication.repository.robotaction.datasource.RobotActionDataSourceTuyaImpl
import com.zensavo.dralalor.communication.repository.robotaction.repository.RobotActionRepository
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
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionStartSpotV1UseCase
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionStopUseCase
import com.zensavo.dralalor.communication.rx.IotRxActionsDispatcher
import com.zensavo.dralalor.communication.rx.MapRxActionsDispatcher
import com.zensavo.dralalor.communication.rx.RobotInfoRxActionsDispatcher
import com.zensavo.dralalor.communication.rx.SchedulesRxActionsDispatcher
import com.zensavo.dralalor.data.local.ScheduleAlertsLocalDataSource
import com.zensavo.dralalor.deeplink.DeepLinkParser
import com.zensavo.dralalor.dependencyloader.AppDependencyLoader
import com.zensavo.dralalor.feedback.LaunchInAppFeedbackIfNeededUseCase
import com.zensavo.dralalor.feedback.ShouldShowInAppFeedbackUseCase
import com.zensavo.dralalor.firebase.EnableFirebaseOnAudienceTrackerUseCase
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.home.HomeActivityLaunchedManager
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroMapActionsDispatcher
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroMapActionsRxDispatcher
import com.zensavo.dralalor.iot.tuya.InitTuyaUseCase
import com.zensavo.dralalor.maintenance.rxreceiver.MaintenanceActionsRxDispatcher
import com.zensavo.dralalor.pairingoverwifi.helper.PairingOverWifiLaunchHelper
import com.zensavo.dralalor.pairingoverwifi.branerex.BranerexIotCommunicationRepository
import com.zensavo.dralalor.scheduling.SchedulingActivityLauncher
import com.zensavo.dralalor.service.core.RetrofitServiceInitializer
import com.zensavo.dralalor.service.timevent.TimeEventDataSource
import com.zensavo.dralalor.sfmc.SfmcAttributesPublisher
import com.zensavo.dralalor.sfmc.autobus.SfmcGateway
import com.zensavo.dralalor.sfmc.usecase.InitSfmcUseCase
import com.zensavo.dralalor.singleton.RobotActivityLogsManager
import com.zensavo.dralalor.splashscreen.LocaleAutomaticSelector
import com.zensavo.dralalor.theme.core.AppThemeRepository
import com.zensavo.dralalor.theme.core.local.AppThemeLocalDataSource
import com.zensavo.dralalor.theme.usecase.GetCurrentAppThemeUseCase
import com.zensavo.dralalor.theme.usecase.PublishAppDefaultNightModeUseCase
import com.zensavo.dralalor.theme.usecase.UpdateCurrentAppThemeUseCase
import com.zensavo.dralalor.theme.usecase.UpdateIsDarkThemeModeSelectedUseCase
import com.zensavo.dralalor.user.datasource.AspiUserDataSource
import com.zensavo.dralalor.user.listener.UserStatusChangedListener
import com.zensavo.dralalor.utils.log.DralalorDebugTree
import com.zensavo.dralalor.utils.module.GSModulesHelper
import com.zensavo.dralalor.utils.module.InitHelper
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.modapplianceselection.api.listener.UserAppliancesChangeListener
import com.zensavo.modchartev2.compose.usecase.GetComposeThemeUseCase
import com.zensavo.modcore.iot.scheduling.ScheduleGatewayInterface
import com.zensavo.modcore.iot.scheduling.SchedulingIntegrationProductsDataSource
import com.zensavo.modcore.logger.FileLoggerBuilder
import com.zensavo.modcore.model.UserAgent
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modiottuya.authentication.GetTuyaCredentialsUseCase
import com.zensavo.modnavigation.service.NavigationManager
import com.zensavo.modpairingiotcore.ui.UiFlowPairingInterface
import com.zensavo.modscheduling.integration.initialization.SchedulingIntegrationConfiguration
import com.zensavo.moduser.api.network.interceptor.UserAgentInterceptor
import com.zensavo.moduser.api.network.interceptor.UserResponseInterceptor
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.withOptions
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// The definition holders build their beans as Any; Koin's module DSL takes a definition typed
// with the bean, so these hand the holder's result on under the declared type.
@Suppress("UNCHECKED_CAST")
private inline fun <reified T> Module.single(noinline definition: (Scope, ParametersHolder) -> Any?) =
    single<T> { parameters -> definition(this, parameters) as T }

/**
 * Koin's own single and factory take a definition that returns the bound type, so these wrappers
 * accept a holder that returns Any? and cast its result to T. Because T is reified, the cast is
 * checked at run time. A holder whose result is not a T throws when Koin resolves the bean, not
 * when the module is loaded. This factory version runs the holder and the cast on every request.
 * Both helpers return what Koin's call returns, which is why index 4 can chain withOptions onto
 * the result.
 */
@Suppress("UNCHECKED_CAST")
private inline fun <reified T> Module.factory(noinline definition: (Scope, ParametersHolder) -> Any?) =
    factory<T> { parameters -> definition(this, parameters) as T }

/**
 * Bodies of the Koin `module { }` blocks of the app, selected by [index].
 */
class DiModuleInitializer(val index: Int) : (Module) -> Unit {

    /**
     * Group 19 registers seven bindings from AppKoinDefinition 18 to 24. All are singles except
     * LocaleAutomaticSelector. As a factory, each get of it builds a new selector, while the bus,
     * loader, helpers, navigation manager and event collector are each created at most once per
     * container.
     */
    private fun registerCoreModule(module: Module) {
        // Koin keys a definition by its class, and the type argument BusPacket is erased from that
        // key. A second IAutoBus binding with another packet type would therefore land on the same
        // key as this one.
        module.single<IAutoBus<BusPacket>>(definition = AppKoinDefinition(18))
        module.single<AppDependencyLoader>(definition = AppKoinDefinition(19))
        module.single<GSModulesHelper>(definition = AppKoinDefinition(20))
        module.single<InitHelper>(definition = AppKoinDefinition(21))
        module.single<NavigationManager>(definition = AppKoinDefinition(22))
        module.factory<LocaleAutomaticSelector>(definition = AppKoinDefinition(23))
        module.single<GSEventCollector>(definition = AppKoinDefinition(24))
    }

    /**
     * Group 21 registers three singles from AppKoinDefinition 14 to 16. Each is built lazily on
     * its first request and then shared by every later get in the same container.
     */
    private fun registerUserModule(module: Module) {
        module.single<AspiUserDataSource>(definition = AppKoinDefinition(14))
        module.single<GSUserIotManager>(definition = AppKoinDefinition(15))
        module.single<UserStatusChangedListener>(definition = AppKoinDefinition(16))
    }

    /**
     * This group mixes KoinDefinitionFactory2 and KoinDefinitionFactory bodies. Each index is
     * tied to its definition class, so moving a line from one class to the other means choosing a
     * new index within that class, not keeping the old number.
     */
    private fun registerTuyaModule(module: Module) {
        // Group 24 takes KoinDefinitionFactory indexes 20 to 29 and KoinDefinitionFactory2 indexes
        // 0 to 9, each used once. This first line opens the KoinDefinitionFactory run at 20.
        module.single<TuyaDpsDataSource>(definition = KoinDefinitionFactory(20))
        // The dp viewer, the test observers, the command sender and the room-edition helper are
        // factories, so each consumer gets its own object from a fresh holder call.
        module.factory<TuyaDpViewerCheckCheckMenuViewModel>(definition = KoinDefinitionFactory2(1))
        module.factory<TuyaRobotTestCaseCapabilityObserver>(definition = KoinDefinitionFactory2(2))
        module.factory<TuyaRobotTestCaseMapObserver>(definition = KoinDefinitionFactory2(3))
        module.factory<TuyaRobotTestCommandSenderImpl>(definition = KoinDefinitionFactory2(4))
        module.factory<TuyaRobotTestCaseRoomEditionHelper>(definition = KoinDefinitionFactory2(5))
        // The local data source, test case initializer and test repository (KoinDefinitionFactory2
        // 6 to 8) are the only singles here besides the dps data source. Any factory in this group
        // that resolves them through Koin therefore reaches the same objects.
        module.single<TuyaRobotTestLocalDataSource>(definition = KoinDefinitionFactory2(6))
        module.single<TuyaRobotTestCaseInitializer>(definition = KoinDefinitionFactory2(7))
        module.single<TuyaRobotTestsRepository>(definition = KoinDefinitionFactory2(8))
        // The two batch use cases come from different classes: the batch without map is
        // KoinDefinitionFactory2 9, and the batch with map is KoinDefinitionFactory 21.
        module.factory<GetRobotTestBatchWithoutMapUseCase>(definition = KoinDefinitionFactory2(9))
        module.factory<GetRobotTestBatchWithMapUseCase>(definition = KoinDefinitionFactory(21))
        module.factory<ExecuteTuyaRobotTestsUseCase>(definition = KoinDefinitionFactory(22))
        module.factory<GetRobotTestResultsUseCase>(definition = KoinDefinitionFactory(23))
        module.factory<ClearLastTestReportUseCase>(definition = KoinDefinitionFactory(24))
        module.factory<SaveTuyaRobotTestReportUseCase>(definition = KoinDefinitionFactory(25))
        module.factory<GetLastTuyaRobotTestReportDateUseCase>(definition = KoinDefinitionFactory(26))
        module.factory<ObserveTuyaRobotTestReportSavedUseCase>(definition = KoinDefinitionFactory(27))
        module.factory<GetTuyaRobotTestNameByIdUseCase>(definition = KoinDefinitionFactory(28))
        module.factory<CanTuyaRobotTestBeRunUseCase>(definition = KoinDefinitionFactory(29))
        // This view model takes KoinDefinitionFactory2 index 0 although it is listed last. Koin
        // resolves a bean's dependencies only when that bean is requested, so listing it after the
        // use cases it may need has no effect on finding them.
        module.factory<TuyaRobotTestCheckCheckMenuViewModel>(definition = KoinDefinitionFactory2(0))
    }

    /**
     * Group 23 takes KoinDefinitionFactory 1 to 5. Only the interceptor is a single, so one
     * interceptor object is kept per container. The repository, data source and two use cases are
     * rebuilt on every request, and whatever they hold lasts only as long as the object that asked
     * for them.
     */
    private fun registerChuckModule(module: Module) {
        module.single<DralalorChuckerInterceptor>(definition = KoinDefinitionFactory(1))
        module.factory<ChuckRepository>(definition = KoinDefinitionFactory(2))
        module.factory<ChuckLocalDataSource>(definition = KoinDefinitionFactory(3))
        module.factory<IsChuckEnabledUseCase>(definition = KoinDefinitionFactory(4))
        module.factory<UpdateChuckEnablingUseCase>(definition = KoinDefinitionFactory(5))
    }

    /**
     * The check-menu pages register one view model and one use case each, on consecutive
     * KoinDefinitionFactory indexes. Analytics takes 16 and 17 here, and user info, robot, remote
     * conf and app info take 10 to 15 and 18 to 19 in their own groups. A new page pair needs two
     * indexes no other line here uses in that class.
     */
    private fun registerAnalyticsMenuModule(module: Module) {
        module.factory<AnalyticsCheckCheckMenuViewModel>(definition = KoinDefinitionFactory(16))
        module.factory<GetCheckCheckMenuAnalyticsUseCase>(definition = KoinDefinitionFactory(17))
    }

    /**
     * App info pair, KoinDefinitionFactory 18 and 19. Both are factories, so every request for the
     * view model runs holder 18 again.
     */
    private fun registerAppInfoMenuModule(module: Module) {
        module.factory<AppInfoCheckCheckMenuViewModel>(definition = KoinDefinitionFactory(18))
        module.factory<GetCheckCheckMenuAppInfoUseCase>(definition = KoinDefinitionFactory(19))
    }

    /**
     * Remote conf DCP pair, KoinDefinitionFactory 14 and 15, both rebuilt per request.
     */
    private fun registerRemoteConfDcpMenuModule(module: Module) {
        module.factory<RemoteConfDCPCheckCheckMenuViewModel>(definition = KoinDefinitionFactory(14))
        module.factory<GetCheckCheckMenuRemoteConfDCPUseCase>(definition = KoinDefinitionFactory(15))
    }

    /**
     * User info pair, KoinDefinitionFactory 10 and 11, the lowest indexes of the check-menu pairs.
     */
    private fun registerUserInfoMenuModule(module: Module) {
        module.factory<UserInfoCheckCheckMenuViewModel>(definition = KoinDefinitionFactory(10))
        module.factory<GetCheckCheckMenuUserInfoUseCase>(definition = KoinDefinitionFactory(11))
    }

    /**
     * Each index registers a fixed group of bindings into the given module. A binding type must be
     * registered under only one index, or a container that loads both groups will see two
     * definitions for it. The numbers passed to the definition classes pick one body within that
     * class, and they are unrelated to this index, so they may repeat across different definition
     * classes (for example KoinDefinitionDispatcher(17) and AppKoinDefinition(17)).
     */
    override fun invoke(module: Module) {
        // index is a val, so the same group is chosen on every call. Values 0 to 28 each pick one
        // group. Any other integer, negative or above 28, registers only the actions check-menu
        // view model from the else branch.
        when (index) {
            0 -> {
                // Group 0 is all factories on KoinDefinitionDispatcher 17 to 20. Every request for
                // OkHttpClient or RetrofitServiceInitializer runs its holder again, and so does
                // every request for the interceptors.
                module.factory<UserResponseInterceptor>(definition = KoinDefinitionDispatcher(17))
                // UserAgentFactory is passed as a value rather than built from an index, unlike
                // every other holder in this file.
                module.factory<UserAgent>(definition = UserAgentFactory)
                module.factory<UserAgentInterceptor>(definition = KoinDefinitionDispatcher(18))
                module.factory<OkHttpClient>(definition = KoinDefinitionDispatcher(19))
                module.factory<RetrofitServiceInitializer>(definition = KoinDefinitionDispatcher(20))
            }
            1 -> {
                // GsonBuilder and Gson are separate singles from KoinDefinitionDispatcher 11 and
                // 14. Each is created at most once per container, whichever way holder 14 builds
                // its Gson.
                module.single<GsonBuilder>(definition = KoinDefinitionDispatcher(11))
                module.single<HomeActivityLaunchedManager>(definition = KoinDefinitionDispatcher(12))
                module.single<RobotActivityLogsManager>(definition = KoinDefinitionDispatcher(13))
                module.single<Gson>(definition = KoinDefinitionDispatcher(14))
                // AnalyticsDelegate is the only factory in group 1, so callers each get their own
                // delegate while the managers above are shared.
                module.factory<AnalyticsDelegate>(definition = KoinDefinitionDispatcher(15))
            }
            2 -> {
                // Group 2 keeps the theme repository and its local data source as singles, on
                // KoinDefinitionDispatcher 4 and 5. The five use cases, 6 to 10, are rebuilt per
                // request, so any of them that resolves the repository through Koin reaches the
                // same object.
                module.single<AppThemeRepository>(definition = KoinDefinitionDispatcher(4))
                module.single<AppThemeLocalDataSource>(definition = KoinDefinitionDispatcher(5))
                module.factory<GetCurrentAppThemeUseCase>(definition = KoinDefinitionDispatcher(6))
                module.factory<GetComposeThemeUseCase>(definition = KoinDefinitionDispatcher(7))
                module.factory<UpdateCurrentAppThemeUseCase>(definition = KoinDefinitionDispatcher(8))
                module.factory<UpdateIsDarkThemeModeSelectedUseCase>(definition = KoinDefinitionDispatcher(9))
                module.factory<PublishAppDefaultNightModeUseCase>(definition = KoinDefinitionDispatcher(10))
            }
            3 -> {
                // Group 3 has one factory on KoinDefinitionDispatcher 21.
                module.factory<PublishUpdatedBrandConfigurationUseCase>(definition = KoinDefinitionDispatcher(21))
            }
            // createdAtStart makes Koin build this single when the container starts instead of on
            // first get. An exception from holder 16 therefore shows up at startup.
            4 -> {
                // Created at start: the bus passenger follows the consent only once built, and nothing asks for it.
                module.single<EnableFirebaseOnAudienceTrackerUseCase>(definition = KoinDefinitionDispatcher(16)).withOptions { createdAtStart() }
            }
            5 -> {
                // Group 5 has one single on KoinDefinitionDispatcher 3, built at most once per
                // container.
                module.single<TimeEventDataSource>(definition = KoinDefinitionDispatcher(3))
            }
            6 -> {
                // Both feedback use cases are factories, on KoinDefinitionDispatcher 0 and 1.
                module.factory<ShouldShowInAppFeedbackUseCase>(definition = KoinDefinitionDispatcher(0))
                module.factory<LaunchInAppFeedbackIfNeededUseCase>(definition = KoinDefinitionDispatcher(1))
            }
            7 -> {
                // KoinDefinitionDispatcher indexes 0 to 28 are each used exactly once in this
                // file, spread over groups 0 to 7 and 10. DeepLinkParser takes 2.
                module.factory<DeepLinkParser>(definition = KoinDefinitionDispatcher(2))
            }
            8 -> {
                // All eight action dispatchers are factories on the contiguous
                // KoinDefinitionDispatcher2 run 10 to 17, so two callers never get the same
                // dispatcher object from Koin.
                module.factory<MapActionsDispatcher>(definition = KoinDefinitionDispatcher2(10))
                module.factory<MaintenanceActionsRxDispatcher>(definition = KoinDefinitionDispatcher2(11))
                module.factory<MapRxActionsDispatcher>(definition = KoinDefinitionDispatcher2(12))
                module.factory<RobotInfoRxActionsDispatcher>(definition = KoinDefinitionDispatcher2(13))
                module.factory<SchedulesRxActionsDispatcher>(definition = KoinDefinitionDispatcher2(14))
                module.factory<IotRxActionsDispatcher>(definition = KoinDefinitionDispatcher2(15))
                module.factory<GyroMapActionsDispatcher>(definition = KoinDefinitionDispatcher2(16))
                module.factory<GyroMapActionsRxDispatcher>(definition = KoinDefinitionDispatcher2(17))
            }
            9 -> {
                // The four history data sources are bound under their concrete classes, so each
                // must be requested by its own type. They and the repository are singles on
                // KoinDefinitionDispatcher2 3 to 7, while the statistics and history use cases, 8
                // and 9, are rebuilt per request.
                module.single<HistoryDataSourceSebImpl>(definition = KoinDefinitionDispatcher2(3))
                module.single<HistoryDataSourceBranerexImpl>(definition = KoinDefinitionDispatcher2(4))
                module.single<HistoryDataSourceTuyaImpl>(definition = KoinDefinitionDispatcher2(5))
                module.single<HistoryDataSourceStubImpl>(definition = KoinDefinitionDispatcher2(6))
                module.single<HistoryRepository>(definition = KoinDefinitionDispatcher2(7))
                module.factory<GetCleaningHistoryUseCase>(definition = KoinDefinitionDispatcher2(8))
                module.factory<GetCleaningStatisticsUseCase>(definition = KoinDefinitionDispatcher2(9))
            }
            10 -> {
                // Robot action bindings draw on four definition classes
                // (KoinDefinitionDispatcher2, KoinDefinitionDispatcher, KoinDefinitionFactory4) with
                // non-contiguous indexes. Each line's class and number must be kept together when
                // the line is edited.
                module.single<RobotActionDataSourceSebImpl>(definition = KoinDefinitionDispatcher2(18))
                // The Branerex, Tuya and stub data sources and the repository use
                // KoinDefinitionDispatcher 24 to 27, and the clean use case uses 28. Together with
                // start-spot and stop at 22 and 23, this group takes the top of that class's range
                // here.
                module.single<RobotActionDataSourceBranerexImpl>(definition = KoinDefinitionDispatcher(24))
                module.single<RobotActionDataSourceTuyaImpl>(definition = KoinDefinitionDispatcher(25))
                module.single<RobotActionDataSourceStubImpl>(definition = KoinDefinitionDispatcher(26))
                module.single<RobotActionRepository>(definition = KoinDefinitionDispatcher(27))
                module.factory<RobotActionCleanUseCase>(definition = KoinDefinitionDispatcher(28))
                // This binding is the only one built through KoinDefinitionFactory4, with index 1.
                module.factory<RobotActionPauseUseCase>(definition = KoinDefinitionFactory4(1))
                // Go-to-dock, localize and resume take KoinDefinitionDispatcher2 0 to 2, the
                // bottom of that class's range. The setter use cases continue at 19 to 24, after
                // the Seb data source's 18.
                module.factory<RobotActionGoToDockUseCase>(definition = KoinDefinitionDispatcher2(0))
                module.factory<RobotActionLocalizeUseCase>(definition = KoinDefinitionDispatcher2(1))
                module.factory<RobotActionResumeUseCase>(definition = KoinDefinitionDispatcher2(2))
                module.factory<RobotActionSetCleaningMethodUseCase>(definition = KoinDefinitionDispatcher2(19))
                module.factory<RobotActionSetCleaningPropertiesSourceUseCase>(definition = KoinDefinitionDispatcher2(20))
                module.factory<RobotActionSetDeepModePropertyUseCase>(definition = KoinDefinitionDispatcher2(21))
                module.factory<RobotActionSetMopHumidificationUseCase>(definition = KoinDefinitionDispatcher2(22))
                module.factory<RobotActionSetVacuumPowerUseCase>(definition = KoinDefinitionDispatcher2(23))
                module.factory<RobotActionSetWorkModePropertyUseCase>(definition = KoinDefinitionDispatcher2(24))
                // Start-spot and stop switch back to KoinDefinitionDispatcher, at 22 and 23, below
                // the data sources' 24 to 28.
                module.factory<RobotActionStartSpotV1UseCase>(definition = KoinDefinitionDispatcher(22))
                module.factory<RobotActionStopUseCase>(definition = KoinDefinitionDispatcher(23))
            }
            11 -> {
                // AppKoinDefinition indexes 0 to 24 are each used once in this file, across groups
                // 11 and 13 to 21. Group 11 takes 17 for a single configuration repository.
                module.single<LocalConfigurationRepository>(definition = AppKoinDefinition(17))
            }
            12 -> {
                // The alert data source is the only factory here. The products data source,
                // gateway, configuration and launcher are singles on KoinDefinitionDispatcher2 26
                // to 29. ScheduleGatewayInterface is bound under the interface type, so callers
                // must request that type rather than an implementing class.
                module.factory<ScheduleAlertsLocalDataSource>(definition = KoinDefinitionDispatcher2(25))
                module.single<SchedulingIntegrationProductsDataSource>(definition = KoinDefinitionDispatcher2(26))
                module.single<ScheduleGatewayInterface>(definition = KoinDefinitionDispatcher2(27))
                module.single<SchedulingIntegrationConfiguration>(definition = KoinDefinitionDispatcher2(28))
                module.single<SchedulingActivityLauncher>(definition = KoinDefinitionDispatcher2(29))
            }
            13 -> {
                // The DCP wrapper is a factory and is rebuilt per request, while
                // AppConfigurationApi in group 14 is a single.
                module.factory<DcpRemoteConfigurationWrapper>(definition = AppKoinDefinition(13))
            }
            14 -> {
                module.single<AppConfigurationApi>(definition = AppKoinDefinition(8))
            }
            15 -> {
                // The listener is a factory, so each get runs AppKoinDefinition 11 again. A caller
                // that needs the same listener later must keep the reference it got rather than
                // asking Koin again.
                module.factory<UserAppliancesChangeListener>(definition = AppKoinDefinition(11))
                module.factory<PublishApplianceSelectionPacketUseCase>(definition = AppKoinDefinition(12))
            }
            // Group 16 takes AppKoinDefinition 0 to 2.
            16 -> {
                // Pairing launch helper and Branerex communication repository are shared instances.
                // UiFlowPairingInterface is rebuilt on each request.
                module.single<PairingOverWifiLaunchHelper>(definition = AppKoinDefinition(0))
                module.single<BranerexIotCommunicationRepository>(definition = AppKoinDefinition(1))
                module.factory<UiFlowPairingInterface>(definition = AppKoinDefinition(2))
            }
            17 -> {
                // Both Tuya use cases are factories, AppKoinDefinition 9 and 10, and they sit
                // outside group 24's Tuya test bindings.
                module.factory<InitTuyaUseCase>(definition = AppKoinDefinition(9))
                module.factory<GetTuyaCredentialsUseCase>(definition = AppKoinDefinition(10))
            }
            18 -> {
                // The init use case is rebuilt per request, while the gateway and attributes
                // publisher (AppKoinDefinition 4 and 5) are shared singles.
                module.factory<InitSfmcUseCase>(definition = AppKoinDefinition(3))
                module.single<SfmcGateway>(definition = AppKoinDefinition(4))
                module.single<SfmcAttributesPublisher>(definition = AppKoinDefinition(5))
            }
            // Each group is independent of the others, so moving a register call to another index
            // only changes which initializer instance adds those bindings.
            19 -> registerCoreModule(module)
            20 -> {
                // The debug tree and the file logger builder are singles on AppKoinDefinition 6
                // and 7, each created at most once per container.
                module.single<DralalorDebugTree>(definition = AppKoinDefinition(6))
                module.single<FileLoggerBuilder>(definition = AppKoinDefinition(7))
            }
            21 -> registerUserModule(module)
            22 -> {
                // The robot check-menu pair uses KoinDefinitionFactory 12 and 13, between the user
                // info and remote conf pairs.
                module.factory<RobotCheckCheckMenuViewModel>(definition = KoinDefinitionFactory(12))
                module.factory<GetCheckCheckMenuRobotUseCase>(definition = KoinDefinitionFactory(13))
            }
            // Groups 23 to 28 each delegate to one register method. Their KoinDefinitionFactory
            // ranges are Chuck 1 to 5, Tuya 20 to 29, and the menu pairs from 10 to 19.
            23 -> registerChuckModule(module)
            24 -> registerTuyaModule(module)
            25 -> registerAnalyticsMenuModule(module)
            26 -> registerAppInfoMenuModule(module)
            27 -> registerRemoteConfDcpMenuModule(module)
            28 -> registerUserInfoMenuModule(module)
            else -> {
                // KoinDefinitionFactory2 10 sits just above the Tuya group's 0 to 9, so no index
                // of that class is reused. Because else matches every unlisted integer, two
                // initializers with different out-of-range indexes would both register this view
                // model type.
                module.factory<ActionsCheckCheckMenuViewModel>(definition = KoinDefinitionFactory2(10))
            }
        }
    }
}
