// Stand-in for the cloud IoT SDK's BLE mesh net-key contract (not published): the member BleMeshControllerManager implements.
package com.calverex.smart.android.blemesh.ble

import com.calverex.smart.sdk.api.IResultCallback

interface IBleMeshNetKey {
    fun updateNetKey(devId: String?, netKey: String?, callback: IResultCallback?)
}
