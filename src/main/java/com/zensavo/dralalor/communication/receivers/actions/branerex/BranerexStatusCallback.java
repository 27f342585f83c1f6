package com.zensavo.dralalor.communication.receivers.actions.branerex;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Reports success for the stored result key; both modes do the same thing, so mode has no effect
 * on behavior.
 */
public final class BranerexStatusCallback implements Function0<Unit> {
    public final String resultKey;
    public final BranerexMaintenanceActionsReceiver receiver;
    public final int mode;

    public BranerexStatusCallback(BranerexMaintenanceActionsReceiver branerexMaintenanceActionsReceiver, String str, int i) {
        this.mode = i;
        this.receiver = branerexMaintenanceActionsReceiver;
        this.resultKey = str;
    }

    @Override
    public final Unit invoke() {
        int i = this.mode;
        String str = this.resultKey;
        BranerexMaintenanceActionsReceiver branerexMaintenanceActionsReceiver = this.receiver;
        switch (i) {
            case 0:
                branerexMaintenanceActionsReceiver.sendResult(Boolean.TRUE, str);
                return Unit.INSTANCE;
            default:
                branerexMaintenanceActionsReceiver.sendResult(Boolean.TRUE, str);
                return Unit.INSTANCE;
        }
    }
}
