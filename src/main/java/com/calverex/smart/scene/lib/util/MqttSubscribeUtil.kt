/*
 * Turns push notifications into cold Kotlin Flows, so that callers collect scene and
 * recommendation events instead of managing listeners themselves. Each function builds a
 * callbackFlow that registers a listener when collection starts and removes that same listener in
 * awaitClose when the collector is cancelled. Two flows read retained MQTT protocol-400 messages
 * and keep only those whose nested messageType matches their constant. The third relays scene add,
 * delete, enable, disable and update callbacks from a caller-supplied IExecuteService. Listener
 * callbacks push with trySend, so a full or closed channel drops the event and logs it instead of
 * blocking the callback thread.
 */
package com.calverex.smart.scene.lib.util

import com.calverex.sdk.core.PluginManager
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.mqtt.IThingMqttChannel
import com.calverex.smart.android.mqtt.IThingMqttRetainChannelListener
import com.calverex.smart.interior.api.IThingDevicePlugin
import com.calverex.smart.scene.api.service.IExecuteService
import com.calverex.smart.scene.api.service.SceneChangeCallback
import com.calverex.smart.scene.model.home.RecommendSceneUpdateModel
import com.calverex.smart.scene.model.home.SceneChangeTypeV1
import com.calverex.smart.scene.model.home.SceneChangeV1
import com.calverex.smart.scene.model.home.SceneUpdateModel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

object MqttSubscribeUtil {

    private const val TAG = "MqttSubscribe"

    /**
     * Value of the nested messageType that loadRecommendSceneUpdate forwards; other protocol-400
     * messages are ignored.
     */
    private const val RECOMMEND_OPERATE = "recommend_operate"

    /**
     * Value of the nested messageType that loadSceneUpdate forwards.
     */
    private const val GW_MIGRATE = "local_rule_take_over"

    /**
     * 获取MQTT通道实例
     * 获取后可用于监听或注册设备有关的MQTT通道信号
     */
    private val mqttChannelInstance: IThingMqttChannel?
        get() = PluginManager.service(IThingDevicePlugin::class.java)?.mqttChannelInstance

    /**
     * 监听智能推荐更新
     */
    fun loadRecommendSceneUpdate(): Flow<RecommendSceneUpdateModel> =
        callbackFlow<RecommendSceneUpdateModel> {
            // MqttRetainChannel, 使用mqtt400协议
            val mqtt400Listener = IThingMqttRetainChannelListener { message ->
                if (message != null && message.protocol == 400) {
                    // messageType sits one level down, at data.data.messageType; a missing object,
                    // missing key or non-String value all become "", which matches neither
                    // constant.
                    val messageType = (message.data?.getJSONObject("data")?.get("messageType") as? String) ?: ""
                    L.i(TAG, "receive protocol: 400, $messageType")
                    if (messageType == RECOMMEND_OPERATE) {
                        L.d(
                            TAG,
                            "id: ${message.dataId}, fromCloud: ${message.isFromCloud}, data: ${message.data}"
                        )
                        // The payload fields sit two levels below the root, at data.data.data. For
                        // example, a payload of {"ownerId":"h1","recommendId":"r9"} with no
                        // operateType yields ownerId "h1", recommendId "r9" and operateType -1.
                        val data = message.data?.getJSONObject("data")?.getJSONObject("data")
                        val ownerId = (data?.get("ownerId") as? String) ?: ""
                        // Only a value that is already an Int survives the safe cast; a missing
                        // key or any other numeric or string type falls back to -1.
                        val operateType = (data?.get("operateType") as? Int) ?: -1
                        val recommendId = (data?.get("recommendId") as? String) ?: ""
                        // trySend does not suspend. If the channel is closed or its buffer is
                        // full, the model is dropped and only the failure is logged.
                        trySend(
                            RecommendSceneUpdateModel(
                                ownerId = ownerId,
                                operateType = operateType,
                                recommendId = recommendId,
                                messageType = messageType,
                            )
                        ).onFailure { t ->
                            L.e(
                                TAG,
                                "monitorMqtt400 RecommendSceneUpdate{recommendId: ${recommendId}} " +
                                    "Downstream has been cancelled or failed, t: ${t?.message}",
                                t
                            )
                        }
                    }
                }
            }
            // The getter looks up the plugin service again on every access. If it returns null,
            // nothing is registered, and the flow stays open without emitting until it is
            // cancelled.
            mqttChannelInstance?.registerMqttRetainChannelListener(mqtt400Listener)
            L.i(TAG, "start monitorRecommendSceneUpdateMqtt400.")

            // 生命周期结束，关闭监听
            awaitClose {
                // Unregisters the exact listener instance added above, again through a fresh
                // lookup. Without this call the listener would outlive the collector and keep
                // calling trySend on a closed channel.
                mqttChannelInstance?.unRegisterMqttRetainChannelListener(mqtt400Listener)
            }
        }

