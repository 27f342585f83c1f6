/*
 * Draws a horizontal row of cleaning-method choices, each a round icon button above an uppercase
 * caption, and reports taps through a callback. RemoteBottomSheetCleaningMethodPicker resolves
 * each item's icon and title, marks the item equal to the selected one and hands drawing to
 * RemoteBottomSheetCleaningMethodPickerElement. Each element merges into one accessibility node
 * with the tab role, while its inner button is hidden so the choice is announced once. The caller
 * owns the selection, and a tap only invokes onSelectElement.
 */
package com.zensavo.dralalor.home.remote.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zensavo.dralalor.theme.compose.AppTheme
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.compose.extension.ifElse

/**
 * The icon is drawn at 24dp inside a 40dp circular button, which leaves an 8dp ring on each side
 * for the fill or the border.
 */
private val iconSize = 24.dp
private val buttonSize = 40.dp

@Composable
internal fun RemoteBottomSheetCleaningMethodPicker(
    elements: List<CleaningMethodItem>,
    selectedElement: CleaningMethodItem,
    onSelectElement: (CleaningMethodItem) -> Unit,
    modifier: Modifier,
    size: Dp = 100.dp
) {
    // Remembered without keys, so the same semantics block is reused on every recomposition. It
    // makes the row a traversal group with index -100, so screen readers visit it before siblings
    // left at the default index of zero.
    val traversalSemanticsProperties: SemanticsPropertyReceiver.() -> Unit = remember {
        {
            isTraversalGroup = true
            traversalIndex = -100f
        }
    }

    Row(
        modifier = modifier.semantics(
            mergeDescendants = false,
            properties = traversalSemanticsProperties
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        elements.forEach { cleaningMethod ->
            val icon = painterResource(id = cleaningMethod.iconResId)
            val label = stringResource(id = cleaningMethod.titleResId)
            // Uses equals, so if selectedElement is not among elements then no button appears
            // selected, and every element equal to it is selected.
            val isSelected = cleaningMethod == selectedElement
            // Keyed on the callback and the item so the click lambda keeps its identity across
            // recompositions, which stops the element's remembered semantics from being rebuilt.
            val clickAction = remember(
                onSelectElement,
                cleaningMethod
            ) {
                { onSelectElement(cleaningMethod) }
            }

            // Each element gets the fixed width size, so three methods at the default 100dp make a
            // 300dp row.
            RemoteBottomSheetCleaningMethodPickerElement(
                icon,
                label,
                isSelected,
                clickAction,
                Modifier.width(size)
            )
        }
    }
}

@Composable
internal fun RemoteBottomSheetCleaningMethodPickerElement(
    icon: Painter,
    label: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val activeColor = AppTheme.currentColors.primary
    val defaultColor = AppTheme.currentColors.secondary
    val selectedDesc = stringResource(R.string.accessibility_selected_android)
    val notSelectedDesc = stringResource(R.string.accessibility_select_android)

    // Rebuilt only when the selection, the localized strings or the click callback change. Only a
    // selected element gets the selectedDesc description, and every element exposes a click action
    // labelled notSelectedDesc that calls onClick and returns true to report that it was handled.
    val semantics: SemanticsPropertyReceiver.() -> Unit = remember(
        isSelected,
        selectedDesc,
        notSelectedDesc,
        onClick
    ) {
        {
            role = Role.Tab
            this.selected = isSelected
            if (isSelected) {
                contentDescription = selectedDesc
            }
            this.onClick(notSelectedDesc) {
                onClick()
                true
            }
        }
    }

    Column(
        modifier = modifier
            .semantics(
                mergeDescendants = true,
                properties = semantics
            ),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The button still handles touches, but its semantics are cleared and hidden so
        // accessibility sees only the merged Column node and its tab action, not a second
        // clickable.
        IconButton(
            onClick = onClick,
            modifier = Modifier
                .clip(CircleShape)
                // Selected and unselected buttons are drawn differently
                .ifElse(
                    isSelected,
                    { background(activeColor) },
                    { border(1.dp, defaultColor, CircleShape) }
                )
                .size(buttonSize)
                .clearAndSetSemantics {
                    hideFromAccessibility()
                }
        ) {
            Icon(
                painter = icon,
                contentDescription = null, // using the text instead
                modifier = Modifier.size(iconSize),
                tint = if (isSelected) {
                    AppTheme.currentColors.contentReverse
                } else {
                    AppTheme.currentColors.secondary
                }
            )
        }
        // The caption supplies the spoken name merged into the Column node. It is primary when
        // selected, the same colour as the selected button's fill, and secondary otherwise.
        Text(
            text = label.uppercase(),
            color = if (isSelected) AppTheme.currentColors.primary
            else AppTheme.currentColors.secondary,
            textAlign = TextAlign.Center,
            style = AppTheme.currentTypography.caption
        )
    }
}
