/*
 * Declares the app's Koin beans in feature groups. AppModuleDefinitions is a Function1 used as a
 * module body, and its caseIndex picks which group invoke declares on the Module it receives. Most
 * beans get their body from an indexed definitions class through the private single and factory
 * helpers, which run that body and cast the result to the bean type. A few are built inline from
 * shared manager instances and get(). Cases 12 and 16 hand off to AppModuleDefinitionFactory2,
 * which assembles root-scope bean definitions by hand. The file-level suppressions and opt-in open
 * the internal Koin members that path uses.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.zensavo.dralalor.di

import com.zensavo.dralalor.iot.topics.history.HistoryTopic
import com.zensavo.dralalor.iot.seb.gyro.repository.remote.GyroMapRemoteDataSource
import com.zensavo.dralalor.iot.manager.BranerexIotManager
import com.zensavo.dralalor.iot.seb.gyro.repository.GyroMapRepository
import com.zensavo.dralalor.iot.branerex.pairingdone.BranerexPairingDoneRepository
import com.zensavo.dralalor.iot.otaupdate.OtaUpdateRequestedDataSource
import com.zensavo.modiotseb.pairing.applianceconnection.service.SebIotCommunicationService
import com.zensavo.dralalor.pairingoverwifi.branerex.BranerexApplianceWifiCommunicationRepository
import com.zensavo.modiottuya.pairing.ble.TuyaBleApplianceCommunicationService
import com.zensavo.dralalor.iot.otaupdate.GetAvailableOtaUpdatePriorityUseCase
import com.zensavo.dralalor.iot.otaupdate.ObserveOtaUpdateStatusUseCase
import com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource.MaintenanceAccessoryTimeLocalDataSource
import com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource.TuyaMaintenanceAccessoryRepositoryImpl
import com.zensavo.dralalor.iot.manager.StubIotManager
import com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource.NoIotManagementMaintenanceAccessoryRepositoryImpl
import com.zensavo.dralalor.iot.branerex.data.BranerexRobotStatusRemoteDataSource
import com.zensavo.dralalor.map.permanent.repository.branerex.BranerexMapsRepository
import com.zensavo.dralalor.map.permanent.repository.branerex.BranerexMapRemoteDataSource
import com.zensavo.dralalor.communication.repository.IotConfigurationRepository
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.map.permanent.temporaryzonecleaning.TemporaryZoneCleaningViewModel
import com.zensavo.dralalor.communication.rx.RemoteRxActionsDispatcher
import com.zensavo.dralalor.communication.actiondispatcher.RemoteActionsDispatcher
import com.zensavo.dralalor.communication.receivers.results.RemoteResultReceiver
import com.zensavo.dralalor.map.permanent.repository.PermanentGlobalMapRepository
import com.zensavo.dralalor.iot.manager.SebIotManager
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCase
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteSebDataSourceImpl
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteTuyaDataSourceImpl
import com.zensavo.dralalor.iot.datasource.stub.AspiIotRemoteDataSourceStubImpl
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaCommandsSender
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCloudMapsSubDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCurrentMapSubDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCurrentRestrictedAreasSubDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCurrentRoomPropertiesWithWorkModeSubDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCurrentTuyaMapSubDataSource
import com.zensavo.dralalor.iot.manager.TuyaIotManager
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCurrentTuyaParsedMapSubDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCurrentTuyaRouteSubDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaSweeperSubDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapRemoteDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapsRepository
import com.zensavo.dralalor.iot.topics.status.datasource.SebStatusTopicDataSource
import com.zensavo.dralalor.iot.topics.status.StatusTopic
import com.zensavo.dralalor.iot.topics.history.datasource.HistoryTopicDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.zensavo.dralalor.maintenance.MaintenanceViewModel
import com.zensavo.dralalor.maintenance.datasource.usecasesrepository.MaintenanceAccessoryStatesRepository
import com.zensavo.dralalor.maintenance.detail.MaintenanceDetailViewModel
import com.zensavo.dralalor.maintenance.usecase.GetBrandAccessoriesUrlUseCase
import com.zensavo.dralalor.maintenance.usecase.GetKitchenwareFromAccessoryTypeUseCase
import com.zensavo.dralalor.maintenance.usecase.ObserveAccessoriesNeedingMaintenanceCountUseCase
import com.zensavo.dralalor.maintenance.usecase.ObserveMaintenanceAccessoryStateUseCase
import com.zensavo.dralalor.maintenance.usecase.ObserveMaintenanceItemsUseCase
import com.zensavo.dralalor.maintenance.usecase.SetAccessoryLastCleaningTimeUseCase
import com.zensavo.dralalor.maintenance.usecase.SetAccessoryLastReplacementTimeUseCase
import com.zensavo.dralalor.multiproduct.MultiProductBottomSheetModalViewModel
import com.zensavo.dralalor.multiproduct.usecase.EnableMultiProductUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetAllUserAspiIotApplianceUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetApplianceByApplianceIdUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetApplianceThumbUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetAspiIotApplianceByIotApplianceIdUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetLastPairedIotApplianceUseCase
import com.zensavo.dralalor.multiproduct.usecase.IsAutoDetectionEnabledUseCase
import com.zensavo.dralalor.multiproduct.usecase.IsMultiProductEnabledUseCase
import com.zensavo.dralalor.multiproduct.usecase.ObserveCurrentIotApplianceUseCase
import com.zensavo.dralalor.multiproduct.usecase.SwitchProductUseCase
import kotlin.jvm.functions.Function1
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.registry.ScopeRegistry
import com.zensavo.dralalor.mapexploration.introduction.MapExplorationIntroductionViewModel
import com.zensavo.dralalor.mapexploration.introduction.usecase.GetExplorationMinimumBatteryRequirementUseCase
import com.zensavo.dralalor.mapexploration.introduction.usecase.GetMapExplorationRequirementStatesUseCase
import com.zensavo.dralalor.mapexploration.advice.MapExplorationAdviceViewModel
import com.zensavo.dralalor.mapexploration.requirement.MapExplorationRequirementViewModel
import com.zensavo.dralalor.mapexploration.requirement.usecase.GetMapExplorationRequirementStatesUseCaseImpl as GetRequirementStatesUseCaseImpl
import com.zensavo.dralalor.mapexploration.requirement.usecase.GetMapExplorationRequirementStatesUseCase as GetRequirementStatesUseCase
import com.zensavo.dralalor.settings.autodust.AutoDustFrequencyViewModel
import com.zensavo.dralalor.settings.carpet.CarpetSettingsViewModel
import com.zensavo.dralalor.settings.comfort.ComfortSettingsViewModel
import com.zensavo.dralalor.settings.list.SettingsListViewModel
import com.zensavo.dralalor.settings.mop.MopSettingsViewModel
import com.zensavo.dralalor.settings.notifications.SettingsNotificationsViewModel
import com.zensavo.dralalor.settings.notifications.repository.SettingsNotificationsRepository
import com.zensavo.dralalor.settings.notifications.repository.local.SettingsNotificationsLocalDataSource
import com.zensavo.dralalor.settings.notifications.repository.remote.SettingsNotificationsRemoteDataSource
import com.zensavo.dralalor.settings.notifications.repository.remote.cache.SettingsNotificationsRemoteCacheDataSource
import com.zensavo.dralalor.settings.notifications.usecase.GetNotificationSettingsUseCase
import com.zensavo.dralalor.settings.theme.AppThemeSettingViewModel
import com.zensavo.dralalor.settings.usecase.GetCurrentAppThemeSettingUseCase
import com.zensavo.dralalor.settings.usecase.IsMopsSettingEntryAvailableUseCase
import com.zensavo.dralalor.settings.usecase.IsMyCarpetsSettingEntryAvailableUseCase
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.link.AlexaLinkViewModel
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.linking.AlexaLinkingViewModel
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.AlexaLinkingRepository
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.datasource.local.AlexaLinkingLocalDataSource
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.datasource.remote.AlexaLinkingRemoteDataSource
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.unlink.TeldaViaViewModel
import com.zensavo.dralalor.voiceassistant.alexa.voiceorder.AlexaVoiceOrdersListViewModel
import com.zensavo.dralalor.voiceassistant.alexa.voiceorder.repository.VoiceAssistantOrdersRepository
import com.zensavo.dralalor.voiceassistant.googlehome.sync.repository.GoogleHomeSyncRepository
import com.zensavo.dralalor.voiceassistant.googlehome.sync.repository.datasource.remote.GoogleHomeSyncRemoteDataSource
import com.zensavo.dralalor.voiceassistant.list.VoiceAssistantsListViewModel
import com.zensavo.dralalor.voiceassistant.sync.SyncVoiceAssistantsUseCase
import com.zensavo.dralalor.cleaninghistory.CleaningHistoryViewModel
import com.zensavo.dralalor.cleaninghistory.detail.CleaningHistoryDetailViewModel
import com.zensavo.dralalor.cleaninghistory.detail.usecase.GetCleaningHistoryDetailByIdUseCase
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository
import com.zensavo.dralalor.iot.config.repository.datasource.RobotConfigDataSourceBranerexImpl
import com.zensavo.dralalor.iot.config.repository.datasource.RobotConfigDataSourceSebImpl
import com.zensavo.dralalor.iot.config.repository.datasource.RobotConfigDataSourceTuyaImpl
import com.zensavo.dralalor.iot.config.repository.datasource.cache.RobotConfigCacheDataSource
import com.zensavo.dralalor.iot.config.repository.datasource.debug.RobotConfigDebugDataSource
import com.zensavo.dralalor.iot.config.repository.usecase.IsAutoBoostAvailableUseCase
import com.zensavo.dralalor.iot.config.repository.usecase.IsAutoDustEmptyingAvailableUseCase
import com.zensavo.dralalor.iot.config.repository.usecase.IsAutoMopDryingAvailableUseCase
import com.zensavo.dralalor.iot.config.repository.usecase.IsAutoReturnMopWashAvailableUseCase
import com.zensavo.dralalor.iot.config.repository.usecase.IsCarpetCleaningPreferencesAvailableUseCase
import com.zensavo.dralalor.iot.config.repository.usecase.IsChildLockAvailableUseCase
import com.zensavo.dralalor.iot.config.repository.usecase.IsDeepModeAvailableUseCase
import com.zensavo.dralalor.iot.config.repository.usecase.IsMopsExtensionAvailableUseCase
import com.zensavo.dralalor.iot.config.repository.usecase.IsQuickMappingAvailableUseCase
import com.zensavo.dralalor.iot.config.repository.usecase.IsRoomCleanWithManualPropertiesAndWorkModeAvailableUseCase
import com.zensavo.dralalor.iot.config.repository.usecase.IsRoomCleanWithManualPropertiesAvailableUseCase
import com.zensavo.dralalor.iot.config.repository.usecase.IsRoomPropertiesWithWorkModeAvailableUseCase
import com.zensavo.dralalor.iot.config.repository.usecase.IsWorkModeAvailableUseCase
import com.zensavo.dralalor.recognizedobjectsdetail.RecognizedObjectsDetailViewModel
import com.zensavo.dralalor.recognizedobjectsdetail.repository.RecognizedObjectPreferencesRepository
import com.zensavo.dralalor.recognizedobjectsdetail.repository.datasource.LocalRecognizedObjectPreferencesDataSource
import com.zensavo.dralalor.recognizedobjectsdetail.usecase.ObserveRecognizedObjectPreferencesUseCase
import com.zensavo.dralalor.recognizedobjectsdetail.usecase.SaveRecognizedObjectPreferenceUseCase
import com.zensavo.dralalor.home.startrobotrequirement.AreRequirementsSatisfiedToStartRobotUseCase
import com.zensavo.dralalor.home.startrobotrequirement.checkbatterylevel.GetBatteryLevelThresholdToStartCleanUseCase
import com.zensavo.dralalor.home.startrobotrequirement.checkbatterylevel.IsBatteryLevelEnoughToStartCleanUseCase
import com.zensavo.dralalor.iot.usecase.WaitForRobotReadyUseCase
import com.zensavo.dralalor.migration.MigrationService
import com.zensavo.dralalor.notificationcenter.repository.usecase.CreateStaticNotificationsUseCase
import com.zensavo.dralalor.notificationcenter.repository.usecase.GetNewNotificationCountUseCase
import com.zensavo.dralalor.notificationcenter.repository.usecase.RegisterSmartNotificationFromJsonUseCase
import com.zensavo.dralalor.settings.carpet.usecase.ObserveCarpetSettingsValuesUseCase
import com.zensavo.dralalor.settings.carpet.usecase.SetAutoBoostEnabledUseCase
import com.zensavo.dralalor.settings.carpet.usecase.SetRobotAvoidingCarpetsUseCase
import com.zensavo.dralalor.settings.comfort.usecase.ObserveIsChildLockEnabledUseCase
import com.zensavo.dralalor.settings.comfort.usecase.SetIsChildLockEnabledUseCase
import com.zensavo.dralalor.settings.usecase.GetEnabledVoiceAssistantsUseCase
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.usecase.GetAlexaAppToAppLinkingIntentUseCase
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.usecase.GetAlexaRedirectUriUseCase
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.usecase.GetSalesforceCodeUseCase
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.usecase.GetSalesforceRedirectUriUseCase
import com.zensavo.dralalor.voiceassistant.alexa.voiceorder.usecase.GetAlexaVoiceOrdersUseCase
import com.zensavo.dralalor.voiceassistant.list.usecase.IsAlexaLinkedUseCase
import com.zensavo.dralalor.checkcheckmenu.data.GetCheckCheckMenuPagesUseCase
import com.zensavo.dralalor.checkcheckmenu.launcherdetector.CheckCheckMenuLauncherDetector
import com.zensavo.dralalor.checkcheckmenu.page.actions.data.GenerateCheckCheckMenuReportBodyUseCase
import com.zensavo.dralalor.checkcheckmenu.page.modulesversion.ModulesVersionCheckCheckMenuViewModel
import com.zensavo.dralalor.checkcheckmenu.page.modulesversion.data.GetCheckCheckMenuModulesVersionUseCase
import com.zensavo.dralalor.checkcheckmenu.report.CheckCheckMenuReportManager
import com.zensavo.dralalor.checkcheckmenu.usecase.GenerateCheckCheckMenuReportAttachmentsUseCase
import com.zensavo.dralalor.checkcheckmenu.usecase.GetOrSetRobotEnvironmentStatusUseCase
import com.zensavo.dralalor.checkcheckmenu.usecase.ResetApplicationUseCase
import com.zensavo.dralalor.checkcheckmenu.usecase.RestartApplicationUseCase
import com.zensavo.dralalor.favorite.edition.FavoriteEditionViewModel
import com.zensavo.dralalor.favorite.favoriteslist.FavoritesListViewModel
import com.zensavo.dralalor.favorite.repository.FavoriteRepository
import com.zensavo.dralalor.favorite.repository.local.FavoriteLocalDataSource
import com.zensavo.dralalor.guidedtour.GuidedTourViewModel
import com.zensavo.dralalor.guidedtour.dialog.GuidedTourDialogViewModel
import com.zensavo.dralalor.helpmetouse.TooltipAnalyticsManager
import com.zensavo.dralalor.home.HomeViewModel
import com.zensavo.dralalor.home.autodustemptyingwarning.AutoDustEmptyingWarningViewModel
import com.zensavo.dralalor.home.favorites.FavoritesBlockViewModel
import com.zensavo.dralalor.home.homecurrentmap.HomeCurrentMapViewModel
import com.zensavo.dralalor.home.homeloaded.HomeLoadedViewModel
import com.zensavo.dralalor.home.hometopbar.HomeTopBarViewModel
import com.zensavo.dralalor.home.mapvalidation.MapValidationViewModel
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationViewModel
import com.zensavo.dralalor.home.remote.dispatcher.RemoteRobotControlClickDispatcher
import com.zensavo.dralalor.home.remote.robotcontrol.RemoteRobotControlViewModel
import com.zensavo.dralalor.home.robotactivemode.HomeRobotActiveModeBlockViewModel
import com.zensavo.dralalor.home.robotcamerawarning.RobotCameraWarningViewModel
import com.zensavo.dralalor.home.robotcamerawarning.datasource.RobotCameraWarningAlreadyDisplayedDataSource
import com.zensavo.dralalor.home.robotcommands.RobotCommandsViewModel
import com.zensavo.dralalor.home.robotimage.RobotImageViewModel
import com.zensavo.dralalor.home.station.StationControlBottomSheetModalViewModel
import com.zensavo.dralalor.iot.seb.gyro.communication.helper.GyroMapPreferencesDataSource
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionViewModel
import com.zensavo.dralalor.map.permanent.edition.mapname.MapNameDialogViewModel
import com.zensavo.dralalor.map.permanent.edition.mergeroom.PermanentMapEditionMergeViewModel
import com.zensavo.dralalor.map.permanent.edition.postexplore.PermanentMapEditionPostExploreViewModel
import com.zensavo.dralalor.map.permanent.edition.splitroom.PermanentMapEditionSplitViewModel
import com.zensavo.dralalor.map.permanent.helpmetouse.usecase.GetMapEditionTooltipsUseCase
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningViewModel
import com.zensavo.dralalor.map.permanent.mulitmap.mapslist.MultiMapListViewModel
import com.zensavo.dralalor.map.permanent.mulitmap.mapslist.mappicker.MultiMapPickerViewModel
import com.zensavo.dralalor.map.permanent.mutlifloor.floorslist.floorpicker.MultiFloorPickerViewModel
import com.zensavo.dralalor.map.permanent.manager.PermanentMapDataManager
import com.zensavo.dralalor.communication.actiondispatcher.PermanentMapActionsDispatcher
import com.zensavo.dralalor.communication.rx.PermanentMapRxActionsDispatcher
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.map.permanent.mutlifloor.floorslist.MultiFloorListViewModel
import com.zensavo.dralalor.map.permanent.mutlifloor.selection.MultiFloorBottomSheetDialogViewModel
import com.zensavo.dralalor.map.permanent.mutlifloor.selection.usecase.GetAllPermanentMapsUseCaseImpl as GetAllFloorsUseCaseImpl
import com.zensavo.dralalor.map.permanent.mutlifloor.selection.usecase.UpdateSelectedPermanentMapUseCaseImpl as UpdateSelectedFloorUseCaseImpl
import com.zensavo.dralalor.map.permanent.mutlifloor.tipoff.MultiFloorTipOffViewModel
import com.zensavo.dralalor.map.permanent.mutlifloor.tipoff.datasource.MultiFloorTipOffAlreadyDisplayedRepository
import com.zensavo.dralalor.home.permanentmap.PermanentMapHomeViewModel
import com.zensavo.dralalor.map.permanent.usecase.GetAllTemporaryMapsUseCaseImpl
import com.zensavo.dralalor.map.permanent.mulitmap.selection.MultiMapBottomSheetModalViewModel
import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.FetchAllPermanentMapsWithTimeoutUseCase
import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.GetAllPermanentMapsUseCase
import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.UpdateSelectedPermanentMapUseCase
import com.zensavo.dralalor.map.permanent.mulitmap.tipoff.MultiMapTipOffViewModel
import com.zensavo.dralalor.map.permanent.mulitmap.tipoff.datasource.MultiMapTipOffAlreadyDisplayedDataSource
import com.zensavo.dralalor.map.permanent.targetedcleaning.PermanentMapTargetedCleaningViewModel
import com.zensavo.dralalor.map.permanent.targetedcleaning.usecase.GetHumanReadableCleaningTimeUseCase
import com.zensavo.dralalor.map.permanent.targetedcleaning.usecase.TargetActionCleanUseCase
import com.zensavo.dralalor.map.permanent.usecase.CreateTemporaryZoneUseCase
import com.zensavo.dralalor.map.permanent.usecase.DeleteMapUseCase
import com.zensavo.dralalor.map.permanent.usecase.DeleteRoomUseCase
import com.zensavo.dralalor.map.permanent.usecase.FetchCurrentMapUseCase
import com.zensavo.dralalor.map.permanent.usecase.GetMapNameUseCase
import com.zensavo.dralalor.map.permanent.usecase.GetSuggestedNoGoZoneCountUseCase
import com.zensavo.dralalor.map.permanent.usecase.IsDeepModeFeatureEnabledUseCase
import com.zensavo.dralalor.map.permanent.usecase.IsZoneBeingDrawnOverANoMopZoneUseCase
import com.zensavo.dralalor.map.permanent.usecase.MergeRoomUseCase
import com.zensavo.dralalor.map.permanent.usecase.RegisterRoomUseCase
import com.zensavo.dralalor.map.permanent.usecase.RotateMapUseCase
import com.zensavo.dralalor.map.permanent.usecase.SaveMapUseCase
import com.zensavo.dralalor.map.permanent.usecase.SetIsCustomizedCleaningModeEnabledUseCase
import com.zensavo.dralalor.map.permanent.usecase.SplitRoomUseCase
import com.zensavo.dralalor.map.permanent.usecase.UpdateMapNameUseCase
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneViewModel
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneViewModel
import com.zensavo.dralalor.map.permanent.zone.nomopzone.PermanentMapNoMopZoneViewModel
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.SuggestedNoGoZoneViewModel
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.usecase.ConfirmSuggestedNoGoZoneUseCase
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.usecase.DeclineSuggestedNoGoZoneUseCase
import com.zensavo.dralalor.map.permanent.zone.zonetypeselection.ZoneTypeSelectionViewModel
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesViewModel
import com.zensavo.dralalor.maproomedition.PermanentMapRoomEditionViewModel
import com.zensavo.dralalor.notificationcenter.NotificationCenterViewModel
import com.zensavo.dralalor.notificationcenter.button.NotificationCenterButtonViewModel
import com.zensavo.dralalor.notificationcenter.repository.NotificationCenterRepository
import com.zensavo.dralalor.notificationcenter.repository.local.NotificationCenterLocalDataSource
import com.zensavo.dralalor.notificationcenter.usecase.CreateAccessoryReplacementNotificationsUseCase
import com.zensavo.dralalor.notificationcenter.usecase.CreateAutoDustEmptyingNotificationUseCase
import com.zensavo.dralalor.notificationcenter.usecase.CreateSuggestedNotificationsUseCase
import com.zensavo.dralalor.otaupdate.OtaUpdateViewModel
import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.scheduling.branerex.schedule.NewScheduleViewModel
import com.zensavo.dralalor.scheduling.branerex.usecases.DeleteScheduleUseCaseImpl as BranerexDeleteScheduleUseCaseImpl
import com.zensavo.dralalor.scheduling.branerex.usecases.SaveScheduleUseCaseImpl as BranerexSaveScheduleUseCaseImpl
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailViewModel
import com.zensavo.dralalor.scheduling.permanentmap.usecases.DeleteScheduleUseCase
import com.zensavo.dralalor.scheduling.permanentmap.usecases.SaveScheduleUseCase
import com.zensavo.dralalor.tutorial.datasource.TutorialAlreadyDisplayedDataSource

/**
 * Works as a module body like AppModuleDefinitions, but builds each BeanDefinition and instance
 * factory itself instead of going through the single and factory DSL. caseIndex 0 declares the
 * multi-product group and 1 the maintenance group. AppModuleDefinitions reaches them only through
 * its cases 12 and 16.
 */
