/*
 * A no-argument callback that forwards the cancel-tests click to the screen's view model as a user
 * intent.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest

/**
 * Cancel the pending tests.
 */
internal class TuyaRobotTestCancelTests(private val actions: TuyaRobotTestScreenActions) : () -> Unit {
    override fun invoke() {
        actions.viewModel.onUserIntent(TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestCheckCheckMenuUserIntent.CancelTestsClicked)
    }
}
