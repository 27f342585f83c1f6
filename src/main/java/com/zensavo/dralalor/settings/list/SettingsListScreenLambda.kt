package com.zensavo.dralalor.settings.list

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.zensavo.dralalor.theme.compose.AppTheme

@Composable
fun settingsListSurface() {
    // Wraps the screen in a Surface so it draws on the theme background colour rather than
    // transparent, as it would if called bare.
    Surface(color = AppTheme.currentColors.background) {
        settingsListScreenLambda()
    }
}

@Composable
fun settingsListScreenLambda() {
    // Every callback is a no-op and all states are hidden or none, so this renders only the static
    // list with a fixed sample robot name and change-product title.
    SettingsListContent(
        robotName = "Jordan",
        settingsBlocks = defaultSettingsBlocks,
        debugInfoState = SettingsListContract.SettingsListDebugInfoState.Hidden,
        dialogState = SettingsListContract.SettingsListDialogState.Hidden,
        settingsListBottomSheetState = SettingsListContract.SettingsListBottomSheetState.None,
        enableClickOnMyProductForDebugMenu = false,
        onClickItem = {},
        onDismissDialog = {},
        onClickLogoutButton = {},
        onConfirmLogout = {},
        onClickDebugInfo = {},
        onMultiClickMyProductTitle = {},
        onShowMultiProductBottomSheetClicked = {},
        onDismissBottomSheet = {},
        onProductSelected = {},
        onPairingLoading = {},
        onPairingStarted = {},
        onAddProductError = {},
        changeProductButtonTitle = "Add a product"
    )
}
