/*
 * Renders AutoDustFrequencyScreen with fixed sample data so it can be shown without a live state
 * source. The sample has two frequency items, LIGHT and BALANCED, whose titles and descriptions
 * are literal strings wrapped with TextResource.fromString. No snackbar is shown
 * (SnackBarState.None), and null is passed as the last argument.
 */
package com.zensavo.dralalor.settings.autodust

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.zensavo.modcore.ui.TextResource

/**
 * Only the BALANCED entry has isSelected = true, so the sample shows one chosen option out of the
 * two listed.
 */
public val autoDustFrequencyScreenPreviewContent: @Composable () -> Unit = {
    AutoDustFrequencyScreen(
        Modifier,
        items = listOf(
            AutoDustFrequencyContract.AutoDustFrequencyState.AutoDustFrequencyItem(
                title = TextResource.fromString("Light"),
                description = TextResource.fromString("Suitable for small homes. Dirt in the robot’s dust box is automatically collected by the station at the end of the cleaning session."),
                isSelected = false,
                type = AutoDustFrequencyContract.AutoDustFrequency.LIGHT
            ),
            AutoDustFrequencyContract.AutoDustFrequencyState.AutoDustFrequencyItem(
                title = TextResource.fromString("Balanced"),
                description = TextResource.fromString("Suitable for medium-sized homes with or without pet, with a right balance between cleaning speed and dust collecting frequency."),
                isSelected = true,
                type = AutoDustFrequencyContract.AutoDustFrequency.BALANCED
            )
        ),
        AutoDustFrequencyContract.AutoDustFrequencyState.SnackBarState.None,
        null
    )
}
