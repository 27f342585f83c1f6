/*
 * Reports a finished maintenance action back through the receiver when invoked, sending
 * Boolean.TRUE under the result key captured at construction. Both branches of the mode switch
 * make the same call, so the mode chosen by the caller does not change the outcome. The key alone
 * decides which result the receiver emits.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BranerexStatusCallback implements Function0<Unit> {
    public final String resultKey;
    public final BranerexMaintenanceActionsReceiver receiver;
    public final int mode;

    public BranerexStatusCallback(BranerexMaintenanceActionsReceiver branerexMaintenanceActionsReceiver, String resultKey, int mode) {
        this.mode = mode;
        this.receiver = branerexMaintenanceActionsReceiver;
        this.resultKey = resultKey;
    }

    @Override
    public final Unit invoke() {
        String resultKey = this.resultKey;
        BranerexMaintenanceActionsReceiver branerexMaintenanceActionsReceiver = this.receiver;
        switch (this.mode) {
            case 0:
                branerexMaintenanceActionsReceiver.sendResult(Boolean.TRUE, resultKey);
                return Unit.INSTANCE;
            default:
                branerexMaintenanceActionsReceiver.sendResult(Boolean.TRUE, resultKey);
                return Unit.INSTANCE;
        }
    }
}
