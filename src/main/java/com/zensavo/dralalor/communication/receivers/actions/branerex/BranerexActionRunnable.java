package com.zensavo.dralalor.communication.receivers.actions.branerex;

import cc.branerex.robartsdk2.commands.BaseCommand;
import cc.branerex.robartsdk2.commands.GetAvailableWifiListFromRobot;
import cc.branerex.robartsdk2.commands.GetEventLogRobotCommand;
import cc.branerex.robartsdk2.factory.AICUConnector;
import cc.branerex.robartsdk2.factory.BranerexSDKFactory;
import cc.branerex.robartsdk2.internal.RequestParam;

import com.zensavo.dralalor.communication.receivers.actions.AbsActionsReceiver;
import com.zensavo.dralalor.singleton.RobotStateManager;

/**
 * Deferred action run for one of three receivers chosen by mode: 0 for event checks, 1 for IoT
 * search, any other for pairing wifi listing. The receiver must be of the matching subclass or the
 * cast fails.
 */
public final class BranerexActionRunnable implements Runnable {
    public final AbsActionsReceiver receiver;
    public final int mode;

    public BranerexActionRunnable(AbsActionsReceiver absActionsReceiver, int i) {
        this.mode = i;
        this.receiver = absActionsReceiver;
    }

    @Override
    public final void run() {
        int i = this.mode;
        AbsActionsReceiver absActionsReceiver = this.receiver;
        switch (i) {
            case 0:
                final BranerexEventActionsReceiver branerexEventActionsReceiver = (BranerexEventActionsReceiver) absActionsReceiver;
                // The check runs only if still pending, so a cancelled or already handled request
                // does nothing.
                if (branerexEventActionsReceiver.isCheckPending) {
                    branerexEventActionsReceiver.scheduleCheck(false);
                    // Event logs are fetched only while a current schedule exists.
                    if (RobotStateManager.instance.currentSchedule != null) {
                        AICUConnector connector = BranerexSDKFactory.d().c();
                        BaseCommand getEventLogRobotCommand = new GetEventLogRobotCommand(new BranerexEventActionsReceiver$robotGetEvents$1(branerexEventActionsReceiver));
                        // Passing last_id 0 requests the event log from its start.
                        getEventLogRobotCommand.a.add(new RequestParam("last_id", Integer.valueOf(0)));
                        connector.a(getEventLogRobotCommand);
                    }
                }
                break;
            case 1:
                ((BranerexIotActionsReceiver) absActionsReceiver).startSearch(true);
                break;
            default:
                BranerexSDKFactory.d().c().a(new GetAvailableWifiListFromRobot(new BranerexPairingActionsReceiver$publishRobotWifiList$1$1((BranerexPairingActionsReceiver) absActionsReceiver)));
                return;
        }
    }
}
