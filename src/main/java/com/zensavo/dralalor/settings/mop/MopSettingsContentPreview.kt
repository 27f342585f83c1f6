/*
 * Android Studio preview of MopSettingsContent built from fixed states, with every callback a
 * no-op so interactions change nothing.
 */
package com.zensavo.dralalor.settings.mop

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.zensavo.dralalor.beans.LocalMopDryingDuration
import com.zensavo.dralalor.beans.LocalMopWashFrequency

/**
 * showBackground draws a background behind the composable in the preview pane.
 */
@Preview(showBackground = true)
@Composable
internal fun MopSettingsContentPreview() {
    // Three frequency options carrying 10, 20 and 30, with a string key as the second argument.
    val mopWashFrequencyState = MopSettingsContract.MopWashFrequencyState.Available(
        listOf(
            LocalMopWashFrequency.Short(10),
            LocalMopWashFrequency.Medium(20),
            LocalMopWashFrequency.Long(30),
        ),
        "mop_wash_frequency_medium"
    )
    // The argument order here differs from the frequency state: string key first, then the three
    // durations 2, 3 and 4, then a boolean.
    val autoMopDryingState = MopSettingsContract.AutoMopDryingState.Available(
        "mop_drying_duration_short",
        listOf(
            LocalMopDryingDuration.Short(2),
            LocalMopDryingDuration.Medium(3),
            LocalMopDryingDuration.Long(4),
        ),
        true
    )
    val mopsExtensionState = MopSettingsContract.MopsExtensionState.Available(false)
    // The Hidden error state is used.
    val mopSettingsErrorState = MopSettingsContract.MopSettingsErrorState.Hidden

    // The two-argument callbacks ignore both parameters.
    MopSettingsContent(
        mopWashFrequencyState = mopWashFrequencyState,
        autoMopDryingState = autoMopDryingState,
        mopsExtensionState = mopsExtensionState,
        mopSettingsErrorState = mopSettingsErrorState,
        onMopWashFrequencySelected = { _, _ -> },
        onAutoMopDryingSelected = {},
        onAutoMopDryingChanged = { _, _ -> },
        onMopsExtensionChanged = {}
    )
}
