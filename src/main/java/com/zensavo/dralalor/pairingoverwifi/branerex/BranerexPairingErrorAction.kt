/*
 * Records pairing failures on the shared PairingErrorHandler, with the selector choosing which
 * BranerexOverWifiIotErrorElement is logged. Most branches cast the argument to Throwable, add it
 * and return Unit, so they serve as side-effect callbacks such as the doOnError wrappers in
 * BranerexDevicePairingStep. Selector 6 instead turns a Boolean registration result into a
 * Completable.
 */
package com.zensavo.dralalor.pairingoverwifi.branerex

import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler

import io.reactivex.Completable
import io.reactivex.internal.operators.completable.CompletableEmpty

@Suppress("PrivatePropertyName")
class BranerexPairingErrorAction(
    val errorHandler: PairingErrorHandler,
    val selector: Int
) : (Any?) -> Any? {

    private val GET_STS_KEY_ON_DCP = 0
    private val GET_IOT_MANAGER_TO_REGISTER_DEVICE = 1
    private val INITIALIZE_PAIRING = 2
    private val GET_IOT_MANAGER_TO_CHECK_PAIRING_STATUS = 3
    private val REGISTER_DEVICE = 4
    private val CHECK_PAIRING_STATUS = 5
    private val REGISTER_DEVICE_RESULT = 6

    /**
     * The when mixes Unit and Completable results, so invoke returns Any and callers must know
     * which selector yields which type; non-Throwable input to a logging branch throws
     * ClassCastException.
     */
    override fun invoke(throwable: Any?) = when (selector) {
        GET_STS_KEY_ON_DCP -> {
            errorHandler.addError(BranerexOverWifiIotErrorElement.GetSTSKOnDCPFailed, throwable as Throwable)
            Unit
        }
        GET_IOT_MANAGER_TO_REGISTER_DEVICE -> {
            errorHandler.addError(BranerexOverWifiIotErrorElement.GetIotManagerToRegisterDeviceFailed, throwable as Throwable)
            Unit
        }
        INITIALIZE_PAIRING -> {
            errorHandler.addError(BranerexOverWifiIotErrorElement.InitializePairingFailed, throwable as Throwable)
            Unit
        }
        GET_IOT_MANAGER_TO_CHECK_PAIRING_STATUS -> {
            errorHandler.addError(BranerexOverWifiIotErrorElement.GetIotManagerToCheckPairingStatusFailed, throwable as Throwable)
            Unit
        }
        REGISTER_DEVICE -> {
            errorHandler.addError(BranerexOverWifiIotErrorElement.RegisterDeviceFailed, throwable as Throwable)
            Unit
        }
        CHECK_PAIRING_STATUS -> {
            errorHandler.addError(BranerexOverWifiIotErrorElement.CheckPairingStatusFailed, throwable as Throwable)
            Unit
        }
        // Example: true returns the empty Completable and the chain goes on; false records
        // RegisterDeviceFailed and fails the Completable with that same Exception instance.
        REGISTER_DEVICE_RESULT -> {
            throwable as Boolean
            if (throwable) {
                CompletableEmpty.INSTANCE
            } else {
                val error = Exception("Register device failed")
                errorHandler.addError(BranerexOverWifiIotErrorElement.RegisterDeviceFailed, error)
                Completable.error(error)
            }
        }
        else -> {
            // Any selector outside 0..6 records GetIotManagerToInitializePairingFailed.
            errorHandler.addError(BranerexOverWifiIotErrorElement.GetIotManagerToInitializePairingFailed, throwable as Throwable)
            Unit
        }
    }

}