class AppModuleDefinitionFactory2(val caseIndex: Int) : Function1<Any?, Any?> {

    /**
     * Returns Unit for every index. Any index other than 0 or 1 declares nothing and raises no
     * error, so a wrong index leaves the group's types unresolvable until something asks for them,
     * and only then does resolution fail.
     */
    override fun invoke(receiver: Any?): Any? = when (caseIndex) {

        // Index 0 declares twelve beans, all factories, so no multi-product object outlives the
        // injection that created it.
        0 -> registerMultiProductDefinitions(receiver)

        // Index 1 declares one singleton repository and nine factories.
        1 -> registerMaintenanceDefinitions(receiver)
        else -> Unit
    }

    // Registers the multi-product view model and use cases as factories in the root scope.
    private fun registerMultiProductDefinitions(receiver: Any?): Any? {
        // The cast throws if the receiver is not a Koin Module, so this object only works when
        // Koin invokes it as a module body.
        val module = receiver as Module
        val modules = featuresModules
        // Every definition in this method uses the root scope qualifier, the same one the DSL
        // gives top-level module declarations. The beans therefore resolve from the root scope
        // like any other bean in this file.
        val rootQualifier: StringQualifier = ScopeRegistry.rootScopeQualifier
        // A single Kind.Factory value serves all twelve definitions in this method. None is a
        // singleton, so there is no created-at-start check here.
        val kind = Kind.Factory
        // Each factory lambda is picked by its KoinDefinitionFactory2 index; indices here run 13, 16
        // through 24, then 14 and 15, so the numbering does not follow the order of registration
        // and a new entry needs its own unused index.
        val definition = BeanDefinition(rootQualifier, MultiProductBottomSheetModalViewModel::class, null, KoinDefinitionFactory2(13), kind, emptyList())
        // FactoryInstanceFactory runs the definition lambda on every resolution, so each request
        // for MultiProductBottomSheetModalViewModel receives a new object.
        val factory = FactoryInstanceFactory(definition)
        // indexPrimaryType records the factory in this module's mappings under the bean class with
        // no qualifier. Without this step the definition would exist but a lookup by type would
        // not find it. The DSL's factory and single perform the same step internally.
        module.indexPrimaryType(factory)
        // KoinDefinition pairs the module with the factory as the DSL would. The same three steps,
        // then definition, instance factory and indexing, repeat in this order for each bean
        // below.
        KoinDefinition(module, factory)
        // Each bean gets its own BeanDefinition with its own KoinDefinitionFactory2 index. The
        // class argument and the index must name the same type, because the instance factory
        // returns whatever that index's lambda builds.
        val definition1 = BeanDefinition(rootQualifier, IsMultiProductEnabledUseCase::class, null, KoinDefinitionFactory2(16), kind, emptyList())
        val factory1 = FactoryInstanceFactory(definition1)
        module.indexPrimaryType(factory1)
        KoinDefinition(module, factory1)
        val definition2 = BeanDefinition(rootQualifier, IsAutoDetectionEnabledUseCase::class, null, KoinDefinitionFactory2(17), kind, emptyList())
        val factory2 = FactoryInstanceFactory(definition2)
        module.indexPrimaryType(factory2)
        KoinDefinition(module, factory2)
        val definition3 = BeanDefinition(rootQualifier, GetAllUserAspiIotApplianceUseCase::class, null, KoinDefinitionFactory2(18), kind, emptyList())
        val factory3 = FactoryInstanceFactory(definition3)
        module.indexPrimaryType(factory3)
        KoinDefinition(module, factory3)
        val definition4 = BeanDefinition(rootQualifier, GetApplianceThumbUseCase::class, null, KoinDefinitionFactory2(19), kind, emptyList())
        val factory4 = FactoryInstanceFactory(definition4)
        module.indexPrimaryType(factory4)
        KoinDefinition(module, factory4)
        val definition5 = BeanDefinition(rootQualifier, GetCurrentIotApplianceUseCase::class, null, KoinDefinitionFactory2(20), kind, emptyList())
        val factory5 = FactoryInstanceFactory(definition5)
        module.indexPrimaryType(factory5)
        KoinDefinition(module, factory5)
        val definition6 = BeanDefinition(rootQualifier, ObserveCurrentIotApplianceUseCase::class, null, KoinDefinitionFactory2(21), kind, emptyList())
        val factory6 = FactoryInstanceFactory(definition6)
        module.indexPrimaryType(factory6)
        KoinDefinition(module, factory6)
        val definition7 = BeanDefinition(rootQualifier, SwitchProductUseCase::class, null, KoinDefinitionFactory2(22), kind, emptyList())
        val factory7 = FactoryInstanceFactory(definition7)
        module.indexPrimaryType(factory7)
        KoinDefinition(module, factory7)
        val definition8 = BeanDefinition(rootQualifier, EnableMultiProductUseCase::class, null, KoinDefinitionFactory2(23), kind, emptyList())
        val factory8 = FactoryInstanceFactory(definition8)
        module.indexPrimaryType(factory8)
        KoinDefinition(module, factory8)
        val definition9 = BeanDefinition(rootQualifier, GetAspiIotApplianceByIotApplianceIdUseCase::class, null, KoinDefinitionFactory2(24), kind, emptyList())
        val factory9 = FactoryInstanceFactory(definition9)
        module.indexPrimaryType(factory9)
        KoinDefinition(module, factory9)
        // Indices 14 and 15 complete the 13 to 24 block used by this group. KoinDefinitionFactory2
        // 11, 12 and 25 to 29 belong to groups in AppModuleDefinitions, so a new bean here cannot
        // reuse them.
        val definition10 = BeanDefinition(rootQualifier, GetApplianceByApplianceIdUseCase::class, null, KoinDefinitionFactory2(14), kind, emptyList())
        val factory10 = FactoryInstanceFactory(definition10)
        module.indexPrimaryType(factory10)
        KoinDefinition(module, factory10)
        val definition11 = BeanDefinition(rootQualifier, GetLastPairedIotApplianceUseCase::class, null, KoinDefinitionFactory2(15), kind, emptyList())
        val factory11 = FactoryInstanceFactory(definition11)
        module.indexPrimaryType(factory11)
        KoinDefinition(module, factory11)
        // A module body yields Unit. AppModuleDefinitions returns this value unchanged from cases
        // 12 and 16.
        return Unit
    }

