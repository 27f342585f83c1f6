package com.zensavo.dralalor.pairingoverwifi.usecase

/**
 * Resolves the step-by-step help for a pairing error code on one model.
 */
interface GetPairingErrorStepByStepDataByErrorCodeUseCase {
    suspend fun getStepByStepData(
        modelId: String,
        errorCode: String
    ): StepByStepData
}
