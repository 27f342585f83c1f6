package com.zensavo.modpairingiotcore.error

import com.zensavo.modpairingiotcore.error.model.PairingAlertStepByStepData

/**
 * Gives the step-by-step help that the app holds for a pairing error, or null when it holds none.
 */
interface StepByStepPairingErrorDataInterface {
    suspend fun loadPairingError(errorCode: String, macAddress: String): PairingAlertStepByStepData?
}
