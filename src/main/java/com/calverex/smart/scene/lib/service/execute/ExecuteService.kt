/*
 * Singleton implementation of IExecuteService that runs scenes and publishes device, group, mesh
 * and infrared data points, mostly by handing calls straight to DeviceUtil. Cloud scene execution
 * and the standard-info request go through one shared SceneBusiness, whose Business.ResultListener
 * results are turned into IResultCallback onSuccess or onError calls. executeScene picks cloud,
 * local or MQTT execution from the scene's gateway and its local online state. Scene-change
 * notifications use one lazily created DeviceMqttProtocolListener held in mqttCallback:
 * registering adds a SceneChangeCallback to it and hooks it into DeviceUtil, and the two
 * unregister methods either drop one callback or detach the whole listener.
 */
package com.calverex.smart.scene.lib.service.execute

import android.annotation.SuppressLint
import com.calverex.sdk.aistream.AiStreamLogger
import com.zensavo.dralalor.LogMessages
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.interior.device.IDeviceMqttProtocolListener
import com.calverex.smart.interior.device.confusebean.MQ_401_SmartEnableUpdate
import com.calverex.smart.scene.api.service.IExecuteService
import com.calverex.smart.scene.api.service.SceneChangeCallback
import com.calverex.smart.scene.lib.service.SceneBusiness
import com.calverex.smart.scene.lib.util.DeviceUtil
import com.calverex.smart.scene.model.NormalScene
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.bean.BatchExecutionDps

@SuppressLint("ThingCheckDestroy")
object ExecuteService : IExecuteService {
    /**
     * One instance serves all cloud execution and standard-info requests.
     */
    private val executeBusiness = SceneBusiness()
    /**
     * Volatile so a listener set or cleared on one thread is seen by the others.
     */
    @Volatile
    private var mqttCallback: IDeviceMqttProtocolListener<MQ_401_SmartEnableUpdate>? = null
    /**
     * Does no cleanup; the MQTT listener stays hooked into DeviceUtil until
     * unRegisterDeviceMqttListener() is called.
     */
    override fun onDestroy() {
    }

    override fun registerDeviceListener(deviceId: String, listener: (String, String) -> Unit) {
        DeviceUtil.registerDeviceListener(deviceId, listener)
    }

    override fun registerGroupListener(groupId: Long, listener: (Long, String) -> Unit) {
        DeviceUtil.registerGroupDeviceListener(groupId, listener)
    }

    /**
     * Routing order: a scene with no actions or no gateway id, or whose gateway device is not
     * found, runs on the cloud by scene id; otherwise it runs locally when the gateway is locally
     * online, else over MQTT. For example, a scene with actions and gwId "gw1" whose device is not
     * locally online goes to executeSceneMqtt(device.devId, scene id).
     */
    override fun executeScene(normalScene: NormalScene, callback: IResultCallback?) {
        if (normalScene.actions.isNullOrEmpty() || normalScene.gwId.isNullOrEmpty()) {
            executeSceneOnCloud(normalScene.id, callback)
            return
        }

        val device = DeviceUtil.getDevice(normalScene.gwId)
        if (null == device) {
            executeSceneOnCloud(normalScene.id, callback)
            return
        }
        if (device.isLocalOnline) {
            // The id passed on is the found device's devId, not the gwId string from the scene.
            executeLocalSceneNew(device.devId, normalScene.id, callback)
        } else {
            executeSceneMqtt(device.devId, normalScene.id, callback)
        }
    }

    override fun executeSceneMqtt(gatewayId: String, sceneId: String, callback: IResultCallback?) {
        DeviceUtil.executeSceneMqtt(gatewayId, sceneId, callback)
    }

