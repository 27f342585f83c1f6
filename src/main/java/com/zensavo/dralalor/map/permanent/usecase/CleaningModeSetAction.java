/*
 * Action that, when run, writes a Timber debug line reporting the customized cleaning mode value
 * it was built with; it changes no state.
 */
package com.zensavo.dralalor.map.permanent.usecase;

import io.reactivex.functions.Action;

import timber.log.Timber;

public final class CleaningModeSetAction implements Action {
    public final boolean customizedMode;

    public CleaningModeSetAction(boolean customizedMode) {
        this.customizedMode = customizedMode;
    }

    @Override
    public final void run() {
        Timber.d("Tuya # Customized cleaning mode set to " + this.customizedMode);
    }
}
