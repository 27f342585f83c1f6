/*
 * Draws the apply icon tinted with the theme's icon color; SettingsScaffoldLambdas uses it for the
 * scaffold's action slot.
 */
package com.zensavo.dralalor.settings.composable

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.zensavo.dralalor.theme.compose.AppTheme
import com.zensavo.aspitefal.R

@Composable
internal fun SettingsScaffoldActionsIcon() {
    // A null description marks the icon as decorative for accessibility.
    Icon(
        painter = painterResource(id = R.drawable.ic_apply),
        contentDescription = null,
        tint = AppTheme.currentColors.icon,
    )
}
