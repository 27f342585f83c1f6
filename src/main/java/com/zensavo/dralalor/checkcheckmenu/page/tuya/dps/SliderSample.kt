/*
 * Draws only a slider track, with no thumb, for a state the caller creates and owns; that state
 * decides where the active part of the track ends.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps

import androidx.compose.foundation.layout.d
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SliderSample(sliderState: SliderState) {
    // A null stop indicator and a zero gap leave one unbroken track, with no end dot and no
    // cut-out around the thumb position.
    SliderDefaults.Track(
        sliderState = sliderState,
        modifier = Modifier.d(8.dp),
        drawStopIndicator = null,
        thumbTrackGapSize = 0.dp,
    )
}
