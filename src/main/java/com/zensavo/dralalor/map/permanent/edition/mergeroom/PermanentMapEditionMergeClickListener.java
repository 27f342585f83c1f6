/*
 * Routes clicks from the room-merge screen's buttons to its view model as user intents, one
 * listener per button chosen by index.
 */
package com.zensavo.dralalor.map.permanent.edition.mergeroom;

import android.view.View;

public final class PermanentMapEditionMergeClickListener implements View.OnClickListener {
    public final int index;
    public final PermanentMapEditionMergeFragment fragment;

    public PermanentMapEditionMergeClickListener(PermanentMapEditionMergeFragment permanentMapEditionMergeFragment, int index) {
        this.index = index;
        this.fragment = permanentMapEditionMergeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.index;
        PermanentMapEditionMergeFragment permanentMapEditionMergeFragment = this.fragment;
        // Index 0 sends CancelButtonClicked; every other index sends ValidateButtonClicked, so a
        // wrong index validates rather than cancels. The view model is looked up through the
        // fragment at click time.
        switch (index) {
            case 0:
                permanentMapEditionMergeFragment.getViewModel().onUserIntent(PermanentMapEditionMergeContract.PermanentMapEditionMergeContractUserIntent.CancelButtonClicked.INSTANCE);
                break;
            default:
                permanentMapEditionMergeFragment.getViewModel().onUserIntent(PermanentMapEditionMergeContract.PermanentMapEditionMergeContractUserIntent.ValidateButtonClicked.INSTANCE);
                break;
        }
    }
}
