/*
 * Wraps a view model as a callback taking a batch id, so a UI row can toggle its batch's expansion
 * just by calling it.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestCheckCheckMenuUserIntent

internal class TuyaRobotTestBatchExpansionAction(
    private val viewModel: TuyaRobotTestCheckCheckMenuViewModel,
) : Function1<TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestBatchId, Unit> {
    /**
     * Each call forwards exactly one BatchExpansionToggled intent.
     */
    override fun invoke(batchId: TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestBatchId) {
        viewModel.onUserIntent(TuyaRobotTestCheckCheckMenuUserIntent.BatchExpansionToggled(batchId))
    }
}
