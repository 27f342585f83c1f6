/*
 * Lays out the remote bottom sheet's action buttons in a row. Each item is resolved to a painter
 * and a label, wrapped in a tooltip when it has one, and drawn as a circular accent icon button
 * above an uppercase caption. For accessibility, the outer Column merges its children and exposes
 * one click action, while the inner IconButton's semantics are cleared, so a screen reader finds
 * one target per button instead of two. The Row is marked as a traversal group so its buttons are
 * read together.
 */
package com.zensavo.dralalor.home.remote.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.zensavo.dralalor.helpmetouse.composable.AspiTooltip
import com.zensavo.dralalor.helpmetouse.model.TooltipConfiguration
import com.zensavo.dralalor.theme.compose.AppTheme
import com.zensavo.modtooltips.compose.model.TooltipOverlayCutoutShape
import com.zensavo.modtooltips.model.TooltipAlignment

/**
 * A 24dp icon inside the 40dp button leaves an 8dp margin on each side.
 */
private val iconSize = 24.dp
private val buttonSize = 40.dp

@Composable
fun RemoteBottomSheetButton(
    painter: Painter,
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        // Icon and label form a single accessible click target
        modifier = modifier.semantics(mergeDescendants = true) {
            // A null label keeps the default action label, and returning true reports the action
            // as handled.
            this.onClick(label = null) {
                onClick()
                true
            }
        },
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Touch input still goes through this onClick; the merged semantic click on the Column
        // calls the same callback.
        IconButton(
            onClick = onClick,
            modifier = Modifier
                .clip(CircleShape)
                .background(AppTheme.currentColors.accent)
                .size(buttonSize)
                .clearAndSetSemantics { },
        ) {
            Icon(
                painter = painter,
                contentDescription = null,
                tint = AppTheme.currentColors.accentReverse,
                modifier = Modifier.size(iconSize)
            )
        }
        Text(
            text = label.uppercase(),
            style = AppTheme.currentTypography.caption
        )
    }
}

@Composable
fun RemoteBottomSheetButtonTooltipWrapper(
    painter: Painter,
    label: String,
    cleaning: TooltipConfiguration.Remote.SpotCleaning?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both branches pass the same arguments, so a button only gains a circular tooltip cutout when
    // the item has a tooltip configuration.
    if (cleaning != null) {
        AspiTooltip(
            cleaning,
            tooltipOverlayCutoutShape = TooltipOverlayCutoutShape.Circle(null, null),
            tooltipAlignment = TooltipAlignment.Top
        ) {
            RemoteBottomSheetButton(painter = painter, label = label, onClick = onClick, modifier = modifier)
        }
    } else {
        RemoteBottomSheetButton(painter = painter, label = label, onClick = onClick, modifier = modifier)
    }
}

@Composable
fun RemoteBottomSheetButtonRow(
    buttons: List<RemoteBottomSheetButtonItem>,
    onClickButton: (button: RemoteBottomSheetButtonItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.semantics { isTraversalGroup = true },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each button gets a fixed 100dp width and SpaceBetween spreads the leftover space, so
        // with Start, Spot and Localize they sit at the left edge, the centre and the right edge;
        // each click closure captures its own item, so the callback knows which button was
        // pressed.
        buttons.forEach { button ->
            RemoteBottomSheetButtonTooltipWrapper(
                painter = painterResource(button.iconResId),
                label = stringResource(button.titleResId),
                cleaning = button.tooltip,
                onClick = { onClickButton(button) },
                modifier = Modifier.width(100.dp)
            )
        }
    }
}
