/*
 * Holds one preview case: the displayed name and the dark-theme flag.
 */
package com.zensavo.modpairingiotoverwifi.ui.applianceselection.composable

internal data class ApplianceCardPreviewParameters(
    val name: String,
    val isDarkTheme: Boolean
)
