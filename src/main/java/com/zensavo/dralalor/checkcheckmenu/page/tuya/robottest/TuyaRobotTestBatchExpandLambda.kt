/*
 * Turns a click on the batch row's expand control into a callback with no arguments that sends
 * that batch's id to onBatchAction, matching the select handler for the same batch.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestBatch
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestBatchId

internal class TuyaRobotTestBatchExpandLambda(
    private val onBatchAction: (TuyaRobotTestBatchId) -> Unit,
    private val batch: TuyaRobotTestBatch
) : Function0<Unit> {
    override fun invoke() {
        onBatchAction(batch.id)
    }
}
