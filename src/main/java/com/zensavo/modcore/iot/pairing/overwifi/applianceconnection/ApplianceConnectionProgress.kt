/*
 * Carries one progress report: an id, a numeric amount and its step.
 */
package com.zensavo.modcore.iot.pairing.overwifi.applianceconnection

data class ApplianceConnectionProgress(
        val id: String,
        val progress: Int,
        val step: ApplianceConnectionStep
)
