/*
 * Wraps three no-argument actions of the edition fragment in one Function0, selected by the index
 * given at construction.
 */
package com.zensavo.dralalor.map.permanent.activity;

import android.content.Context;

import com.zensavo.modtooltips.TooltipSequenceCoordinator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermanentMapEditionLambda implements Function0 {
    public final int index;
    public final PermanentMapEditionFragment fragment;

    public PermanentMapEditionLambda(PermanentMapEditionFragment permanentMapEditionFragment, int index) {
        this.index = index;
        this.fragment = permanentMapEditionFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        TooltipSequenceCoordinator coordinator;
        PermanentMapEditionFragment permanentMapEditionFragment = this.fragment;
        // Index 0 sends ClickOnMapName and index 1 sends ConfirmMapDeletion to the view model,
        // each returning Unit; any other index builds a TooltipSequenceCoordinator and returns it,
        // so callers of that branch get an object or null rather than Unit.
        switch (this.index) {
            case 0:
                permanentMapEditionFragment.getViewModel().onUserIntent(PermanentMapEditionContract.PermanentMapEditionUserIntent.ClickOnMapName.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                permanentMapEditionFragment.getViewModel().onUserIntent(PermanentMapEditionContract.PermanentMapEditionUserIntent.ConfirmMapDeletion.INSTANCE);
                return Unit.INSTANCE;
            default:
                Context context = permanentMapEditionFragment.getContext();
                // getContext is null while the fragment is not attached, in which case no
                // coordinator is created and null is returned.
                if (context == null) {
                    coordinator = null;
                } else {
                    coordinator = new TooltipSequenceCoordinator(context);
                }
                return coordinator;
        }
    }
}
