package com.zensavo.dralalor.utils

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Renders the annotated composable preview twice, once in light UI mode and once in night UI mode,
 * grouped under theme.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_NO, group = "theme", name = "Light")
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES, group = "theme", name = "Dark")
annotation class LightDarkPreview
