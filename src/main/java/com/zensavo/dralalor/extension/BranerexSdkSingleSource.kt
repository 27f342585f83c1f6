/*
 * Adapts Branerex SDK requests into an RxJava Single, with the request type fixed at construction
 * choosing one of three requests. Types 1 and other values run an SDK command on the factory's
 * connector and wrap the emitter in RxRequestCallbackWithResult, so completing the Single is left
 * to that callback. Type 0 reads the factory's IoT manager at once and completes the Single
 * itself.
 */
package com.zensavo.dralalor.extension

import cc.branerex.robartsdk2.commands.GetNetworkStatusRobotCommand
import cc.branerex.robartsdk2.commands.GetRobotIDRobotCommand
import cc.branerex.robartsdk2.exceptions.RobRuntimeException
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import cc.branerex.robartsdk2.factory.RxRequestCallbackWithResult

import com.zensavo.modcore.extension.rx.errorSingleIfActive
import com.zensavo.modcore.extension.rx.successSingleIfActive

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Emits the IoT manager (type 0), the network status (type 1) or the robot ID (other types) from the Branerex SDK
 */
class BranerexSdkSingleSource(private val factory: BranerexSDKFactory, private val requestType: Int) : SingleOnSubscribe<Any> {

    override fun subscribe(emitter: SingleEmitter<Any>) {
        // Any requestType other than 0 or 1, for example 2 or -1, falls through to the robot ID
        // request.
        when (requestType) {
            1 -> factory.connector.runCommand(GetNetworkStatusRobotCommand(RxRequestCallbackWithResult(emitter)))
            // The IoT manager is read twice here. A null on the first read is thrown and caught
            // below, so it fails the Single with the RobRuntimeException.
            0 -> try {
                if (factory.iotManager == null) {
                    throw RobRuntimeException("iot manager cannot be null")
                }
                val iotManager = factory.iotManager
                if (iotManager != null) {
                    emitter.successSingleIfActive(iotManager)
                } else {
                    // Reached only if the second read of iotManager returns null.
                    emitter.errorSingleIfActive(IllegalStateException("Branerex SDK returns null for defaultIotManager"))
                }
            } catch (robRuntimeException: RobRuntimeException) {
                emitter.errorSingleIfActive(robRuntimeException)
            }
            else -> factory.connector.runCommand(GetRobotIDRobotCommand(RxRequestCallbackWithResult(emitter)))
        }
    }
}
