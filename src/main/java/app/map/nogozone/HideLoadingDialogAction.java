/*
 * Acts as an RxJava action that tells the suggested no-go zone view model to hide its loading
 * dialog by publishing the HideLoadingDialog event.
 */
package app.map.nogozone;

import com.zensavo.dralalor.map.permanent.zone.suggestednogo.SuggestedNoGoZoneContract;
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.SuggestedNoGoZoneViewModel;

import io.reactivex.functions.Action;

public final class HideLoadingDialogAction implements Action {
    // Both modes hide the loading dialog
    public final int mode;
    public final SuggestedNoGoZoneViewModel viewModel;

    public HideLoadingDialogAction(SuggestedNoGoZoneViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        // Mode 0 and every other value end in the same publish call, so the mode field does not
        // change the outcome.
        switch (mode) {
            case 0:
                {
                    SuggestedNoGoZoneContract.SuggestedNoGoZoneEvent.HideLoadingDialog event = SuggestedNoGoZoneContract.SuggestedNoGoZoneEvent.HideLoadingDialog.INSTANCE;
                    // The event is a single shared instance, so repeated runs publish the same
                    // object.
                    viewModel.publishEvent(event);
                    return;
                }
            default:
                {
                    SuggestedNoGoZoneContract.SuggestedNoGoZoneEvent.HideLoadingDialog event = SuggestedNoGoZoneContract.SuggestedNoGoZoneEvent.HideLoadingDialog.INSTANCE;
                    viewModel.publishEvent(event);
                    return;
                }
        }
    }
}
