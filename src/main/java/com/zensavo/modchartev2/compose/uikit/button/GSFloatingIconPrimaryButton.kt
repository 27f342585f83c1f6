package com.zensavo.modchartev2.compose.uikit.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Floating primary button using Material 3 implementation
 *
 * @param iconResId drawable resource of the icon displayed in the button
 *
 * @param onClick Will be called when the user clicks the button
 *
 * @param modifier [Modifier] to be applied to the layout corresponding to the button
 *
 * @param enabled Controls the enabled state of the button. When false, this button will not be
 * clickable
 *
 * @param shape Defines the shape of this button's container and shadow (when using [elevation])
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
fun GSFloatingIconPrimaryButton(
    @DrawableRes iconResId: Int,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    shape: Shape = CircleShape,
    colors: ButtonColors = GSButtonColors.defaultColors(),
    elevation: ButtonElevation?,
    contentPadding: PaddingValues,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Passes border = null, so this button never draws an outline whatever shape is given; shape
    // still clips the container and the elevation shadow. Unlike the text buttons, the icon is the
    // only content, so no text, line limits or overflow reach GSBaseButton. The icon is drawn at a
    // fixed 32 dp regardless of contentPadding, so the overall button size grows with the padding
    // passed in. It is tinted with LocalContentColor, which lets the colors parameter drive the
    // icon colour in enabled and disabled states instead of the drawable's own colours.
    // contentDescription is null, so callers needing accessibility must add semantics through
    // modifier.
    GSBaseButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = null,
        contentPadding = contentPadding,
        interactionSource = interactionSource,
        content = {
            Image(
                painter = painterResource(iconResId),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                colorFilter = ColorFilter.tint(LocalContentColor.current)
            )
        }
    )
}
