/*
 * When run, schedules the zero-conf step in mode 1 to run one second later. new Handler() binds to
 * the current thread's Looper, so run must be called on a thread that has one.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex;

import android.os.Handler;

import io.reactivex.functions.Action;

public final class BranerexZeroConfDelayAction implements Action {
    public final BranerexZeroConfActionsReceiver receiver;

    public BranerexZeroConfDelayAction(BranerexZeroConfActionsReceiver branerexZeroConfActionsReceiver) {
        this.receiver = branerexZeroConfActionsReceiver;
    }

    @Override
    public final void run() {
        new Handler().postDelayed(new BranerexZeroConfStepRunnable(this.receiver, 1), 1000L);
    }
}
