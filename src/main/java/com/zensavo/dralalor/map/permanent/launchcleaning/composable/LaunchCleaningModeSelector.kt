/*
 * Draws a card holding a row of three tappable cleaning-mode tabs (all, room or areas, spot) and
 * highlights the one matching the given mode. The selector keeps no state of its own. The caller
 * passes the current MapLaunchCleaningMode and three callbacks, and each tab only reports a tap.
 * The highlight therefore moves only when the caller recomposes with a new mode. Each tab is drawn
 * by LaunchCleaningModeOption, which colors its label and adds an underline when selected.
 */
package com.zensavo.dralalor.map.permanent.launchcleaning.composable

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.compose.GSComposeTheme
import com.zensavo.modchartev2.compose.uikit.card.GSCard

/**
 * Because MapLaunchCleaningMode has only All, Room and Spot, exactly one tab is highlighted for
 * any selectedMode.
 */
@Composable
fun LaunchCleaningModeSelector(
    selectedMode: MapLaunchCleaningMode,
    hasCleaningZone: Boolean,
    modifier: Modifier = Modifier,
    onModeAllSelected: () -> Unit,
    onModeRoomSelected: () -> Unit,
    onModeSpotSelected: () -> Unit
) {
    Box(
        modifier = modifier
    ) {
        GSCard(
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(
                containerColor = GSComposeTheme.colors.cardContainer,
                contentColor = GSComposeTheme.colors.cardContent
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
            border = BorderStroke(1.dp, GSComposeTheme.colors.cardBorder)
        ) {
            // Top alignment keeps the labels level, since the selected tab is 2.dp taller than the
            // others because of its underline.
            Row(
                modifier = Modifier
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Selection is tested with is-checks against the data objects, so the tabs compare
                // by type.
                LaunchCleaningModeOption(
                    label = stringResource(R.string.launch_cleaning_mode_all_label_title),
                    isSelected = selectedMode is MapLaunchCleaningMode.All,
                    onClick = onModeAllSelected
                )
                // The middle tab's title switches to the areas text when hasCleaningZone is true
                // and to the room text otherwise. In both cases it maps to
                // MapLaunchCleaningMode.Room and onModeRoomSelected.
                LaunchCleaningModeOption(
                    label = stringResource(
                        if (hasCleaningZone) R.string.launch_cleaning_mode_areas_label_title
                        else R.string.launch_cleaning_mode_room_label_title
                    ),
                    isSelected = selectedMode is MapLaunchCleaningMode.Room,
                    onClick = onModeRoomSelected
                )
                LaunchCleaningModeOption(
                    label = stringResource(R.string.launch_cleaning_mode_spot_label_title),
                    isSelected = selectedMode is MapLaunchCleaningMode.Spot,
                    onClick = onModeSpotSelected
                )
            }
        }
    }
}

@Composable
internal fun LaunchCleaningModeOption(
    label: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Both colors are read from the theme on each composition, so a theme change recolors the tab.
    val colorSelected = GSComposeTheme.colors.accent
    val colorUnselected = GSComposeTheme.colors.inactiveText
    // The interaction source is remembered so the same instance survives recomposition. It is
    // paired with indication = null below, so a tap shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Intrinsic width lets the selection underline match the label width
    Column(
        modifier = modifier
            .width(IntrinsicSize.Max)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            )
    ) {
        // The 8.dp horizontal padding counts toward the intrinsic width, so the underline also
        // spans that padding.
        Text(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 12.dp),
            text = label,
            color = if (isSelected) colorSelected else colorUnselected,
            style = GSComposeTheme.typography.label
        )
        // When isSelected is false, no underline is added and the tab is only as tall as its
        // padded label.
        if (isSelected) {
            // Underline marking the selected mode
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .size(2.dp)
                    .background(color = colorSelected)
            )
        }
    }
}
