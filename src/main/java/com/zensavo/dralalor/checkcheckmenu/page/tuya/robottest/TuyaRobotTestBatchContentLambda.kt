/*
 * Draws one test batch as a full-width column, padded 8dp on each side, with the batch header row
 * and, below it, the batch's test cases, which animate in and out with isExpanded. Header clicks
 * reach onBatchSelect and expand clicks reach onBatchAction, each with the batch id. Case clicks
 * and the enabled flag are passed on to TuyaRobotTestCaseListLambda.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestBatch
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestBatchId
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId

internal class TuyaRobotTestBatchContentLambda(
    private val batch: TuyaRobotTestBatch,
    private val enabled: Boolean,
    private val onBatchSelect: (TuyaRobotTestBatchId) -> Unit,
    private val onBatchAction: (TuyaRobotTestBatchId) -> Unit,
    private val onCaseClick: (TuyaRobotTestCaseId) -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed are 2 and the composer allows skipping, the previous
        // output is kept. For example, changed 6 gives 6 and 3 = 2, so it skips, while changed 1
        // gives 1, so it draws again.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
            ) {
                TestCaseRow(
                    testName = batch.name,
                    isSelected = batch.isSelected,
                    isExpanded = batch.isExpanded,
                    enabled = enabled,
                    onClick = remember(onBatchSelect, batch) {
                        TuyaRobotTestBatchClickLambda(onBatchSelect, batch)
                    },
                    onExpandClick = remember(onBatchAction, batch) {
                        TuyaRobotTestBatchExpandLambda(onBatchAction, batch)
                    },
                    modifier = Modifier.fillMaxWidth()
                )
                // The case list is built only while visible, and it animates out when isExpanded
                // turns false.
                AnimatedVisibility(
                    visible = batch.isExpanded,
                    // The test case list is invoked by Compose as (scope, composer, changed)
                    content = rememberComposableLambda(
                        key = 1231498108,
                        tracked = true,
                        block = TuyaRobotTestCaseListLambda(
                            batch = batch,
                            enabled = enabled,
                            onCaseClick = onCaseClick
                        )
                    ) as (@Composable AnimatedVisibilityScope.() -> Unit)
                )
            }
        }
    }
}
