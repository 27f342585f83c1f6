/*
 * Turns the SDK callback for the connect-to-Wi-Fi command into the outcome of a Completable.
 * Receiving a command id completes it. An error is first recorded as HotspotNotReachable in the
 * pairing error handler and then fails the Completable.
 */
package com.zensavo.dralalor.pairingoverwifi.branerex

import cc.branerex.robartsdk2.datatypes.CommandId
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithCommandID
import com.zensavo.modcore.extension.rx.completeCompletableIfActive
import com.zensavo.modcore.extension.rx.errorCompletableIfActive
import com.zensavo.modcore.iot.pairing.global.error.GlobalFlowErrorElement
import io.reactivex.CompletableEmitter

class ConnectToWifiRobotCommandCallback(private val emitter: CompletableEmitter,
                                        private val hotspotService: HotspotBranerexCommunicationService) : RequestCallbackWithCommandID {

    /**
     * Success means only that the robot accepted the command and returned an id, not that it has
     * joined the network.
     */
    override fun onCommandIdReceived(commandId: CommandId) {
        emitter.completeCompletableIfActive()
    }

    /**
     * The error is recorded before the emitter fails, so it is already in the handler when
     * downstream onError runs.
     */
    override fun onError(throwable: Exception) {
        hotspotService.pairingErrorHandler.addError(GlobalFlowErrorElement.Appliance.ConnectRequestFailed.HotspotNotReachable, throwable)
        emitter.errorCompletableIfActive(throwable)
    }
}
