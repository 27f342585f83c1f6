/*
 * Receives scene-change messages of type MQ_401_SmartEnableUpdate, reads a "type" and a "ruleId"
 * from their smartData, and passes the rule id to every registered SceneChangeCallback through the
 * method that matches the type. Callbacks live in a copy-on-write list, so each dispatch walks a
 * snapshot and a register or unregister during a dispatch does not disturb it.
 */
package com.calverex.smart.scene.lib.service.execute

import com.calverex.smart.android.common.utils.L
import com.calverex.smart.interior.device.IDeviceMqttProtocolListener
import com.calverex.smart.interior.device.confusebean.MQ_401_SmartEnableUpdate
import com.calverex.smart.scene.api.service.SceneChangeCallback
import java.util.concurrent.CopyOnWriteArrayList

internal class DeviceMqttProtocolListener : IDeviceMqttProtocolListener<MQ_401_SmartEnableUpdate> {
    private val TAG = "DeviceMqttProtocolListener"
    private val callbackList = CopyOnWriteArrayList<SceneChangeCallback>()

    override fun onResult(result: MQ_401_SmartEnableUpdate?) {
        L.i(TAG, "MQ_401_SmartEnableUpdate onResult: $result")
        // A null message or a message without smartData is only logged and notifies nobody.
        result?.smartData?.let {
            val type = it.getString("type")
            val sceneId = it.getString("ruleId")
            // Messages without a ruleId are dropped; a null type still goes on and is then matched
            // by no branch.
            if (sceneId != null) {
                notifySceneChange(sceneId, type)
            }
        }
    }

    private fun notifySceneChange(sceneId: String, type: String?) {
        if (callbackList.isEmpty()) {
            return
        }
        callbackList.forEach { callback ->
            try {
                // Only these five type strings trigger a callback; any other or null type is
                // ignored silently.
                when (type) {
                    "enable" -> {
                        callback.onEnableScene(sceneId)
                    }
                    "disable" -> {
                        callback.onDisableScene(sceneId)
                    }
                    "add-simple" -> {
                        callback.onAddScene(sceneId)
                    }
                    "delete-simple" -> {
                        callback.onDeleteScene(sceneId)
                    }
                    "update-simple" -> {
                        callback.onUpdateScene(sceneId)
                    }
                }
            } catch (e: Exception) {
                L.e(TAG, "notifySceneChange error: $e")
            }
        }
    }

    /**
     * Duplicates are judged by equals, so registering the same callback twice leaves one entry and
     * one notification per message.
     */
    fun registerCallback(callback: SceneChangeCallback) {
        if (callbackList.contains(callback)) {
            return
        }
        callbackList.add(callback)
    }
    fun unregisterCallback(callback: SceneChangeCallback) {
        callbackList.remove(callback)
    }
}
