/*
 * Wraps the Material 3 Card so that it uses the app's card colors by default. GSCard draws a
 * static card. GSClickableCard picks between that static card and Material's clickable Card
 * overload, depending on whether a click handler is given.
 */
package com.zensavo.modchartev2.compose.uikit.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * Passes every argument straight to Card. Only the colors default differs from Material's, because
 * it comes from GSCardDefaults.
 */
@Composable
fun GSCard(
    modifier: Modifier = Modifier,
    shape: Shape = CardDefaults.shape,
    colors: CardColors = GSCardDefaults.colors(),
    elevation: CardElevation = CardDefaults.cardElevation(),
    border: BorderStroke? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    Card(
        modifier = modifier,
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = border,
        content = content
    )
}

/**
 * Unlike GSCard, modifier has no default value here, so every caller must pass one.
 */
@Composable
fun GSClickableCard(
    onClick: (() -> Unit)?,
    modifier: Modifier,
    enabled: Boolean = true,
    shape: Shape = CardDefaults.shape,
    colors: CardColors = GSCardDefaults.colors(),
    elevation: CardElevation = CardDefaults.cardElevation(),
    border: BorderStroke? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable ColumnScope.() -> Unit
) {
    // A null onClick gives the non-clickable GSCard, so enabled and interactionSource are ignored
    // on that path. Any other value sends all the arguments to the clickable overload.
    when (onClick) {
        null -> GSCard(
            modifier = modifier,
            shape = shape,
            colors = colors,
            elevation = elevation,
            border = border,
            content = content
        )

        else -> Card(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = shape,
            colors = colors,
            elevation = elevation,
            border = border,
            interactionSource = interactionSource,
            content = content
        )
    }
}
