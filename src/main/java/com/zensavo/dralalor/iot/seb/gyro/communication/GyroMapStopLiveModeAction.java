/*
 * RxJava Action that, depending on id, either asks for live mode to stop by sending an intent on
 * the dispatcher's context or unregisters the gyro result receiver.
 */
package com.zensavo.dralalor.iot.seb.gyro.communication;

import android.content.Intent;

import com.zensavo.dralalor.communication.actiondispatcher.AbsActionsDipatcher;

import io.reactivex.functions.Action;

// ids 0 and 1 send the stop-live-mode intent; any other id releases the result receiver.
public final class GyroMapStopLiveModeAction implements Action {
    public final GyroMapActionsRxDispatcher dispatcher;
    public final int id;

    public GyroMapStopLiveModeAction(GyroMapActionsRxDispatcher dispatcher, int id) {
        this.id = id;
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        switch (id) {
            // Arrow cases do not fall through, so ids 0 and 1 each send exactly one intent per
            // run.
            case 0 -> {
                AbsActionsDipatcher actionsDispatcher = dispatcher.getGyroMapActionsDispatcher();
                // A fresh intent is built on each run, carrying only the STOP_LIVE_MODE action
                // key.
                Intent intent = new Intent(GyroMapDictionary.Actions.STOP_LIVE_MODE.getKey());
                AbsActionsDipatcher.sendIntent(actionsDispatcher.getContext(), intent);
            }
            case 1 -> {
                AbsActionsDipatcher actionsDispatcher = dispatcher.getGyroMapActionsDispatcher();
                Intent intent = new Intent(GyroMapDictionary.Actions.STOP_LIVE_MODE.getKey());
                AbsActionsDipatcher.sendIntent(actionsDispatcher.getContext(), intent);
            }
            // No intent is sent on this path; only the receiver's registration is dropped.
            default -> dispatcher.getGyroResultReceiver().unregister();
        }
    }
}
