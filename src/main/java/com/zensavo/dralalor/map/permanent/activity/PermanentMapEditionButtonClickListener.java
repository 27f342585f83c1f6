/*
 * Forwards a click on one of the edition buttons to the fragment's view model as a user intent,
 * with the index fixed at construction choosing which intent.
 */
package com.zensavo.dralalor.map.permanent.activity;

import android.view.View;

public final class PermanentMapEditionButtonClickListener implements View.OnClickListener {
    public final int index;
    public final PermanentMapEditionFragment fragment;

    public PermanentMapEditionButtonClickListener(PermanentMapEditionFragment permanentMapEditionFragment, int index) {
        this.index = index;
        this.fragment = permanentMapEditionFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.index;
        PermanentMapEditionFragment permanentMapEditionFragment = this.fragment;
        // 0 sends ClickOnMergeButton, 1 sends ClickOnSplitButton, and every other value, including
        // negatives, sends ClickOnZonesButton, so an unexpected index still acts as a zones click.
        // The view model is fetched from the fragment on each click rather than stored here.
        switch (index) {
            case 0:
                permanentMapEditionFragment.getViewModel().onUserIntent(PermanentMapEditionContract.PermanentMapEditionUserIntent.ClickOnMergeButton.INSTANCE);
                break;
            case 1:
                permanentMapEditionFragment.getViewModel().onUserIntent(PermanentMapEditionContract.PermanentMapEditionUserIntent.ClickOnSplitButton.INSTANCE);
                break;
            default:
                permanentMapEditionFragment.getViewModel().onUserIntent(PermanentMapEditionContract.PermanentMapEditionUserIntent.ClickOnZonesButton.INSTANCE);
                break;
        }
    }
}
