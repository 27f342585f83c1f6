/*
 * Renders a text button with an optional icon by passing every argument straight to
 * GSBaseButtonWithText, with the border always set to null.
 */
package com.zensavo.modchartev2.compose.uikit.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextOverflow

/**
 * modifier and iconResId have no defaults, so every caller must pass both, iconResId possibly as
 * null; elevation defaults to Material's elevated-button values, and with minLines 2 and maxLines
 * Int.MAX_VALUE the label keeps room for two lines but is never cut short.
 */
@Composable
fun GSFloatingPrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    shape: Shape = ButtonDefaults.shape,
    colors: ButtonColors = GSButtonColors.defaultColors(),
    elevation: ButtonElevation? = ButtonDefaults.elevatedButtonElevation(),
    contentPadding: PaddingValues = defaultContentPadding,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    @DrawableRes iconResId: Int?,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 2,
    overflow: TextOverflow = TextOverflow.Visible,
) {
    // Arguments go through unchanged except that border is fixed to null and iconResId is passed
    // on as icon.
    GSBaseButtonWithText(
        text = text,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = null,
        contentPadding = contentPadding,
        interactionSource = interactionSource,
        icon = iconResId,
        maxLines = maxLines,
        minLines = minLines,
        overflow = overflow,
    )
}
