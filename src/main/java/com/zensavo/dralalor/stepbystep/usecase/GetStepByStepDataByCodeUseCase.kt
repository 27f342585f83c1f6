/*
 * Contract for a suspending lookup of an alert's step-by-step content by alert type, cause and
 * language, with a nullable result.
 */
package com.zensavo.dralalor.stepbystep.usecase

import com.zensavo.mod.content.ui.alertstepbystep.AlertStepByStepData

interface GetStepByStepDataByCodeUseCase {
    suspend operator fun invoke(
        alertType: String,
        cause: String,
        language: String
    ): AlertStepByStepData?
}
