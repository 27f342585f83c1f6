package com.zensavo.dralalor.settings.list

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.zensavo.dralalor.theme.compose.AppTheme

@Composable
fun settingsListSurface() {
    // Wraps the screen in a Surface so it draws on the theme background colour rather than
    // transparent, as it would if called bare.
    Surface(color = AppTheme.colors.background) {
        settingsListScreenLambda()
    }
}

@Composable
fun settingsListScreenLambda() {
    // Every callback is a no-op and all states are hidden or none, so this renders only the static
    // list with fixed sample name and message.
    SettingsListContent(
        userName = "Jordan",
        settingsBlocks = defaultSettingsBlocks,
        debugInfoState = SettingsListContract.SettingsListDebugInfoState.Hidden,
        dialogState = SettingsListContract.SettingsListDialogState.Hidden,
        bottomSheetState = SettingsListContract.SettingsListBottomSheetState.None,
        isExpertMode = false,
        onExpertModeChange = {},
        onDebugInfoVisibilityChange = {},
        onResetPreferencesClick = {},
        onDialogConfirm = {},
        onDialogDismiss = {},
        onPreferenceItemClick = {},
        onFactoryResetClick = {},
        onUpdateFirmwareClick = {},
        onUpdateCancelClick= {},
        onUpdatePostponeClick= {},
        onRetryClick= {},
        onDiagnosisClick= {},
        userMessage = "Add a product"
    )
}
