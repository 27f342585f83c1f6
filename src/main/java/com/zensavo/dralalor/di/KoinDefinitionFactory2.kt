/*
 * Builds the objects behind a set of Koin definitions: the robot-test and action debug-menu
 * screens, the multi-product selection flow, schedule detail, cleaning history and account
 * unlinking, with one object per integer case. A KoinDefinitionFactory2 holds a fixed caseIndex,
 * and each call to invoke, which Koin makes with the resolving scope and the requester's
 * parameters, constructs a new object for that index. Most collaborators are pulled from the scope
 * by class with no qualifier. A few cases instead read a caller-supplied value at parameter
 * position 0, a static instance or a preference flag. Several cases ask the scope for types that
 * other cases build, so the order in which objects are created is left to Koin's dependency graph;
 * the factory keeps no state besides caseIndex.
 */
package com.zensavo.dralalor.di

import android.content.Context
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.appconfig.dcp.DcpRemoteConfigurationWrapper
import com.zensavo.dralalor.appconfig.usecase.PublishApplianceSelectionPacketUseCase
import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.checkcheckmenu.page.actions.ActionsCheckCheckMenuViewModel
import com.zensavo.dralalor.checkcheckmenu.page.actions.data.GenerateCheckCheckMenuReportBodyUseCase
import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.TuyaDpViewerCheckCheckMenuViewModel
import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.datasource.TuyaDpsDataSource
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuViewModel
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestsRepository
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.TuyaRobotTestLocalDataSource
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.TuyaRobotTestLocalDataSourceImpl
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseCapabilityObserver
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseCapabilityObserverImpl
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseInitializer
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseInitializerImpl
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseMapObserver
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseMapObserverImpl
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseRoomEditionHelper
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseRoomEditionHelperImpl
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCommandSenderImpl
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.CanTuyaRobotTestBeRunUseCase
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.ClearLastTestReportUseCase
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.ExecuteTuyaRobotTestsUseCase
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.GetLastTuyaRobotTestReportDateUseCase
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.GetRobotTestBatchWithMapUseCase
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.GetRobotTestBatchWithoutMapUseCase
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.GetRobotTestBatchWithoutMapUseCaseImpl
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.GetRobotTestResultsUseCase
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.GetTuyaRobotTestNameByIdUseCase
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.ObserveTuyaRobotTestReportSavedUseCase
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.SaveTuyaRobotTestReportUseCase
import com.zensavo.dralalor.checkcheckmenu.usecase.GenerateCheckCheckMenuReportAttachmentsUseCase
import com.zensavo.dralalor.checkcheckmenu.usecase.GetOrSetRobotEnvironmentStatusUseCase
import com.zensavo.dralalor.checkcheckmenu.usecase.ResetApplicationUseCase
import com.zensavo.dralalor.chuck.usecase.IsChuckEnabledUseCase
import com.zensavo.dralalor.chuck.usecase.UpdateChuckEnablingUseCase
import com.zensavo.dralalor.cleaninghistory.CleaningHistoryViewModel
import com.zensavo.dralalor.cleaninghistory.detail.CleaningHistoryDetailViewModel
import com.zensavo.dralalor.cleaninghistory.detail.usecase.GetCleaningHistoryDetailByIdUseCase
import com.zensavo.dralalor.cleaninghistory.detail.usecase.GetCleaningHistoryDetailByIdUseCaseImpl
import com.zensavo.dralalor.communication.repository.IotConfigurationRepository
import com.zensavo.dralalor.communication.repository.history.repository.HistoryRepository
import com.zensavo.dralalor.communication.repository.history.usecase.GetCleaningHistoryUseCase
import com.zensavo.dralalor.communication.repository.history.usecase.GetCleaningStatisticsUseCase
import com.zensavo.dralalor.communication.rx.RobotInfoRxActionsDispatcher
import com.zensavo.dralalor.data.local.ScheduleAlertsLocalDataSource
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository
import com.zensavo.dralalor.iot.config.repository.datasource.debug.RobotConfigDebugDataSource
import com.zensavo.dralalor.iot.config.repository.usecase.IsAutoDustEmptyingAvailableUseCase
import com.zensavo.dralalor.iot.config.resourcesprovider.RobotShapeResourcesProvider
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCase
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteTuyaDataSourceImpl
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaCommandsSender
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapRemoteDataSource
import com.zensavo.dralalor.iot.usecase.WaitForRobotReadyUseCase
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.FetchAllPermanentMapsWithTimeoutUseCase
import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.GetAllPermanentMapsUseCase
import com.zensavo.dralalor.map.permanent.repository.PermanentGlobalMapRepository
import com.zensavo.dralalor.map.permanent.repository.local.PermanentGlobalMapLocalDataSource
import com.zensavo.dralalor.map.permanent.repository.usecase.ObservePermanentMapsUseCase
import com.zensavo.dralalor.map.permanent.usecase.ObserveCurrentMapStateUseCase
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalContract
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalViewModel
import com.zensavo.dralalor.multiproduct.usecase.EnableMultiProductUseCase
import com.zensavo.dralalor.multiproduct.usecase.EnableMultiProductUseCaseImpl
import com.zensavo.dralalor.multiproduct.usecase.GetAllUserAspiIotApplianceUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetAllUserAspiIotApplianceUseCaseImpl
import com.zensavo.dralalor.multiproduct.usecase.GetApplianceByApplianceIdUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetApplianceByApplianceIdUseCaseImpl
import com.zensavo.dralalor.multiproduct.usecase.GetApplianceThumbUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetApplianceThumbUseCaseImpl
import com.zensavo.dralalor.multiproduct.usecase.GetAspiIotApplianceByIotApplianceIdUseCaseImpl
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCaseImpl
import com.zensavo.dralalor.multiproduct.usecase.GetLastPairedIotApplianceUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetLastPairedIotApplianceUseCaseImpl
import com.zensavo.dralalor.multiproduct.usecase.IsAutoDetectionEnabledUseCase
import com.zensavo.dralalor.multiproduct.usecase.IsAutoDetectionEnabledUseCaseImpl
import com.zensavo.dralalor.multiproduct.usecase.IsMultiProductEnabledUseCaseImpl
import com.zensavo.dralalor.multiproduct.usecase.ObserveCurrentIotApplianceUseCaseImpl
import com.zensavo.dralalor.multiproduct.usecase.SwitchProductUseCaseImpl
import com.zensavo.dralalor.multiproduct.usecase.stub.StubSwitchProductUseCaseImpl
import com.zensavo.dralalor.notificationcenter.repository.NotificationCenterRepository
import com.zensavo.dralalor.notificationcenter.usecase.CreateAutoDustEmptyingNotificationUseCaseImpl
import com.zensavo.dralalor.pairingoverwifi.helper.PairingOverWifiLaunchHelper
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailViewModel
import com.zensavo.dralalor.scheduling.permanentmap.usecases.DeleteScheduleUseCase
import com.zensavo.dralalor.scheduling.permanentmap.usecases.SaveScheduleUseCase
import com.zensavo.dralalor.service.timevent.TimeEventDataSource
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.splashscreen.usecase.RegisterUserAppliancesUseCase
import com.zensavo.dralalor.theme.core.AppThemeRepository
import com.zensavo.dralalor.theme.usecase.UpdateCurrentAppThemeUseCase
import com.zensavo.dralalor.theme.usecase.UpdateIsDarkThemeModeSelectedUseCase
import com.zensavo.dralalor.user.datasource.AspiUserDataSource
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.AlexaLinkingRepository
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.datasource.remote.AlexaLinkingRemoteDataSourceImpl
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.unlink.TeldaViaViewModel
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modcore.extension.getVersionName
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modiottuya.communication.TuyaIotCommunicationManager
import com.zensavo.modtooltips.preference.domain.usecase.ClearHelpMeToUsePreferencesUseCase
import com.zensavo.moduser.api.user.UserApi
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definition bodies of the debug and feature modules, selected by caseIndex.
class KoinDefinitionFactory2(val caseIndex: Int) : Function2<Scope, ParametersHolder, Any?> {
    /**
     * Koin calls this with the scope that is resolving the request and the parameters the
     * requester passed. Every scope.get here passes a null qualifier and null parameters, so each
     * dependency is matched by its class alone, and a type with no definition makes the lookup
     * throw from inside this call. The result is typed Any?, so type safety depends on each index
     * being registered under a type that its branch's object actually implements.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): Any? {
        // Any caseIndex outside 0..28, negative ones included, falls through to the else branch
        // and builds an TeldaViaViewModel. Adding a case therefore needs a new explicit index,
        // never a reuse of the else slot.
        return when (caseIndex) {
            // Builds the robot-test screen's view model from seventeen collaborators. The
            // scope.get calls can run in any order because none depends on another here, but the
            // constructor is positional: observeCurrentMapStateUseCase is fetched last yet passed
            // fifth, so reordering arguments must follow the constructor and not this fetch order.
            0 -> {
                // The version name comes from the Android context held by Koin rather than from a
                // definition, so this case needs androidContext to have been set when Koin was
                // started.
                val versionName: String = scope.androidContext().getVersionName()
                val iotAppliancesManager: IotAppliancesManager = scope.get(IotAppliancesManager::class, null, null)
                val robotInfoRxActionsDispatcher: RobotInfoRxActionsDispatcher =
                    scope.get(RobotInfoRxActionsDispatcher::class, null, null)
                // RobotStateManager is read from its static instance and not from the scope, so a
                // Koin module override does not replace it for this view model.
                val robotStateManager = RobotStateManager.instance
                val getRobotTestBatchWithoutMapUseCase: GetRobotTestBatchWithoutMapUseCase =
                    scope.get(GetRobotTestBatchWithoutMapUseCase::class, null, null)
                val getRobotTestBatchWithMapUseCase: GetRobotTestBatchWithMapUseCase =
                    scope.get(GetRobotTestBatchWithMapUseCase::class, null, null)
                val getTuyaRobotTestNameByIdUseCase: GetTuyaRobotTestNameByIdUseCase =
                    scope.get(GetTuyaRobotTestNameByIdUseCase::class, null, null)
                val canTuyaRobotTestBeRunUseCase: CanTuyaRobotTestBeRunUseCase =
                    scope.get(CanTuyaRobotTestBeRunUseCase::class, null, null)
                val executeTuyaRobotTestsUseCase: ExecuteTuyaRobotTestsUseCase =
                    scope.get(ExecuteTuyaRobotTestsUseCase::class, null, null)
                val getRobotTestResultsUseCase: GetRobotTestResultsUseCase =
                    scope.get(GetRobotTestResultsUseCase::class, null, null)
                val clearLastTestReportUseCase: ClearLastTestReportUseCase =
                    scope.get(ClearLastTestReportUseCase::class, null, null)
                val saveTuyaRobotTestReportUseCase: SaveTuyaRobotTestReportUseCase =
                    scope.get(SaveTuyaRobotTestReportUseCase::class, null, null)
                val getLastTuyaRobotTestReportDateUseCase: GetLastTuyaRobotTestReportDateUseCase =
                    scope.get(GetLastTuyaRobotTestReportDateUseCase::class, null, null)
                val generateCheckCheckMenuReportAttachmentsUseCase: GenerateCheckCheckMenuReportAttachmentsUseCase =
                    scope.get(GenerateCheckCheckMenuReportAttachmentsUseCase::class, null, null)
                val generateCheckCheckMenuReportBodyUseCase: GenerateCheckCheckMenuReportBodyUseCase =
                    scope.get(GenerateCheckCheckMenuReportBodyUseCase::class, null, null)
                val observeTuyaRobotTestReportSavedUseCase: ObserveTuyaRobotTestReportSavedUseCase =
                    scope.get(ObserveTuyaRobotTestReportSavedUseCase::class, null, null)
                val observeCurrentMapStateUseCase: ObserveCurrentMapStateUseCase =
                    scope.get(ObserveCurrentMapStateUseCase::class, null, null)
                // The two report use cases are passed last and
                // observeTuyaRobotTestReportSavedUseCase just before them, which again differs
                // from the order in which they were fetched above.
                TuyaRobotTestCheckCheckMenuViewModel(
                    versionName,
                    iotAppliancesManager,
                    robotInfoRxActionsDispatcher,
                    robotStateManager,
                    observeCurrentMapStateUseCase,
                    getRobotTestBatchWithoutMapUseCase,
                    getRobotTestBatchWithMapUseCase,
                    getTuyaRobotTestNameByIdUseCase,
                    canTuyaRobotTestBeRunUseCase,
                    executeTuyaRobotTestsUseCase,
                    getRobotTestResultsUseCase,
                    clearLastTestReportUseCase,
                    saveTuyaRobotTestReportUseCase,
                    getLastTuyaRobotTestReportDateUseCase,
                    observeTuyaRobotTestReportSavedUseCase,
                    generateCheckCheckMenuReportAttachmentsUseCase,
                    generateCheckCheckMenuReportBodyUseCase
                )
            }

            // A one-dependency view model: the DP viewer only receives the TuyaDpsDataSource that
            // the scope resolves.
            1 -> TuyaDpViewerCheckCheckMenuViewModel(
                scope.get(TuyaDpsDataSource::class, null, null)
            )

            // Builds the capability observer from the appliance manager and the Tuya communication
            // manager. Case 7 later asks the scope for the TuyaRobotTestCaseCapabilityObserver
            // interface, so it relies on some definition being bound to that type.
            2 -> {
                val iotAppliancesManager: IotAppliancesManager = scope.get(IotAppliancesManager::class, null, null)
                val tuyaIotCommunicationManager: TuyaIotCommunicationManager =
                    scope.get(TuyaIotCommunicationManager::class, null, null)
                TuyaRobotTestCaseCapabilityObserverImpl(iotAppliancesManager, tuyaIotCommunicationManager)
            }

            // Builds the map observer on top of the remote map data source; cases 5 and 7 resolve
            // TuyaRobotTestCaseMapObserver by its interface type.
            3 -> TuyaRobotTestCaseMapObserverImpl(
                scope.get(TuyaMapRemoteDataSource::class, null, null)
            )

            // Takes the same two collaborators as case 2 in the same order. Cases 5 and 7 ask the
            // scope for TuyaRobotTestCommandSenderImpl by its concrete class, not by an interface,
            // so this object has to be registered under that concrete type for them to find it.
            4 -> {
                val iotAppliancesManager: IotAppliancesManager = scope.get(IotAppliancesManager::class, null, null)
                val tuyaIotCommunicationManager: TuyaIotCommunicationManager =
                    scope.get(TuyaIotCommunicationManager::class, null, null)
                TuyaRobotTestCommandSenderImpl(iotAppliancesManager, tuyaIotCommunicationManager)
            }

            // The room-edition helper combines the map observer, the command sender and the remote
            // map data source. Because it pulls both objects from cases 3 and 4 through the scope,
            // resolving it can trigger their creation first.
            5 -> {
                val mapObserver: TuyaRobotTestCaseMapObserver =
                    scope.get(TuyaRobotTestCaseMapObserver::class, null, null)
                val commandSender: TuyaRobotTestCommandSenderImpl =
                    scope.get(TuyaRobotTestCommandSenderImpl::class, null, null)
                val mapRemoteDataSource: TuyaMapRemoteDataSource =
                    scope.get(TuyaMapRemoteDataSource::class, null, null)
                // The constructor takes the map observer first, then the sender, then the data
                // source; these are three distinct types, so a swap would fail to compile rather
                // than misbehave.
                TuyaRobotTestCaseRoomEditionHelperImpl(mapObserver, commandSender, mapRemoteDataSource)
            }

            // The local data source for test reports only needs the DispatcherProvider, which
            // presumably chooses the coroutine dispatchers its work runs on.
            6 -> TuyaRobotTestLocalDataSourceImpl(
                scope.get(DispatcherProvider::class, null, null)
            )

            // Builds the test-case initializer, the widest of the robot-test helpers, from the
            // outputs of cases 2, 3, 4 and 5 plus repositories and data sources. Resolving it
            // therefore pulls in the capability observer, map observer, command sender and
            // room-edition helper, and through them the appliance and communication managers.
            7 -> {
                val iotAppliancesManager: IotAppliancesManager = scope.get(IotAppliancesManager::class, null, null)
                val robotConfigRepository: RobotConfigRepository = scope.get(RobotConfigRepository::class, null, null)
                val capabilityObserver: TuyaRobotTestCaseCapabilityObserver =
                    scope.get(TuyaRobotTestCaseCapabilityObserver::class, null, null)
                val mapObserver: TuyaRobotTestCaseMapObserver =
                    scope.get(TuyaRobotTestCaseMapObserver::class, null, null)
                val commandSender: TuyaRobotTestCommandSenderImpl =
                    scope.get(TuyaRobotTestCommandSenderImpl::class, null, null)
                val roomEditionHelper: TuyaRobotTestCaseRoomEditionHelper =
                    scope.get(TuyaRobotTestCaseRoomEditionHelper::class, null, null)
                val mapRemoteDataSource: TuyaMapRemoteDataSource =
                    scope.get(TuyaMapRemoteDataSource::class, null, null)
                val permanentGlobalMapLocalDataSource: PermanentGlobalMapLocalDataSource =
                    scope.get(PermanentGlobalMapLocalDataSource::class, null, null)
                val getRobotConfigUseCase: GetRobotConfigUseCase = scope.get(GetRobotConfigUseCase::class, null, null)
                // AspiIotRemoteTuyaDataSourceImpl is requested by concrete class, so a definition
                // registered only under an interface would not satisfy this lookup.
                val aspiIotRemoteTuyaDataSource: AspiIotRemoteTuyaDataSourceImpl =
                    scope.get(AspiIotRemoteTuyaDataSourceImpl::class, null, null)
                val tuyaIotCommunicationManager: TuyaIotCommunicationManager =
                    scope.get(TuyaIotCommunicationManager::class, null, null)
                // The Android context is taken last and passed last; like case 0, this needs
                // androidContext to be available in the Koin application.
                val context: Context = scope.androidContext()
                TuyaRobotTestCaseInitializerImpl(
                    iotAppliancesManager,
                    robotConfigRepository,
                    capabilityObserver,
                    mapObserver,
                    commandSender,
                    roomEditionHelper,
                    mapRemoteDataSource,
                    permanentGlobalMapLocalDataSource,
                    getRobotConfigUseCase,
                    aspiIotRemoteTuyaDataSource,
                    tuyaIotCommunicationManager,
                    context
                )
            }

            // The robot-test repository ties the initializer from case 7 to the local data source
            // from case 6, both resolved by interface, with the dispatcher provider passed first.
            8 -> {
                val dispatcherProvider: DispatcherProvider = scope.get(DispatcherProvider::class, null, null)
                val initializer: TuyaRobotTestCaseInitializer =
                    scope.get(TuyaRobotTestCaseInitializer::class, null, null)
                val localDataSource: TuyaRobotTestLocalDataSource =
                    scope.get(TuyaRobotTestLocalDataSource::class, null, null)
                TuyaRobotTestsRepository(dispatcherProvider, initializer, localDataSource)
            }

            // This use case is built on TuyaRobotTestsRepository by concrete class, which closes
            // the chain from case 0 through the batch use case down to the repository of case 8.
            9 -> GetRobotTestBatchWithoutMapUseCaseImpl(
                scope.get(TuyaRobotTestsRepository::class, null, null)
            )

            // Builds the debug actions view model from twenty collaborators covering app reset,
            // theming, the HTTP inspector toggle, report generation, appliance selection,
            // permanent maps and configuration APIs. Each is resolved independently with no
            // qualifier.
            10 -> {
                val dispatcherProvider: DispatcherProvider = scope.get(DispatcherProvider::class, null, null)
                val resetApplicationUseCase: ResetApplicationUseCase =
                    scope.get(ResetApplicationUseCase::class, null, null)
                val tuyaCommandsSender: TuyaCommandsSender = scope.get(TuyaCommandsSender::class, null, null)
                val tuyaIotCommunicationManager: TuyaIotCommunicationManager =
                    scope.get(TuyaIotCommunicationManager::class, null, null)
                val iotAppliancesManager: IotAppliancesManager = scope.get(IotAppliancesManager::class, null, null)
                val updateCurrentAppThemeUseCase: UpdateCurrentAppThemeUseCase =
                    scope.get(UpdateCurrentAppThemeUseCase::class, null, null)
                val updateIsDarkThemeModeSelectedUseCase: UpdateIsDarkThemeModeSelectedUseCase =
                    scope.get(UpdateIsDarkThemeModeSelectedUseCase::class, null, null)
                val isChuckEnabledUseCase: IsChuckEnabledUseCase = scope.get(IsChuckEnabledUseCase::class, null, null)
                val updateChuckEnablingUseCase: UpdateChuckEnablingUseCase =
                    scope.get(UpdateChuckEnablingUseCase::class, null, null)
                val generateCheckCheckMenuReportAttachmentsUseCase: GenerateCheckCheckMenuReportAttachmentsUseCase =
                    scope.get(GenerateCheckCheckMenuReportAttachmentsUseCase::class, null, null)
                val publishApplianceSelectionPacketUseCase: PublishApplianceSelectionPacketUseCase =
                    scope.get(PublishApplianceSelectionPacketUseCase::class, null, null)
                val getOrSetRobotEnvironmentStatusUseCase: GetOrSetRobotEnvironmentStatusUseCase =
                    scope.get(GetOrSetRobotEnvironmentStatusUseCase::class, null, null)
                val generateCheckCheckMenuReportBodyUseCase: GenerateCheckCheckMenuReportBodyUseCase =
                    scope.get(GenerateCheckCheckMenuReportBodyUseCase::class, null, null)
                val fetchAllPermanentMapsWithTimeoutUseCase: FetchAllPermanentMapsWithTimeoutUseCase =
                    scope.get(FetchAllPermanentMapsWithTimeoutUseCase::class, null, null)
                val appConfigurationApi: AppConfigurationApi = scope.get(AppConfigurationApi::class, null, null)
                val applianceSelectionApi: ApplianceSelectionApi = scope.get(ApplianceSelectionApi::class, null, null)
                val appThemeRepository: AppThemeRepository = scope.get(AppThemeRepository::class, null, null)
                val timeEventDataSource: TimeEventDataSource = scope.get(TimeEventDataSource::class, null, null)
                val clearHelpMeToUsePreferencesUseCase: ClearHelpMeToUsePreferencesUseCase =
                    scope.get(ClearHelpMeToUsePreferencesUseCase::class, null, null)
                val robotConfigDebugDataSource: RobotConfigDebugDataSource =
                    scope.get(RobotConfigDebugDataSource::class, null, null)
                // Argument order follows the constructor, not the fetch order above:
                // publishApplianceSelectionPacketUseCase is fetched before
                // getOrSetRobotEnvironmentStatusUseCase but passed after
                // generateCheckCheckMenuReportBodyUseCase. Each type is distinct, so the compiler
                // rejects a misplaced argument.
                ActionsCheckCheckMenuViewModel(
                    dispatcherProvider,
                    resetApplicationUseCase,
                    tuyaCommandsSender,
                    tuyaIotCommunicationManager,
                    iotAppliancesManager,
                    updateCurrentAppThemeUseCase,
                    updateIsDarkThemeModeSelectedUseCase,
                    isChuckEnabledUseCase,
                    updateChuckEnablingUseCase,
                    generateCheckCheckMenuReportAttachmentsUseCase,
                    getOrSetRobotEnvironmentStatusUseCase,
                    generateCheckCheckMenuReportBodyUseCase,
                    publishApplianceSelectionPacketUseCase,
                    fetchAllPermanentMapsWithTimeoutUseCase,
                    appConfigurationApi,
                    applianceSelectionApi,
                    appThemeRepository,
                    timeEventDataSource,
                    clearHelpMeToUsePreferencesUseCase,
                    robotConfigDebugDataSource
                )
            }

            // Builds the auto dust-emptying notification use case; it needs the Android context as
            // well as the appliance manager, the notification repository and the availability
            // check.
            11 -> {
                val context: Context = scope.androidContext()
                val iotAppliancesManager: IotAppliancesManager = scope.get(IotAppliancesManager::class, null, null)
                val notificationCenterRepository: NotificationCenterRepository =
                    scope.get(NotificationCenterRepository::class, null, null)
                val isAutoDustEmptyingAvailableUseCase: IsAutoDustEmptyingAvailableUseCase =
                    scope.get(IsAutoDustEmptyingAvailableUseCase::class, null, null)
                CreateAutoDustEmptyingNotificationUseCaseImpl(
                    context,
                    iotAppliancesManager,
                    notificationCenterRepository,
                    isAutoDustEmptyingAvailableUseCase
                )
            }

            // Builds the schedule detail view model for one schedule passed in by the caller.
            // Unlike most branches, this one runs two use cases right away while building, so
            // their results become constructor arguments instead of being looked up later.
            12 -> {
                val saveScheduleUseCase: SaveScheduleUseCase = scope.get(SaveScheduleUseCase::class, null, null)
                val deleteScheduleUseCase: DeleteScheduleUseCase = scope.get(DeleteScheduleUseCase::class, null, null)
                val eventCollector: GSEventCollector = scope.get(GSEventCollector::class, null, null)
                // GetAllPermanentMapsUseCase is invoked at construction, and the values of its
                // result are copied into a new list with toList, so maps added or removed
                // afterwards are not seen by this view model.
                val permanentMaps = scope.get<GetAllPermanentMapsUseCase>(
                    GetAllPermanentMapsUseCase::class,
                    null,
                    null
                ).invoke().values.toList()
                // The robot configuration is also read once here and is nullable; the view model
                // receives null when the use case returns no configuration.
                val robotConfig: RobotConfig? = scope.get<GetRobotConfigUseCase>(
                    GetRobotConfigUseCase::class,
                    null,
                    null
                ).invoke()
                val scheduleAlertsLocalDataSource: ScheduleAlertsLocalDataSource =
                    scope.get(ScheduleAlertsLocalDataSource::class, null, null)
                // The schedule task has to be passed by the requester as the first definition
                // parameter; a missing or differently typed value at index 0 makes this branch
                // fail instead of building a view model.
                val scheduleTask: LocalScheduleTask = params.elementAt(0, LocalScheduleTask::class)
                PermanentMapScheduleDetailViewModel(
                    saveScheduleUseCase,
                    deleteScheduleUseCase,
                    eventCollector,
                    permanentMaps,
                    robotConfig,
                    scheduleAlertsLocalDataSource,
                    scheduleTask
                )
            }

            // Builds the multi-product bottom sheet view model from caller-supplied configuration
            // plus nine use cases and helpers.
            13 -> {
                // The configuration parameters come from position 0 of the requester's parameters,
                // so every injection of this view model must pass a
                // MultiProductBottomSheetConfigurationParameters first.
                val parameters: MultiProductBottomSheetModalContract.MultiProductBottomSheetConfigurationParameters =
                    params.elementAt(
                        0,
                        MultiProductBottomSheetModalContract.MultiProductBottomSheetConfigurationParameters::class
                    )
                val getCurrentIotApplianceUseCase: GetCurrentIotApplianceUseCase =
                    scope.get(GetCurrentIotApplianceUseCase::class, null, null)
                val getApplianceThumbUseCase: GetApplianceThumbUseCase =
                    scope.get(GetApplianceThumbUseCase::class, null, null)
                val getAllUserAspiIotApplianceUseCase: GetAllUserAspiIotApplianceUseCase =
                    scope.get(GetAllUserAspiIotApplianceUseCase::class, null, null)
                val isAutoDetectionEnabledUseCase: IsAutoDetectionEnabledUseCase =
                    scope.get(IsAutoDetectionEnabledUseCase::class, null, null)
                val getApplianceByApplianceIdUseCase: GetApplianceByApplianceIdUseCase =
                    scope.get(GetApplianceByApplianceIdUseCase::class, null, null)
                val getLastPairedIotApplianceUseCase: GetLastPairedIotApplianceUseCase =
                    scope.get(GetLastPairedIotApplianceUseCase::class, null, null)
                val enableMultiProductUseCase: EnableMultiProductUseCase =
                    scope.get(EnableMultiProductUseCase::class, null, null)
                val pairingOverWifiLaunchHelper: PairingOverWifiLaunchHelper =
                    scope.get(PairingOverWifiLaunchHelper::class, null, null)
                val analyticsDelegate: AnalyticsDelegate = scope.get(AnalyticsDelegate::class, null, null)
                val dispatcherProvider: DispatcherProvider = scope.get(DispatcherProvider::class, null, null)
                // The constructor takes parameters first and dispatcherProvider last; the use
                // cases in between follow the constructor's order, which differs from the fetch
                // order above.
                MultiProductBottomSheetModalViewModel(
                    parameters,
                    getAllUserAspiIotApplianceUseCase,
                    getCurrentIotApplianceUseCase,
                    getApplianceByApplianceIdUseCase,
                    enableMultiProductUseCase,
                    isAutoDetectionEnabledUseCase,
                    getApplianceThumbUseCase,
                    getLastPairedIotApplianceUseCase,
                    pairingOverWifiLaunchHelper,
                    analyticsDelegate,
                    dispatcherProvider
                )
            }

            // Looks appliances up by id through the ApplianceSelectionApi; case 13 resolves
            // GetApplianceByApplianceIdUseCase by interface and can receive this object.
            14 -> GetApplianceByApplianceIdUseCaseImpl(
                scope.get(ApplianceSelectionApi::class, null, null)
            )

            // Finding the last paired appliance combines the user data source, the appliance
            // manager and the appliance registration use case.
            15 -> {
                val aspiUserDataSource: AspiUserDataSource = scope.get(AspiUserDataSource::class, null, null)
                val iotAppliancesManager: IotAppliancesManager = scope.get(IotAppliancesManager::class, null, null)
                val registerUserAppliancesUseCase: RegisterUserAppliancesUseCase =
                    scope.get(RegisterUserAppliancesUseCase::class, null, null)
                GetLastPairedIotApplianceUseCaseImpl(
                    aspiUserDataSource,
                    iotAppliancesManager,
                    registerUserAppliancesUseCase
                )
            }

            // Has no dependencies, so every invocation simply returns a new instance.
            16 -> IsMultiProductEnabledUseCaseImpl()

            // Also has no dependencies; like case 16, each invocation returns a new instance.
            17 -> IsAutoDetectionEnabledUseCaseImpl()

            // Cases 18, 20, 21 and 24 all wrap the same IotAppliancesManager lookup, each in a
            // different use case.
            18 -> GetAllUserAspiIotApplianceUseCaseImpl(
                scope.get(IotAppliancesManager::class, null, null)
            )

            // The thumbnail use case, like case 14, is backed by the ApplianceSelectionApi.
            19 -> GetApplianceThumbUseCaseImpl(
                scope.get(ApplianceSelectionApi::class, null, null)
            )

            // This builds the GetCurrentIotApplianceUseCase implementation that cases 13 and 25
            // request by interface.
            20 -> GetCurrentIotApplianceUseCaseImpl(
                scope.get(IotAppliancesManager::class, null, null)
            )

            // Backed by the same appliance manager as case 20, but the name points to an observing
            // variant of the current-appliance lookup.
            21 -> ObserveCurrentIotApplianceUseCaseImpl(
                scope.get(IotAppliancesManager::class, null, null)
            )

            // The stub flag is read each time this definition is invoked, not once when modules
            // are declared, so the class returned depends on the preference value at resolution
            // time. Both branches gather the same five collaborators and pass them in the same
            // order, so the two constructors must keep matching signatures.
            22 -> if (GSApplicationPrefHelper.isStubForced()) {
                // The current-maps and robot-state managers come from static instances, not the
                // scope, in both the stub and the real branch.
                val currentMapsDataManager = CurrentMapsDataManager.instance
                val robotStateManager = RobotStateManager.instance
                val iotAppliancesManager: IotAppliancesManager = scope.get(IotAppliancesManager::class, null, null)
                val iotConfigurationRepository: IotConfigurationRepository =
                    scope.get(IotConfigurationRepository::class, null, null)
                val permanentGlobalMapRepository: PermanentGlobalMapRepository =
                    scope.get(PermanentGlobalMapRepository::class, null, null)
                StubSwitchProductUseCaseImpl(
                    currentMapsDataManager,
                    robotStateManager,
                    iotConfigurationRepository,
                    iotAppliancesManager,
                    permanentGlobalMapRepository
                )
            } else {
                // Same collaborators and order as the stub branch above, passed to
                // SwitchProductUseCaseImpl.
                val currentMapsDataManager = CurrentMapsDataManager.instance
                val robotStateManager = RobotStateManager.instance
                val iotAppliancesManager: IotAppliancesManager = scope.get(IotAppliancesManager::class, null, null)
                val iotConfigurationRepository: IotConfigurationRepository =
                    scope.get(IotConfigurationRepository::class, null, null)
                val permanentGlobalMapRepository: PermanentGlobalMapRepository =
                    scope.get(PermanentGlobalMapRepository::class, null, null)
                SwitchProductUseCaseImpl(
                    currentMapsDataManager,
                    robotStateManager,
                    iotConfigurationRepository,
                    iotAppliancesManager,
                    permanentGlobalMapRepository
                )
            }

            // Turning on multi-product goes through the appliance-selection publishing use case,
            // which case 10 also resolves for its own use.
            23 -> EnableMultiProductUseCaseImpl(
                scope.get(PublishApplianceSelectionPacketUseCase::class, null, null)
            )

            // Looks up an appliance by IoT appliance id through the shared IotAppliancesManager.
            24 -> GetAspiIotApplianceByIotApplianceIdUseCaseImpl(
                scope.get(IotAppliancesManager::class, null, null)
            )

            // Builds the cleaning history list view model. It waits on the robot-ready use case
            // and reads both the history and the statistics use cases, along with the current
            // appliance.
            25 -> {
                val getCurrentIotApplianceUseCase: GetCurrentIotApplianceUseCase =
                    scope.get(GetCurrentIotApplianceUseCase::class, null, null)
                val waitForRobotReadyUseCase: WaitForRobotReadyUseCase =
                    scope.get(WaitForRobotReadyUseCase::class, null, null)
                val getCleaningHistoryUseCase: GetCleaningHistoryUseCase =
                    scope.get(GetCleaningHistoryUseCase::class, null, null)
                val getCleaningStatisticsUseCase: GetCleaningStatisticsUseCase =
                    scope.get(GetCleaningStatisticsUseCase::class, null, null)
                val analyticsDelegate: AnalyticsDelegate = scope.get(AnalyticsDelegate::class, null, null)
                val dispatcherProvider: DispatcherProvider = scope.get(DispatcherProvider::class, null, null)
                // waitForRobotReadyUseCase is passed first although it is fetched second; the
                // constructor order governs.
                CleaningHistoryViewModel(
                    waitForRobotReadyUseCase,
                    getCleaningHistoryUseCase,
                    getCurrentIotApplianceUseCase,
                    getCleaningStatisticsUseCase,
                    analyticsDelegate,
                    dispatcherProvider
                )
            }

            // Builds the detail view model for one history entry, combining the detail lookup with
            // the permanent-maps observer.
            26 -> {
                // The history id must be the requester's first parameter and must be a String; it
                // is the only String argument, so its position in the constructor is fixed by
                // type.
                val historyId: String = params.elementAt(0, String::class)
                val getCleaningHistoryDetailByIdUseCase: GetCleaningHistoryDetailByIdUseCase =
                    scope.get(GetCleaningHistoryDetailByIdUseCase::class, null, null)
                val observePermanentMapsUseCase: ObservePermanentMapsUseCase =
                    scope.get(ObservePermanentMapsUseCase::class, null, null)
                val dispatcherProvider: DispatcherProvider = scope.get(DispatcherProvider::class, null, null)
                CleaningHistoryDetailViewModel(
                    historyId,
                    getCleaningHistoryDetailByIdUseCase,
                    observePermanentMapsUseCase,
                    dispatcherProvider
                )
            }

            // This detail lookup is the implementation that case 26 resolves by its interface, and
            // it reads from the HistoryRepository.
            27 -> GetCleaningHistoryDetailByIdUseCaseImpl(
                scope.get(HistoryRepository::class, null, null)
            )

            // Builds the remote data source for account linking from the user API and the shared
            // OkHttpClient definition; which client is injected depends on how OkHttpClient is
            // registered elsewhere in the graph.
            28 -> {
                val userApi: UserApi = scope.get(UserApi::class, null, null)
                val okHttpClient: OkHttpClient = scope.get(OkHttpClient::class, null, null)
                AlexaLinkingRemoteDataSourceImpl(userApi, okHttpClient)
            }

            else -> {
                // The robot name is read from application preferences once, at construction, so a
                // later rename is not reflected in this view model instance.
                val robotName: String = GSApplicationPrefHelper.getNameOfRobot()
                val robotConfig: RobotConfig? = scope.get<GetRobotConfigUseCase>(
                    GetRobotConfigUseCase::class,
                    null,
                    null
                ).invoke()
                // When GetRobotConfigUseCase returns null, the safe call yields a null resources
                // provider, and TeldaViaViewModel must handle running without one.
                val resourcesProvider: RobotShapeResourcesProvider? = robotConfig?.resourcesProvider
                val dcpRemoteConfigurationWrapper: DcpRemoteConfigurationWrapper =
                    scope.get(DcpRemoteConfigurationWrapper::class, null, null)
                val alexaLinkingRepository: AlexaLinkingRepository =
                    scope.get(AlexaLinkingRepository::class, null, null)
                val analyticsDelegate: AnalyticsDelegate = scope.get(AnalyticsDelegate::class, null, null)
                // The constructor takes the nullable resources provider first and the name second;
                // both are passed as they are, with no fallback values.
                TeldaViaViewModel(
                    resourcesProvider,
                    robotName,
                    dcpRemoteConfigurationWrapper,
                    alexaLinkingRepository,
                    analyticsDelegate
                )
            }
        }
    }
}
