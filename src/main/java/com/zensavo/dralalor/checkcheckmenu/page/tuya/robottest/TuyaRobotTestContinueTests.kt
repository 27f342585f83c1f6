/*
 * Implements () -> Unit so it can serve as a callback; each call sends ContinueTestsClicked to the
 * view model.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest

/**
 * Confirm that the robot test should continue.
 */
internal class TuyaRobotTestContinueTests(private val actions: TuyaRobotTestScreenActions) : () -> Unit {
    override fun invoke() {
        actions.viewModel.onUserIntent(TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestCheckCheckMenuUserIntent.ContinueTestsClicked)
    }
}
