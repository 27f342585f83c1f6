/*
 * Holds a composable that draws an enabled cleaning tab button whose click does nothing.
 */
package com.zensavo.dralalor.maintenance.detail

import androidx.compose.runtime.Composable

@Suppress("unused")
internal val cleaningTabButtonContent: @Composable () -> Unit = {
    TabButton(label = "Nettoyage", onClick = {}, enabled = true)
}
