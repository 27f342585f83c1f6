/*
 * Supplies the six preview cases for LaunchCleaningModeSelectorPreview. Each mode is paired first
 * with hasCleaningZone true and then with false. This way both titles of the middle tab are shown,
 * along with every highlight position.
 */
package com.zensavo.dralalor.map.permanent.launchcleaning.composable

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.Sequence

internal class LaunchCleaningModeSelectorPreviewDataProvider : PreviewParameterProvider<LaunchCleaningModeSelectorPreviewParameter> {

    /**
     * The getter builds a fresh sequence on each read, and its order sets the preview order: the
     * three true cases come before the three false ones.
     */
    override val values: Sequence<LaunchCleaningModeSelectorPreviewParameter>
        get() = sequenceOf(
            LaunchCleaningModeSelectorPreviewParameter(
                mapLaunchCleaningMode = MapLaunchCleaningMode.All,
                hasCleaningZone = true
            ),
            LaunchCleaningModeSelectorPreviewParameter(
                mapLaunchCleaningMode = MapLaunchCleaningMode.Room,
                hasCleaningZone = true
            ),
            LaunchCleaningModeSelectorPreviewParameter(
                mapLaunchCleaningMode = MapLaunchCleaningMode.Spot,
                hasCleaningZone = true
            ),
            LaunchCleaningModeSelectorPreviewParameter(
                mapLaunchCleaningMode = MapLaunchCleaningMode.All,
                hasCleaningZone = false
            ),
            LaunchCleaningModeSelectorPreviewParameter(
                mapLaunchCleaningMode = MapLaunchCleaningMode.Room,
                hasCleaningZone = false
            ),
            LaunchCleaningModeSelectorPreviewParameter(
                mapLaunchCleaningMode = MapLaunchCleaningMode.Spot,
                hasCleaningZone = false
            )
        )
}
