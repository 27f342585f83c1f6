/*
 * Sends true to an XRobotMaintenanceActionsReceiver as a Kotlin no-argument callback, using the
 * key passed in as argument. Both branches of the caseIndex switch run the same call, so every
 * index gives the same outcome and only the key decides which result is reported.
 */
package com.zensavo.dralalor.communication.receivers.actions.xrobot;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class XRobotMaintenanceCallback2 implements Function0 {
    public final int caseIndex;
    public final XRobotMaintenanceActionsReceiver receiver;
    public final String argument;

    public XRobotMaintenanceCallback2(XRobotMaintenanceActionsReceiver xRobotMaintenanceActionsReceiver, String argument, int caseIndex) {
        this.caseIndex = caseIndex;
        this.receiver = xRobotMaintenanceActionsReceiver;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                this.receiver.sendResult(true, this.argument);
                return Unit.INSTANCE;
            default:
                this.receiver.sendResult(true, this.argument);
                return Unit.INSTANCE;
        }
    }
}
