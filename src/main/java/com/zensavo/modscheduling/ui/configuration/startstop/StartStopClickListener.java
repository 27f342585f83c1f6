/*
 * Click handler for the start/stop sub-view that opens its time picker for the given
 * configuration. Kind 0 opens the picker for the start time, and any other kind opens it for the
 * stop time.
 */
package com.zensavo.modscheduling.ui.configuration.startstop;

import android.view.View;

import com.zensavo.modscheduling.ui.configuration.core.view.model.SubViewConfiguration;

public final class StartStopClickListener implements View.OnClickListener {
    public final int kind;

    public final StartStopSubView view;

    public final SubViewConfiguration configuration;

    public StartStopClickListener(StartStopSubView view, SubViewConfiguration configuration, int kind) {
        this.kind = kind;
        this.view = view;
        this.configuration = configuration;
    }

    @Override
    public final void onClick(View it) {
        // Only 0 is singled out, so every other kind code behaves as STOP.
        switch (this.kind) {
            case 0:
                this.view.showTimePicker(this.configuration, StartStopSubView.Type.START);
                return;
            default:
                this.view.showTimePicker(this.configuration, StartStopSubView.Type.STOP);
        }
    }
}
