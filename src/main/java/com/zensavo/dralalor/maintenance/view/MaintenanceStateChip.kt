/*
 * Gives maintenance items small pill-shaped state chips. The three named chips each pass a
 * localized label and a theme state colour (alert, warning or success) to StateChip. StateChip
 * draws the text inside a thin coloured outline.
 */
package com.zensavo.dralalor.maintenance.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zensavo.dralalor.theme.compose.AppTheme
import com.zensavo.aspitefal.R

@Composable
fun ReplacementRequiredChip(modifier: Modifier = Modifier) {
    StateChip(
        modifier = modifier,
        label = stringResource(R.string.maintenance_accessories_item_replacement_required_chip),
        borderColor = AppTheme.currentAdditionalColors.stateColors.alert
    )
}

@Composable
fun CleaningRequiredChip(modifier: Modifier = Modifier) {
    StateChip(
        modifier = modifier,
        label = stringResource(R.string.maintenance_accessories_item_cleaning_required_chip),
        borderColor = AppTheme.currentAdditionalColors.stateColors.warning
    )
}

@Composable
fun GoodStateChip(modifier: Modifier = Modifier) {
    StateChip(
        modifier = modifier,
        label = stringResource(R.string.maintenance_accessories_item_good_state_chip),
        borderColor = AppTheme.currentAdditionalColors.stateColors.success
    )
}

/**
 * Draws the label with caption typography. The text colour defaults to the theme's main content
 * colour, so only the outline shows the state.
 */
@Composable
fun StateChip(
    modifier: Modifier = Modifier,
    label: String,
    borderColor: Color,
    textColor: Color = AppTheme.currentColors.contentMain,
) {
    // The border comes before the padding in the modifier chain, so the 12dp by 8dp padding sits
    // inside the outline. RoundedCornerShape(50) rounds the corners by half the height, which
    // makes a pill.
    Text(
        modifier = modifier
            .border(
                border = BorderStroke(width = 1.dp, color = borderColor),
                shape = RoundedCornerShape(50)
            )
            .padding(
                horizontal = 12.dp,
                vertical = 8.dp,
            ),
        text = label,
        color = textColor,
        style = AppTheme.currentTypography.caption
    )
}

/**
 * Holds a composable that renders the replacement-required chip with its default modifier.
 */
private val MaintenanceStateChipPreviewLambda: @Composable () -> Unit = {
    ReplacementRequiredChip()
}
