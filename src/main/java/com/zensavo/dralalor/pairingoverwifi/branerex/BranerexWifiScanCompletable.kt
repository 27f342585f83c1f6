/*
 * Starts a robot wifi scan on subscription. StartWifiScanCallback holds the observer, so it
 * decides when the Completable ends.
 */
package com.zensavo.dralalor.pairingoverwifi.branerex

import cc.branerex.robartsdk2.commands.StartWifiScanRobotCommand
import cc.branerex.robartsdk2.factory.BranerexSDKFactory

import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource

class BranerexWifiScanCompletable : CompletableSource {
    override fun subscribe(emitter: CompletableObserver) {
        BranerexSDKFactory.getInstance().connector.runCommand(StartWifiScanRobotCommand(StartWifiScanCallback(emitter)))
    }


}
