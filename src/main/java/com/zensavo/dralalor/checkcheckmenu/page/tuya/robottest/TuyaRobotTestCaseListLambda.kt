/*
 * Lists each test case of one batch in a full-width, horizontally centred column indented 8dp from
 * the start, with one TestCaseItem per case in the order of batch.testCases. It runs as the
 * content of the batch's AnimatedVisibility. Each row copies the case's name, detail, selection,
 * robot support and current state, and every row shares the batch-wide enabled flag.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestBatch
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId

internal class TuyaRobotTestCaseListLambda(
    private val batch: TuyaRobotTestBatch,
    private val enabled: Boolean,
    private val onCaseClick: (TuyaRobotTestCaseId) -> Unit
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // An empty testCases list gives an empty column.
            batch.testCases.forEach { testCase ->
                TestCaseItem(
                    testName = testCase.testName,
                    detail = testCase.testDetail,
                    isSelected = testCase.isSelected,
                    isSupportedByRobot = testCase.isSupportedByRobot,
                    currentState = testCase.currentState,
                    enabled = enabled,
                    onClick = remember(onCaseClick, testCase) {
                        TuyaRobotTestCaseClickLambda(onCaseClick, testCase)
                    },
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}
