package com.zensavo.dralalor.pairingoverwifi.usecase

import com.zensavo.dralalor.stepbystep.usecase.GetStepByStepDataByCodeUseCase

class GetPairingErrorStepByStepDataByErrorCodeUseCaseImpl(
    private val getStepByStepDataByCode: GetStepByStepDataByCodeUseCase,
) : GetPairingErrorStepByStepDataByErrorCodeUseCase {
    override suspend fun getStepByStepData(modelId: String, errorCode: String): StepByStepData {
        // Fixes the lookup category to "pairing", so only codes from that set are resolved.
        return getStepByStepDataByCode.getStepByStepData(
            "pairing",
            modelId,
            errorCode,
        )
    }
}
