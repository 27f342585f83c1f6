/*
 * Turns a robot SDK command into an Rx Single. Each subscription runs one command on the shared
 * SDK connector, and the callback receives the emitter, so that callback decides when the Single
 * succeeds or fails.
 */
package com.zensavo.dralalor.pairingoverwifi.branerex

import cc.branerex.robartsdk2.commands.GetMACAddressRobotCommand
import cc.branerex.robartsdk2.commands.GetRobotIDRobotCommand
import cc.branerex.robartsdk2.factory.BranerexSDKFactory

import com.zensavo.dralalor.beans.LocalRobotInfos
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

// Sends a robot command whose result is delivered to the emitter; [id] selects the command.
class BranerexSingleOnSubscribe(val id: Int) : SingleOnSubscribe<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun subscribe(emitter: SingleEmitter<Any>) {
        when (id) {
            // Id 0 asks for the MAC address as a String. Any other id asks for the robot ID and
            // yields LocalRobotInfos. The emitter is cast to the callback's element type, which is
            // why the unchecked warning is suppressed.
            0 -> BranerexSDKFactory.getInstance().connector.runCommand(GetMACAddressRobotCommand(MacAddressRequestCallback(emitter as SingleEmitter<String>)))

            else -> BranerexSDKFactory.getInstance().connector.runCommand(GetRobotIDRobotCommand(LocalRobotInfosRequestCallback(emitter as SingleEmitter<LocalRobotInfos>)))
        }
    }


}