    // Registers the maintenance repository as a singleton, then its use cases and view models as factories.
    private fun registerMaintenanceDefinitions(receiver: Any?): Any? {
        // Same receiver rule as the multi-product method: a receiver that is not a Module fails at
        // this cast.
        val module = receiver as Module
        val modules = featuresModules
        val rootQualifier: StringQualifier = ScopeRegistry.rootScopeQualifier
        // Only the first definition, the repository, uses Kind.Singleton. kind1 below switches the
        // rest to factories, so any use case or view model here that injects the repository
        // receives the same instance.
        val kind = Kind.Singleton
        // KoinDefinitionFunction indices 11 to 20 map one to one and in order onto the ten definitions
        // below; changing a class here without changing its index pairs it with another
        // definition's lambda.
        val definition = BeanDefinition(rootQualifier, MaintenanceAccessoryStatesRepository::class, null, KoinDefinitionFunction(11), kind, emptyList())
        // SingleInstanceFactory builds the repository on its first resolution and returns that
        // same object on every later one within the Koin application.
        val factory = SingleInstanceFactory(definition)
        module.indexPrimaryType(factory)
        // The DSL's single checks the same flag. When the module was declared with createdAtStart,
        // the singleton is queued to be built as soon as Koin starts instead of on first use. The
        // factories below skip this check because a factory keeps no instance to create early.
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory)
        }
        KoinDefinition(module, factory)
        // kind1 covers the nine definitions that follow, definition1 to definition9, each built
        // anew per resolution.
        val kind1 = Kind.Factory
        val definition1 = BeanDefinition(rootQualifier, ObserveMaintenanceItemsUseCase::class, null, KoinDefinitionFunction(12), kind1, emptyList())
        val factory1 = FactoryInstanceFactory(definition1)
        module.indexPrimaryType(factory1)
        KoinDefinition(module, factory1)
        val definition2 = BeanDefinition(rootQualifier, GetBrandAccessoriesUrlUseCase::class, null, KoinDefinitionFunction(13), kind1, emptyList())
        val factory2 = FactoryInstanceFactory(definition2)
        module.indexPrimaryType(factory2)
        KoinDefinition(module, factory2)
        val definition3 = BeanDefinition(rootQualifier, ObserveAccessoriesNeedingMaintenanceCountUseCase::class, null, KoinDefinitionFunction(14), kind1, emptyList())
        val factory3 = FactoryInstanceFactory(definition3)
        module.indexPrimaryType(factory3)
        KoinDefinition(module, factory3)
        val definition4 = BeanDefinition(rootQualifier, SetAccessoryLastCleaningTimeUseCase::class, null, KoinDefinitionFunction(15), kind1, emptyList())
        val factory4 = FactoryInstanceFactory(definition4)
        module.indexPrimaryType(factory4)
        KoinDefinition(module, factory4)
        val definition5 = BeanDefinition(rootQualifier, SetAccessoryLastReplacementTimeUseCase::class, null, KoinDefinitionFunction(16), kind1, emptyList())
        val factory5 = FactoryInstanceFactory(definition5)
        module.indexPrimaryType(factory5)
        KoinDefinition(module, factory5)
        val definition6 = BeanDefinition(rootQualifier, ObserveMaintenanceAccessoryStateUseCase::class, null, KoinDefinitionFunction(17), kind1, emptyList())
        val factory6 = FactoryInstanceFactory(definition6)
        module.indexPrimaryType(factory6)
        KoinDefinition(module, factory6)
        val definition7 = BeanDefinition(rootQualifier, GetKitchenwareFromAccessoryTypeUseCase::class, null, KoinDefinitionFunction(18), kind1, emptyList())
        val factory7 = FactoryInstanceFactory(definition7)
        module.indexPrimaryType(factory7)
        KoinDefinition(module, factory7)
        // The two maintenance view models are factories like the use cases, so each screen that
        // resolves one gets its own instance. They take indices 19 and 20, the last two of this
        // group's run.
        val definition8 = BeanDefinition(rootQualifier, MaintenanceViewModel::class, null, KoinDefinitionFunction(19), kind1, emptyList())
        val factory8 = FactoryInstanceFactory(definition8)
        module.indexPrimaryType(factory8)
        KoinDefinition(module, factory8)
        val definition9 = BeanDefinition(rootQualifier, MaintenanceDetailViewModel::class, null, KoinDefinitionFunction(20), kind1, emptyList())
        val factory9 = FactoryInstanceFactory(definition9)
        module.indexPrimaryType(factory9)
        KoinDefinition(module, factory9)
        return Unit
    }
}

