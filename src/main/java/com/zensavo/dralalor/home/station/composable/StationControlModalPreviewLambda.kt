/*
 * Renders the station control bottom sheet with one fixed action state per button, a disabled
 * tutorial and every callback a no-op, so nothing in the preview reacts to taps.
 */
package com.zensavo.dralalor.home.station.composable

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable

/**
 * Preview showing each button state at once: a disabled START, an enabled STOP and an enabled
 * IN_PROGRESS.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal val StationControlModalPreviewLambda = @Composable {
    // The three states below go in order to the clean-mop, dry-mop and empty-dust-box slots.
    val primaryAction = StationControlActionState(
        enable = false,
        buttonState = StationControlActionState.ButtonState.START
    )

    val secondaryAction = StationControlActionState(
        enable = true,
        buttonState = StationControlActionState.ButtonState.STOP
    )

    // IN_PROGRESS is paired with enable = true, so the preview shows that state as enabled.
    val tertiaryAction = StationControlActionState(
        enable = true,
        buttonState = StationControlActionState.ButtonState.IN_PROGRESS
    )

    // The sheet opens fully expanded in the preview.
    StationControlBottomSheetModal(
        tutorialEnabled = false,
        onClickTutorial = {},
        cleanMopActionState = primaryAction,
        dryMopActionState = secondaryAction,
        emptyDustBoxActionState = tertiaryAction,
        onClickCleanMop = {},
        onClickDryMop = {},
        onClickEmptyDustBox = {},
        onBottomSheetDismissed = {},
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    )
}
