/*
 * Common type for viewer actions; because it is sealed, every implementation must stay in this
 * package and module.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps

import androidx.compose.runtime.Stable

@Stable
internal sealed interface TuyaDpViewerAction
