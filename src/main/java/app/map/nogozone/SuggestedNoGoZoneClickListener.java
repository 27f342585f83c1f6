/*
 * Passes a click on the suggested no-go zone fragment to its view model as a user intent, which
 * either refuses or validates the suggested zone depending on mode.
 */
package app.map.nogozone;

import android.view.View;

import com.zensavo.dralalor.map.permanent.zone.suggestednogo.SuggestedNoGoZoneContract;
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.SuggestedNoGoZoneFragment;
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.SuggestedNoGoZoneViewModel;

public final class SuggestedNoGoZoneClickListener implements View.OnClickListener {
    // 0 refuses the suggested zone, any other value validates it
    public final int mode;
    public final SuggestedNoGoZoneFragment fragment;

    public SuggestedNoGoZoneClickListener(SuggestedNoGoZoneFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The view model is fetched on each click and cast to the suggested no-go zone type, so a
        // fragment holding another view model type makes the cast throw.
        switch (mode) {
            case 0:
                ((SuggestedNoGoZoneViewModel) fragment.getViewModel())
                        .onUserIntent(SuggestedNoGoZoneContract.SuggestedNoGoZoneUserIntent.RefuseSuggestedNoGoZone.INSTANCE);
                return;
            // Any mode other than 0 sends the validate intent, so an unexpected value validates
            // rather than refuses.
            default:
                ((SuggestedNoGoZoneViewModel) fragment.getViewModel())
                        .onUserIntent(SuggestedNoGoZoneContract.SuggestedNoGoZoneUserIntent.ValidateSuggestedNoGoZone.INSTANCE);
                return;
        }
    }
}
