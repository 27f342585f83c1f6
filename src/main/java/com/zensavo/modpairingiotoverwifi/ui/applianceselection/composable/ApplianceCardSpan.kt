/*
 * Chooses the card layout: SINGLE is the vertical tile, DOUBLE the horizontal row.
 */
package com.zensavo.modpairingiotoverwifi.ui.applianceselection.composable

internal enum class ApplianceCardSpan {
    SINGLE, DOUBLE
}
