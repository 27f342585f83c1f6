/*
 * Runs one of three receiver actions, chosen by mode. Mode 0 treats the receiver as the event
 * receiver, reschedules its check and asks the robot for its event log through the SDK connector,
 * with the results going to RobotGetEventsCallback. Mode 1 starts an IoT robot search. Any other
 * mode publishes the robot's wifi list from the pairing receiver. The caller must pass a receiver
 * of the subclass its mode expects, or the cast throws ClassCastException.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex;

import cc.branerex.robartsdk2.commands.BaseCommand;
import cc.branerex.robartsdk2.commands.GetEventLogRobotCommand;
import cc.branerex.robartsdk2.factory.AICUConnector;
import cc.branerex.robartsdk2.factory.BranerexSDKFactory;
import cc.branerex.robartsdk2.internal.RequestParam;

import com.zensavo.dralalor.communication.receivers.actions.AbsActionsReceiver;
import com.zensavo.dralalor.singleton.RobotStateManager;

public final class BranerexActionRunnable implements Runnable {
    public final AbsActionsReceiver receiver;
    public final int mode;

    public BranerexActionRunnable(AbsActionsReceiver absActionsReceiver, int mode) {
        this.mode = mode;
        this.receiver = absActionsReceiver;
    }

    @Override
    public final void run() {
        AbsActionsReceiver absActionsReceiver = this.receiver;
        switch (this.mode) {
            case 0:
                final BranerexEventActionsReceiver branerexEventActionsReceiver = (BranerexEventActionsReceiver) absActionsReceiver;
                // The check runs only while the activity logs are enabled, so a disabled check
                // does nothing.
                if (branerexEventActionsReceiver.getActivityLogsEnabled()) {
                    // The next check is scheduled before the status test, so it is rescheduled
                    // even on runs that send no request.
                    branerexEventActionsReceiver.scheduleCheck(false);
                    // Event logs are fetched only while the robot's status is known.
                    if (RobotStateManager.getInstance().getCurrentStatus() != null) {
                        AICUConnector connector = BranerexSDKFactory.getInstance().getConnector();
                        BaseCommand getEventLogRobotCommand = new GetEventLogRobotCommand(new RobotGetEventsCallback(branerexEventActionsReceiver));
                        // Every request carries last_id fixed at 0, not a stored position.
                        getEventLogRobotCommand.requestParams.add(new RequestParam("last_id", Integer.valueOf(0)));
                        connector.runCommand(getEventLogRobotCommand);
                    }
                }
                break;
            case 1:
                ((BranerexIotActionsReceiver) absActionsReceiver).startSearch(true);
                break;
            default:
                ((BranerexPairingActionsReceiver) absActionsReceiver).publishRobotWifiList();
                return;
        }
    }
}
