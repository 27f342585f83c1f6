/*
 * Renders the mop settings screen from a view model's state flow and turns the user's picks and
 * toggles back into user intents. MopSettingsScreen collects the state, shows a loading screen
 * until a Loaded state arrives, then hands each sub-state and four callbacks to
 * MopSettingsContent. The content lists the wash-frequency picker, the auto drying block and the
 * mops extension toggle, each drawn only when its sub-state is Available. Over the list it lays an
 * error toast whose visibility follows the error sub-state. Pick callbacks carry both the
 * previously selected id and the newly picked one, so the view model receives each change as a
 * pair.
 */
package com.zensavo.dralalor.settings.mop

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zensavo.architecture.mvi.viewmodel.koinViewModelWithLifecycle
import com.zensavo.dralalor.beans.LocalMopDryingDuration
import com.zensavo.dralalor.beans.LocalMopWashFrequency
import com.zensavo.dralalor.settings.composable.SettingsLoadingScreen
import com.zensavo.dralalor.settings.composable.SettingsParameter
import com.zensavo.dralalor.settings.composable.SettingsScaffold
import com.zensavo.dralalor.settings.composable.SettingsCheckedParameter
import com.zensavo.dralalor.theme.compose.AppTheme
import com.zensavo.dralalor.widget.compose.SliderPicker
import com.zensavo.dralalor.widget.compose.SliderPickerElement
import com.zensavo.dralalor.widget.customToast.CustomToast
import com.zensavo.dralalor.widget.customToast.CustomToastComposableVisibility
import com.zensavo.dralalor.widget.customToast.CustomToastViewConfiguration
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.extension.isInspectionMode

@Composable
fun MopSettingsScreen(
    modifier: Modifier = Modifier,
    model: MopSettingsViewModel = koinViewModelWithLifecycle(),
) {
    // Reading value here makes the composable recompose on each new state, and the lifecycle-aware
    // collection pauses while the screen's lifecycle is below the started state.
    val state = model.stateFlow.collectAsStateWithLifecycle().value
    // remember with no keys builds this object only on the first composition and reuses it
    // afterwards, so every callback passed below goes through the same instance and the model it
    // captured then.
    val actions = remember {
        object : MopSettingsActions {
            /**
             * Forwards both the id that was selected before the pick and the newly picked id; the
             * old id may be null, matching a state with no current id.
             */
            override fun onPickMopWashFrequency(oldMopWashFrequency: String?, newMopWashFrequency: String) {
                model.onUserIntent(
                    MopSettingsContract.MopSettingsUserIntent.MopWashFrequencyPicked(
                        oldMopWashFrequency,
                        newMopWashFrequency,
                    ),
                )
            }

            /**
             * Toggle intents carry only the requested enabled flag, unlike the pick intents, which
             * also carry the previous value.
             */
            override fun onToggleAutoMopDrying(isEnabled: Boolean) {
                model.onUserIntent(MopSettingsContract.MopSettingsUserIntent.AutoMopDryingToggled(isEnabled))
            }

            override fun onPickMopDryingDuration(oldMopDryingDuration: String?, newMopDryingDuration: String) {
                model.onUserIntent(
                    MopSettingsContract.MopSettingsUserIntent.AutoMopDryingDurationPicked(
                        oldMopDryingDuration,
                        newMopDryingDuration,
                    ),
                )
            }

            override fun onToggleMopsExtension(isEnabled: Boolean) {
                model.onUserIntent(MopSettingsContract.MopSettingsUserIntent.MopsExtensionToggled(isEnabled))
            }
        }
    }

    // Loading shows only the screen title; in Loaded every sub-state is passed through unchanged,
    // together with the remembered actions as callbacks.
    when (state) {
        is MopSettingsContract.MopSettingsState.Loading -> SettingsLoadingScreen(
            modifier = modifier,
            title = stringResource(R.string.mop_settings_title),
        )

        is MopSettingsContract.MopSettingsState.Loaded -> MopSettingsContent(
            mopWashFrequencyState = state.mopWashFrequencyState,
            autoMopDryingState = state.autoMopDryingState,
            mopsExtensionState = state.mopsExtensionState,
            errorState = state.errorState,
            onWashFrequencySelected = actions::onPickMopWashFrequency,
            onAutoMopDryingToggle = actions::onToggleAutoMopDrying,
            onAutoMopDryingDurationChange = actions::onPickMopDryingDuration,
            onMopsExtensionToggle = actions::onToggleMopsExtension,
            modifier = modifier,
        )
    }
}

