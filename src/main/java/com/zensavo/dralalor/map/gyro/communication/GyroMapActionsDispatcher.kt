/*
 * Sends gyro map requests and stop commands as broadcast intents, using the keys in
 * GyroMapDictionary, for GyroMapActionsReceiver to handle.
 */
package com.zensavo.dralalor.map.gyro.communication

import android.content.Context
import android.content.Intent

import com.zensavo.dralalor.communication.actiondispatcher.AbsActionsDipatcher

class GyroMapActionsDispatcher(context: Context) : AbsActionsDipatcher(context) {

    fun stopLiveMode() {
        val intent = Intent(GyroMapDictionary.Actions.STOP_LIVE_MODE.key)
        sendBroadcast(context, intent)
    }

    /**
     * isLiveMode defaults to false, so unless the caller asks for live mode, polling ends after
     * the first non-empty batch.
     */
    fun getGyroMapFromMapId(mapId: String, isLiveMode: Boolean = false) {
        val intent = Intent(GyroMapDictionary.Actions.GET_GYRO_MAP.key)
        intent.putExtra(GyroMapDictionary.Arguments.MAP_ID.key, mapId)
        intent.putExtra(GyroMapDictionary.Arguments.IS_LIVE_MODE.key, isLiveMode)
        sendBroadcast(context, intent)
    }

}