    /**
     * 监听场景变化（新增、删除、启用、停用、更新）
     */
    fun loadSceneChange(executeService: IExecuteService): Flow<SceneChangeV1> =
        callbackFlow<SceneChangeV1> {
             // A single callback object serves every change type, so registering and unregistering
             // it pairs up exactly. Each override differs only in the SceneChangeTypeV1 it
             // attaches to the scene id.
             val callback = object : SceneChangeCallback {
                // A new scene maps to SCENE_ADD. A failed send is logged with the scene id and the
                // event is lost, not retried.
                override fun onAddScene(sceneId: String) {
                    trySend(
                        SceneChangeV1(
                            sceneId,
                            SceneChangeTypeV1.SCENE_ADD
                        )
                    ).onFailure { t ->
                        L.e(
                            TAG,
                            "onAddScene{sceneId: ${sceneId}} " +
                                "Downstream has been cancelled or failed, t: ${t?.message}",
                            t
                        )
                    }
                }

                // A removed scene maps to SCENE_DELETE, with the same drop-and-log handling when
                // the channel rejects it.
                override fun onDeleteScene(sceneId: String) {
                    trySend(
                        SceneChangeV1(
                            sceneId,
                            SceneChangeTypeV1.SCENE_DELETE
                        )
                    ).onFailure { t ->
                        L.e(
                            TAG,
                            "onDeleteScene{sceneId: ${sceneId}} " +
                                "Downstream has been cancelled or failed, t: ${t?.message}",
                            t
                        )
                    }
                }

                // A disabled scene maps to SCENE_DISABLE.
                override fun onDisableScene(sceneId: String) {
                    trySend(
                        SceneChangeV1(
                            sceneId,
                            SceneChangeTypeV1.SCENE_DISABLE
                        )
                    ).onFailure { t ->
                        L.e(
                            TAG,
                            "onDisableScene{sceneId: ${sceneId}} " +
                                "Downstream has been cancelled or failed, t: ${t?.message}",
                            t
                        )
                    }
                }

                // An enabled scene maps to SCENE_ENABLE.
                override fun onEnableScene(sceneId: String) {
                    trySend(
                        SceneChangeV1(
                            sceneId,
                            SceneChangeTypeV1.SCENE_ENABLE
                        )
                    ).onFailure { t ->
                        L.e(
                            TAG,
                            "onEnableScene{sceneId: ${sceneId}} " +
                                "Downstream has been cancelled or failed, t: ${t?.message}",
                            t
                        )
                    }
                }

                // An edited scene maps to SCENE_UPDATE.
                override fun onUpdateScene(sceneId: String) {
                    trySend(
                        SceneChangeV1(
                            sceneId,
                            SceneChangeTypeV1.SCENE_UPDATE
                        )
                    ).onFailure { t ->
                        L.e(
                            TAG,
                            "onUpdateScene{sceneId: ${sceneId}} " +
                                "Downstream has been cancelled or failed, t: ${t?.message}",
                            t
                        )
                    }
                }
            }
            // The service is passed in by the caller, so each collection registers on whichever
            // IExecuteService instance the flow was built with.
            executeService.registerDeviceMqttListener(callback)
            L.i(TAG, "registerDeviceMqttListener to monitor scene change mqtt.")
            // Suspends the producer until the collector cancels. callbackFlow throws
            // IllegalStateException if its block returns without awaitClose.
            awaitClose {
                L.e(TAG, "monitor scene change mqtt close, unRegisterSceneChangeMqttListener!")
                // Removes the same callback object registered above, so repeated collections do
                // not pile up listeners on the service.
                executeService.unRegisterDeviceMqttListener(callback)
            }
        }

    /**
     * 监听场景更新（mqtt400 local_rule_take_over 消息）
     */
    fun loadSceneUpdate(): Flow<SceneUpdateModel> =
        callbackFlow<SceneUpdateModel> {
            // MqttRetainChannel, 使用mqtt400协议
            val mqtt400Listener = IThingMqttRetainChannelListener { message ->
                if (message != null && message.protocol == 400) {
                    // Reads the messageType the same way as the recommendation flow, but this flow
                    // only continues for the gateway-migration value.
                    val messageType = (message.data?.getJSONObject("data")?.get("messageType") as? String) ?: ""
                    L.i(TAG, "receive protocol: 400, $messageType")
                    if (messageType == GW_MIGRATE) {
                        L.d(
                            TAG,
                            "id: ${message.dataId}, fromCloud: ${message.isFromCloud}, data: ${message.data}"
                        )
                        // Fields come from data.data.data. A payload missing gwId and linkageType
                        // gives gwId "" and linkageType -1, while ruleId and ownerId come through
                        // as sent.
                        val data = message.data?.getJSONObject("data")?.getJSONObject("data")
                        val ownerId = (data?.get("ownerId") as? String) ?: ""
                        val gwId = (data?.get("gwId") as? String) ?: ""
                        // As with operateType, a linkageType that is not an Int at runtime becomes
                        // -1, so collectors should treat -1 as unknown.
                        val linkageType = (data?.get("linkageType") as? Int) ?: -1
                        val ruleId = (data?.get("ruleId") as? String) ?: ""
                        // The send is non-blocking and reports failure through onFailure. The
                        // ruleId is logged so a dropped migration event can be traced.
                        trySend(
                            SceneUpdateModel(
                                ownerId = ownerId,
                                gwId = gwId,
                                linkageType = linkageType,
                                ruleId = ruleId,
                                messageType = messageType,
                            )
                        ).onFailure { t ->
                            L.e(
                                TAG,
                                "monitorMqtt400 onSceneUpdate{ruleId: ${ruleId}} " +
                                        "Downstream has been cancelled or failed, t: ${t?.message}",
                                t
                            )
                        }
                    }
                }
            }
            // This registers an independent listener on the same retain channel. Collecting both
            // protocol-400 flows therefore means each message is parsed twice, once per listener.
            mqttChannelInstance?.registerMqttRetainChannelListener(mqtt400Listener)
            L.i(TAG, "start monitorSceneUpdateMqtt400.")

            // 生命周期结束，关闭监听
            awaitClose {
                // This closes the listener for this flow only; a listener registered by
                // loadRecommendSceneUpdate stays in place until its own collector is cancelled.
                mqttChannelInstance?.unRegisterMqttRetainChannelListener(mqtt400Listener)
            }
        }
}
