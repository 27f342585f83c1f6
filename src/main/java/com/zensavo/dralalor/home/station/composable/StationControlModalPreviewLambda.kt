package com.zensavo.dralalor.home.station.composable

import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable

/**
 * Preview showing each button state at once: a disabled START, an enabled STOP and an enabled
 * IN_PROGRESS, with loading on.
 */
internal val StationControlModalPreviewLambda = @Composable {
    val primaryAction = StationControlActionState(
        enable = false,
        buttonState = StationControlActionState.ButtonState.START
    )

    val secondaryAction = StationControlActionState(
        enable = true,
        buttonState = StationControlActionState.ButtonState.STOP
    )

    val tertiaryAction = StationControlActionState(
        enable = true,
        buttonState = StationControlActionState.ButtonState.IN_PROGRESS
    )

    // Expanded sheet state keeps the sheet open in the preview instead of collapsed.
    StationControlModalBottomSheet(
        primaryAction = primaryAction,
        secondaryAction = secondaryAction,
        tertiaryAction = tertiaryAction,
        isLoading = true,
        onDismiss = {},
        onSecondaryClick = {},
        onPrimaryClick = {},
        sheetState = rememberStandardBottomSheetState(SheetValue.Expanded),
        onSheetDismiss = {},
        onTertiaryClick = {},
    )
}
