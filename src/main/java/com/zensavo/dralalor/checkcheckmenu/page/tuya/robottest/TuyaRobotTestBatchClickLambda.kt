/*
 * Turns a click on a batch row into a callback with no arguments that sends that batch's id to
 * onBatchSelect, so the row gets a plain click handler.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestBatch
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestBatchId

internal class TuyaRobotTestBatchClickLambda(
    private val onBatchSelect: (TuyaRobotTestBatchId) -> Unit,
    private val batch: TuyaRobotTestBatch
) : Function0<Unit> {
    override fun invoke() {
        onBatchSelect(batch.id)
    }
}
