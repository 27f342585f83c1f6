/*
 * Draws a compact icon tile with an optional caption under it. A Column stacks a 32dp clickable
 * card and, when text is present, a caption, with 4dp between them, both centered horizontally.
 * Only the card receives onClick and enabled, so the caption itself takes no taps. The colors are
 * read from GSComposeTheme on each composition, and the disabled pair fades surface and onSurface
 * to 12% and 38% alpha.
 */
package com.zensavo.modchartev2.compose.uikit.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zensavo.modchartev2.compose.GSComposeTheme
import com.zensavo.modchartev2.compose.uikit.card.GSClickableCard

@Composable
fun GSQuickAccessButton(
    iconResId: Int,
    contentDescription: String,
    text: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The card is always a 32dp square; the caller's modifier sizes the whole Column, not this
        // tile.
        GSClickableCard(
            onClick = onClick,
            modifier = Modifier.size(32.dp),
            enabled = enabled,
            shape = RoundedCornerShape(4.dp),
            colors = CardDefaults.cardColors(
                containerColor = GSComposeTheme.colors.surface,
                contentColor = GSComposeTheme.colors.onSurface,
                disabledContainerColor = GSComposeTheme.colors.surface.copy(alpha = 0.12f),
                disabledContentColor = GSComposeTheme.colors.onSurface.copy(alpha = 0.38f),
            ),
            border = BorderStroke(1.dp, GSComposeTheme.colors.outline),
            elevation = CardDefaults.cardElevation(defaultElevation = 3.dp),
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                // The Box fills the card so the icon sits centered in the 32dp square;
                // contentDescription is the label that accessibility services read out.
                Icon(
                    painter = painterResource(iconResId),
                    contentDescription = contentDescription,
                )
            }
        }

        // A null text leaves out the caption and its 4dp gap entirely; an empty string still adds
        // a 48dp-wide Text.
        if (text != null) {
            // At 48dp the caption is wider than the 32dp tile and the Column centers both, so it
            // extends 8dp past each side; text longer than two lines is cut off.
            Text(
                modifier = Modifier.width(48.dp),
                text = text,
                color = GSComposeTheme.colors.onSurface,
                style = GSComposeTheme.typography.body,
                maxLines = 2,
                textAlign = TextAlign.Center,
            )
        }
    }
}
