// Stand-in for the cloud IoT SDK's scene execute service contract (not published): the members ExecuteService
// implements, written from it.
package com.calverex.smart.scene.api.service

import com.calverex.smart.scene.model.NormalScene
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.bean.BatchExecutionDps

interface IExecuteService {
    fun onDestroy()
    fun registerDeviceListener(deviceId: String, listener: (String, String) -> Unit)
    fun registerGroupListener(groupId: Long, listener: (Long, String) -> Unit)
    fun executeScene(normalScene: NormalScene, callback: IResultCallback?)
    fun executeSceneMqtt(gatewayId: String, sceneId: String, callback: IResultCallback?)
    fun executeSceneOnCloud(sceneId: String, callback: IResultCallback?)
    fun executeLocalScene(gatewayId: String, gid: String, sid: String, callback: IResultCallback?)
    fun executeLocalSceneNew(gatewayId: String, sceneId: String, callback: IResultCallback?)
    fun publishDps(deviceId: String, dps: String, callback: IResultCallback?)
    fun groupPublishDps(groupId: Long, dps: String, callback: IResultCallback?)
    fun unRegisterDevListener(deviceId: String)
    fun unRegisterGroupListener(groupId: Long)
    fun registerMeshDeviceListener(meshId: String, listener: (String, String) -> Unit)
    fun unRegisterMeshDevListener(meshId: String)
    fun infraredPublishDps(infraGwId: String, subDeviceId: String, actionDps: String, reportDps: String, callback: IResultCallback?)
    fun meshDevicePublishDps(meshId: String, nodeId: String, pcc: String, dps: String, callback: IResultCallback?)
    fun meshGroupPublishDps(meshId: String, localId: String, category: String, dps: String, callback: IResultCallback?)
    fun registerSigMeshDeviceListener(meshId: String, listener: (String, String) -> Unit)
    fun unRegisterSigMeshDevListener(meshId: String)
    fun sigMeshDevicePublishDps(meshId: String, nodeId: String, pcc: String, dps: String, callback: IResultCallback?)
    fun sigMeshGroupPublishDps(meshId: String, localId: String, category: String, dps: String, callback: IResultCallback?)
    fun registerDeviceMqttListener(callback: SceneChangeCallback)
    fun unRegisterDeviceMqttListener()
    fun unRegisterDeviceMqttListener(callback: SceneChangeCallback)
    fun getStandardInfo(meshIds: MutableList<String>, callback: IResultCallback?)
    fun batchExecuteDeviceDps(batchExecutionDpsList: List<BatchExecutionDps>, retryCount: Int)
}
