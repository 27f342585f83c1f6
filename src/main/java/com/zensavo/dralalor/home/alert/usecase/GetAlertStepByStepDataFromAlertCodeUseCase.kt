/*
 * Suspending lookup that turns a numeric alert code and a locale into step-by-step alert content,
 * or null.
 */
package com.zensavo.dralalor.home.alert.usecase

import com.zensavo.mod.content.ui.alertstepbystep.AlertStepByStepData

interface GetAlertStepByStepDataFromAlertCodeUseCase {
    suspend fun getStepByStepDataFromAlertCode(
        locale: String,
        alertCode: Int,
    ): AlertStepByStepData?
}
