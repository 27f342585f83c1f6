/*
 * Pairs a title with the back-arrow visibility flag for one top bar preview case.
 */
package com.zensavo.dralalor.widget.compose

internal data class DralalorTopBarPreviewParameter(
    val title: String,
    val isNavigationBackVisible: Boolean
)
