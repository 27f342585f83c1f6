// Stand-in for the cloud IoT SDK's BLE mesh manager contract (not published): the members BleMeshManager implements.
package com.calverex.smart.android.blemesh.ble

import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.sdk.bean.BleMeshBean

interface IBleMeshManager {
    fun updateBleMeshBean(bleMeshBeans: List<BleMeshBean>?)
    fun getBleMeshBean(meshId: String?): BleMeshBean?
    fun createBleMesh(gid: Long, callback: IThingResultCallback<BleMeshBean?>?)
}
