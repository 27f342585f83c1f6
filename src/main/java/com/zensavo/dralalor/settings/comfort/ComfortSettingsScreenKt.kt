/*
 * Renders the comfort settings screen from the view model's state flow. The stateless overload
 * draws a lazy list with one child-lock row, shown only when that option is Available, and lays an
 * error toast over the list at the bottom. The stateful overload collects the state and shows a
 * loading screen until the state is Loaded. Once loaded, it routes toggles through a remembered
 * actions object to the view model. A themed wrapper and a preview entry point sit on top, and the
 * preview feeds fixed sample data under inspection tooling.
 */
package com.zensavo.dralalor.settings.comfort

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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zensavo.architecture.mvi.viewmodel.koinViewModelWithLifecycle
import com.zensavo.dralalor.settings.composable.SettingsCheckedParameter
import com.zensavo.dralalor.settings.composable.SettingsLoadingScreen
import com.zensavo.dralalor.settings.composable.SettingsScaffold
import com.zensavo.dralalor.theme.compose.ProvideAppTheme
import com.zensavo.dralalor.widget.customToast.CustomToast
import com.zensavo.dralalor.widget.customToast.CustomToastComposableVisibility
import com.zensavo.dralalor.widget.customToast.CustomToastViewConfiguration
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.extension.isInspectionMode

/**
 * Stateless overload: it only draws what it is given and reports toggles through
 * onChildLockChecked, so it can be rendered without a view model.
 */
@Composable
internal fun ComfortSettingsScreen(
    childLockState: ComfortSettingsContract.ChildLockState,
    errorState: ComfortSettingsContract.ComfortSettingsErrorState,
    onChildLockChecked: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    SettingsScaffold(
        title = stringResource(id = R.string.comfort_settings_title),
        modifier
    ) {
        // The Box lets the toast be aligned over the list instead of taking a slot in its layout.
        Box(modifier = Modifier.fillMaxSize()) {
            LazyColumn(
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                contentPadding = PaddingValues(vertical = 32.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                item {
                    // Unavailable renders nothing, so the single item stays empty and the list
                    // shows no rows.
                    when (childLockState) {
                        is ComfortSettingsContract.ChildLockState.Unavailable -> {}
                        is ComfortSettingsContract.ChildLockState.Available -> {
                            SettingsCheckedParameter(
                                stringResource(id = R.string.comfort_settings_child_lock_block_title),
                                stringResource(id = R.string.comfort_settings_child_lock_block_description),
                                childLockState.isChecked,
                                onChildLockChecked
                            )
                        }
                    }
                }
            }
            // Drawn after the list inside the Box, so it sits on top of it, pinned 16dp above the
            // bottom edge.
            ComfortSettingsErrorToast(
                state = errorState,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(
                        Alignment.BottomCenter
                    )
                    .padding(bottom = 16.dp)
            )
        }
    }
}

/**
 * Stateful overload: the default argument injects the view model, and only this overload reads its
 * state.
 */
@Composable
internal fun ComfortSettingsScreen(
    model: ComfortSettingsViewModel = koinViewModelWithLifecycle()
) {
    val state by model.stateFlow.collectAsState()

    // Created once and kept across recompositions, so every recomposition binds the toggle
    // callback to the same actions object.
    val actions = remember {
        ComfortSettingsScreenActions(model)
    }
    // Copying the delegated state into a local val lets the is branches smart-cast it, which a
    // by-delegated property does not allow.
    when (val loadedState = state) {
        is ComfortSettingsContract.ComfortSettingsState.Loading -> {
            // It uses the same title as the loaded screen, so the header does not change when
            // loading finishes.
            SettingsLoadingScreen(
                title = stringResource(id = R.string.comfort_settings_title),
                modifier = Modifier
            )
        }

        is ComfortSettingsContract.ComfortSettingsState.Loaded -> {
            // Example: switching the row on calls actions.onChildLockChecked(true), which sends
            // ChildLockCheckedChanged(true) to the view model.
            ComfortSettingsScreen(
                childLockState = loadedState.childLockState,
                errorState = loadedState.errorState,
                onChildLockChecked = actions::onChildLockChecked
            )
        }
    }
}


/**
 * The comfort settings screen in the app's light theme, as the activity shows it.
 */
@Composable
internal fun ThemedComfortSettingsScreen() {
    ProvideAppTheme(false) {
        ComfortSettingsScreen()
    }
}

/**
 * Public entry point that renders either fixed sample data or the full screen.
 */
@Composable
fun ComfortSettingsScreenPreview(modifier: Modifier = Modifier) {
    // Sample data when rendered by the inspection tooling
    if (isInspectionMode()) {
        // The child lock is Available and unchecked and the toast is Hidden; the no-op callback
        // means tapping the row changes nothing.
        ComfortSettingsScreen(
            childLockState = ComfortSettingsContract.ChildLockState.Available(false),
            errorState = ComfortSettingsContract.ComfortSettingsErrorState.Hidden,
            onChildLockChecked = {},
            modifier = modifier
        )
    } else {
        // Outside inspection, the full stateful screen runs, including the view model lookup and
        // state collection.
        ComfortSettingsScreen()
    }
}

@Composable
internal fun ComfortSettingsErrorToast(
    state: ComfortSettingsContract.ComfortSettingsErrorState,
    modifier: Modifier
) {
    // The when is an expression with no else, so every error state must map to a visibility here.
    CustomToast(
        modifier,
        visibility = when (state) {
            is ComfortSettingsContract.ComfortSettingsErrorState.SettingChangeError -> {
                // While the state stays SettingChangeError, each recomposition builds a new
                // configuration with the error icon and the generic setting-change message.
                CustomToastComposableVisibility.Visible(
                    CustomToastViewConfiguration.Builder(
                        configId = 0,
                        iconResId = R.drawable.ic_navigation_error,
                        description = stringResource(id = R.string.common_toast_error_change_setting_title)
                    ).build()
                )
            }
            is ComfortSettingsContract.ComfortSettingsErrorState.Hidden -> {
                CustomToastComposableVisibility.Hidden
            }
        }
    )
}