// The definition holders build their beans as Any; Koin's module DSL takes a definition typed
// with the bean, so these hand the holder's result on under the declared type.
@Suppress("UNCHECKED_CAST")
private inline fun <reified T> Module.single(noinline definition: (Scope, ParametersHolder) -> Any?) =
    single<T> { parameters -> definition(this, parameters) as T }

/**
 * Same bridge for factory beans. The holder's body runs on every resolution with the resolving
 * Scope and the caller's ParametersHolder. Because T is reified, the cast is checked at runtime,
 * so a holder that builds some other type throws ClassCastException when the bean is requested,
 * not when it is declared.
 */
@Suppress("UNCHECKED_CAST")
private inline fun <reified T> Module.factory(noinline definition: (Scope, ParametersHolder) -> Any?) =
    factory<T> { parameters -> definition(this, parameters) as T }

// Koin module bodies: caseIndex selects which group of beans is declared on the receiving module.
class AppModuleDefinitions(val caseIndex: Int) : Function1<Any?, Any?> {

    /**
     * Each call declares one group of beans on the Module passed in as receiver and returns Unit, the
     * value a Koin module body yields. Any caseIndex above 28 falls through to the schedule use
     * cases in the else branch, so an unknown index silently registers those two factories instead
     * of failing.
     */
    override fun invoke(receiver: Any?): Any? {
        // The Function1 signature types receiver as Any?, so every branch first turns it into a
        // Module. Cases 12, 16 and 17 to 28 return whatever their helper returns, which is Unit in
        // every case.
        when (caseIndex) {
            // Check menu modules-version page: a view model and its use case, both factories built
            // per request from AppKoinDefinition 25 and 26.
            0 -> {
                val module = receiver as Module
                module.factory<ModulesVersionCheckCheckMenuViewModel>(definition = AppKoinDefinition(25))
                module.factory<GetCheckCheckMenuModulesVersionUseCase>(definition = AppKoinDefinition(26))
                return Unit
            }
            1 -> {
                val module = receiver as Module
                // CheckCheckMenuLauncherDetector is the only single in this group, so every
                // consumer shares one detector. The other three beans are rebuilt on each request.
                module.single<CheckCheckMenuLauncherDetector>(definition = AppKoinDefinition(27))
                module.factory<GetCheckCheckMenuPagesUseCase>(definition = AppKoinDefinition(28))
                module.factory<RestartApplicationUseCase>(definition = AppKoinDefinition(29))
                // This use case is defined through KoinDefinitionFactory rather than
                // AppKoinDefinition even though it sits in the menu group. The index
                // passed to each definitions class picks which constructor lambda it runs, so the
                // class and the number must be changed together.
                module.factory<ResetApplicationUseCase>(definition = KoinDefinitionFactory(0))
                return Unit
            }
            // Check menu report beans, all factories from KoinDefinitionFactory 6 to 9. Together
            // with index 0 in case 1, these are the only KoinDefinitionFactory indices in this
            // file.
            2 -> {
                val module = receiver as Module
                module.factory<CheckCheckMenuReportManager>(definition = KoinDefinitionFactory(6))
                module.factory<GenerateCheckCheckMenuReportAttachmentsUseCase>(definition = KoinDefinitionFactory(7))
                module.factory<GetOrSetRobotEnvironmentStatusUseCase>(definition = KoinDefinitionFactory(8))
                module.factory<GenerateCheckCheckMenuReportBodyUseCase>(definition = KoinDefinitionFactory(9))
                return Unit
            }
            // Home screen group. The three data sources are singles, so every home bean that
            // injects one of them shares that instance. The view models and the click dispatcher
            // are factories, built fresh on each request.
            3 -> {
                val module = receiver as Module
                // This data source sits with the home beans, not with the multi-map tip-off view
                // model in case 11. Koin resolves by type, so the group a bean is declared in has
                // no effect on who can inject it.
                module.single<MultiMapTipOffAlreadyDisplayedDataSource>(definition = KoinDefinitionDispatcher4(10))
                module.single<RobotCameraWarningAlreadyDisplayedDataSource>(definition = KoinDefinitionDispatcher4(20))
                module.single<GyroMapPreferencesDataSource>(definition = KoinDefinitionDispatcher4(21))
                module.factory<HomeViewModel>(definition = KoinDefinitionDispatcher4(22))
                module.factory<MapValidationViewModel>(definition = KoinDefinitionDispatcher4(23))
                module.factory<HomeLoadedViewModel>(definition = KoinDefinitionDispatcher4(24))
                module.factory<HomeTopBarViewModel>(definition = KoinDefinitionDispatcher4(25))
                module.factory<HomeCurrentMapViewModel>(definition = KoinDefinitionDispatcher4(26))
                module.factory<NotificationCenterButtonViewModel>(definition = KoinDefinitionDispatcher4(27))
                module.factory<RobotImageViewModel>(definition = KoinDefinitionDispatcher4(28))
                // The KoinDefinitionDispatcher4 indices run 22 to 28 above and then restart at 11 to 19
                // here. Order inside a group does not matter to Koin, because lookup is by type,
                // but each index must stay paired with the type whose constructor it builds. A
                // mismatch fails at resolution time, not at declaration.
                module.factory<RobotCommandsViewModel>(definition = KoinDefinitionDispatcher4(11))
                module.factory<HomeRobotActiveModeBlockViewModel>(definition = KoinDefinitionDispatcher4(12))
                module.factory<FavoritesBlockViewModel>(definition = KoinDefinitionDispatcher4(13))
                module.factory<RobotCameraWarningViewModel>(definition = KoinDefinitionDispatcher4(14))
                module.factory<AutoDustEmptyingWarningViewModel>(definition = KoinDefinitionDispatcher4(15))
                // The click dispatcher is a factory. Two beans that both inject it each get their
                // own dispatcher rather than sharing one.
                module.factory<RemoteRobotControlClickDispatcher>(definition = KoinDefinitionDispatcher4(16))
                module.factory<RemoteRobotControlViewModel>(definition = KoinDefinitionDispatcher4(17))
                module.factory<RemoteCleaningConfigurationViewModel>(definition = KoinDefinitionDispatcher4(18))
                module.factory<StationControlBottomSheetModalViewModel>(definition = KoinDefinitionDispatcher4(19))
                return Unit
            }
            4 -> {
                val module = receiver as Module
                // A factory, so no state carries over between the objects that inject the tooltip
                // analytics manager. KoinDefinitionFactory3(3) is this group's only index.
                module.factory<TooltipAnalyticsManager>(definition = KoinDefinitionFactory3(3))
                return Unit
            }
            5 -> {
                val module = receiver as Module
                // Guided tour dialog and screen view models, from KoinDefinitionFactory3 24 and
                // 25, both built per request.
                module.factory<GuidedTourDialogViewModel>(definition = KoinDefinitionFactory3(24))
                module.factory<GuidedTourViewModel>(definition = KoinDefinitionFactory3(25))
                return Unit
            }
            6 -> {
                val module = receiver as Module
                // Favorites group. The local data source and the repository are singles, and the
                // two view models are factories. The repository can be declared after the view
                // models because nothing is built until resolution.
                module.single<FavoriteLocalDataSource>(definition = KoinDefinitionDispatcher3(10))
                module.factory<FavoriteEditionViewModel>(definition = KoinDefinitionDispatcher3(11))
                module.factory<FavoritesListViewModel>(definition = KoinDefinitionDispatcher3(12))
                module.single<FavoriteRepository>(definition = KoinDefinitionDispatcher3(13))
                return Unit
            }
            7 -> {
                val module = receiver as Module
                // Map-edition use cases are all factories, so each injection gets a fresh,
                // stateless instance. The KoinDefinitionFactory3 indices here are 4 to 23 and skip
                // 24, 25 and 29, which cases 5 and 8 use. Reusing an index already taken elsewhere
                // would build the wrong type.
                module.factory<FetchCurrentMapUseCase>(definition = KoinDefinitionFactory3(4))
                module.factory<RotateMapUseCase>(definition = KoinDefinitionFactory3(15))
                module.factory<SaveMapUseCase>(definition = KoinDefinitionFactory3(16))
                module.factory<SetIsCustomizedCleaningModeEnabledUseCase>(definition = KoinDefinitionFactory3(17))
                module.factory<DeleteMapUseCase>(definition = KoinDefinitionFactory3(18))
                module.factory<SplitRoomUseCase>(definition = KoinDefinitionFactory3(19))
                module.factory<MergeRoomUseCase>(definition = KoinDefinitionFactory3(20))
                module.factory<RegisterRoomUseCase>(definition = KoinDefinitionFactory3(21))
                module.factory<CreateTemporaryZoneUseCase>(definition = KoinDefinitionFactory3(22))
                module.factory<DeleteRoomUseCase>(definition = KoinDefinitionFactory3(23))
                // Indices 5 to 14 follow the 15 to 23 run above. Across the file, each
                // KoinDefinitionFactory3 index from 0 to 29 is used exactly once, so a new bean of
                // that class needs an index outside this range.
                module.factory<IsZoneBeingDrawnOverANoMopZoneUseCase>(definition = KoinDefinitionFactory3(5))
                module.factory<IsDeepModeFeatureEnabledUseCase>(definition = KoinDefinitionFactory3(6))
                module.factory<GetMapEditionTooltipsUseCase>(definition = KoinDefinitionFactory3(7))
                module.factory<GetMapNameUseCase>(definition = KoinDefinitionFactory3(8))
                module.factory<UpdateMapNameUseCase>(definition = KoinDefinitionFactory3(9))
                module.factory<PermanentMapRoomEditionViewModel>(definition = KoinDefinitionFactory3(10))
                module.factory<PermanentMapEditionPostExploreViewModel>(definition = KoinDefinitionFactory3(11))
                module.factory<PermanentMapEditionSplitViewModel>(definition = KoinDefinitionFactory3(12))
                module.factory<PermanentMapEditionMergeViewModel>(definition = KoinDefinitionFactory3(13))
                module.factory<PermanentMapEditionViewModel>(definition = KoinDefinitionFactory3(14))
                return Unit
            }
            8 -> {
                val module = receiver as Module
                // This count use case comes from KoinDefinitionFactory3(29), while the zone view
                // models that follow come from KoinDefinitionFunction. Beans in one group
                // do not have to share a definitions class.
                module.factory<GetSuggestedNoGoZoneCountUseCase>(definition = KoinDefinitionFactory3(29))
                // KoinDefinitionFunction 0 to 4 go to the five zone screens. The class's other
                // indices in this file are split as follows: 5 to the OTA view model, 6 to 10 to
                // recognized objects, 11 to 20 to the maintenance group in
                // AppModuleDefinitionFactory2, 21 to 26 to tutorial and notifications, and 27 to
                // 29 to robot configuration. Each is used once.
                module.factory<PermanentMapZonesViewModel>(definition = KoinDefinitionFunction(0))
                module.factory<PermanentMapCleaningZoneViewModel>(definition = KoinDefinitionFunction(1))
                module.factory<PermanentMapNoGoZoneViewModel>(definition = KoinDefinitionFunction(2))
                module.factory<PermanentMapNoMopZoneViewModel>(definition = KoinDefinitionFunction(3))
                module.factory<ZoneTypeSelectionViewModel>(definition = KoinDefinitionFunction(4))
                return Unit
            }
            9 -> {
                val module = receiver as Module
                // The suggested no-go zone beans use KoinDefinitionDispatcher4 7 to 9, outside the 10 to 29
                // block used by case 3, so the two groups do not collide on an index.
                module.factory<ConfirmSuggestedNoGoZoneUseCase>(definition = KoinDefinitionDispatcher4(7))
                module.factory<DeclineSuggestedNoGoZoneUseCase>(definition = KoinDefinitionDispatcher4(8))
                module.factory<SuggestedNoGoZoneViewModel>(definition = KoinDefinitionDispatcher4(9))
                return Unit
            }
            10 -> {
                val module = receiver as Module
                // Targeted cleaning mixes KoinDefinitionDispatcher4(29) with KoinDefinitionFactory3 0 to 2.
                // Those three map-edition indices must not be reused by the map-edition group in
                // case 7.
                module.factory<TargetActionCleanUseCase>(definition = KoinDefinitionDispatcher4(29))
                // The human-readable cleaning time use case and the two cleaning view models come
                // from KoinDefinitionFactory3 0 to 2. Only the target action use case draws on
                // KoinDefinitionDispatcher4.
                module.factory<GetHumanReadableCleaningTimeUseCase>(definition = KoinDefinitionFactory3(0))
                module.factory<PermanentMapTargetedCleaningViewModel>(definition = KoinDefinitionFactory3(1))
                module.factory<MapLaunchCleaningViewModel>(definition = KoinDefinitionFactory3(2))
                // The spot (temporary zone) screen; its parameter is the map id the zone is drawn on.
                module.factory<TemporaryZoneCleaningViewModel> { parameters ->
                    TemporaryZoneCleaningViewModel(RobotStateManager.instance, get(), RemoteRxActionsDispatcher(RemoteActionsDispatcher(get()), RemoteResultReceiver(get())), get(), get(), get(), get(), parameters.get())
                }
                // The temporary zone view model above is built inline. Each resolution creates a
                // new RemoteRxActionsDispatcher wrapping a new RemoteActionsDispatcher and
                // RemoteResultReceiver, while RobotStateManager.instance is the manager's shared
                // object. Each get() resolves by the constructor parameter's type.
                // parameters.get() throws if the caller passes no parameter of the expected type.
                return Unit
            }
            11 -> {
                val module = receiver as Module
                // Multi-map sheet, list and picker view models, from KoinDefinitionDispatcher3 14
                // to 16, all factories.
                module.factory<MultiMapBottomSheetModalViewModel>(definition = KoinDefinitionDispatcher3(14))
                module.factory<MultiMapListViewModel>(definition = KoinDefinitionDispatcher3(15))
                module.factory<MultiMapPickerViewModel>(definition = KoinDefinitionDispatcher3(16))
                // The multi-floor beans here are built inline and take
                // PermanentMapDataManager.instance directly instead of resolving it with get(). A
                // Koin definition for that manager would not reach them. The instance is read each
                // time the factory runs.
                module.factory<MultiFloorPickerViewModel> { MultiFloorPickerViewModel(PermanentMapDataManager.instance) }
                // The floor screens read the floor maps the permanent map manager holds; the temporary maps come from the robot.
                module.factory<MultiFloorListViewModel> { MultiFloorListViewModel(GetAllFloorsUseCaseImpl(PermanentMapDataManager.instance), GetAllTemporaryMapsUseCaseImpl(PermanentMapRxActionsDispatcher(PermanentMapActionsDispatcher(get()), PermanentMapDataManager.instance)), GSApplicationPrefHelper.getNameOfRobot(), get()) }
                // The permanent-map home reads the same managers; its tip-off flag comes from the multi-floor tip-off store.
                module.factory<PermanentMapHomeViewModel> { PermanentMapHomeViewModel(PermanentMapActionsDispatcher(get()), PermanentMapRxActionsDispatcher(PermanentMapActionsDispatcher(get()), PermanentMapDataManager.instance), RobotStateManager.instance, PermanentMapDataManager.instance, get(), get(), MultiFloorTipOffAlreadyDisplayedRepository(), get(), GSApplicationPrefHelper.getNameOfRobot(), get(), get(), get(), GetAllTemporaryMapsUseCaseImpl(PermanentMapRxActionsDispatcher(PermanentMapActionsDispatcher(get()), PermanentMapDataManager.instance)), get()) }
                // As with the two beans above, the use case wrappers are created anew per
                // resolution. The home view model builds three separate
                // PermanentMapActionsDispatcher objects, one direct and one inside each of its two
                // rx dispatchers, each from its own get(). GetAllFloorsUseCaseImpl and
                // UpdateSelectedFloorUseCaseImpl are aliases for the multi-floor package's
                // implementations. They are distinct from the multi-map GetAllPermanentMapsUseCase
                // and UpdateSelectedPermanentMapUseCase declared at the end of this case.
                module.factory<MultiFloorBottomSheetDialogViewModel> { MultiFloorBottomSheetDialogViewModel(GetAllFloorsUseCaseImpl(PermanentMapDataManager.instance), UpdateSelectedFloorUseCaseImpl(PermanentMapDataManager.instance), get()) }
                // The tip-off view model resolves its one dependency by type. The permanent-map
                // home above instead constructs a new MultiFloorTipOffAlreadyDisplayedRepository
                // for each home view model, which does not come from Koin.
                module.factory<MultiFloorTipOffViewModel> { MultiFloorTipOffViewModel(get()) }
                // The KoinDefinitionDispatcher3 run resumes at 17 after the inline beans. Indices
                // 14 to 21 in this case are each used once.
                module.factory<MapNameDialogViewModel>(definition = KoinDefinitionDispatcher3(17))
                module.factory<MultiMapTipOffViewModel>(definition = KoinDefinitionDispatcher3(18))
                // The multi-map use cases are factories registered by these declared types, which
                // are the types an injection site must request.
                module.factory<GetAllPermanentMapsUseCase>(definition = KoinDefinitionDispatcher3(19))
                module.factory<FetchAllPermanentMapsWithTimeoutUseCase>(definition = KoinDefinitionDispatcher3(20))
                module.factory<UpdateSelectedPermanentMapUseCase>(definition = KoinDefinitionDispatcher3(21))
                return Unit
            }
            // Case 12 has no beans of its own. It delegates to the multi-product group and returns
            // that group's Unit.
            12 -> return AppModuleDefinitionFactory2(0).invoke(receiver)
            13 -> {
                val module = receiver as Module
                // A factory, unlike the already-displayed data sources in case 3, which are
                // singles. Each injection site gets its own tutorial data source object.
                module.factory<TutorialAlreadyDisplayedDataSource>(definition = KoinDefinitionFunction(21))
                return Unit
            }
            14 -> {
                val module = receiver as Module
                // Notification center: the local data source and repository are singles, shared by
                // every bean that injects them. The view model and the creation use cases are
                // factories.
                module.single<NotificationCenterLocalDataSource>(definition = KoinDefinitionFunction(22))
                module.single<NotificationCenterRepository>(definition = KoinDefinitionFunction(23))
                module.factory<NotificationCenterViewModel>(definition = KoinDefinitionFunction(24))
                module.factory<CreateSuggestedNotificationsUseCase>(definition = KoinDefinitionFunction(25))
                module.factory<CreateAccessoryReplacementNotificationsUseCase>(definition = KoinDefinitionFunction(26))
                // The auto dust emptying notification comes from
                // KoinDefinitionFactory2(11), not KoinDefinitionFunction, even
                // though it is declared with the other notification use cases.
                module.factory<CreateAutoDustEmptyingNotificationUseCase>(definition = KoinDefinitionFactory2(11))
                return Unit
            }
            15 -> {
                val module = receiver as Module
                // The schedule detail view model uses KoinDefinitionFactory2(12), which sits
                // between index 11 in case 14 and the 13 to 24 block of the multi-product group.
                module.factory<PermanentMapScheduleDetailViewModel>(definition = KoinDefinitionFactory2(12))
                // The Branerex robots' schedule screen; its parameter is the schedule to edit, or
                // none for a new one.
                module.factory<NewScheduleViewModel> { parameters ->
                    NewScheduleViewModel(
                        BranerexSaveScheduleUseCaseImpl(get(), get()),
                        BranerexDeleteScheduleUseCaseImpl(get(), get()),
                        get(),
                        PermanentMapDataManager.instance.allPermanentMaps.values.toList(),
                        get<GetRobotConfigUseCase>().invoke(),
                        get(),
                        parameters.getOrNull<LocalScheduleTask>()
                    )
                }
                // The Branerex save and delete use cases above are constructed directly, so they
                // are not Koin beans. The permanent maps are copied with toList when the factory
                // runs, so later additions to or removals from allPermanentMaps do not change an
                // existing view model's list. get<GetRobotConfigUseCase>() resolves the factory
                // from case 24 and invokes it once, passing its result rather than the use case
                // itself. getOrNull returns null when the caller passes no LocalScheduleTask.
                return Unit
            }
            // Case 16 delegates to the maintenance group in the same way.
            16 -> return AppModuleDefinitionFactory2(1).invoke(receiver)
            // Cases 17 to 19 and 25 to 28 cast the receiver to Module before calling their helper.
            // Cases 20, 21, 23 and 24 pass it untyped, and the helper casts it.
            17 -> return defineSettingsBeans(receiver as Module)
            18 -> return defineVoiceAssistantBeans(receiver as Module)
            19 -> return defineMapExplorationBeans(receiver as Module)
            // receiver!! throws NullPointerException for a null receiver before the helper's cast
            // runs. A non-null value that is not a Module fails at that cast instead.
            20 -> return recognizedObjectsDefinitions(receiver!!)
            21 -> return cleaningHistoryDefinitions(receiver!!)
            22 -> {
                val module = receiver as Module
                // KoinDefinitionFunction(5) sits between the zone view models at 0 to 4
                // and the tutorial and notification indices from 21 upward.
                module.factory<OtaUpdateViewModel>(definition = KoinDefinitionFunction(5))
                return Unit
            }
            23 -> return robotConfigDefinitions(receiver!!)
            // The IoT group, mostly singles, is also where GetRobotConfigUseCase is declared,
            // which cases 15 and 19 resolve.
            24 -> return defineIotBeans(receiver)
            25 -> return registerMigrationDefinitions(receiver as Module)
            26 -> return registerUseCaseDefinitions(receiver as Module)
            27 -> return registerNotificationDefinitions(receiver as Module)
            28 -> return registerAlexaDefinitions(receiver as Module)
            else -> {
                // These are the permanent-map schedule use cases, registered by interface type
                // from UseCaseDefinitionDispatcher 20 and 21. They are separate from the Branerex
                // save and delete implementations that case 15 builds inline.
                val module = receiver as Module
                module.factory<SaveScheduleUseCase>(definition = UseCaseDefinitionDispatcher(20))
                module.factory<DeleteScheduleUseCase>(definition = UseCaseDefinitionDispatcher(21))
                return Unit
            }
        }
    }

