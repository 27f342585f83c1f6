/*
 * Zero-argument callback for the clear-report control: each invocation sends one
 * ClearTestReportClicked intent to the wrapped view model and does nothing else.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestCheckCheckMenuUserIntent

internal class TuyaRobotTestClearReportAction(
    private val viewModel: TuyaRobotTestCheckCheckMenuViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onUserIntent(TuyaRobotTestCheckCheckMenuUserIntent.ClearTestReportClicked)
    }
}
