/*
 * Callback taking a batch id and wrapping it in a BatchSelectionToggled intent for the view model.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest

/**
 * Toggles the selection of a batch.
 */
internal class TuyaRobotTestToggleBatch(private val actions: TuyaRobotTestScreenActions) : (TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestBatchId) -> Unit {
    override fun invoke(id: TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestBatchId) {
        // No selection state is held here; the view model applies the toggle.
        actions.viewModel.onUserIntent(TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestCheckCheckMenuUserIntent.BatchSelectionToggled(id))
    }
}
