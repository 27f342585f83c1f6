/*
 * Renders app-styled snackbars. The host inspects each queued snackbar's visuals, and for
 * SnackbarVisualsWithIcon it draws an icon-and-message row on the theme's dark background. Callers
 * show one by passing SnackbarVisualsWithIcon to the SnackbarHostState this host observes.
 */
package com.zensavo.dralalor.widget.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zensavo.dralalor.theme.compose.AppTheme

/**
 * By default the snackbar has 24 dp of horizontal padding and 16 dp of vertical padding.
 */
@Composable
fun AspiSnackbarWithIcon(modifier: Modifier = Modifier, message: String, @DrawableRes iconResId: Int, paddingValues: PaddingValues = PaddingValues(horizontal = 24.dp, vertical = 16.dp)) {
    // With an Unspecified content colour, the Icon's default tint is Unspecified, so the drawable
    // keeps its own colours. The text sets onMedia itself.
    Snackbar(
        modifier = modifier.padding(paddingValues),
        containerColor = AppTheme.currentColors.backgroundDark,
        contentColor = Color.Unspecified
    ) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // A null contentDescription marks the icon as decorative, and the message text carries
            // the meaning.
            Icon(
                painter = painterResource(id = iconResId),
                contentDescription = null,
            )
            Text(
                text = message,
                color = AppTheme.currentColors.onMedia,
                style = AppTheme.currentTypography.body
            )
        }
    }
}

@Composable
fun AspiSnackbarHost(modifier: Modifier = Modifier, hostState: SnackbarHostState) {
    SnackbarHost(modifier = modifier, hostState = hostState, snackbar = { snackbarData ->
        val visuals = snackbarData.visuals
        if (visuals is SnackbarVisualsWithIcon) {
            // Only SnackbarVisualsWithIcon are drawn, and any other visuals leave the snackbar
            // slot empty.
            AspiSnackbarWithIcon(message = visuals.message, iconResId = visuals.iconResId)
        }
    })
}
