/*
 * Renders ApplianceCard with an empty image URL, a short name, width 21, two lines and no device
 * state.
 */
package com.zensavo.modapplianceselection.ui.views

import androidx.compose.runtime.Composable

internal class ApplianceCardLambda2 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ApplianceCard(
            imageUrl = "",
            applianceName = "Appliance name",
            maxImageWidth = 21,
            maxNumberOfLines = 2,
            deviceState = null,
        )
    }
}
