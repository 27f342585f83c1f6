/*
 * Builds the objects behind a set of Koin definitions for the map-zone, OTA update,
 * recognized-object, maintenance, notification-center and robot-config features. Each instance is
 * fixed to one integer caseId, and invoke, called with the resolving scope and the caller's
 * parameters, switches on that id to construct exactly one object. Dependencies come from the
 * scope by type, with no qualifier and no forwarded parameters. A few values are read directly
 * when the object is built: the robot config, the robot name from preferences, and the robot state
 * manager singleton. Several cases build the implementations that other cases request, for example
 * view model 6, its use cases 7 and 8, repository 9 and data source 10.
 */
package com.zensavo.dralalor.di

import android.content.Context
import com.zensavo.dralalor.appconfig.dcp.DcpRemoteConfigurationWrapper
import com.zensavo.dralalor.communication.rx.IotRxActionsDispatcher
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository
import com.zensavo.dralalor.iot.config.repository.usecase.IsChildLockAvailableUseCaseImpl
import com.zensavo.dralalor.iot.config.repository.usecase.IsRoomCleanWithManualPropertiesAndWorkModeAvailableUseCaseImpl
import com.zensavo.dralalor.iot.config.repository.usecase.IsRoomCleanWithManualPropertiesAvailableUseCaseImpl
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCase
import com.zensavo.dralalor.iot.otaupdate.GetAvailableOtaUpdatePriorityUseCase
import com.zensavo.dralalor.iot.otaupdate.ObserveOtaUpdateStatusUseCase
import com.zensavo.dralalor.iot.otaupdate.OtaUpdateRequestedDataSource
import com.zensavo.dralalor.iot.usecase.WaitForRobotReadyUseCase
import com.zensavo.dralalor.maintenance.MaintenanceViewModel
import com.zensavo.dralalor.maintenance.data.Maintenance
import com.zensavo.dralalor.maintenance.datasource.usecasesrepository.MaintenanceAccessoryStatesRepository
import com.zensavo.dralalor.maintenance.datasource.usecasesrepository.MaintenanceAccessoryStatesRepositoryImpl
import com.zensavo.dralalor.maintenance.detail.MaintenanceDetailViewModel
import com.zensavo.dralalor.maintenance.rxreceiver.MaintenanceActionsRxDispatcher
import com.zensavo.dralalor.maintenance.usecase.GetBrandAccessoriesUrlUseCase
import com.zensavo.dralalor.maintenance.usecase.GetBrandAccessoriesUrlUseCaseImpl
import com.zensavo.dralalor.maintenance.usecase.GetKitchenwareFromAccessoryTypeUseCase
import com.zensavo.dralalor.maintenance.usecase.GetKitchenwareFromAccessoryTypeUseCaseImpl
import com.zensavo.dralalor.maintenance.usecase.ObserveAccessoriesNeedingMaintenanceCountUseCaseImpl
import com.zensavo.dralalor.maintenance.usecase.ObserveMaintenanceAccessoryStateUseCase
import com.zensavo.dralalor.maintenance.usecase.ObserveMaintenanceAccessoryStateUseCaseImpl
import com.zensavo.dralalor.maintenance.usecase.ObserveMaintenanceItemsUseCase
import com.zensavo.dralalor.maintenance.usecase.ObserveMaintenanceItemsUseCaseImpl
import com.zensavo.dralalor.maintenance.usecase.SetAccessoryLastCleaningTimeUseCase
import com.zensavo.dralalor.maintenance.usecase.SetAccessoryLastCleaningTimeUseCaseImpl
import com.zensavo.dralalor.maintenance.usecase.SetAccessoryLastReplacementTimeUseCase
import com.zensavo.dralalor.maintenance.usecase.SetAccessoryLastReplacementTimeUseCaseImpl
import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.GetAllPermanentMapsUseCase
import com.zensavo.dralalor.map.permanent.usecase.DeleteRoomUseCase
import com.zensavo.dralalor.map.permanent.usecase.GetCurrentMapIdUseCase
import com.zensavo.dralalor.map.permanent.usecase.GetCurrentMapStateUseCase
import com.zensavo.dralalor.map.permanent.usecase.GetSuggestedNoGoZoneCountUseCase
import com.zensavo.dralalor.map.permanent.usecase.RegisterRoomUseCase
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneViewModel
import com.zensavo.dralalor.map.permanent.zone.configuration.ZoneType
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneViewModel
import com.zensavo.dralalor.map.permanent.zone.nomopzone.PermanentMapNoMopZoneViewModel
import com.zensavo.dralalor.map.permanent.zone.zonetypeselection.ZoneTypeSelectionViewModel
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesViewModel
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCase
import com.zensavo.dralalor.notificationcenter.NotificationCenterViewModel
import com.zensavo.dralalor.notificationcenter.repository.NotificationCenterRepository
import com.zensavo.dralalor.notificationcenter.repository.NotificationCenterRepositoryImpl
import com.zensavo.dralalor.notificationcenter.repository.local.NotificationCenterLocalDataSource
import com.zensavo.dralalor.notificationcenter.repository.local.NotificationCenterLocalDataSourceImpl
import com.zensavo.dralalor.notificationcenter.usecase.CreateAccessoryReplacementNotificationsUseCaseImpl
import com.zensavo.dralalor.notificationcenter.usecase.CreateSuggestedNotificationsUseCaseImpl
import com.zensavo.dralalor.otaupdate.OtaUpdateViewModel
import com.zensavo.dralalor.recognizedobjectsdetail.RecognizedObjectsDetailViewModel
import com.zensavo.dralalor.recognizedobjectsdetail.repository.RecognizedObjectPreferencesRepository
import com.zensavo.dralalor.recognizedobjectsdetail.repository.RecognizedObjectPreferencesRepositoryImpl
import com.zensavo.dralalor.recognizedobjectsdetail.repository.datasource.LocalRecognizedObjectPreferencesDataSource
import com.zensavo.dralalor.recognizedobjectsdetail.repository.datasource.LocalRecognizedObjectPreferencesDataSourceImpl
import com.zensavo.dralalor.recognizedobjectsdetail.usecase.ObserveRecognizedObjectPreferencesUseCase
import com.zensavo.dralalor.recognizedobjectsdetail.usecase.ObserveRecognizedObjectPreferencesUseCaseImpl
import com.zensavo.dralalor.recognizedobjectsdetail.usecase.SaveRecognizedObjectPreferenceUseCase
import com.zensavo.dralalor.recognizedobjectsdetail.usecase.SaveRecognizedObjectPreferenceUseCaseImpl
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.tutorial.datasource.TutorialAlreadyDisplayedDataSource
import com.zensavo.dralalor.tutorial.datasource.TutorialAlreadyDisplayedRepository
import com.zensavo.dralalor.utils.usecase.GetRobotNameUseCase
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.KitchenwareRepository
import com.zensavo.modcore.service.core.brand.GSBrandService
import com.zensavo.moduser.api.user.UserApi
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition bodies of the feature and IoT modules; [caseId] selects which definition is built.
 */
