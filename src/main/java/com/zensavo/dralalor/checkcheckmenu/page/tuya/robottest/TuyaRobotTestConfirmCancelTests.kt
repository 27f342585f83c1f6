package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest

/**
 * Send the confirmation that the tests should be cancelled.
 */
internal class TuyaRobotTestConfirmCancelTests(private val actions: TuyaRobotTestScreenActions) : () -> Unit {
    /**
     * Sends ConfirmCancelTestsClicked, the second step after CancelTestsClicked; this class does
     * not check that a cancel was requested first.
     */
    override fun invoke() {
        actions.viewModel.onUserIntent(TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestCheckCheckMenuUserIntent.ConfirmCancelTestsClicked)
    }
}
