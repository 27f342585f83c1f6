/*
 * Renders ApplianceCard with an empty image URL, a short name, and null width, line limit and
 * device state.
 */
package com.zensavo.modapplianceselection.ui.views

import androidx.compose.runtime.Composable

internal class ApplianceCardLambda3 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ApplianceCard(
            imageUrl = "",
            applianceName = "Appliance name",
            maxImageWidth = null,
            maxNumberOfLines = null,
            deviceState = null,
        )
    }
}