    /**
     * Settings group, case 17. The notification settings local, remote and remote-cache data
     * sources and the repository are singles, shared by every settings bean. The theme and
     * entry-availability use cases and the seven view models are factories. Bodies come from
     * KoinDefinitionDispatcher3 22 to 29 and KoinDefinitionDispatcher4 0 to 6, interleaved, so the
     * indices do not follow declaration order.
     */
    private fun defineSettingsBeans(module: Module) {
        with(module) {
            single<SettingsNotificationsLocalDataSource>(definition = KoinDefinitionDispatcher3(22))
            single<SettingsNotificationsRemoteDataSource>(definition = KoinDefinitionDispatcher3(28))
            single<SettingsNotificationsRemoteCacheDataSource>(definition = KoinDefinitionDispatcher3(29))
            // The repository switches to KoinDefinitionDispatcher4, whose 0 to 6 run here
            // completes that class's use in this file. Each of its indices from 0 to 29 is used
            // exactly once across the cases.
            single<SettingsNotificationsRepository>(definition = KoinDefinitionDispatcher4(0))
            factory<GetCurrentAppThemeSettingUseCase>(definition = KoinDefinitionDispatcher4(1))
            factory<GetNotificationSettingsUseCase>(definition = KoinDefinitionDispatcher4(2))
            factory<IsMopsSettingEntryAvailableUseCase>(definition = KoinDefinitionDispatcher4(3))
            factory<IsMyCarpetsSettingEntryAvailableUseCase>(definition = KoinDefinitionDispatcher4(4))
            factory<SettingsListViewModel>(definition = KoinDefinitionDispatcher4(5))
            factory<AppThemeSettingViewModel>(definition = KoinDefinitionDispatcher4(6))
            // The view models return to KoinDefinitionDispatcher3 at 23 to 27, between the data
            // source indices 22 and 28.
            factory<SettingsNotificationsViewModel>(definition = KoinDefinitionDispatcher3(23))
            factory<AutoDustFrequencyViewModel>(definition = KoinDefinitionDispatcher3(24))
            factory<MopSettingsViewModel>(definition = KoinDefinitionDispatcher3(25))
            factory<CarpetSettingsViewModel>(definition = KoinDefinitionDispatcher3(26))
            factory<ComfortSettingsViewModel>(definition = KoinDefinitionDispatcher3(27))
        }
    }

