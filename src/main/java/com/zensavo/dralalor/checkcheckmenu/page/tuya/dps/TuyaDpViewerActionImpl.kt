/*
 * Holds a viewer view model and a mutable state as a TuyaDpViewerAction.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps

import androidx.compose.runtime.MutableState

class TuyaDpViewerActionImpl(
    val viewModel: TuyaDpViewerCheckCheckMenuViewModel,
    val stateHolder: MutableState<*>
) : TuyaDpViewerAction
