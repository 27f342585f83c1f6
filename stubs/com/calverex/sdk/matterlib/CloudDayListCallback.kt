// Stand-in for the holder of the Matter BLE payload's command bytes, under the name MatterClustersOperate gives it.
package com.calverex.sdk.matterlib

object CloudDayListCallback {
    /** The command byte of the BLE authentication payload MatterClustersOperate builds (the stand-in's own value). */
    const val PAYLOAD_COMMAND_SEND_AUTH_DATA = 0x01
}