    /**
     * Voice assistant group, case 18. The linking, orders and sync data sources and repositories
     * are singles, and the sync use case and view models are factories. KoinDefinitionDispatcher3
     * 0 to 9 are each used once here, with index 0 going last to the voice orders list. Across the
     * file, each index of that class from 0 to 29 appears exactly once.
     */
    private fun defineVoiceAssistantBeans(module: Module) {
        with(module) {
            // The remote linking data source and the unlink view model come from
            // KoinDefinitionFactory2 28 and 29, the top of that class's range in this file.
            single<AlexaLinkingRemoteDataSource>(definition = KoinDefinitionFactory2(28))
            single<AlexaLinkingLocalDataSource>(definition = KoinDefinitionDispatcher3(1))
            single<AlexaLinkingRepository>(definition = KoinDefinitionDispatcher3(2))
            single<VoiceAssistantOrdersRepository>(definition = KoinDefinitionDispatcher3(3))
            single<GoogleHomeSyncRemoteDataSource>(definition = KoinDefinitionDispatcher3(4))
            single<GoogleHomeSyncRepository>(definition = KoinDefinitionDispatcher3(5))
            factory<SyncVoiceAssistantsUseCase>(definition = KoinDefinitionDispatcher3(6))
            factory<VoiceAssistantsListViewModel>(definition = KoinDefinitionDispatcher3(7))
            factory<AlexaLinkViewModel>(definition = KoinDefinitionDispatcher3(8))
            factory<AlexaLinkingViewModel>(definition = KoinDefinitionDispatcher3(9))
            factory<TeldaViaViewModel>(definition = KoinDefinitionFactory2(29))
            factory<AlexaVoiceOrdersListViewModel>(definition = KoinDefinitionDispatcher3(0))
        }
    }

