/*
 * Turns a fragment plus a numeric action id into a no-argument Kotlin callback. When it is
 * invoked, it fetches the fragment's view model and sends it one fixed user intent picked by the
 * id, then returns Unit.
 */
package com.zensavo.dralalor.map.permanent.mulitmap.mapslist;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiMapListIntentAction implements Function0 {
    /**
     * 0 sends Confirmed and 1 sends Declined for the temporary-map suggestion popup.
     */
    public final int actionId;
    public final MultiMapListFragment fragment;

    public MultiMapListIntentAction(MultiMapListFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // actionId selects which user intent is sent to the view model
        switch (this.actionId) {
            case 0:
                // The view model is looked up again on each call rather than captured when the
                // action is built.
                this.fragment.getViewModel().onUserIntent(MultiMapListContract.MultiMapListUserIntent.TemporaryMapSuggestionPopupConfirmationClicked.Confirmed.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.fragment.getViewModel().onUserIntent(MultiMapListContract.MultiMapListUserIntent.TemporaryMapSuggestionPopupConfirmationClicked.Declined.INSTANCE);
                return Unit.INSTANCE;
            // Every other id, negative ones included, sends the Back intent of the temporary-map
            // losing-risk alert.
            default:
                this.fragment.getViewModel().onUserIntent(MultiMapListContract.MultiMapListUserIntent.TemporaryMapLosingRiskAlertClick.Back.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