    override fun executeSceneOnCloud(sceneId: String, callback: IResultCallback?) {
        // The Boolean result is not checked; only which listener method is called decides success
        // or error.
        executeBusiness.executeScene(sceneId, object : Business.ResultListener<Boolean> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
                // Logs the scene id with the server's error code and message before reporting the
                // failure.
                AiStreamLogger.appendAndLog(
                    StringBuilder().append(sceneId).append(" code:").append(bizResponse?.errorCode).append(" error:"),
                    bizResponse?.errorMsg,
                    "cloudScene publish"
                )

                // errorCode and errorMsg are both null when no business response came back.
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
                LogMessages.appendAndLog(StringBuilder(), sceneId, " success", "cloudScene publish")

                callback?.onSuccess()
            }
        })
    }

    override fun executeLocalScene(gatewayId: String, gid: String, sid: String, callback: IResultCallback?) {
        DeviceUtil.executeLocalScene(gatewayId, gid, sid, callback)
    }

    override fun executeLocalSceneNew(gatewayId: String, sceneId: String, callback: IResultCallback?) {
        DeviceUtil.executeLocalSceneNew(gatewayId, sceneId, callback)
    }


    override fun publishDps(deviceId: String, dps: String, callback: IResultCallback?) {
        DeviceUtil.publishDps(deviceId, dps, callback)
    }

    override fun groupPublishDps(groupId: Long, dps: String, callback: IResultCallback?) {
        DeviceUtil.groupPublishDps(groupId, dps, callback)
    }

    override fun unRegisterDevListener(deviceId: String) {
        DeviceUtil.unRegisterDevListener(deviceId)
    }

    override fun unRegisterGroupListener(groupId: Long) {
        DeviceUtil.unRegisterGroupListener(groupId)
    }

    override fun registerMeshDeviceListener(meshId: String, listener: (String, String) -> Unit) {
        DeviceUtil.registerMeshDeviceListener(meshId, listener)
    }

    override fun unRegisterMeshDevListener(meshId: String) {
        DeviceUtil.unRegisterMeshDevListener(meshId)
    }

    override fun infraredPublishDps(
        infraGwId: String,
        subDeviceId: String,
        actionDps: String,
        reportDps: String,
        callback: IResultCallback?,
    ) {
        DeviceUtil.infraredPublishDps(infraGwId, subDeviceId, actionDps, reportDps, callback)
    }

    override fun meshDevicePublishDps(
        meshId: String,
        nodeId: String,
        pcc: String,
        dps: String,
        callback: IResultCallback?,
    ) {
        DeviceUtil.meshDevicePublishDps(meshId, nodeId, pcc, dps, callback)
    }

    override fun meshGroupPublishDps(
        meshId: String,
        localId: String,
        category: String,
        dps: String,
        callback: IResultCallback?,
    ) {
        DeviceUtil.meshGroupPublishDps(meshId, localId, category, dps, callback)
    }

    override fun registerSigMeshDeviceListener(meshId: String, listener: (String, String) -> Unit) {
        DeviceUtil.registerSigMeshDeviceListener(meshId, listener)
    }

    override fun unRegisterSigMeshDevListener(meshId: String) {
        DeviceUtil.unRegisterSigMeshDevListener(meshId)
    }

    override fun sigMeshDevicePublishDps(
        meshId: String,
        nodeId: String,
        pcc: String,
        dps: String,
        callback: IResultCallback?,
    ) {
        DeviceUtil.sigMeshDevicePublishDps(meshId, nodeId, pcc, dps, callback)
    }

    override fun sigMeshGroupPublishDps(
        meshId: String,
        localId: String,
        category: String,
        dps: String,
        callback: IResultCallback?,
    ) {
        DeviceUtil.sigMeshGroupPublishDps(meshId, localId, category, dps, callback)
    }

    override fun registerDeviceMqttListener(callback: SceneChangeCallback) {
        // Created on first registration and reused afterwards, so all callbacks share one
        // listener.
        if (mqttCallback == null) {
            mqttCallback = DeviceMqttProtocolListener()
        }
        (mqttCallback as? DeviceMqttProtocolListener)?.registerCallback(callback)
        mqttCallback?.let {
            // The listener is passed to DeviceUtil again on every call, even when it was already
            // set by an earlier call.
            DeviceUtil.registerDeviceMqttListener(MQ_401_SmartEnableUpdate::class.java, it)
        }
    }

    @Deprecated("Use unRegisterDeviceMqttListener(callback: SceneChangeCallback) instead", ReplaceWith("unRegisterDeviceMqttListener(callback)"))
    override fun unRegisterDeviceMqttListener() {
        // Detaches the shared listener and clears the field, so the callbacks held in it no longer
        // receive messages; the next registerDeviceMqttListener builds a new, empty listener.
        mqttCallback?.let {
            DeviceUtil.unRegisterDeviceMqttListener(MQ_401_SmartEnableUpdate::class.java, it)
            mqttCallback = null
        }
    }

    /**
     * Removes only the given callback; the listener stays attached to DeviceUtil even when its
     * list becomes empty, and then a message just reaches no callback.
     */
    override fun unRegisterDeviceMqttListener(callback: SceneChangeCallback) {
        if (mqttCallback == null) return
        (mqttCallback as? DeviceMqttProtocolListener)?.unregisterCallback(callback)
    }

    override fun getStandardInfo(meshIds: MutableList<String>, callback: IResultCallback?) {
        // Forwards only success or failure; the Boolean result is not passed to the callback.
        executeBusiness.getStandardInfo(meshIds, object : Business.ResultListener<Boolean> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
                callback?.onSuccess()
            }
        })
    }

    override fun batchExecuteDeviceDps(
        batchExecutionDpsList: List<BatchExecutionDps>,
        retryCount: Int,
    ) {
        // The list and retry count are passed to DeviceUtil unchanged; no callback reports the
        // outcome here.
        DeviceUtil.batchExecuteDeviceDps(batchExecutionDpsList, retryCount)
    }

}
