/*
 * Renders the mop settings body as a lazy column of four fixed items, each drawn by its own
 * composable. It holds no state: each section gets its slice of state and sends user events back
 * through the callbacks unchanged, so every change comes from the caller.
 */
package com.zensavo.dralalor.settings.mop

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zensavo.dralalor.settings.mop.MopSettingsContract.AutoMopDryingState
import com.zensavo.dralalor.settings.mop.MopSettingsContract.MopWashFrequencyState
import com.zensavo.dralalor.settings.mop.MopSettingsContract.MopsExtensionState

/**
 * Lazy column holding the mop settings items: a header, then the wash frequency, automatic mop
 * drying and mops extension sections.
 */
@Composable
fun MopSettingsLazyColumnContent(
    mopWashFrequencyState: MopWashFrequencyState,
    onWashFrequencySelected: (currentType: MopWashFrequencyType?, newType: MopWashFrequencyType?) -> Unit,
    autoMopDryingState: AutoMopDryingState,
    onAutoMopDryingToggle: (isEnabled: Boolean) -> Unit,
    onAutoMopDryingDurationChange: (currentDuration: MopDryingDuration, newDuration: MopDryingDuration) -> Unit,
    mopsExtensionState: MopsExtensionState,
    onMopsExtensionToggle: (isEnabled: Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied only to the column, not to the individual items.
    LazyColumn(modifier = modifier) {
        item { MopSettingsHeader() }
        item {
            MopWashFrequencySection(
                mopWashFrequencyState = mopWashFrequencyState,
                onWashFrequencySelected = onWashFrequencySelected
            )
        }
        // This section gets both the toggle and the duration callbacks, and the duration callback
        // passes the current and new duration together.
        item {
            AutoMopDryingSection(
                autoMopDryingState = autoMopDryingState,
                onAutoMopDryingToggle = onAutoMopDryingToggle,
                onAutoMopDryingDurationChange = onAutoMopDryingDurationChange
            )
        }
        item {
            MopsExtensionSection(
                mopsExtensionState = mopsExtensionState,
                onMopsExtensionToggle = onMopsExtensionToggle
            )
        }
    }
}
