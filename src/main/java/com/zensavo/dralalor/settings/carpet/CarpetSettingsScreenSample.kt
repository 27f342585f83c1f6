/*
 * Shows the carpet settings screen with fixed sample states: avoid carpet is available and
 * unchecked, auto boost is available, checked and enabled, and no error is shown. Toggling does
 * nothing.
 */
package com.zensavo.dralalor.settings.carpet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun CarpetSettingsScreenSample() {
    CarpetSettingsScreen(
        avoidCarpetState = CarpetSettingsContract.AvoidCarpetState.Available(isChecked = false),
        autoBoostState = CarpetSettingsContract.AutoBoostState.Available(
            isChecked = true,
            isEnabled = true
        ),
        errorState = CarpetSettingsContract.CarpetSettingsErrorState.Hidden,
        onAvoidCarpetChecked = remember {
            { /* No-op callback. */
            }
        },
        onAutoBoostChecked = remember {
            { /* No-op callback. */
            }
        }
    )
}
