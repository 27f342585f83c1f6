/*
 * Carpet-related settings screen built with Compose, driven by a view model's state flow. The
 * stateless overload draws two toggle rows and an error toast from contract states and reports
 * toggle changes through callbacks. The stateful overload collects the view model state, shows a
 * loading screen until it is loaded, and turns each toggle change into a user intent sent back to
 * the view model. The preview renders fixed sample states in inspection mode and the
 * view-model-backed screen otherwise.
 */
package com.zensavo.dralalor.settings.carpet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zensavo.architecture.mvi.viewmodel.koinViewModelWithLifecycle
import com.zensavo.dralalor.settings.composable.SettingsCheckedParameter
import com.zensavo.dralalor.settings.composable.SettingsLoadingScreen
import com.zensavo.dralalor.settings.composable.SettingsScaffold
import com.zensavo.dralalor.widget.customToast.CustomToast
import com.zensavo.dralalor.widget.customToast.CustomToastComposableVisibility
import com.zensavo.dralalor.widget.customToast.CustomToastViewConfiguration
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.extension.isInspectionMode

/**
 * Stateless screen: it holds no state of its own and only reflects the passed states, so a toggle
 * visually changes only after the caller supplies a new state.
 */
@Composable
fun CarpetSettingsScreen(
    avoidCarpetState: CarpetSettingsContract.AvoidCarpetState,
    autoBoostState: CarpetSettingsContract.AutoBoostState,
    errorState: CarpetSettingsContract.CarpetSettingsErrorState,
    onAvoidCarpetChecked: (Boolean) -> Unit,
    onAutoBoostChecked: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    SettingsScaffold(
        title = stringResource(id = R.string.carpet_settings_title),
        modifier = modifier,
    ) {
        // The Box lets the error toast overlay the list instead of taking a place in its layout.
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            LazyColumn(
                modifier = Modifier.padding(horizontal = 16.dp),
                contentPadding = PaddingValues(vertical = 32.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                item {
                    // The row is drawn only for the Available state; for any other state this item
                    // renders nothing.
                    if (avoidCarpetState is CarpetSettingsContract.AvoidCarpetState.Available) {
                        SettingsCheckedParameter(
                            title = stringResource(id = R.string.carpet_settings_avoid_carpets_block_title),
                            description = if (avoidCarpetState.isChecked) {
                                stringResource(
                                    id = R.string.carpet_settings_avoid_carpets_block_description,
                                )
                            } else {
                                stringResource(id = R.string.carpet_settings_avoid_carpets_block_disabled_description)
                            },
                            checked = avoidCarpetState.isChecked,
                            onCheckedChange = onAvoidCarpetChecked,
                        )
                    }
                }
                item {
                    // Unlike the avoid-carpet row, this row also passes isEnabled, so it can be
                    // shown while not being changeable.
                    if (autoBoostState is CarpetSettingsContract.AutoBoostState.Available) {
                        SettingsCheckedParameter(
                            title = stringResource(id = R.string.carpet_settings_auto_boost_block_title),
                            description = stringResource(
                                id = R.string.carpet_settings_auto_boost_block_description,
                            ),
                            checked = autoBoostState.isChecked,
                            onCheckedChange = onAutoBoostChecked,
                            enabled = autoBoostState.isEnabled,
                        )
                    }
                }
            }
            // Declared after the list so it draws on top of it, pinned to the bottom center with a
            // 16dp gap.
            CarpetSettingsErrorToast(
                state = errorState,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 16.dp),
            )
        }
    }
}

/**
 * Stateful entry point; the view model is resolved through Koin by default, and a caller or test
 * can pass its own instead.
 */
@Composable
fun CarpetSettingsScreen(
    viewModel: CarpetSettingsViewModel = koinViewModelWithLifecycle(),
) {
    // Each new value emitted by stateFlow triggers recomposition, which re-runs the when below.
    val carpetSettingsState by viewModel.stateFlow.collectAsState()

    val modifier = Modifier

    // Capturing the delegated value in a local val allows the smart cast to Loaded, so its fields
    // can be read.
    when (val state = carpetSettingsState) {
        is CarpetSettingsContract.CarpetSettingsState.Loading -> {
            SettingsLoadingScreen(
                modifier = modifier,
                title = stringResource(R.string.carpet_settings_title),
            )
        }

        is CarpetSettingsContract.CarpetSettingsState.Loaded -> {
            CarpetSettingsScreen(
                avoidCarpetState = state.avoidCarpetState,
                autoBoostState = state.autoBoostState,
                errorState = state.errorState,
                onAvoidCarpetChecked = { isChecked ->
                    viewModel.onUserIntent(CarpetSettingsContract.CarpetSettingsUserIntent.AvoidCarpetCheckedChanged(isChecked))
                },
                onAutoBoostChecked = { isChecked ->
                    viewModel.onUserIntent(CarpetSettingsContract.CarpetSettingsUserIntent.AutoBoostCheckedChanged(isChecked))
                },
                modifier = modifier,
            )
        }
    }
}

@Preview
@Composable
fun CarpetSettingsScreenPreview() {
    val modifier = Modifier
    // In the IDE preview the view model cannot be used, so fixed states are passed: avoid-carpet
    // unchecked (showing the disabled description) and auto-boost checked and enabled.
    if (isInspectionMode()) {
        CarpetSettingsScreen(
            avoidCarpetState = CarpetSettingsContract.AvoidCarpetState.Available(isChecked = false),
            autoBoostState = CarpetSettingsContract.AutoBoostState.Available(isChecked = true, isEnabled = true),
            errorState = CarpetSettingsContract.CarpetSettingsErrorState.Hidden,
            onAvoidCarpetChecked = {},
            onAutoBoostChecked = {},
            modifier = modifier,
        )
    } else {
        CarpetSettingsScreen()
    }
}

/**
 * Converts the contract error state into toast visibility, so that CustomToast does not need to
 * know about the contract types.
 */
@Composable
fun CarpetSettingsErrorToast(
    state: CarpetSettingsContract.CarpetSettingsErrorState,
    modifier: Modifier,
) {
    // Hidden maps to a hidden toast; SettingChangeError maps to a visible, non-dismissible toast
    // with an error icon and a generic setting-change error title, so it stays until the state
    // leaves SettingChangeError.
    val toastState: CustomToastComposableVisibility = when (state) {
        CarpetSettingsContract.CarpetSettingsErrorState.Hidden -> CustomToastComposableVisibility.Hidden
        is CarpetSettingsContract.CarpetSettingsErrorState.SettingChangeError -> CustomToastComposableVisibility.Visible(
            configuration = CustomToastViewConfiguration.Builder(
                0,
                R.drawable.ic_navigation_error,
                stringResource(R.string.common_toast_error_change_setting_title),
            ).apply { dismissible = false }
                .build(),
        )
    }
    CustomToast(
        modifier = modifier,
        visibility = toastState,
    )
}
