/*
 * The composable declared here has an empty body, so it emits no UI.
 */
package com.zensavo.dralalor.widget.compose

import androidx.compose.runtime.Composable

@Composable
internal fun RequirementPreviewSurfaceContent() {
}
