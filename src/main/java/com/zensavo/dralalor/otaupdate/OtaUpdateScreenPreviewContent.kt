/*
 * Builds a sample requirements view for design-time preview: two requirements that are both valid,
 * with the start button enabled and the update skippable, so both buttons show and the update
 * button is active. One requirement uses a string resource and the other a literal string. A no-op
 * listener lets the clicks do nothing.
 */
package com.zensavo.dralalor.otaupdate

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.zensavo.dralalor.theme.compose.AppTheme
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.TextResource

@Composable
fun OtaUpdateScreenPreview() {
    Surface(color = AppTheme.currentColors.background) {
        OtaUpdateScreen(
            updateState = OtaUpdateBottomSheetState.Requirements(
                requirements = arrayListOf(
                    OtaUpdateBottomSheetState.Requirements.Requirement(
                        type = OtaUpdateBottomSheetState.Requirements.RequirementType.WIFI_CONNECTION,
                        text = R.string.ota_update_requirement_wifi.asTextWrapper(),
                        helpLink = R.string.ota_update_requirement_wifi_help_link.asTextWrapper(),
                        iconResId = R.drawable.ic_dralalor_wifi_high,
                        isValid = true
                    ),
                    OtaUpdateBottomSheetState.Requirements.Requirement(
                        type = OtaUpdateBottomSheetState.Requirements.RequirementType.BATTERY_LEVEL,
                        text = "Le niveau de batterie est supérieur à xx%".asTextWrapper(),
                        helpLink = R.string.ota_update_requirement_battery_level_help_link.asTextWrapper(),
                        iconResId = R.drawable.ic_dralalor_full_battery,
                        isValid = true
                    ),
                ),
                isStartButtonEnabled = true,
                isUpdateSkippable = true
            ),
            otaUpdateClickListener = PreviewOtaUpdateClickListener(),
            modifier = Modifier
        )
    }
}

/**
 * Wraps a resource id so it is resolved against resources when the row is composed.
 */
internal fun Int.asTextWrapper(): TextResource = TextResource.fromResourceId(this)

/**
 * Wraps literal text so it can stand in for a resource in the same TextResource fields.
 */
internal fun String.asTextWrapper(): TextResource = TextResource.fromString(this)
