package com.zensavo.dralalor.map.permanent.launchcleaning.composable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningContract.LaunchCleaningMode
import com.zensavo.modchartev2.compose.uikit.button.GSQuickAccessButton

/**
 * The launch-cleaning screen's top: the selection title, the modes (all, rooms, spot) and, with
 * several maps, the map switch button.
 */
@Composable
fun LaunchCleaningMapTopBar(
    mode: LaunchCleaningMode,
    hasCleaningZone: Boolean,
    mapTitle: String?,
    shouldShowCenterChipsData: Boolean,
    isSwitchMapAvailable: Boolean,
    onSwitchMapClicked: () -> Unit,
    onModeAllSelected: () -> Unit,
    onModeRoomSelected: () -> Unit,
    onModeSpotSelected: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = mapTitle ?: "", modifier = Modifier.weight(1f))
            if (isSwitchMapAvailable) {
                GSQuickAccessButton(
                    R.drawable.ic_switch_map,
                    stringResource(R.string.map_switch_button_accessibility),
                    stringResource(R.string.map_switch_button_title),
                    onSwitchMapClicked
                )
            }
        }
        LaunchCleaningModeSelector(
            selectedMode = when (mode) {
                is LaunchCleaningMode.ModeAll -> MapLaunchCleaningMode.All
                is LaunchCleaningMode.ModeRoom -> MapLaunchCleaningMode.Room
                is LaunchCleaningMode.ModeSpot -> MapLaunchCleaningMode.Spot
            },
            hasCleaningZone = hasCleaningZone,
            modifier = Modifier.fillMaxWidth(),
            onModeAllSelected = onModeAllSelected,
            onModeRoomSelected = onModeRoomSelected,
            onModeSpotSelected = onModeSpotSelected,
        )
    }
}
