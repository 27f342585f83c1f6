/*
 * Handles failures from three launch-cleaning operations: each instance logs the throwable through
 * Timber under a message chosen by its index, then publishes an action result to the view model,
 * returning Unit in every case.
 */
package com.zensavo.dralalor.map.permanent.launchcleaning;

import com.zensavo.dralalor.LogMessages;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class MapLaunchCleaningErrorHandler implements Function1<Throwable, Unit> {
    public final int index;
    public final MapLaunchCleaningViewModel viewModel;

    public MapLaunchCleaningErrorHandler(MapLaunchCleaningViewModel mapLaunchCleaningViewModel, int index) {
        this.index = index;
        this.viewModel = mapLaunchCleaningViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Throwable it) {
        MapLaunchCleaningViewModel mapLaunchCleaningViewModel = this.viewModel;
        // 0 covers failing to observe all permanent maps, 1 failing to get the new current map id,
        // and any other index failing to start cleaning; each logged message is built by
        // LogMessages.concat from its prefix and the throwable.
        switch (this.index) {
            case 0:
                Timber.Forest.e(LogMessages.concat("MapLaunchCleaning # Error while observing all permanent maps: ", it));
                // On a map-observation error an AllMapsLoaded result built with 0 is still
                // published, whereas the other two cases publish the DefaultError dialog state.
                mapLaunchCleaningViewModel.publishActionResult(new MapLaunchCleaningViewModel.MapLaunchCleaningActionResult.AllMapsLoaded(0));
                return Unit.INSTANCE;
            case 1:
                Timber.Forest.e(LogMessages.concat("MapLaunchCleaning # UseMap # Error while getting newCurrentMapId : ", it));
                mapLaunchCleaningViewModel.publishActionResult(new MapLaunchCleaningViewModel.MapLaunchCleaningActionResult.DialogStateChanged(MapLaunchCleaningContract.MapLaunchCleaningDialogState.DefaultError.INSTANCE));
                return Unit.INSTANCE;
            default:
                Timber.Forest.e(LogMessages.concat("MapLaunchCleaning # An error occurred while starting cleaning: ", it));
                mapLaunchCleaningViewModel.publishActionResult(new MapLaunchCleaningViewModel.MapLaunchCleaningActionResult.DialogStateChanged(MapLaunchCleaningContract.MapLaunchCleaningDialogState.DefaultError.INSTANCE));
                return Unit.INSTANCE;
        }
    }
}
