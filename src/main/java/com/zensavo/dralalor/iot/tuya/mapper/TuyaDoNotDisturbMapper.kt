package com.zensavo.dralalor.iot.tuya.mapper

import com.zensavo.dralalor.beans.LocalDoNotDisturbInfo
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.toPaddedHex

object TuyaDoNotDisturbMapper {
    /**
     * Encode a do-not-disturb period to be sent to the robot.
     *
     * @param doNotDisturbInfo
     * @return [String] Hex value of the bytes array.
     */
    fun encodeDoNotDisturb(doNotDisturbInfo: LocalDoNotDisturbInfo): String {
        var hexValues = ""
        // Each field is one byte in two hex digits, giving 7 bytes: 02, start hour, start minute,
        // 00, end hour, end minute, 00. Example: 22:30 to 07:00 gives "02161e0007 0000" without
        // the space, i.e. "02161e00070000".
        val byteHexString =
            2.toPaddedHex(2) + // preset value for do not disturb
                    doNotDisturbInfo.startTime.hour.toPaddedHex(2) +
                    doNotDisturbInfo.startTime.minute.toPaddedHex(2) +
                    "00" +
                    doNotDisturbInfo.endTime.hour.toPaddedHex(2) +
                    doNotDisturbInfo.endTime.minute.toPaddedHex(2)
        // The trailing "00" ends the payload.
        hexValues += byteHexString + "00"
        return hexValues
    }
}
