/*
 * Turns clicks on the post-exploration screen's buttons into user intents for the fragment's view
 * model; the index passed to the constructor fixes the intent for the lifetime of that listener
 * instance.
 */
package com.zensavo.dralalor.map.permanent.edition.postexplore;

import android.view.View;

public final class PermanentMapEditionPostExploreClickListener implements View.OnClickListener {
    public final int index;
    public final PermanentMapEditionPostExploreFragment fragment;

    public PermanentMapEditionPostExploreClickListener(PermanentMapEditionPostExploreFragment permanentMapEditionPostExploreFragment, int index) {
        this.index = index;
        this.fragment = permanentMapEditionPostExploreFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.index;
        PermanentMapEditionPostExploreFragment permanentMapEditionPostExploreFragment = this.fragment;
        // 0 sends SplitRoomButtonClicked, 1 MergeRoomsButtonClicked, 2 EditZonesButtonClicked; the
        // default takes 3 and every other value, so any index outside 0 to 2 acts as the next
        // button. The clicked View argument is not consulted, and a new button needs its own case
        // placed before the default.
        switch (index) {
            case 0:
                permanentMapEditionPostExploreFragment.getViewModel().onUserIntent(PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreUserIntent.SplitRoomButtonClicked.INSTANCE);
                break;
            case 1:
                permanentMapEditionPostExploreFragment.getViewModel().onUserIntent(PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreUserIntent.MergeRoomsButtonClicked.INSTANCE);
                break;
            case 2:
                permanentMapEditionPostExploreFragment.getViewModel().onUserIntent(PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreUserIntent.EditZonesButtonClicked.INSTANCE);
                break;
            default:
                permanentMapEditionPostExploreFragment.getViewModel().onUserIntent(PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreUserIntent.NextButtonClicked.INSTANCE);
                break;
        }
    }
}