    /**
     * Map exploration, case 19. The introduction use cases and view model come from
     * KoinDefinitionFactory3 26 to 28, and the remaining beans are built inline.
     */
    private fun defineMapExplorationBeans(module: Module) {
        with(module) {
            factory<GetMapExplorationRequirementStatesUseCase>(definition = KoinDefinitionFactory3(26))
            factory<GetExplorationMinimumBatteryRequirementUseCase>(definition = KoinDefinitionFactory3(27))
            factory<MapExplorationIntroductionViewModel>(definition = KoinDefinitionFactory3(28))
            // The requirement and advice pages, and the exploration screen's temporary maps.
            factory<GetRequirementStatesUseCase> { GetRequirementStatesUseCaseImpl(get()) }
            // Takes RobotStateManager.instance and the robot name from GSApplicationPrefHelper,
            // both read when the factory runs, plus one bean by type. The requirement-states
            // interface above is bound to its implementation through import aliases. These keep it
            // apart from the introduction package's GetMapExplorationRequirementStatesUseCase
            // declared first in this method, so both types are registered separately.
            factory<MapExplorationRequirementViewModel> { MapExplorationRequirementViewModel(RobotStateManager.instance, get(), GSApplicationPrefHelper.getNameOfRobot()) }
            // Resolves GetRobotConfigUseCase, invokes it once per view model, and passes the value
            // it returns rather than the use case.
            factory<MapExplorationAdviceViewModel> { MapExplorationAdviceViewModel(get<GetRobotConfigUseCase>().invoke(), GSApplicationPrefHelper.getNameOfRobot(), get()) }
            // Registers PermanentMapRxActionsDispatcher as a factory for any bean that injects it
            // by type. The inline beans in case 11 build their own instances and do not use this
            // binding.
            factory<PermanentMapRxActionsDispatcher> { PermanentMapRxActionsDispatcher(PermanentMapActionsDispatcher(get()), PermanentMapDataManager.instance) }
        }
    }


    /**
     * Recognized objects, case 20. The repository is the only single, so any of these beans that
     * injects it shares one instance. The view model, both use cases and the local data source are
     * factories, built with KoinDefinitionFunction 6 to 10.
     */
    private fun recognizedObjectsDefinitions(value: Any): Any {
        val module = value as Module

        module.factory<RecognizedObjectsDetailViewModel>(definition = KoinDefinitionFunction(6))

        module.factory<ObserveRecognizedObjectPreferencesUseCase>(definition = KoinDefinitionFunction(7))

        module.factory<SaveRecognizedObjectPreferenceUseCase>(definition = KoinDefinitionFunction(8))

        module.single<RecognizedObjectPreferencesRepository>(definition = KoinDefinitionFunction(9))

        module.factory<LocalRecognizedObjectPreferencesDataSource>(definition = KoinDefinitionFunction(10))
        return Unit
    }

    /**
     * Cleaning history, case 21: two view models and the detail lookup use case, all factories
     * from KoinDefinitionFactory2 25 to 27.
     */
    private fun cleaningHistoryDefinitions(value: Any): Any {
        val module = value as Module

        module.factory<CleaningHistoryViewModel>(definition = KoinDefinitionFactory2(25))

        module.factory<CleaningHistoryDetailViewModel>(definition = KoinDefinitionFactory2(26))

        module.factory<GetCleaningHistoryDetailByIdUseCase>(definition = KoinDefinitionFactory2(27))
        return Unit
    }

    /**
     * Robot configuration, case 23. The cache, debug, Seb, Branerex and Tuya data sources and the
     * repository are singles, so each has one instance per Koin application. The availability
     * checks are factories rebuilt per request, each registered under its own class.
     */
    private fun robotConfigDefinitions(value: Any): Any {
        val module = value as Module

        // The cache uses IotComponentDefinition(27), while the next entries count up from 0.
        // Across this method and defineIotBeans, each IotComponentDefinition index from 0 to 29 is
        // used exactly once.
        module.single<RobotConfigCacheDataSource>(definition = IotComponentDefinition(27))
        module.single<RobotConfigDebugDataSource>(definition = IotComponentDefinition(0))
        module.single<RobotConfigDataSourceSebImpl>(definition = IotComponentDefinition(1))
        module.single<RobotConfigDataSourceBranerexImpl>(definition = IotComponentDefinition(2))
        module.single<RobotConfigDataSourceTuyaImpl>(definition = IotComponentDefinition(3))
        module.single<RobotConfigRepository>(definition = IotComponentDefinition(4))

        // IotComponentDefinition 5 to 8 build the first four availability checks. Indices 9 onward
        // go to the IoT group.
        module.factory<IsAutoDustEmptyingAvailableUseCase>(definition = IotComponentDefinition(5))

        module.factory<IsQuickMappingAvailableUseCase>(definition = IotComponentDefinition(6))

        module.factory<IsAutoReturnMopWashAvailableUseCase>(definition = IotComponentDefinition(7))

        module.factory<IsAutoMopDryingAvailableUseCase>(definition = IotComponentDefinition(8))

        // From here the bodies come from other lambda classes; an index only has meaning within
        // its own class, so IotComponentDefinition(8) and DiModuleDefinition(8) are different
        // definitions.
        module.factory<IsMopsExtensionAvailableUseCase>(definition = DiModuleDefinition(8))

        // DiModuleDefinition 8, 19 and 23 to 26 build these checks. The class's other indices in
        // this file belong to the IoT, migration and notification groups.
        module.factory<IsDeepModeAvailableUseCase>(definition = DiModuleDefinition(19))

        module.factory<IsWorkModeAvailableUseCase>(definition = DiModuleDefinition(23))

        module.factory<IsRoomPropertiesWithWorkModeAvailableUseCase>(definition = DiModuleDefinition(24))

        module.factory<IsAutoBoostAvailableUseCase>(definition = DiModuleDefinition(25))

        module.factory<IsCarpetCleaningPreferencesAvailableUseCase>(definition = DiModuleDefinition(26))

        // The index 27 also appears with KoinDefinitionFactory2 and IotComponentDefinition above,
        // but each pairs with a different body, so an index must never be copied across classes.
        module.factory<IsChildLockAvailableUseCase>(definition = KoinDefinitionFunction(27))

        // KoinDefinitionFunction 27 to 29 close that class's indices in this file. Indices 0 to 26
        // serve other groups.
        module.factory<IsRoomCleanWithManualPropertiesAvailableUseCase>(definition = KoinDefinitionFunction(28))

        module.factory<IsRoomCleanWithManualPropertiesAndWorkModeAvailableUseCase>(definition = KoinDefinitionFunction(29))
        return Unit
    }


