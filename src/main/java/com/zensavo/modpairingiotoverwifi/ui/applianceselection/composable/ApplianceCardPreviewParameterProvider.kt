/*
 * Supplies two preview cases for the appliance card: a short name in light theme and a long name
 * in dark theme. The long name exercises the two-line text limit.
 */
package com.zensavo.modpairingiotoverwifi.ui.applianceselection.composable

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

internal class ApplianceCardPreviewParameterProvider : PreviewParameterProvider<ApplianceCardPreviewParameters> {
    /**
     * The getter builds a new Sequence on every read.
     */
    override val values: Sequence<ApplianceCardPreviewParameters>
        get() = sequenceOf(
            ApplianceCardPreviewParameters(
                name = "Appliance",
                isDarkTheme = false
            ),
            ApplianceCardPreviewParameters(
                name = "Appliance with long name which should be truncated, eventually",
                isDarkTheme = true
            ),
        )
}
