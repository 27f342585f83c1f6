/*
 * Handles a successful connection to the robot. It logs, ends the IoT receiver's search by
 * clearing its flag and timeout, and reports success under the search-robot result key. After
 * that, and only if the pairing repository says pairing-done has not been sent, it sends the
 * pairing-done command, whose outcome goes to SendPairingDoneCallback.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex;

import cc.branerex.robartsdk2.commands.PairingDoneRobotCommand;
import cc.branerex.robartsdk2.factory.BranerexSDKFactory;

import com.zensavo.dralalor.communication.receivers.dictionary.IotDictionnary;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class BranerexConnectedCallback implements Function0 {
    public final BranerexIotActionsReceiver receiver;

    public BranerexConnectedCallback(BranerexIotActionsReceiver branerexIotActionsReceiver) {
        this.receiver = branerexIotActionsReceiver;
    }

    @Override
    public final Object invoke() {
        Timber.d("Branerex # connectToRobot OK");
        BranerexIotActionsReceiver branerexIotActionsReceiver = this.receiver;
        branerexIotActionsReceiver.isSearching = false;
        // The timeout is cleared before success is reported.
        branerexIotActionsReceiver.clearSearchTimeout();
        branerexIotActionsReceiver.sendResult(Boolean.TRUE, IotDictionnary.Results.SEARCH_IOT_ROBOT.getKey());
        if (!branerexIotActionsReceiver.getBranerexPairingDoneRepository().isPairingDoneSent()) {
            BranerexSDKFactory.getInstance().getConnector().runCommand(new PairingDoneRobotCommand(new SendPairingDoneCallback(branerexIotActionsReceiver)));
        }
        return Unit.INSTANCE;
    }
}
