package com.zensavo.modchartev2.compose.uikit.button

import androidx.compose.foundation.BorderStroke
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
import androidx.compose.ui.unit.dp
import com.zensavo.modchartev2.compose.GSComposeTheme

/**
 * Outlined primary button using Material 3 implementation
 *
 * @param onClick Will be called when the user clicks the button
 *
 * @param modifier [Modifier] to be applied to the layout corresponding to the button
 *
 * @param enabled Controls the enabled state of the button. When false, this button will not be
 * clickable
 *
 * @param shape Defines the shape of this button's container, border (when [border] is not null),
 * and shadow (when using [elevation])
 *
 * @param colors [ButtonColors] that will be used to resolve the colors used for this button in
 * different states.
 *
 * @param elevation [ButtonElevation] used to resolve the elevation for this button in different
 * states. This controls the size of the shadow below the button.
 *
 * @param contentPadding the spacing values to apply internally between the container and the content
 *
 * @param interactionSource the [MutableInteractionSource] representing the stream of [Interaction]s
 * for this button. You can create and pass in your own remembered [MutableInteractionSource] if
 * you want to observe [Interaction]s and customize the appearance / behavior of this button in
 * different states.
 */
@Composable
fun GSOutlinePrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = ButtonDefaults.shape,
    colors: ButtonColors = GSButtonColors.outlinedColors(),
    elevation: ButtonElevation? = ButtonDefaults.buttonElevation(),
    border: BorderStroke? = BorderStroke(1.dp, GSComposeTheme.colors.primary),
    focusBorder: BorderStroke? = BorderStroke(1.dp, GSComposeTheme.colors.onSurface.copy(alpha = 0.12f)),
    contentPadding: PaddingValues = defaultContentPadding,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 2,
    overflow: TextOverflow = TextOverflow.Visible,
) {
    // Unlike the filled buttons, this delegates to GSBaseButtonWithBorder and forwards both border
    // and focusBorder, so the outline comes from these strokes rather than from colors. Both
    // defaults read GSComposeTheme.colors at composition, so they follow the current theme;
    // focusBorder is the onSurface colour at 12% alpha, a faint 1 dp line, while the normal border
    // is the full primary colour at 1 dp. Passing null for either stroke is allowed by the types
    // and is forwarded as is. No iconResId is accepted here, so this button shows text only.
    // minLines defaults to 2, so even a short label reserves two lines of height; pass minLines =
    // 1 for a single-line button.
    GSBaseButtonWithBorder(
        text = text,
        onClick = onClick,
        colors = colors,
        border = border,
        disabledBorder = focusBorder,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        elevation = elevation,
        contentPadding = contentPadding,
        interactionSource = interactionSource,
        maxLines = maxLines,
        minLines = minLines,
        overflow = overflow,
    )
}
