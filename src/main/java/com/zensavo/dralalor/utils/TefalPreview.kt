package com.zensavo.dralalor.utils

import androidx.compose.ui.tooling.preview.Preview

/**
 * Multipreview annotation that shows a composable on several phone sizes, in one orientation.
 */
@Preview(device = "id:Nexus S", name = "small", showBackground = true)
@Preview(device = "id:Nexus One", name = "middle", showBackground = true)
@Preview(device = "id:Nexus S", name = "default", showBackground = true)
@Preview(device = "id:Nexus 5X", name = "large", showBackground = true)
annotation class TefalPreview
