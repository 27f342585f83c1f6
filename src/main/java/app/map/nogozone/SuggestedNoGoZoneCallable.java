/*
 * Runs as a Callable that returns the next suggested no-go zone id from the view model, with mode
 * 0 first publishing the SetResultOk event.
 */
package app.map.nogozone;

import com.zensavo.dralalor.map.permanent.zone.suggestednogo.SuggestedNoGoZoneContract;
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.SuggestedNoGoZoneViewModel;

import java.util.concurrent.Callable;

public final class SuggestedNoGoZoneCallable implements Callable {
    // 0 also publishes the OK result before looking up the next zone
    public final int mode;
    public final SuggestedNoGoZoneViewModel viewModel;

    public SuggestedNoGoZoneCallable(SuggestedNoGoZoneViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object call() {
        switch (mode) {
            case 0:
                {
                    SuggestedNoGoZoneContract.SuggestedNoGoZoneEvent.SetResultOk event = SuggestedNoGoZoneContract.SuggestedNoGoZoneEvent.SetResultOk.INSTANCE;
                    // The event is published before the lookup, so it has already gone out even if
                    // finding the next zone throws.
                    viewModel.publishEvent(event);
                    return viewModel.findNextSuggestedZoneId();
                }
            default:
                // Every other mode, negatives included, only does the lookup and publishes
                // nothing.
                return this.viewModel.findNextSuggestedZoneId();
        }
    }
}
