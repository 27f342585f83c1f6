/*
 * Answers alert content lookups through the generic step-by-step lookup.
 */
package com.zensavo.dralalor.home.alert.usecase

import com.zensavo.dralalor.stepbystep.usecase.GetStepByStepDataByCodeUseCase
import com.zensavo.mod.content.ui.alertstepbystep.AlertStepByStepData

class GetAlertStepByStepDataFromAlertCodeUseCaseImpl(private val getStepByStepDataByCode: GetStepByStepDataByCodeUseCase): GetAlertStepByStepDataFromAlertCodeUseCase {
    /**
     * Converts the alert code to its decimal string (e.g. 42 becomes "42") and queries with the
     * fixed first argument "product"; a null result passes through unchanged.
     */
    override suspend fun getStepByStepDataFromAlertCode(
        locale: String,
        alertCode: Int
    ): AlertStepByStepData? = getStepByStepDataByCode("product", alertCode.toString(), locale)
}