    /**
     * The IoT beans: the robot managers and the repository that picks one per appliance, the
     * remote, map and maintenance data sources they stand on, the topics and the pairing
     * communication services. Stateful objects are shared; the use cases are built per request.
     */
    private fun defineIotBeans(receiver: Any?): Any? {
        val module = receiver as Module
        // These two come first, but declaration order has no effect. Each single is built on its
        // first resolution unless the module was created with createdAtStart.
        module.single<IotAppliancesManager>(definition = DiModuleDefinition(21))
        module.single<IotConfigurationRepository>(definition = DiModuleDefinition(20))
        // Each of the four managers is bound only to its own class here. An injection site must
        // request SebIotManager, TuyaIotManager, BranerexIotManager or StubIotManager by that
        // exact type.
        module.single<SebIotManager>(definition = IotComponentDefinition(9))
        module.single<TuyaIotManager>(definition = IotComponentDefinition(20))
        module.single<BranerexIotManager>(definition = DiModuleDefinition(2))
        module.single<StubIotManager>(definition = DiModuleDefinition(14))
        // The three remote data source implementations are also registered by concrete class, each
        // as its own single.
        module.single<AspiIotRemoteSebDataSourceImpl>(definition = IotComponentDefinition(11))
        module.single<AspiIotRemoteTuyaDataSourceImpl>(definition = IotComponentDefinition(12))
        module.single<AspiIotRemoteDataSourceStubImpl>(definition = IotComponentDefinition(13))
        // Topics and their data sources are singles, so each exists once per Koin application and
        // every injector shares it.
        module.single<StatusTopic>(definition = IotComponentDefinition(28))
        module.single<HistoryTopic>(definition = DiModuleDefinition(0))
        module.single<SebStatusTopicDataSource>(definition = IotComponentDefinition(26))
        module.single<HistoryTopicDataSource>(definition = IotComponentDefinition(29))
        // Gyro map and Branerex beans mix DiModuleDefinition indices 0 to 4 and 16 to 18. The
        // pairing-done repository and the global map repository are singles like their neighbours.
        module.single<GyroMapRemoteDataSource>(definition = DiModuleDefinition(1))
        module.single<GyroMapRepository>(definition = DiModuleDefinition(3))
        module.single<BranerexPairingDoneRepository>(definition = DiModuleDefinition(4))
        module.single<BranerexRobotStatusRemoteDataSource>(definition = DiModuleDefinition(16))
        module.single<BranerexMapsRepository>(definition = DiModuleDefinition(17))
        module.single<BranerexMapRemoteDataSource>(definition = DiModuleDefinition(18))
        module.single<PermanentGlobalMapRepository>(definition = DiModuleDefinition(22))
        // The Tuya command sender, sub data sources, remote data source and repository are singles
        // built with IotComponentDefinition 14 to 25. The only index skipped is 20, which builds
        // TuyaIotManager above.
        module.single<TuyaCommandsSender>(definition = IotComponentDefinition(14))
        module.single<TuyaCloudMapsSubDataSource>(definition = IotComponentDefinition(15))
        module.single<TuyaCurrentMapSubDataSource>(definition = IotComponentDefinition(16))
        module.single<TuyaCurrentRestrictedAreasSubDataSource>(definition = IotComponentDefinition(17))
        module.single<TuyaCurrentRoomPropertiesWithWorkModeSubDataSource>(definition = IotComponentDefinition(18))
        module.single<TuyaCurrentTuyaMapSubDataSource>(definition = IotComponentDefinition(19))
        module.single<TuyaCurrentTuyaParsedMapSubDataSource>(definition = IotComponentDefinition(21))
        module.single<TuyaCurrentTuyaRouteSubDataSource>(definition = IotComponentDefinition(22))
        module.single<TuyaSweeperSubDataSource>(definition = IotComponentDefinition(23))
        module.single<TuyaMapRemoteDataSource>(definition = IotComponentDefinition(24))
        module.single<TuyaMapsRepository>(definition = IotComponentDefinition(25))
        // The accessory time store and both maintenance repository implementations are singles
        // bound by concrete class.
        module.single<MaintenanceAccessoryTimeLocalDataSource>(definition = DiModuleDefinition(12))
        module.single<TuyaMaintenanceAccessoryRepositoryImpl>(definition = DiModuleDefinition(13))
        module.single<NoIotManagementMaintenanceAccessoryRepositoryImpl>(definition = DiModuleDefinition(15))
        module.single<OtaUpdateRequestedDataSource>(definition = DiModuleDefinition(5))
        // The two OTA use cases and GetRobotConfigUseCase are the only factories in this group.
        // Everything else in defineIotBeans is a single.
        module.factory<GetAvailableOtaUpdatePriorityUseCase>(definition = DiModuleDefinition(10))
        module.factory<ObserveOtaUpdateStatusUseCase>(definition = DiModuleDefinition(11))
        module.factory<GetRobotConfigUseCase>(definition = IotComponentDefinition(10))
        // The pairing communication services are singles, one per Koin application, from
        // DiModuleDefinition 6, 7 and 9.
        module.single<SebIotCommunicationService>(definition = DiModuleDefinition(6))
        module.single<BranerexApplianceWifiCommunicationRepository>(definition = DiModuleDefinition(7))
        module.single<TuyaBleApplianceCommunicationService>(definition = DiModuleDefinition(9))
        return Unit
    }

    /**
     * Migration, case 25. MigrationService is a factory, so each injection point gets a separate
     * service object.
     */
    private fun registerMigrationDefinitions(module: Module) {
        module.factory<MigrationService>(definition = DiModuleDefinition(27))
    }

    /**
     * Case 26: robot-start, carpet and child lock use cases, all factories from
     * UseCaseDefinitionDispatcher 8 to 16. Indices 0, 1, 20 and 21 of that class go to case 27 and
     * the else branch.
     */
    private fun registerUseCaseDefinitions(module: Module) {
        module.factory<WaitForRobotReadyUseCase>(definition = UseCaseDefinitionDispatcher(8))

        module.factory<GetBatteryLevelThresholdToStartCleanUseCase>(definition = UseCaseDefinitionDispatcher(9))
        module.factory<IsBatteryLevelEnoughToStartCleanUseCase>(definition = UseCaseDefinitionDispatcher(10))
        module.factory<AreRequirementsSatisfiedToStartRobotUseCase>(definition = UseCaseDefinitionDispatcher(11))

        module.factory<SetRobotAvoidingCarpetsUseCase>(definition = UseCaseDefinitionDispatcher(12))
        module.factory<SetAutoBoostEnabledUseCase>(definition = UseCaseDefinitionDispatcher(13))
        module.factory<ObserveCarpetSettingsValuesUseCase>(definition = UseCaseDefinitionDispatcher(14))

        module.factory<ObserveIsChildLockEnabledUseCase>(definition = UseCaseDefinitionDispatcher(15))
        module.factory<SetIsChildLockEnabledUseCase>(definition = UseCaseDefinitionDispatcher(16))
    }

    /**
     * Case 27: the smart notification registration comes from DiModuleDefinition(29), the other
     * two from UseCaseDefinitionDispatcher 0 and 1, all factories.
     */
    private fun registerNotificationDefinitions(module: Module) {
        with(module) {
            factory<RegisterSmartNotificationFromJsonUseCase>(definition = DiModuleDefinition(29))

            factory<CreateStaticNotificationsUseCase>(definition = UseCaseDefinitionDispatcher(0))
            factory<GetNewNotificationCountUseCase>(definition = UseCaseDefinitionDispatcher(1))
        }
    }

    /**
     * Case 28: linking and voice assistant use cases, all factories. UseCaseFactory 24 to 29 build
     * six of them.
     */
    private fun registerAlexaDefinitions(module: Module) {
        with(module) {
            factory<GetSalesforceCodeUseCase>(definition = UseCaseFactory(24))
            factory<GetAlexaAppToAppLinkingIntentUseCase>(definition = UseCaseFactory(25))
            factory<GetEnabledVoiceAssistantsUseCase>(definition = UseCaseFactory(26))
            factory<IsAlexaLinkedUseCase>(definition = UseCaseFactory(27))
            factory<GetAlexaVoiceOrdersUseCase>(definition = UseCaseFactory(28))
            factory<GetSalesforceRedirectUriUseCase>(definition = UseCaseFactory(29))
            // The redirect-uri use case is the only bean in this file taken from
            // KoinDefinitionFactory4.
            factory<GetAlexaRedirectUriUseCase>(definition = KoinDefinitionFactory4(0))
        }
    }
}
