/*
 * Sends a click from the no-go zone screen to the fragment's view model as a user intent. The
 * intent depends on the variant given to the constructor: 0 sends the suggested-zone banner click,
 * and any other value sends the validate button click.
 */
package com.zensavo.dralalor.map.permanent.zone.nogozone;

import android.view.View;

public final class PermanentMapNoGoZoneClickListener implements View.OnClickListener {
    public final int variant;
    public final PermanentMapNoGoZoneFragment fragment;

    public PermanentMapNoGoZoneClickListener(PermanentMapNoGoZoneFragment permanentMapNoGoZoneFragment, int variant) {
        this.variant = variant;
        this.fragment = permanentMapNoGoZoneFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The view model is fetched from the fragment on each click rather than kept in a field,
        // so the listener holds only the fragment.
        switch (this.variant) {
            case 0:
                this.fragment.getViewModel().onUserIntent(PermanentMapNoGoZoneContract.PermanentMapNoGoZoneUserIntent.SuggestedNoGoZoneBannerClicked.INSTANCE);
                return;
            default:
                this.fragment.getViewModel().onUserIntent(PermanentMapNoGoZoneContract.PermanentMapNoGoZoneUserIntent.ValidateButtonClicked.INSTANCE);
                return;
        }
    }
}