@Composable
fun MopSettingsPreview(
    modifier: Modifier = Modifier,
) {
    // In inspection mode no view model is resolved at all: the content is fed fixed states and
    // no-op callbacks. Otherwise the real screen with its injected view model is shown.
    if (isInspectionMode()) {
        // Sample data shown in inspection mode instead of the real screen
        val mopWashFrequencies = listOf(
            LocalMopWashFrequency.Short(value = 10),
            LocalMopWashFrequency.Medium(value = 20),
            LocalMopWashFrequency.Long(value = 30),
        )
        val mopDryingDurations = listOf(
            LocalMopDryingDuration.Short(2),
            LocalMopDryingDuration.Medium(3),
            LocalMopDryingDuration.Long(4),
        )

        // Every sub-state here is Available and the error is Hidden, so all three blocks render
        // and no toast appears.
        MopSettingsContent(
            mopWashFrequencyState = MopSettingsContract.MopWashFrequencyState.Available(
                mopWashFrequencies = mopWashFrequencies,
                currentMopWashFrequencyId = "mop_wash_frequency_medium",
            ),
            autoMopDryingState = MopSettingsContract.AutoMopDryingState.Available(
                currentMopDryingDurationId = "mop_drying_duration_short",
                mopDryingDurations = mopDryingDurations,
                isEnabled = true,
            ),
            mopsExtensionState = MopSettingsContract.MopsExtensionState.Available(
                isEnabled = false,
            ),
            errorState = MopSettingsContract.MopSettingsErrorState.Hidden,
            onWashFrequencySelected = { _, _ -> },
            onAutoMopDryingToggle = {},
            onAutoMopDryingDurationChange = { _, _ -> },
            onMopsExtensionToggle = {},
            modifier = modifier,
        )
    } else {
        MopSettingsScreen(modifier = modifier)
    }
}

