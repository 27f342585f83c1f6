/*
 * Sends clicks from the room-split screen's buttons to its view model as user intents, one
 * listener per button chosen by index.
 */
package com.zensavo.dralalor.map.permanent.edition.splitroom;

import android.view.View;

public final class PermanentMapEditionSplitClickListener implements View.OnClickListener {
    public final int index;
    public final PermanentMapEditionSplitFragment fragment;

    public PermanentMapEditionSplitClickListener(PermanentMapEditionSplitFragment permanentMapEditionSplitFragment, int index) {
        this.index = index;
        this.fragment = permanentMapEditionSplitFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.index;
        PermanentMapEditionSplitFragment permanentMapEditionSplitFragment = this.fragment;
        // 0 sends RemoveLineButtonClicked, 1 sends CancelButtonClicked, and any other index sends
        // ValidateButtonClicked; a new button needs a case before the default, since the default
        // takes every unlisted index. The view model is reached through the fragment on each
        // click.
        switch (index) {
            case 0:
                permanentMapEditionSplitFragment.getViewModel().onUserIntent(PermanentMapEditionSplitContract.PermanentMapEditionSplitContractUserIntent.RemoveLineButtonClicked.INSTANCE);
                break;
            case 1:
                permanentMapEditionSplitFragment.getViewModel().onUserIntent(PermanentMapEditionSplitContract.PermanentMapEditionSplitContractUserIntent.CancelButtonClicked.INSTANCE);
                break;
            default:
                permanentMapEditionSplitFragment.getViewModel().onUserIntent(PermanentMapEditionSplitContract.PermanentMapEditionSplitContractUserIntent.ValidateButtonClicked.INSTANCE);
                break;
        }
    }
}
