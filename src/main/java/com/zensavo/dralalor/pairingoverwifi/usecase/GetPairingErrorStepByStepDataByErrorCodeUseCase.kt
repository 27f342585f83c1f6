package com.zensavo.dralalor.pairingoverwifi.usecase

import com.zensavo.mod.content.ui.alertstepbystep.AlertStepByStepData

/**
 * Resolves the step-by-step help for a pairing error code in one language.
 */
interface GetPairingErrorStepByStepDataByErrorCodeUseCase {
    suspend fun getStepByStepData(
        errorCode: String,
        language: String
    ): AlertStepByStepData?
}