@Composable
private fun MopSettingsContent(
    mopWashFrequencyState: MopSettingsContract.MopWashFrequencyState,
    autoMopDryingState: MopSettingsContract.AutoMopDryingState,
    mopsExtensionState: MopSettingsContract.MopsExtensionState,
    errorState: MopSettingsContract.MopSettingsErrorState,
    onWashFrequencySelected: (String?, String) -> Unit,
    onAutoMopDryingToggle: (Boolean) -> Unit,
    onAutoMopDryingDurationChange: (String?, String) -> Unit,
    onMopsExtensionToggle: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    SettingsScaffold(
        title = stringResource(R.string.mop_settings_title),
        modifier = modifier,
    ) {
        // The Box fills the scaffold content so that the toast, drawn after the list, sits at the
        // bottom on top of the list instead of scrolling with it.
        Box(modifier = Modifier.fillMaxSize()) {
            // Horizontal padding insets the whole list, the vertical content padding adds 32 dp
            // before the first and after the last item, and items are spaced 8 dp apart.
            LazyColumn(
                modifier = Modifier.padding(horizontal = 16.dp),
                contentPadding = PaddingValues(vertical = 32.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                item {
                    // When a sub-state is not Available the item still exists but emits nothing,
                    // so that block is simply absent from the screen.
                    if (mopWashFrequencyState is MopSettingsContract.MopWashFrequencyState.Available) {
                        AutoReturnMopWash(
                            items = mopWashFrequencyState.mopWashFrequencies,
                            selectedValue = mopWashFrequencyState.currentMopWashFrequencyId,
                            onPick = onWashFrequencySelected,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }

                item {
                    if (autoMopDryingState is MopSettingsContract.AutoMopDryingState.Available) {
                        AutoMopDrying(
                            enabled = autoMopDryingState.isEnabled,
                            items = autoMopDryingState.mopDryingDurations,
                            selectedId = autoMopDryingState.currentMopDryingDurationId,
                            onToggle = onAutoMopDryingToggle,
                            onPick = onAutoMopDryingDurationChange,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }

                item {
                    // The extension switch has no extra content, only a title, a description and
                    // the checked flag taken from the state.
                    if (mopsExtensionState is MopSettingsContract.MopsExtensionState.Available) {
                        SettingsCheckedParameter(
                            title = stringResource(R.string.mop_settings_mops_extension_block_title),
                            description = stringResource(R.string.mop_settings_mops_extension_block_description),
                            checked = mopsExtensionState.isEnabled,
                            onCheckedChange = onMopsExtensionToggle,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }
            }

            MopSettingsErrorToast(
                state = errorState,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 16.dp),
            )
        }
    }
}

@Composable
private fun MopSettingsErrorToast(
    state: MopSettingsContract.MopSettingsErrorState,
    modifier: Modifier = Modifier,
) {
    // The toast is visible only for SettingChangeError and hidden for Hidden, so it stays up as
    // long as the error state does and goes away when the state changes back.
    val visibility = when (state) {
        is MopSettingsContract.MopSettingsErrorState.Hidden -> {
            CustomToastComposableVisibility.Hidden
        }

        is MopSettingsContract.MopSettingsErrorState.SettingChangeError -> {
            val toastConf = CustomToastViewConfiguration.Builder(
                0,
                R.drawable.ic_navigation_error,
                stringResource(R.string.common_toast_error_change_setting_title),
            ).apply {
                // With dismissible off and no dismiss callback, closing the toast is left to the
                // state going back to Hidden.
                dismissible = false
                onDismiss = null
            }.build()

            CustomToastComposableVisibility.Visible(toastConf)
        }
    }

    CustomToast(
        modifier = modifier,
        visibility = visibility,
    )
}

/**
 * Shows the auto drying switch with a secondary explanatory text under it; the switch reports the
 * requested flag through onToggle.
 */
@Composable
internal fun AutoMopDrying(
    enabled: Boolean,
    items: List<LocalMopDryingDuration>,
    selectedId: String?,
    onToggle: (Boolean) -> Unit,
    onPick: (String?, String) -> Unit,
    modifier: Modifier = Modifier,
) {
    SettingsCheckedParameter(
        title = stringResource(R.string.mop_settings_mops_drying_block_title),
        description = stringResource(R.string.mop_settings_mops_drying_block_duration_description),
        checked = enabled,
        onCheckedChange = onToggle,
        modifier = modifier,
    ) {
        // The spacer puts 4 dp between the parameter's own description and this secondary text.
        Column {
            Spacer(Modifier.height(4.dp))
            Text(
                text = stringResource(R.string.mop_settings_mops_drying_block_description),
                style = AppTheme.currentTypography.body,
                color = AppTheme.currentColors.contentMedium,
            )
        }
    }
}

/**
 * Builds the wash-frequency block: an uppercased picker heading followed by a slider with one
 * element per frequency. On a pick, the id selected in this composition is sent as the old value
 * and the picked id as the new one, so moving from medium to short sends the medium id first and
 * the short key second; the picker's second callback argument is ignored.
 */
@Composable
private fun AutoReturnMopWash(
    items: List<LocalMopWashFrequency>,
    selectedValue: String?,
    onPick: (String?, String) -> Unit,
    modifier: Modifier = Modifier,
) {
    SettingsParameter(
        title = stringResource(R.string.mop_settings_mops_wash_frequency_block_title),
        description = stringResource(R.string.mop_settings_mops_wash_frequency_block_description),
        modifier = modifier,
    ) {
        Text(
            text = stringResource(R.string.mop_settings_mops_wash_frequency_picker_title).uppercase(),
            modifier = Modifier.padding(top = 16.dp, bottom = 12.dp),
            style = AppTheme.currentTypography.label,
            color = AppTheme.currentColors.contentMain,
        )

        // Each frequency becomes an element keyed by its key, with its numeric value as
        // illustration text. For Medium(value = 20), the illustration reads "20" and the
        // accessibility label is the medium string formatted with 20.
        SliderPicker(
            elements = items.map { item ->
                SliderPickerElement(
                    id = item.key,
                    illustration = SliderPickerElement.Illustration.Text(item.value.toString()),
                    title = when (item) {
                        is LocalMopWashFrequency.Short -> {
                            stringResource(R.string.mop_settings_mops_wash_frequency_picker_short_title)
                        }

                        is LocalMopWashFrequency.Medium -> {
                            stringResource(R.string.mop_settings_mops_wash_frequency_picker_medium_title)
                        }

                        is LocalMopWashFrequency.Long -> {
                            stringResource(R.string.mop_settings_mops_wash_frequency_picker_long_title)
                        }
                    },
                    accessibilityLabel = when (item) {
                        is LocalMopWashFrequency.Short -> {
                            stringResource(R.string.mop_settings_mops_wash_frequency_picker_short_accessibility, item.value)
                        }

                        is LocalMopWashFrequency.Medium -> {
                            stringResource(R.string.mop_settings_mops_wash_frequency_picker_medium_accessibility, item.value)
                        }

                        is LocalMopWashFrequency.Long -> {
                            stringResource(R.string.mop_settings_mops_wash_frequency_picker_long_accessibility, item.value)
                        }
                    },
                )
            },
            selectedKey = selectedValue,
            onElementSelected = { newId, _ -> onPick(selectedValue, newId) },
        )
    }
}
