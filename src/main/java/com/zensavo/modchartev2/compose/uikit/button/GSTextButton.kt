/*
 * Text-style button variant that forwards to GSBaseButtonWithText with a transparent container in
 * both states, so only the label shows: primary when enabled and onSurface at 38% alpha when
 * disabled.
 */
package com.zensavo.modchartev2.compose.uikit.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import com.zensavo.modchartev2.compose.GSComposeTheme

@Composable
fun GSTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = ButtonDefaults.shape,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = Color.Transparent,
        contentColor = GSComposeTheme.colors.primary,
        disabledContainerColor = Color.Transparent,
        disabledContentColor = GSComposeTheme.colors.onSurface.copy(alpha = 0.38f),
    ),
    elevation: ButtonElevation? = ButtonDefaults.buttonElevation(),
    contentPadding: PaddingValues = GSButtonDefaults.defaultContentPadding,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    badgeCount: Int? = null,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 2,
    lineHeightLines: Int = 3,
) = GSBaseButtonWithText(
    modifier = modifier,
    enabled = enabled,
    onClick = onClick,
    text = text,
    shape = shape,
    colors = colors,
    elevation = elevation,
    contentPadding = contentPadding,
    interactionSource = interactionSource,
    badgeCount = badgeCount,
    maxLines = maxLines,
    minLines = minLines,
)
