/*
 * Builds, on each call, one of the map, cleaning, guided-tour and exploration objects that the
 * dependency-injection container hands out, and caseIndex picks which one. caseIndex is fixed when
 * the factory is created, so one instance always builds the same kind of object. Koin calls invoke
 * with the requesting Scope and the ParametersHolder given at injection time. Each branch fetches
 * its constructor dependencies from that scope, from RobotStateManager.instance or
 * CurrentMapsDataManager.instance, or from positional parameters, and returns the result as Any.
 * Values fetched during construction, such as the robot config or the robot name, are read once
 * and stay fixed in the object built.
 */
package com.zensavo.dralalor.di

import com.zensavo.dralalor.communication.actiondispatcher.MapActionsDispatcher
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionCleanUseCase
import com.zensavo.dralalor.communication.rx.MapRxActionsDispatcher
import com.zensavo.dralalor.favorite.repository.usecase.RemoveFavoritesOnRoomEditedUseCase
import com.zensavo.dralalor.guidedtour.GuidedTourViewModel
import com.zensavo.dralalor.guidedtour.dialog.GuidedTourDialogViewModel
import com.zensavo.dralalor.guidedtour.usecase.SetGuidedTourAlreadyDisplayedUseCase
import com.zensavo.dralalor.guidedtour.usecase.WasGuidedTourAlreadyDisplayedUseCase
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.helpmetouse.TooltipAnalyticsManagerImpl
import com.zensavo.dralalor.iot.config.repository.usecase.IsQuickMappingAvailableUseCase
import com.zensavo.dralalor.iot.config.repository.usecase.IsRoomCleanWithManualPropertiesAvailableUseCase
import com.zensavo.dralalor.iot.config.repository.usecase.IsRoomPropertiesWithWorkModeAvailableUseCase
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCase
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaCommandsSender
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionViewModel
import com.zensavo.dralalor.map.permanent.edition.mergeroom.PermanentMapEditionMergeViewModel
import com.zensavo.dralalor.map.permanent.edition.postexplore.PermanentMapEditionPostExploreViewModel
import com.zensavo.dralalor.map.permanent.edition.splitroom.PermanentMapEditionSplitViewModel
import com.zensavo.dralalor.map.permanent.helpmetouse.usecase.GetMapEditionTooltipsUseCase
import com.zensavo.dralalor.map.permanent.helpmetouse.usecase.GetMapEditionTooltipsUseCaseImpl
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningViewModel
import com.zensavo.dralalor.map.permanent.launchcleaning.usecase.SetFillCleanWaterTankDialogAlreadyDisplayedUseCase
import com.zensavo.dralalor.map.permanent.launchcleaning.usecase.WasFillCleanWaterTankDialogAlreadyDisplayedUseCase
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.FetchAllPermanentMapsWithTimeoutUseCase
import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.GetAllPermanentMapsUseCase
import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.UpdateSelectedPermanentMapUseCase
import com.zensavo.dralalor.map.permanent.repository.PermanentGlobalMapRepository
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.repository.usecase.GetLastKnownPermanentMapsUseCase
import com.zensavo.dralalor.map.permanent.repository.usecase.ObservePermanentMapsUseCase
import com.zensavo.dralalor.map.permanent.targetedcleaning.PermanentMapTargetedCleaningViewModel
import com.zensavo.dralalor.map.permanent.targetedcleaning.usecase.GetHumanReadableCleaningTimeUseCase
import com.zensavo.dralalor.map.permanent.targetedcleaning.usecase.GetHumanReadableCleaningTimeUseCaseImpl
import com.zensavo.dralalor.map.permanent.targetedcleaning.usecase.TargetActionCleanUseCase
import com.zensavo.dralalor.map.permanent.usecase.CreateTemporaryZoneUseCase
import com.zensavo.dralalor.map.permanent.usecase.CreateTemporaryZoneUseCaseImpl
import com.zensavo.dralalor.map.permanent.usecase.DeleteMapUseCase
import com.zensavo.dralalor.map.permanent.usecase.DeleteMapUseCaseImpl
import com.zensavo.dralalor.map.permanent.usecase.DeleteRoomUseCaseImpl
import com.zensavo.dralalor.map.permanent.usecase.FetchCurrentMapUseCase
import com.zensavo.dralalor.map.permanent.usecase.FetchCurrentMapUseCaseImpl
import com.zensavo.dralalor.map.permanent.usecase.GetCurrentMapIdUseCase
import com.zensavo.dralalor.map.permanent.usecase.GetCurrentMapStateUseCase
import com.zensavo.dralalor.map.permanent.usecase.GetMapNameUseCase
import com.zensavo.dralalor.map.permanent.usecase.GetMapNameUseCaseImpl
import com.zensavo.dralalor.map.permanent.usecase.GetSuggestedNoGoZoneCountUseCaseImpl
import com.zensavo.dralalor.map.permanent.usecase.IsDeepModeFeatureEnabledUseCase
import com.zensavo.dralalor.map.permanent.usecase.IsDeepModeFeatureEnabledUseCaseImpl
import com.zensavo.dralalor.map.permanent.usecase.IsZoneBeingDrawnOverANoMopZoneUseCaseImpl
import com.zensavo.dralalor.map.permanent.usecase.MergeRoomUseCase
import com.zensavo.dralalor.map.permanent.usecase.MergeRoomUseCaseImpl
import com.zensavo.dralalor.map.permanent.usecase.ObserveCurrentMapStateUseCase
import com.zensavo.dralalor.map.permanent.usecase.RegisterRoomUseCase
import com.zensavo.dralalor.map.permanent.usecase.RegisterRoomUseCaseImpl
import com.zensavo.dralalor.map.permanent.usecase.RotateMapUseCase
import com.zensavo.dralalor.map.permanent.usecase.RotateMapUseCaseImpl
import com.zensavo.dralalor.map.permanent.usecase.SaveMapUseCaseImpl
import com.zensavo.dralalor.map.permanent.usecase.SetIsCustomizedCleaningModeEnabledUseCase
import com.zensavo.dralalor.map.permanent.usecase.SetIsCustomizedCleaningModeEnabledUseCaseImpl
import com.zensavo.dralalor.map.permanent.usecase.SplitRoomUseCase
import com.zensavo.dralalor.map.permanent.usecase.SplitRoomUseCaseImpl
import com.zensavo.dralalor.map.permanent.usecase.UpdateMapNameUseCaseImpl
import com.zensavo.dralalor.mapexploration.introduction.MapExplorationIntroductionViewModel
import com.zensavo.dralalor.mapexploration.introduction.usecase.GetExplorationMinimumBatteryRequirementUseCase
import com.zensavo.dralalor.mapexploration.introduction.usecase.GetExplorationMinimumBatteryRequirementUseCaseImpl
import com.zensavo.dralalor.mapexploration.introduction.usecase.GetMapExplorationRequirementStatesUseCase
import com.zensavo.dralalor.mapexploration.introduction.usecase.GetMapExplorationRequirementStatesUseCaseImpl
import com.zensavo.dralalor.mapexploration.strings.usecase.GetExplorationFlowStringsUseCase
import com.zensavo.dralalor.maproomedition.PermanentMapRoomEditionViewModel
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCase
import com.zensavo.dralalor.multiproduct.usecase.ObserveCurrentIotApplianceUseCase
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.tutorial.datasource.TutorialAlreadyDisplayedDataSource
import com.zensavo.dralalor.utils.usecase.IsTalkbackEnabledUseCase
import com.zensavo.dralalor.voiceassistant.sync.SyncVoiceAssistantsUseCase
import com.zensavo.dralalor.widget.customToast.usecase.GetCustomToastVisibilityDurationUseCase
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modtooltips.preference.domain.usecase.FilterAlreadyShownTooltipsUseCase
import com.zensavo.modtooltips.preference.domain.usecase.SetShownTooltipsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin factory / viewModel definitions of the features module, selected by caseIndex.
class KoinDefinitionFactory3(@JvmField val caseIndex: Int) : Function2<Scope, ParametersHolder, Any> {
        /**
         * Only the chosen branch runs, so only that branch's dependencies are resolved. Arguments
         * are evaluated left to right, and a failed scope.get or parameter lookup aborts the whole
         * construction. An index with no matching branch, including a negative one or one above
         * 28, falls through to else.
         */
        override fun invoke(scope: Scope, params: ParametersHolder): Any = when(caseIndex) {
    // The no-argument implementation whose interface, GetHumanReadableCleaningTimeUseCase, case 1
    // requests from the scope.
    0 -> GetHumanReadableCleaningTimeUseCaseImpl()
    // Takes two caller parameters: position 0 must be a Long and position 1 a List. Because of
    // type erasure, only the raw List class is checked, so the Int element type is not verified
    // when the parameter is read.
    1 -> PermanentMapTargetedCleaningViewModel(RobotStateManager.instance, scope.get<GetAllPermanentMapsUseCase>(), scope.get<GetCurrentIotApplianceUseCase>(), scope.get<TargetActionCleanUseCase>(), scope.get<GetHumanReadableCleaningTimeUseCase>(), scope.get<TutorialAlreadyDisplayedDataSource>(), scope.get<AnalyticsDelegate>(), params.elementAt<Long>(0, Long::class), params.elementAt<List<Int>>(1, List::class))
    // Calls the robot config use case right away and reduces it to a plain Boolean. A null config,
    // or a null isObjectRecognitionSupported, becomes false, so the view model always gets true or
    // false, and the value does not change if the config changes later.
    2 -> MapLaunchCleaningViewModel(CurrentMapsDataManager.instance, RobotStateManager.instance, scope.get<GetRobotConfigUseCase>().invoke()?.isObjectRecognitionSupported ?: false, scope.get<RobotActionCleanUseCase>(), scope.get<UpdateSelectedPermanentMapUseCase>(), scope.get<ObservePermanentMapsUseCase>(), scope.get<TargetActionCleanUseCase>(), scope.get<CreateTemporaryZoneUseCase>(), scope.get<GetCustomToastVisibilityDurationUseCase>(), scope.get<WasFillCleanWaterTankDialogAlreadyDisplayedUseCase>(), scope.get<SetFillCleanWaterTankDialogAlreadyDisplayedUseCase>(), scope.get<IsRoomCleanWithManualPropertiesAvailableUseCase>(), scope.get<GetCurrentIotApplianceUseCase>(), scope.get<DispatcherProvider>(), scope.get<AnalyticsDelegate>())
    // Tooltip analytics only forward to the shared AnalyticsDelegate resolved from the scope.
    3 -> TooltipAnalyticsManagerImpl(scope.get<AnalyticsDelegate>())
    // Fetching the current map goes through MapRxActionsDispatcher, the same dispatcher that the
    // save, delete, split, merge, register and delete-room cases below also receive.
    4 -> FetchCurrentMapUseCaseImpl(scope.get<MapRxActionsDispatcher>())
    5 -> IsZoneBeingDrawnOverANoMopZoneUseCaseImpl(scope.get<GetAllPermanentMapsUseCase>())
    // Receives the config use case itself rather than its result, so the config can be read at
    // call time instead of once here, unlike cases 2, 25 and 28.
    6 -> IsDeepModeFeatureEnabledUseCaseImpl(scope.get<GetRobotConfigUseCase>())
    7 -> GetMapEditionTooltipsUseCaseImpl()
    // The map name is looked up from the last known permanent maps, not from a fresh fetch.
    8 -> GetMapNameUseCaseImpl(scope.get<GetLastKnownPermanentMapsUseCase>())
    9 -> UpdateMapNameUseCaseImpl(scope.get<PermanentGlobalMapRepository>(), scope.get<GetCurrentIotApplianceUseCase>())
    // Caller parameters: position 0 is an Int and position 1 is a Room. Both must be supplied in
    // that order, or the parameter lookup fails and the view model is not built.
    10 -> PermanentMapRoomEditionViewModel(scope.get<AnalyticsDelegate>(), scope.get<RegisterRoomUseCase>(), scope.get<GetAllPermanentMapsUseCase>(), scope.get<IsRoomPropertiesWithWorkModeAvailableUseCase>(), scope.get<IsDeepModeFeatureEnabledUseCase>(), scope.get<SetIsCustomizedCleaningModeEnabledUseCase>(), scope.get<GetCurrentMapIdUseCase>(), scope.get<GetCurrentIotApplianceUseCase>(), scope.get<DispatcherProvider>(), params.elementAt<Int>(0, Int::class), params.elementAt<Room>(1, Room::class))
    // Post-exploration editing uses the same tooltip trio as case 14: get the tooltips, filter out
    // those already shown, then record newly shown ones.
    11 -> PermanentMapEditionPostExploreViewModel(scope.get<FetchCurrentMapUseCase>(), scope.get<RotateMapUseCase>(), scope.get<SyncVoiceAssistantsUseCase>(), scope.get<GetMapEditionTooltipsUseCase>(), scope.get<FilterAlreadyShownTooltipsUseCase>(), scope.get<SetShownTooltipsUseCase>(), scope.get<IsTalkbackEnabledUseCase>(), scope.get<GetCurrentMapStateUseCase>(), scope.get<GetCurrentMapIdUseCase>(), scope.get<DispatcherProvider>(), scope.get<AnalyticsDelegate>())
    // The robot name is read from GSApplicationPrefHelper when the view model is created. A name
    // change afterwards does not reach this view model.
    12 -> PermanentMapEditionSplitViewModel(scope.get<ObserveCurrentMapStateUseCase>(), scope.get<TutorialAlreadyDisplayedDataSource>(), scope.get<SplitRoomUseCase>(), scope.get<GetCurrentMapIdUseCase>(), scope.get<AnalyticsDelegate>(), GSApplicationPrefHelper.getNameOfRobot(), scope.get<DispatcherProvider>())
    // Uses the same dependency set as case 12, but in a different constructor order and with
    // MergeRoomUseCase instead of SplitRoomUseCase.
    13 -> PermanentMapEditionMergeViewModel(scope.get<TutorialAlreadyDisplayedDataSource>(), scope.get<MergeRoomUseCase>(), scope.get<ObserveCurrentMapStateUseCase>(), scope.get<GetCurrentMapIdUseCase>(), scope.get<AnalyticsDelegate>(), GSApplicationPrefHelper.getNameOfRobot(), scope.get<DispatcherProvider>())
    // Full map edition adds deletion and map-name lookup to the dependencies of the
    // post-exploration editor in case 11.
    14 -> PermanentMapEditionViewModel(scope.get<FetchCurrentMapUseCase>(), scope.get<DeleteMapUseCase>(), scope.get<RotateMapUseCase>(), scope.get<GetMapNameUseCase>(), scope.get<SyncVoiceAssistantsUseCase>(), scope.get<GetMapEditionTooltipsUseCase>(), scope.get<FilterAlreadyShownTooltipsUseCase>(), scope.get<IsTalkbackEnabledUseCase>(), scope.get<SetShownTooltipsUseCase>(), scope.get<GetCurrentMapStateUseCase>(), scope.get<GetCurrentMapIdUseCase>(), scope.get<DispatcherProvider>(), scope.get<AnalyticsDelegate>())
    15 -> RotateMapUseCaseImpl(scope.get<PermanentGlobalMapRepository>())
    // Saving requires the timeout-bounded fetch of all permanent maps, the same fetch that map
    // deletion in case 18 uses.
    16 -> SaveMapUseCaseImpl(scope.get<MapRxActionsDispatcher>(), scope.get<FetchAllPermanentMapsWithTimeoutUseCase>())
    // Receives both the robot config and the command sender, so the setting can be applied through
    // commands.
    17 -> SetIsCustomizedCleaningModeEnabledUseCaseImpl(scope.get<GetRobotConfigUseCase>(), scope.get<TuyaCommandsSender>())
    // Depends on SetIsCustomizedCleaningModeEnabledUseCase and SyncVoiceAssistantsUseCase, whose
    // implementations also appear in this factory. Resolving this case can therefore cause further
    // factory calls inside the same scope.
    18 -> DeleteMapUseCaseImpl(scope.get<MapRxActionsDispatcher>(), scope.get<FetchAllPermanentMapsWithTimeoutUseCase>(), scope.get<SetIsCustomizedCleaningModeEnabledUseCase>(), scope.get<SyncVoiceAssistantsUseCase>())
    // Splitting a room also pulls in the favourites-removal use case for edited rooms and voice
    // assistant sync. Split additionally gets the last known maps, which merge in case 20 does
    // not.
    19 -> SplitRoomUseCaseImpl(scope.get<MapRxActionsDispatcher>(), scope.get<FetchCurrentMapUseCase>(), scope.get<SyncVoiceAssistantsUseCase>(), scope.get<RemoveFavoritesOnRoomEditedUseCase>(), scope.get<GetLastKnownPermanentMapsUseCase>())
    20 -> MergeRoomUseCaseImpl(scope.get<MapRxActionsDispatcher>(), scope.get<FetchCurrentMapUseCase>(), scope.get<SyncVoiceAssistantsUseCase>(), scope.get<RemoveFavoritesOnRoomEditedUseCase>())
    21 -> RegisterRoomUseCaseImpl(scope.get<MapRxActionsDispatcher>(), scope.get<GetLastKnownPermanentMapsUseCase>(), scope.get<SyncVoiceAssistantsUseCase>(), scope.get<AnalyticsDelegate>())
    // Temporary zones are built from the room registration use case plus the clean action, which
    // ties this case to case 21.
    22 -> CreateTemporaryZoneUseCaseImpl(scope.get<RegisterRoomUseCase>(), scope.get<GetRobotConfigUseCase>(), scope.get<RobotActionCleanUseCase>())
    23 -> DeleteRoomUseCaseImpl(scope.get<MapRxActionsDispatcher>(), scope.get<FetchCurrentMapUseCase>(), scope.get<SyncVoiceAssistantsUseCase>(), scope.get<AnalyticsDelegate>())
    // Mixes a value read once, the robot name, with live sources: the observed appliance, the
    // observed map state and the robot state singleton.
    24 -> GuidedTourDialogViewModel(GSApplicationPrefHelper.getNameOfRobot(), scope.get<ObserveCurrentIotApplianceUseCase>(), scope.get<WasGuidedTourAlreadyDisplayedUseCase>(), scope.get<SetGuidedTourAlreadyDisplayedUseCase>(), scope.get<ObserveCurrentMapStateUseCase>(), RobotStateManager.instance, scope.get<AnalyticsDelegate>(), scope.get<DispatcherProvider>())
    // Unlike case 2, the possibly null flag is passed without a fallback. A missing config or flag
    // reaches the view model as null rather than false.
    25 -> GuidedTourViewModel(scope.get<GetRobotConfigUseCase>().invoke()?.isObjectRecognitionSupported, scope.get<AnalyticsDelegate>())
    26 -> GetMapExplorationRequirementStatesUseCaseImpl(scope.get<GetCurrentIotApplianceUseCase>(), scope.get<GetExplorationMinimumBatteryRequirementUseCase>())
    // The minimum battery requirement depends on the appliance manager and on whether quick
    // mapping is available. Case 26 and case 28 both consume it.
    27 -> GetExplorationMinimumBatteryRequirementUseCaseImpl(scope.get<IotAppliancesManager>(), scope.get<IsQuickMappingAvailableUseCase>())
    // Passes the result of the config use case, which may be null, straight into the view model.
    // The config is captured once when the view model is created.
    28 -> MapExplorationIntroductionViewModel(RobotStateManager.instance, scope.get<GetExplorationFlowStringsUseCase>(), scope.get<GetMapExplorationRequirementStatesUseCase>(), scope.get<GetExplorationMinimumBatteryRequirementUseCase>(), scope.get<MapActionsDispatcher>(), scope.get<GetRobotConfigUseCase>().invoke(), GSApplicationPrefHelper.getNameOfRobot(), scope.get<DispatcherProvider>(), scope.get<AnalyticsDelegate>())
    else -> GetSuggestedNoGoZoneCountUseCaseImpl(scope.get<GetLastKnownPermanentMapsUseCase>())
}
}
