/*
 * Draws a 24 dp close icon tinted with the app theme's icon color, with a localized content
 * description for accessibility services; it is private to this file and has no click handling of
 * its own.
 */
package com.zensavo.dralalor.guidedtour

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zensavo.dralalor.theme.compose.AppTheme
import com.zensavo.aspitefal.R

@Composable
private fun closeIcon() {
    Icon(
        modifier = Modifier.size(24.dp),
        painter = painterResource(id = R.drawable.ic_navigation_close),
        tint = AppTheme.currentColors.icon,
        contentDescription = stringResource(id = R.string.accessibility_close_button_android),
    )
}
