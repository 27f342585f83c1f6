/*
 * Renders LaunchCleaningModeSelector once for each case supplied by
 * LaunchCleaningModeSelectorPreviewDataProvider, inside a padded Surface. The three callbacks are
 * empty lambdas, so taps in the preview do nothing. The highlighted tab therefore always stays on
 * the mode given by the parameter.
 */
package com.zensavo.dralalor.map.permanent.launchcleaning.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

@Composable
@Preview
internal fun LaunchCleaningModeSelectorPreview(
    @PreviewParameter(LaunchCleaningModeSelectorPreviewDataProvider::class) previewParameter: LaunchCleaningModeSelectorPreviewParameter
) {
    Surface {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The parameter's mode and flag feed straight into the selector, so each preview shows
            // one fixed combination of highlight and middle-tab title.
            LaunchCleaningModeSelector(
                onModeAllSelected = {},
                onModeRoomSelected = {},
                onModeSpotSelected = {},
                selectedMode = previewParameter.mapLaunchCleaningMode,
                hasCleaningZone = previewParameter.hasCleaningZone
            )
        }
    }
}
