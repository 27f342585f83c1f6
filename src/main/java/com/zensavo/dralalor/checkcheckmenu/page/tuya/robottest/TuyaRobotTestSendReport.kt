/*
 * A () -> Unit callback; invoking it only emits SendTestReportClicked, leaving any sending of the
 * report to the view model.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest

/**
 * Request sending the robot test report.
 */
internal class TuyaRobotTestSendReport(private val actions: TuyaRobotTestScreenActions) : () -> Unit {
    override fun invoke() {
        actions.viewModel.onUserIntent(TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestCheckCheckMenuUserIntent.SendTestReportClicked)
    }
}
