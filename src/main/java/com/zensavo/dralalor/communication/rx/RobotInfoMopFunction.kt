/*
 * Sends one mop setting as an intent through the context of the robot infos actions dispatcher.
 * The kind picks the action and its extra key, and the value string is passed through unchanged.
 */
package com.zensavo.dralalor.communication.rx

import android.content.Intent
import com.zensavo.dralalor.communication.actiondispatcher.AbsActionsDipatcher
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary
import io.reactivex.disposables.Disposable

/**
 * On subscription, sends the mop drying duration (kind 0) or mop wash frequency intent.
 */
class RobotInfoMopFunction(val dispatcher: RobotInfoRxActionsDispatcher, val value: String, val kind: Int) : Function1<Disposable, Unit> {
    /**
     * The Disposable is not used. The value is not parsed or checked here, so an empty string is
     * sent as it is.
     */
    override fun invoke(it: Disposable) {
        // Kind 0 selects the drying duration, and any other number, such as 1 or -1, selects the
        // wash frequency. Each branch pairs its action with its own argument key, so adding a
        // setting means changing both together.
        when (kind) {
            0 -> {
                val robotInfosActionsDispatcher = dispatcher.robotInfosActionsDispatcher
                val intent = Intent(RobotInfosDictionary.Actions.SET_AUTO_MOP_DRYING_DURATION.key)
                intent.putExtra(RobotInfosDictionary.Arguments.AUTO_MOP_DRYING_DURATION.key, value)
                AbsActionsDipatcher.sendIntent(robotInfosActionsDispatcher.context, intent)
            }
            else -> {
                val robotInfosActionsDispatcher = dispatcher.robotInfosActionsDispatcher
                val intent = Intent(RobotInfosDictionary.Actions.SET_MOP_WASH_FREQUENCY.key)
                intent.putExtra(RobotInfosDictionary.Arguments.MOP_WASH_FREQUENCY.key, value)
                AbsActionsDipatcher.sendIntent(robotInfosActionsDispatcher.context, intent)
            }
        }
    }
}
