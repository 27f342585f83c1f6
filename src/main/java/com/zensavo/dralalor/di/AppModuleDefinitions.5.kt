package com.zensavo.dralalor.di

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
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailViewModel
import com.zensavo.dralalor.scheduling.permanentmap.usecases.DeleteScheduleUseCase
import com.zensavo.dralalor.scheduling.permanentmap.usecases.SaveScheduleUseCase
import com.zensavo.dralalor.tutorial.datasource.TutorialAlreadyDisplayedDataSource

import org.koin.core.module.Module

// Koin module bodies: caseIndex selects which group of beans is declared on the receiving module.
class AppModuleDefinitions(val caseIndex: Int) : Function1<Any?, Any?> {

    /**
     * Each call declares one group of beans on the Module passed in as o and returns Unit, the
     * value a Koin module body yields. Any caseIndex above 28 falls through to the schedule use
     * cases in the else branch, so an unknown index silently registers those two factories instead
     * of failing.
     */
    override fun invoke(o: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // The cast throws ClassCastException if anything other than a Koin Module is
                // passed, so this function must only be handed to a module builder, never called
                // with another receiver.
                val module = o as Module
                module.factory<ModulesVersionCheckCheckMenuViewModel>(definition = CheckCheckMenuDefinitions(25))
                module.factory<GetCheckCheckMenuModulesVersionUseCase>(definition = CheckCheckMenuDefinitions(26))
                return Unit
            }
            1 -> {
                val module = o as Module
                // single keeps one detector instance for the life of the Koin container, so every
                // consumer shares the same launcher state; switching it to factory would give each
                // injection point its own detector.
                module.single<CheckCheckMenuLauncherDetector>(definition = CheckCheckMenuDefinitions(27))
                module.factory<GetCheckCheckMenuPagesUseCase>(definition = CheckCheckMenuDefinitions(28))
                module.factory<RestartApplicationUseCase>(definition = CheckCheckMenuDefinitions(29))
                // This use case is defined through CheckCheckMenuReportDefinitions rather than
                // CheckCheckMenuDefinitions even though it sits in the menu group. The index
                // passed to each definitions class picks which constructor lambda it runs, so the
                // class and the number must be changed together.
                module.factory<ResetApplicationUseCase>(definition = CheckCheckMenuReportDefinitions(0))
                return Unit
            }
            2 -> {
                val module = o as Module
                // The report manager is a factory, so each request builds a fresh manager. State
                // kept on it does not survive between injections.
                module.factory<CheckCheckMenuReportManager>(definition = CheckCheckMenuReportDefinitions(6))
                module.factory<GenerateCheckCheckMenuReportAttachmentsUseCase>(definition = CheckCheckMenuReportDefinitions(7))
                module.factory<GetOrSetRobotEnvironmentStatusUseCase>(definition = CheckCheckMenuReportDefinitions(8))
                module.factory<GenerateCheckCheckMenuReportBodyUseCase>(definition = CheckCheckMenuReportDefinitions(9))
                return Unit
            }
            3 -> {
                val module = o as Module
                // These three data sources are singles while the view models below are factories.
                // Every screen therefore reads and writes the same "already displayed" flags and
                // map preferences, and a view model never shares an instance with another screen.
                module.single<MultiMapTipOffAlreadyDisplayedDataSource>(definition = HomeDefinitions(10))
                module.single<RobotCameraWarningAlreadyDisplayedDataSource>(definition = HomeDefinitions(20))
                module.single<GyroMapPreferencesDataSource>(definition = HomeDefinitions(21))
                module.factory<HomeViewModel>(definition = HomeDefinitions(22))
                module.factory<MapValidationViewModel>(definition = HomeDefinitions(23))
                module.factory<HomeLoadedViewModel>(definition = HomeDefinitions(24))
                module.factory<HomeTopBarViewModel>(definition = HomeDefinitions(25))
                module.factory<HomeCurrentMapViewModel>(definition = HomeDefinitions(26))
                module.factory<NotificationCenterButtonViewModel>(definition = HomeDefinitions(27))
                module.factory<RobotImageViewModel>(definition = HomeDefinitions(28))
                // The HomeDefinitions indices run 22 to 28 above and then restart at 11 to 19
                // here. Order inside a group does not matter to Koin, because lookup is by type,
                // but each index must stay paired with the type whose constructor it builds. A
                // mismatch fails at resolution time, not at declaration.
                module.factory<RobotCommandsViewModel>(definition = HomeDefinitions(11))
                module.factory<HomeRobotActiveModeBlockViewModel>(definition = HomeDefinitions(12))
                module.factory<FavoritesBlockViewModel>(definition = HomeDefinitions(13))
                module.factory<RobotCameraWarningViewModel>(definition = HomeDefinitions(14))
                module.factory<AutoDustEmptyingWarningViewModel>(definition = HomeDefinitions(15))
                module.factory<RemoteRobotControlClickDispatcher>(definition = HomeDefinitions(16))
                module.factory<RemoteRobotControlViewModel>(definition = HomeDefinitions(17))
                module.factory<RemoteCleaningConfigurationViewModel>(definition = HomeDefinitions(18))
                module.factory<StationControlBottomSheetModalViewModel>(definition = HomeDefinitions(19))
                return Unit
            }
            4 -> {
                val module = o as Module
                module.factory<TooltipAnalyticsManager>(definition = MapEditionDefinitions(3))
                return Unit
            }
            5 -> {
                val module = o as Module
                module.factory<GuidedTourDialogViewModel>(definition = MapEditionDefinitions(24))
                module.factory<GuidedTourViewModel>(definition = MapEditionDefinitions(25))
                return Unit
            }
            6 -> {
                val module = o as Module
                // The favorite local data source and the repository are singles, so all favorite
                // screens share one cached store. The edition and list view models are factories
                // and receive that shared repository.
                module.single<FavoriteLocalDataSource>(definition = FavoriteAndMultiMapDefinitions(10))
                module.factory<FavoriteEditionViewModel>(definition = FavoriteAndMultiMapDefinitions(11))
                module.factory<FavoritesListViewModel>(definition = FavoriteAndMultiMapDefinitions(12))
                module.single<FavoriteRepository>(definition = FavoriteAndMultiMapDefinitions(13))
                return Unit
            }
            7 -> {
                val module = o as Module
                // Map-edition use cases are all factories, so each injection gets a fresh,
                // stateless instance. The MapEditionDefinitions indices here are 4 to 23 and skip
                // 24, 25 and 29, which cases 5 and 8 use. Reusing an index already taken elsewhere
                // would build the wrong type.
                module.factory<FetchCurrentMapUseCase>(definition = MapEditionDefinitions(4))
                module.factory<RotateMapUseCase>(definition = MapEditionDefinitions(15))
                module.factory<SaveMapUseCase>(definition = MapEditionDefinitions(16))
                module.factory<SetIsCustomizedCleaningModeEnabledUseCase>(definition = MapEditionDefinitions(17))
                module.factory<DeleteMapUseCase>(definition = MapEditionDefinitions(18))
                module.factory<SplitRoomUseCase>(definition = MapEditionDefinitions(19))
                module.factory<MergeRoomUseCase>(definition = MapEditionDefinitions(20))
                module.factory<RegisterRoomUseCase>(definition = MapEditionDefinitions(21))
                module.factory<CreateTemporaryZoneUseCase>(definition = MapEditionDefinitions(22))
                module.factory<DeleteRoomUseCase>(definition = MapEditionDefinitions(23))
                module.factory<IsZoneBeingDrawnOverANoMopZoneUseCase>(definition = MapEditionDefinitions(5))
                module.factory<IsDeepModeFeatureEnabledUseCase>(definition = MapEditionDefinitions(6))
                module.factory<GetMapEditionTooltipsUseCase>(definition = MapEditionDefinitions(7))
                module.factory<GetMapNameUseCase>(definition = MapEditionDefinitions(8))
                module.factory<UpdateMapNameUseCase>(definition = MapEditionDefinitions(9))
                module.factory<PermanentMapRoomEditionViewModel>(definition = MapEditionDefinitions(10))
                module.factory<PermanentMapEditionPostExploreViewModel>(definition = MapEditionDefinitions(11))
                module.factory<PermanentMapEditionSplitViewModel>(definition = MapEditionDefinitions(12))
                module.factory<PermanentMapEditionMergeViewModel>(definition = MapEditionDefinitions(13))
                module.factory<PermanentMapEditionViewModel>(definition = MapEditionDefinitions(14))
                return Unit
            }
            8 -> {
                val module = o as Module
                // This count use case comes from MapEditionDefinitions(29), while the zone view
                // models that follow come from ZoneAndNotificationDefinitions. Beans in one group
                // do not have to share a definitions class.
                module.factory<GetSuggestedNoGoZoneCountUseCase>(definition = MapEditionDefinitions(29))
                module.factory<PermanentMapZonesViewModel>(definition = ZoneAndNotificationDefinitions(0))
                module.factory<PermanentMapCleaningZoneViewModel>(definition = ZoneAndNotificationDefinitions(1))
                module.factory<PermanentMapNoGoZoneViewModel>(definition = ZoneAndNotificationDefinitions(2))
                module.factory<PermanentMapNoMopZoneViewModel>(definition = ZoneAndNotificationDefinitions(3))
                module.factory<ZoneTypeSelectionViewModel>(definition = ZoneAndNotificationDefinitions(4))
                return Unit
            }
            9 -> {
                val module = o as Module
                // The suggested no-go zone beans use HomeDefinitions 7 to 9, outside the 10 to 29
                // block used by case 3, so the two groups do not collide on an index.
                module.factory<ConfirmSuggestedNoGoZoneUseCase>(definition = HomeDefinitions(7))
                module.factory<DeclineSuggestedNoGoZoneUseCase>(definition = HomeDefinitions(8))
                module.factory<SuggestedNoGoZoneViewModel>(definition = HomeDefinitions(9))
                return Unit
            }
            10 -> {
                val module = o as Module
                // Targeted cleaning mixes HomeDefinitions(29) with MapEditionDefinitions 0 to 2.
                // Those three map-edition indices must not be reused by the map-edition group in
                // case 7.
                module.factory<TargetActionCleanUseCase>(definition = HomeDefinitions(29))
                module.factory<GetHumanReadableCleaningTimeUseCase>(definition = MapEditionDefinitions(0))
                module.factory<PermanentMapTargetedCleaningViewModel>(definition = MapEditionDefinitions(1))
                module.factory<MapLaunchCleaningViewModel>(definition = MapEditionDefinitions(2))
                return Unit
            }
            11 -> {
                val module = o as Module
                module.factory<MultiMapBottomSheetModalViewModel>(definition = FavoriteAndMultiMapDefinitions(14))
                module.factory<MultiMapListViewModel>(definition = FavoriteAndMultiMapDefinitions(15))
                module.factory<MultiMapPickerViewModel>(definition = FavoriteAndMultiMapDefinitions(16))
                module.factory<MapNameDialogViewModel>(definition = FavoriteAndMultiMapDefinitions(17))
                module.factory<MultiMapTipOffViewModel>(definition = FavoriteAndMultiMapDefinitions(18))
                module.factory<GetAllPermanentMapsUseCase>(definition = FavoriteAndMultiMapDefinitions(19))
                module.factory<FetchAllPermanentMapsWithTimeoutUseCase>(definition = FavoriteAndMultiMapDefinitions(20))
                module.factory<UpdateSelectedPermanentMapUseCase>(definition = FavoriteAndMultiMapDefinitions(21))
                return Unit
            }
            // Cases that delegate hand the same Module to a named helper and return whatever that
            // helper returns. Each helper is expected to return Unit, matching the inline
            // branches.
            12 -> return registerMultiProductDefinitions(o)
            13 -> {
                val module = o as Module
                // The tutorial flag source is a factory, unlike the home "already displayed"
                // sources, which are singles. Each injection gets its own instance, so it should
                // keep no in-memory state that another screen relies on.
                module.factory<TutorialAlreadyDisplayedDataSource>(definition = ZoneAndNotificationDefinitions(21))
                return Unit
            }
            14 -> {
                val module = o as Module
                // The notification local data source and the repository are singles, shared by the
                // view model and by every notification-creating use case. Notifications created by
                // one use case are therefore seen through the same repository instance.
                module.single<NotificationCenterLocalDataSource>(definition = ZoneAndNotificationDefinitions(22))
                module.single<NotificationCenterRepository>(definition = ZoneAndNotificationDefinitions(23))
                module.factory<NotificationCenterViewModel>(definition = ZoneAndNotificationDefinitions(24))
                module.factory<CreateSuggestedNotificationsUseCase>(definition = ZoneAndNotificationDefinitions(25))
                module.factory<CreateAccessoryReplacementNotificationsUseCase>(definition = ZoneAndNotificationDefinitions(26))
                // The auto dust emptying notification comes from
                // NotificationAndScheduleDefinitions(11), not ZoneAndNotificationDefinitions, even
                // though it is declared with the other notification use cases.
                module.factory<CreateAutoDustEmptyingNotificationUseCase>(definition = NotificationAndScheduleDefinitions(11))
                return Unit
            }
            15 -> {
                val module = o as Module
                module.factory<PermanentMapScheduleDetailViewModel>(definition = NotificationAndScheduleDefinitions(12))
                return Unit
            }
            16 -> return registerMaintenanceDefinitions(o)
            17 -> return defineSettingsBeans(o)
            18 -> return defineVoiceAssistantBeans(o)
            19 -> return defineMapExplorationBeans(o)
            20 -> return recognizedObjectsDefinitions(o)
            21 -> return cleaningHistoryDefinitions(o)
            22 -> {
                val module = o as Module
                // ZoneAndNotificationDefinitions(5) sits between the zone view models at 0 to 4
                // and the tutorial and notification indices from 21 upward.
                module.factory<OtaUpdateViewModel>(definition = ZoneAndNotificationDefinitions(5))
                return Unit
            }
            23 -> return robotConfigDefinitions(o)
            24 -> return defineIotBeans(o)
            25 -> return registerMigrationDefinitions(o)
            26 -> return registerUseCaseDefinitions(o)
            27 -> return registerNotificationDefinitions(o)
            28 -> return registerAlexaDefinitions(o)
            else -> {
                // The else branch covers caseIndex 29 and any larger or negative value. Adding a
                // new group means adding an explicit case before this branch rather than relying
                // on the fall-through.
                val module = o as Module
                module.factory<SaveScheduleUseCase>(definition = ScheduleUseCaseDefinitions(20))
                module.factory<DeleteScheduleUseCase>(definition = ScheduleUseCaseDefinitions(21))
                return Unit
            }
        }
    }
}
