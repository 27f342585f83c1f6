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
 * Primary button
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
fun GSPrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = ButtonDefaults.shape,
    colors: ButtonColors = GSButtonColors.defaultColors(),
    elevation: ButtonElevation? = ButtonDefaults.buttonElevation(),
    contentPadding: PaddingValues = defaultContentPadding,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    @DrawableRes iconResId: Int? = null,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 2,
    overflow: TextOverflow = TextOverflow.Visible,
) {
    // Delegates with border fixed to null, so a filled look comes entirely from colors. minLines
    // defaults to 2, meaning a one-word label still takes the height of two lines, while maxLines
    // = Int.MAX_VALUE with TextOverflow.Visible lets long text wrap without truncation. Lowering
    // maxLines without changing overflow may leave clipped text unmarked, so set
    // TextOverflow.Ellipsis alongside it. Keep minLines no greater than maxLines. iconResId
    // defaults to null, which shows text alone.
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
