/*
 * Renders the annotated composable preview on the standard phone device preset.
 */
package com.zensavo.dralalor.utils

import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

@Preview(name = "Phone", device = Devices.PHONE)
annotation class PhonesPreview