class KoinDefinitionFunction(val caseId: Int) : Function2<Scope, ParametersHolder, Any?> {
  /**
   * Returns the new object as Any?, so the compiler does not check that a case's object matches
   * the type it is registered under. A mismatch shows up only when the resolved value is used as
   * that type.
   */
  override fun invoke(scope: Scope, paramHolder: ParametersHolder): Any? {
    // Every branch calls a constructor, so each invoke yields a fresh object. Whether Koin keeps
    // it or builds a new one on each lookup depends on how the definition is registered. Ids 0–28
    // each have their own branch, and every other id falls into the last branch.
    return when(caseId) {
      // Zone visualization view model. It needs a ZoneType passed by the caller at parameter index
      // 0.
      0 -> {
        // The use case is invoked here, so the view model gets the nullable RobotConfig value read
        // at the moment of resolution. It does not get the use case itself, and a null config is
        // passed through unchanged.
        val robotConfig: RobotConfig? = scope.get<GetRobotConfigUseCase>(GetRobotConfigUseCase::class, null, null).invoke()
        val tutorialDataSource = scope.get<TutorialAlreadyDisplayedDataSource>(TutorialAlreadyDisplayedDataSource::class, null, null)
        val getCurrentMapStateUseCase = scope.get<GetCurrentMapStateUseCase>(GetCurrentMapStateUseCase::class, null, null)
        // The parameter is read by position, so the caller must supply the ZoneType as the first
        // value when resolving this definition.
        val zoneType = paramHolder.elementAt<ZoneType>(0, ZoneType::class)
        PermanentMapZonesViewModel(robotConfig, tutorialDataSource, getCurrentMapStateUseCase, zoneType)
      }
      // Cleaning-zone view model for a single room whose id comes from the caller's parameters.
      1 -> {
        val deleteRoomUseCase = scope.get<DeleteRoomUseCase>(DeleteRoomUseCase::class, null, null)
        val getCurrentMapStateUseCase = scope.get<GetCurrentMapStateUseCase>(GetCurrentMapStateUseCase::class, null, null)
        val getCurrentMapIdUseCase = scope.get<GetCurrentMapIdUseCase>(GetCurrentMapIdUseCase::class, null, null)
        // The first parameter is taken as a Number and narrowed with toInt(). An Int 12 stays 12,
        // while a Long beyond the Int range would wrap, for example 4294967297 becomes 1.
        val roomId = paramHolder.elementAt<Number>(0, Int::class).toInt()
        val analyticsDelegate = scope.get<AnalyticsDelegate>(AnalyticsDelegate::class, null, null)
        PermanentMapCleaningZoneViewModel(deleteRoomUseCase, getCurrentMapStateUseCase, getCurrentMapIdUseCase, analyticsDelegate, roomId)
      }
      // No-go-zone view model. Unlike the no-mop case, it also needs the suggested-zone count, the
      // history flag and the robot name.
      2 -> {
        val analyticsDelegate = scope.get<AnalyticsDelegate>(AnalyticsDelegate::class, null, null)
        val getSuggestedNoGoZoneCountUseCase = scope.get<GetSuggestedNoGoZoneCountUseCase>(GetSuggestedNoGoZoneCountUseCase::class, null, null)
        val registerRoomUseCase = scope.get<RegisterRoomUseCase>(RegisterRoomUseCase::class, null, null)
        val deleteRoomUseCase = scope.get<DeleteRoomUseCase>(DeleteRoomUseCase::class, null, null)
        val getCurrentMapStateUseCase = scope.get<GetCurrentMapStateUseCase>(GetCurrentMapStateUseCase::class, null, null)
        val getCurrentMapIdUseCase = scope.get<GetCurrentMapIdUseCase>(GetCurrentMapIdUseCase::class, null, null)
        // The config is read once here and is used only to derive the history flag below.
        val robotConfig = scope.get<GetRobotConfigUseCase>(GetRobotConfigUseCase::class, null, null).invoke()
        // A missing config counts as history not supported, so a null RobotConfig yields false
        // rather than failing.
        val isHistorySupported = robotConfig?.isHistorySupported ?: false
        // Same positional room-id rule as case 1: the caller's first parameter is narrowed with
        // toInt().
        val roomId = paramHolder.elementAt<Number>(0, Int::class).toInt()
        // The robot name is taken from the preference helper when the view model is built. It is
        // captured once rather than observed, so a later rename does not reach this instance.
        val robotName = GSApplicationPrefHelper.getNameOfRobot()
        PermanentMapNoGoZoneViewModel(analyticsDelegate, getSuggestedNoGoZoneCountUseCase, registerRoomUseCase, deleteRoomUseCase, getCurrentMapStateUseCase, getCurrentMapIdUseCase, isHistorySupported, robotName, roomId)
      }
      // No-mop-zone view model. It uses the same room-registration and map use cases as case 2 and
      // the same positional room id, but not the robot config or the robot name.
      3 -> {
        val analyticsDelegate = scope.get<AnalyticsDelegate>(AnalyticsDelegate::class, null, null)
        val registerRoomUseCase = scope.get<RegisterRoomUseCase>(RegisterRoomUseCase::class, null, null)
        val deleteRoomUseCase = scope.get<DeleteRoomUseCase>(DeleteRoomUseCase::class, null, null)
        val getCurrentMapStateUseCase = scope.get<GetCurrentMapStateUseCase>(GetCurrentMapStateUseCase::class, null, null)
        val getCurrentMapIdUseCase = scope.get<GetCurrentMapIdUseCase>(GetCurrentMapIdUseCase::class, null, null)
        val roomId = paramHolder.elementAt<Number>(0, Int::class).toInt()
        PermanentMapNoMopZoneViewModel(analyticsDelegate, registerRoomUseCase, deleteRoomUseCase, getCurrentMapStateUseCase, getCurrentMapIdUseCase, roomId)
      }
      // Zone-type selection takes the config value read at resolution time, which may be null,
      // together with the map-state use case. It takes no caller parameters.
      4 -> {
        val robotConfig = scope.get<GetRobotConfigUseCase>(GetRobotConfigUseCase::class, null, null).invoke()
        val getCurrentMapStateUseCase = scope.get<GetCurrentMapStateUseCase>(GetCurrentMapStateUseCase::class, null, null)
        ZoneTypeSelectionViewModel(robotConfig, getCurrentMapStateUseCase)
      }
      // OTA update view model. Its dependencies come from the scope, except for the robot state
      // manager.
      5 -> {
        // RobotStateManager is taken from its static instance rather than from the scope.
        // Substituting it in tests therefore means touching that singleton, not a Koin module.
        val robotStateManager = RobotStateManager.instance
        val getRobotNameUseCase = scope.get<GetRobotNameUseCase>(GetRobotNameUseCase::class, null, null)
        val otaUpdateRequestedDataSource = scope.get<OtaUpdateRequestedDataSource>(OtaUpdateRequestedDataSource::class, null, null)
        val iotRxActionsDispatcher = scope.get<IotRxActionsDispatcher>(IotRxActionsDispatcher::class, null, null)
        val getAvailableOtaUpdatePriorityUseCase = scope.get<GetAvailableOtaUpdatePriorityUseCase>(GetAvailableOtaUpdatePriorityUseCase::class, null, null)
        val observeOtaUpdateStatusUseCase = scope.get<ObserveOtaUpdateStatusUseCase>(ObserveOtaUpdateStatusUseCase::class, null, null)
        val getCurrentIotApplianceUseCase = scope.get<GetCurrentIotApplianceUseCase>(GetCurrentIotApplianceUseCase::class, null, null)
        val waitForRobotReadyUseCase = scope.get<WaitForRobotReadyUseCase>(WaitForRobotReadyUseCase::class, null, null)
        val analyticsDelegate = scope.get<AnalyticsDelegate>(AnalyticsDelegate::class, null, null)
        OtaUpdateViewModel(robotStateManager, getRobotNameUseCase, otaUpdateRequestedDataSource, iotRxActionsDispatcher, getAvailableOtaUpdatePriorityUseCase, observeOtaUpdateStatusUseCase, getCurrentIotApplianceUseCase, waitForRobotReadyUseCase, analyticsDelegate)
      }
      // Recognized-objects detail view model. It pairs the observe and save use cases built by
      // cases 7 and 8 with the robot name read at creation.
      6 -> {
        val observeRecognizedObjectPreferencesUseCase = scope.get<ObserveRecognizedObjectPreferencesUseCase>(ObserveRecognizedObjectPreferencesUseCase::class, null, null)
        val saveRecognizedObjectPreferenceUseCase = scope.get<SaveRecognizedObjectPreferenceUseCase>(SaveRecognizedObjectPreferenceUseCase::class, null, null)
        val robotName = GSApplicationPrefHelper.getNameOfRobot()
        val analyticsDelegate = scope.get<AnalyticsDelegate>(AnalyticsDelegate::class, null, null)
        RecognizedObjectsDetailViewModel(observeRecognizedObjectPreferencesUseCase, saveRecognizedObjectPreferenceUseCase, robotName, analyticsDelegate)
      }
      // Cases 7 and 8 both request the same repository type. Whether they share one instance
      // depends on how case 9's object is registered.
      7 -> ObserveRecognizedObjectPreferencesUseCaseImpl(scope.get<RecognizedObjectPreferencesRepository>(RecognizedObjectPreferencesRepository::class, null, null))
      8 -> SaveRecognizedObjectPreferenceUseCaseImpl(scope.get<RecognizedObjectPreferencesRepository>(RecognizedObjectPreferencesRepository::class, null, null))
      // The repository wraps the local data source type, which case 10 can build.
      9 -> RecognizedObjectPreferencesRepositoryImpl(scope.get<LocalRecognizedObjectPreferencesDataSource>(LocalRecognizedObjectPreferencesDataSource::class, null, null))
      // The local data source takes no constructor arguments, so nothing from the scope is needed.
      10 -> LocalRecognizedObjectPreferencesDataSourceImpl()
      // The maintenance accessory states repository is fed by the maintenance Rx action
      // dispatcher. Cases 12, 14 to 17 and 26 request this repository type.
      11 -> MaintenanceAccessoryStatesRepositoryImpl(scope.get<MaintenanceActionsRxDispatcher>(MaintenanceActionsRxDispatcher::class, null, null))
      // Maintenance items are observed by combining the appliance manager, the accessory states
      // repository and the kitchenware repository.
      12 -> {
        val iotAppliancesManager = scope.get<IotAppliancesManager>(IotAppliancesManager::class, null, null)
        val accessoryStatesRepository = scope.get<MaintenanceAccessoryStatesRepository>(MaintenanceAccessoryStatesRepository::class, null, null)
        val kitchenwareRepository = scope.get<KitchenwareRepository>(KitchenwareRepository::class, null, null)
        ObserveMaintenanceItemsUseCaseImpl(iotAppliancesManager, accessoryStatesRepository, kitchenwareRepository)
      }
      // The brand accessories URL use case combines remote configuration with the user API. Cases
      // 19, 20 and 24 request it.
      13 -> {
        val remoteConfigurationWrapper = scope.get<DcpRemoteConfigurationWrapper>(DcpRemoteConfigurationWrapper::class, null, null)
        val userApi = scope.get<UserApi>(UserApi::class, null, null)
        GetBrandAccessoriesUrlUseCaseImpl(remoteConfigurationWrapper, userApi)
      }
      // Cases 14 to 17 each wrap only the maintenance accessory states repository. Cleaning and
      // replacement times written through 15 and 16 therefore go to the same repository type that
      // 14 and 17 observe.
      14 -> ObserveAccessoriesNeedingMaintenanceCountUseCaseImpl(scope.get<MaintenanceAccessoryStatesRepository>(MaintenanceAccessoryStatesRepository::class, null, null))
      15 -> SetAccessoryLastCleaningTimeUseCaseImpl(scope.get<MaintenanceAccessoryStatesRepository>(MaintenanceAccessoryStatesRepository::class, null, null))
      16 -> SetAccessoryLastReplacementTimeUseCaseImpl(scope.get<MaintenanceAccessoryStatesRepository>(MaintenanceAccessoryStatesRepository::class, null, null))
      17 -> ObserveMaintenanceAccessoryStateUseCaseImpl(scope.get<MaintenanceAccessoryStatesRepository>(MaintenanceAccessoryStatesRepository::class, null, null))
      // The kitchenware lookup by accessory type needs the appliance manager and the kitchenware
      // repository. It is shared by the maintenance, maintenance-detail and notification-center
      // view models.
      18 -> {
        val iotAppliancesManager = scope.get<IotAppliancesManager>(IotAppliancesManager::class, null, null)
        val kitchenwareRepository = scope.get<KitchenwareRepository>(KitchenwareRepository::class, null, null)
        GetKitchenwareFromAccessoryTypeUseCaseImpl(iotAppliancesManager, kitchenwareRepository)
      }
      // Maintenance list view model. The caller must pass a MaintenanceType as parameter 0.
      19 -> {
        // Positional read: resolving without a first parameter fails here, before any scope
        // lookups run.
        val maintenanceType = paramHolder.elementAt<Maintenance.MaintenanceType>(0, Maintenance.MaintenanceType::class)
        val observeMaintenanceItemsUseCase = scope.get<ObserveMaintenanceItemsUseCase>(ObserveMaintenanceItemsUseCase::class, null, null)
        val getBrandAccessoriesUrlUseCase = scope.get<GetBrandAccessoriesUrlUseCase>(GetBrandAccessoriesUrlUseCase::class, null, null)
        val tutorialDataSource = scope.get<TutorialAlreadyDisplayedDataSource>(TutorialAlreadyDisplayedDataSource::class, null, null)
        val getKitchenwareFromAccessoryTypeUseCase = scope.get<GetKitchenwareFromAccessoryTypeUseCase>(GetKitchenwareFromAccessoryTypeUseCase::class, null, null)
        val brandService = scope.get<GSBrandService>(GSBrandService::class, null, null)
        val analyticsDelegate = scope.get<AnalyticsDelegate>(AnalyticsDelegate::class, null, null)
        MaintenanceViewModel(maintenanceType, observeMaintenanceItemsUseCase, getBrandAccessoriesUrlUseCase, tutorialDataSource, getKitchenwareFromAccessoryTypeUseCase, brandService, analyticsDelegate)
      }
      // Maintenance detail view model. It takes the same positional MaintenanceType as case 19,
      // plus the use cases that read and write accessory state.
      20 -> {
        val maintenanceType = paramHolder.elementAt<Maintenance.MaintenanceType>(0, Maintenance.MaintenanceType::class)
        // The config is read once when the view model is built and may be null.
        val robotConfig = scope.get<GetRobotConfigUseCase>(GetRobotConfigUseCase::class, null, null).invoke()
        val brandService = scope.get<GSBrandService>(GSBrandService::class, null, null)
        val getCurrentIotApplianceUseCase = scope.get<GetCurrentIotApplianceUseCase>(GetCurrentIotApplianceUseCase::class, null, null)
        val observeMaintenanceAccessoryStateUseCase = scope.get<ObserveMaintenanceAccessoryStateUseCase>(ObserveMaintenanceAccessoryStateUseCase::class, null, null)
        val setAccessoryLastCleaningTimeUseCase = scope.get<SetAccessoryLastCleaningTimeUseCase>(SetAccessoryLastCleaningTimeUseCase::class, null, null)
        val setAccessoryLastReplacementTimeUseCase = scope.get<SetAccessoryLastReplacementTimeUseCase>(SetAccessoryLastReplacementTimeUseCase::class, null, null)
        val getKitchenwareFromAccessoryTypeUseCase = scope.get<GetKitchenwareFromAccessoryTypeUseCase>(GetKitchenwareFromAccessoryTypeUseCase::class, null, null)
        val getBrandAccessoriesUrlUseCase = scope.get<GetBrandAccessoriesUrlUseCase>(GetBrandAccessoriesUrlUseCase::class, null, null)
        val analyticsDelegate = scope.get<AnalyticsDelegate>(AnalyticsDelegate::class, null, null)
        MaintenanceDetailViewModel(maintenanceType, robotConfig, brandService, getCurrentIotApplianceUseCase, observeMaintenanceAccessoryStateUseCase, setAccessoryLastCleaningTimeUseCase, setAccessoryLastReplacementTimeUseCase, getKitchenwareFromAccessoryTypeUseCase, getBrandAccessoriesUrlUseCase, analyticsDelegate)
      }
      // The tutorial repository has no dependencies. Cases 0 and 19 request the
      // TutorialAlreadyDisplayedDataSource type.
      21 -> TutorialAlreadyDisplayedRepository()
      // The local notification store has no dependencies. Case 23 wraps it in the repository.
      22 -> NotificationCenterLocalDataSourceImpl()
      // Cases 24, 25 and 26 request this repository type. Notifications created by the use cases
      // in 25 and 26 therefore go through the same repository type the view model in 24 reads
      // from.
      23 -> NotificationCenterRepositoryImpl(scope.get<NotificationCenterLocalDataSource>(NotificationCenterLocalDataSource::class, null, null))
      // The notification-center view model also needs permanent maps, kitchenware lookup and the
      // accessories URL. These give it the data behind different notification kinds, and the robot
      // name is captured at creation.
      24 -> {
        val analyticsDelegate = scope.get<AnalyticsDelegate>(AnalyticsDelegate::class, null, null)
        val notificationCenterRepository = scope.get<NotificationCenterRepository>(NotificationCenterRepository::class, null, null)
        val brandService = scope.get<GSBrandService>(GSBrandService::class, null, null)
        val getAllPermanentMapsUseCase = scope.get<GetAllPermanentMapsUseCase>(GetAllPermanentMapsUseCase::class, null, null)
        val getKitchenwareFromAccessoryTypeUseCase = scope.get<GetKitchenwareFromAccessoryTypeUseCase>(GetKitchenwareFromAccessoryTypeUseCase::class, null, null)
        val getBrandAccessoriesUrlUseCase = scope.get<GetBrandAccessoriesUrlUseCase>(GetBrandAccessoriesUrlUseCase::class, null, null)
        val robotName = GSApplicationPrefHelper.getNameOfRobot()
        NotificationCenterViewModel(analyticsDelegate, notificationCenterRepository, brandService, getAllPermanentMapsUseCase, getKitchenwareFromAccessoryTypeUseCase, getBrandAccessoriesUrlUseCase, robotName)
      }
      25 -> {
        // androidContext() requires the Koin application to have been started with an Android
        // context. Without one, resolving this case fails.
        val context: Context = scope.androidContext()
        val notificationCenterRepository = scope.get<NotificationCenterRepository>(NotificationCenterRepository::class, null, null)
        val robotName = GSApplicationPrefHelper.getNameOfRobot()
        // The suggested-notifications use case gets the context, the shared repository and the
        // robot name read now.
        CreateSuggestedNotificationsUseCaseImpl(context, notificationCenterRepository, robotName)
      }
      // The accessory-replacement notifications use case reads accessory states and writes through
      // the notification repository.
      26 -> {
        val accessoryStatesRepository = scope.get<MaintenanceAccessoryStatesRepository>(MaintenanceAccessoryStatesRepository::class, null, null)
        val notificationCenterRepository = scope.get<NotificationCenterRepository>(NotificationCenterRepository::class, null, null)
        val robotName = GSApplicationPrefHelper.getNameOfRobot()
        CreateAccessoryReplacementNotificationsUseCaseImpl(accessoryStatesRepository, notificationCenterRepository, robotName)
      }
      // Cases 27 and 28 and the else branch each wrap RobotConfigRepository. Because the last one
      // is the else branch, any id other than 0 to 28, including a negative one, builds
      // IsRoomCleanWithManualPropertiesAndWorkModeAvailableUseCaseImpl.
      27 -> IsChildLockAvailableUseCaseImpl(scope.get<RobotConfigRepository>(RobotConfigRepository::class, null, null))
      28 -> IsRoomCleanWithManualPropertiesAvailableUseCaseImpl(scope.get<RobotConfigRepository>(RobotConfigRepository::class, null, null))
      else -> IsRoomCleanWithManualPropertiesAndWorkModeAvailableUseCaseImpl(scope.get<RobotConfigRepository>(RobotConfigRepository::class, null, null))
    }
  }
}
