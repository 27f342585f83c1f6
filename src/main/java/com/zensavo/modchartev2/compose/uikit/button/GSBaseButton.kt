package com.zensavo.modchartev2.compose.uikit.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Badge
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * @param onClick Will be called when the user clicks the button
 * @param modifier Modifier to be applied to the layout corresponding the the content
 * @param enabled Controls the enabled state of the button. When `false`, this button will not be
 * clickable.
 * @param shape Defines the button's shape as well as its shadow
 * @param colors Defines the button's colors as well as its shadow
 * @param elevation Defines the button's shadow. When `null`, no elevation will be used.
 * @param border Where needed, defines the buttons border.
 * @param contentPadding The spacing values to apply internally between the container and the content
 * @param interactionSource MutableInteractionSource that will be used to dispatch [PressInteraction.Press]
 * when this button is pressed. Only relevant when [enabled] is `true`
 * @param content The content of the button.
 */
@Composable
fun GSBaseButton(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    shape: Shape,
    colors: ButtonColors,
    elevation: ButtonElevation?,
    border: BorderStroke?,
    contentPadding: PaddingValues,
    interactionSource: MutableInteractionSource,
    content: @Composable RowScope.() -> Unit,
) {
    // A thin pass-through to the Material 3 Button. Every parameter is required here, so callers
    // must supply values that Button would otherwise default.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = border,
        contentPadding = contentPadding,
        interactionSource = interactionSource,
        content = content
    )
}

/**
 * @param onClick Will be called when the user clicks the button
 * @param modifier Modifier to be applied to the layout corresponding the the content
 * @param enabled Controls the enabled state of the button. When `false`, this button will not be
 * clickable.
 * @param shape Defines the button's shape as well as its shadow
 * @param colors Defines the button's colors as well as its shadow
 * @param elevation Defines the button's shadow. When `null`, no elevation will be used.
 * @param border Where needed, defines the buttons border.
 * @param contentPadding The spacing values to apply internally between the container and the content
 * @param interactionSource MutableInteractionSource that will be used to dispatch [PressInteraction.Press]
 * when this button is pressed. Only relevant when [enabled] is `true`
 * @param text Text to be displayed inside button
 * @param icon Optional icon to be displayed in button before the text
 * @param maxLines An optional maximum number of lines for the text to span, wrapping if necessary.
 * If the text exceeds the given number of lines, it will be truncated according to [overflow].
 * It is required that 1 <= [maxLines]
 * @param overflow How visual overflow of the text should be handled
 * @param textAlign The text alignment as specified in the [TextAlign] enum
 */
@Composable
fun GSBaseButtonWithText(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    shape: Shape,
    colors: ButtonColors,
    elevation: ButtonElevation?,
    border: BorderStroke? = null,
    contentPadding: PaddingValues,
    interactionSource: MutableInteractionSource,
    icon: Int? = null,
    maxLines: Int,
    overflow: TextOverflow = TextOverflow.Visible,
    textAlign: TextAlign = TextAlign.Center,
    minLines: Int = 1,
    badgeCount: Int? = null,
) {
    // Every styling argument is passed through unchanged. Only the content lambda is built here.
    GSBaseButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = border,
        contentPadding = contentPadding,
        interactionSource = interactionSource
    ) {
        // A null icon skips both the image and the spacer, so the text starts right after
        // contentPadding with no 8dp gap.
        icon?.let {
            Image(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(LocalContentColor.current)
            )
            // Keeps an 8dp gap between the icon and the text. It lives inside the let so that
            // buttons without an icon get no gap.
            Spacer(modifier = Modifier.width(8.dp))
        }

        // Placed in the Button's RowScope after the optional icon. maxLines must be at least 1,
        // and longer text is cut according to overflow.
        Text(
            text = text,
            overflow = overflow,
            textAlign = textAlign,
            maxLines = maxLines,
            minLines = minLines,
        )
        // A count, when given, shows in a badge after the text.
        badgeCount?.let { Badge(modifier = Modifier.padding(start = 8.dp)) { Text(text = it.toString()) } }
    }
}

/**
 * @param text Text to be displayed inside button
 * @param onClick Will be called when the user clicks the button
 * @param colors Defines the button's colors as well as its shadow
 * @param border Where needed, defines the buttons border.
 * @param disabledBorder Where needed, defines the buttons disabled border.
 * @param modifier Modifier to be applied to the layout corresponding the the content
 * @param enabled Controls the enabled state of the button. When `false`, this button will not be
 * clickable.
 * @param shape Defines the button's shape as well as its shadow
 * @param elevation Defines the button's shadow. When `null`, no elevation will be used.
 * @param contentPadding The spacing values to apply internally between the container and the content
 * @param interactionSource MutableInteractionSource that will be used to dispatch [PressInteraction.Press]
 * when this button is pressed. Only relevant when [enabled] is `true`
 * @param maxLines An optional maximum number of lines for the text to span, wrapping if necessary.
 * If the text exceeds the given number of lines, it will be truncated according to [overflow].
 * It is required that 1 <= [maxLines]
 * @param overflow How visual overflow of the text should be handled
 * @param textAlign The text alignment as specified in the [TextAlign] enum
 */
@Composable
fun GSBaseButtonWithBorder(
    text: String,
    onClick: () -> Unit,
    colors: ButtonColors,
    border: BorderStroke?,
    disabledBorder: BorderStroke?,
    modifier: Modifier,
    enabled: Boolean,
    shape: Shape,
    elevation: ButtonElevation?,
    contentPadding: PaddingValues,
    interactionSource: MutableInteractionSource,
    maxLines: Int,
    overflow: TextOverflow,
    textAlign: TextAlign = TextAlign.Center,
    minLines: Int = 1,
) {
    // Shares the text layout of GSBaseButtonWithText but never shows an icon. The border is chosen
    // here because the underlying Button takes a single border with no disabled variant.
    GSBaseButtonWithText(
        text = text,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = if (enabled) border else disabledBorder,
        contentPadding = contentPadding,
        interactionSource = interactionSource,
        icon = null,
        maxLines = maxLines,
        overflow = overflow,
        textAlign = textAlign,
        minLines = minLines,
    )
}

/**
 * 16dp horizontal and 8dp vertical padding, available to buttons in this module as a
 * contentPadding value.
 */
internal val defaultContentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)

object GSButtonDefaults {
    val defaultContentPadding: PaddingValues
        get() = com.zensavo.modchartev2.compose.uikit.button.defaultContentPadding
}
