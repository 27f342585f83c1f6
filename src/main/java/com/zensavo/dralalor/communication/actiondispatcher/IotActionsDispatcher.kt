/*
 * Turns IoT requests into broadcast intents and passes them to the inherited dispatch; pairing
 * checks carry the username and robot id as extras, and other actions go by their dictionary key.
 */
package com.zensavo.dralalor.communication.actiondispatcher

import android.content.Context
import android.content.Intent

import com.zensavo.dralalor.communication.receivers.dictionary.IotDictionnary

class IotActionsDispatcher(context: Context) : AbsActionsDipatcher(context){

    fun checkPairedStatus(username: String, robotId: String) {
        val actionIntent = Intent(IotDictionnary.Actions.CHECK_PAIRED_STATUS.key)
        actionIntent.putExtra(IotDictionnary.Arguments.USERNAME.key, username)
        actionIntent.putExtra(IotDictionnary.Arguments.ROBOT_ID.key, robotId)

        dispatchAction(actionIntent)
    }

    /** Sends [action] with the extras that [extras] puts on its intent. */
    fun send(action: IotDictionnary.Actions, extras: ActionIntent.() -> Unit = {}) {
        // Forwards to the inherited string-keyed send, so only IotDictionnary actions can be sent
        // through this overload.
        send(action.key, extras)
    }
}
