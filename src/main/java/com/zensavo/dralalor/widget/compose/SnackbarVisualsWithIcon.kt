/*
 * Adds a drawable id to the standard snackbar fields so AspiSnackbarHost can detect it by type.
 * The defaults give a short snackbar with no action.
 */
package com.zensavo.dralalor.widget.compose

import androidx.annotation.DrawableRes
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals

data class SnackbarVisualsWithIcon(
    override val message: String,
    @DrawableRes
    val iconResId: Int,
    override val actionLabel: String? = null,
    override val withDismissAction: Boolean = false,
    override val duration: SnackbarDuration = SnackbarDuration.Short,
) : SnackbarVisuals
