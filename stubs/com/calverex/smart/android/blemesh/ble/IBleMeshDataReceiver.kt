// Stand-in for the cloud IoT SDK's BLE mesh data receiver (not published): gets the data a mesh node sends.
package com.calverex.smart.android.blemesh.ble

fun interface IBleMeshDataReceiver {
    fun onReceive(devId: String?, data: ByteArray?)
}
