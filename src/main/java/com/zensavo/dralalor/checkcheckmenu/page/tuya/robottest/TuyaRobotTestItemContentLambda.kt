/*
 * Draws one entry of a lazy list as a full-width surface with rounded corners that holds a whole
 * test batch. The entry at the given index is read as a TuyaRobotTestBatch. It is passed, with the
 * enabled flag and the three callbacks, to TuyaRobotTestBatchContentLambda, which draws the batch
 * header and its expandable case list.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestBatch
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestBatchId
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId

class TuyaRobotTestItemContentLambda(
    private val items: List<Any>,
    private val enabled: Boolean,
    private val onBatchSelect: (TuyaRobotTestBatchId) -> Unit,
    private val onBatchAction: (TuyaRobotTestBatchId) -> Unit,
    private val onCaseClick: (TuyaRobotTestCaseId) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Every entry of items must be a TuyaRobotTestBatch and index must lie within items, or
        // the cast or the lookup throws.
        val batch = items[index] as TuyaRobotTestBatch
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            content = rememberComposableLambda(
                key = -819208694,
                tracked = true,
                block = TuyaRobotTestBatchContentLambda(
                    batch = batch,
                    enabled = enabled,
                    onBatchSelect = onBatchSelect,
                    onBatchAction = onBatchAction,
                    onCaseClick = onCaseClick
                )
            ) as (@Composable () -> Unit)
        )
    }
}
