/*
 * Delegates to the generic step-by-step lookup with the fixed category "pairing", passing the
 * error code and language through unchanged and returning its result, including null, as is.
 */
package com.zensavo.dralalor.pairingoverwifi.usecase

import com.zensavo.dralalor.stepbystep.usecase.GetStepByStepDataByCodeUseCase
import com.zensavo.mod.content.ui.alertstepbystep.AlertStepByStepData

class GetPairingErrorStepByStepDataByErrorCodeUseCaseImpl(
    private val getStepByStepDataByCode: GetStepByStepDataByCodeUseCase,
) : GetPairingErrorStepByStepDataByErrorCodeUseCase {
    override suspend fun getStepByStepData(errorCode: String, language: String): AlertStepByStepData? {
        return getStepByStepDataByCode(
            "pairing",
            errorCode,
            language,
        )
    }
}
