package com.zensavo.dralalor.communication.actiondispatcher

import android.content.Context
import android.content.Intent

import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary

class RobotInfosActionsDispatcher(context: Context) : AbsActionsDipatcher(context) {

    /**
     * The immediate flag is always true here, so this entry point can never ask for a delayed
     * status check.
     */
    fun launchCheckStatus() {
        val actionIntent = Intent(RobotInfosDictionary.Actions.LAUNCH_CHECK_STATUS.key)
        actionIntent.putExtra(RobotInfosDictionary.Arguments.START_CHECK_STATUS_IMMEDIATELY.key, true)

        dispatchAction(actionIntent)
    }

    /** Asks the robot for its id; the answer comes back on the GET_ROBOT_ID result. */
    fun launchGetRobotId() {
        dispatchAction(Intent(RobotInfosDictionary.Actions.GET_ROBOT_ID.key))
    }

    /** Sends [action] with the extras that [extras] puts on its intent. */
    fun send(action: RobotInfosDictionary.Actions, extras: ActionIntent.() -> Unit = {}) {
        send(action.key, extras)
    }
}
