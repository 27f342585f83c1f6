/*
 * Forwards a tap on an error toast to the home view model, carrying the alert's code and
 * criticality in the intent.
 */
package com.zensavo.dralalor.home

import com.zensavo.dralalor.beans.LocalRobotAlert

internal class ErrorToastClickedAction(
    private val receiver: HomeScreenActions
) :
    (Int, LocalRobotAlert.Alert.Criticality) -> Unit {

    /**
     * Both arguments go into the intent unchanged and in the same order.
     */
    override fun invoke(alertCode: Int, alertCriticality: LocalRobotAlert.Alert.Criticality) {
        receiver.run {
            viewModel.onUserIntent(
                HomeContract.HomeUserIntent.ErrorToastClicked(
                    alertCode,
                    alertCriticality
                )
            )
        }
    }
}
