package com.zensavo.modchartev2.compose.uikit.button

/**
 * Empty type with no fields, used only as the preview parameter item type.
 */
internal class GSQuickAccessButtonPreviewData
