/*
 * Parses a device's schemaExt JSON into a map keyed by schema id. It then classifies one
 * datapoint's inputType against four DeviceDpValueType entries, falling back to the normal type.
 */
package com.calverex.scene.core.util

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.calverex.smart.scene.lib.util.DeviceUtil
import com.calverex.smart.scene.model.constant.DeviceDpValueType
import com.calverex.smart.scene.model.device.SchemaExt

object DeviceUtils {

    /**
     * The checks run in a fixed order: countdown, countdown_1, percent, then percent_1, and the
     * first equal type wins. An unknown dpId gives a null inputType, which ends at
     * DP_VALUE_TYPE_NORMAL unless one of those types is itself null.
     */
    fun getDeviceDpValueType(deviceId: String, dpId: Int?): DeviceDpValueType {
        val schemaExtMap = getSchemaMap(deviceId)
        val schema = schemaExtMap[dpId]
        val temp = DeviceDpValueType.DP_VALUE_TYPE_COUNTDOWN
        return if (TextUtils.equals(schema?.inputType, temp.type)) {
            temp
        } else {
            val temp1 = DeviceDpValueType.DP_VALUE_TYPE_COUNTDOWN_1
            if (TextUtils.equals(schema?.inputType, temp1.type)) {
                temp1
            } else {
                val temp2 = DeviceDpValueType.DP_VALUE_TYPE_PERCENT
                if (TextUtils.equals(schema?.inputType, temp2.type)) {
                    temp2
                } else {
                    val temp3 = DeviceDpValueType.DP_VALUE_TYPE_PERCENT_1
                    if (TextUtils.equals(schema?.inputType, temp3.type)) {
                        temp3
                    } else {
                        DeviceDpValueType.DP_VALUE_TYPE_NORMAL
                    }
                }
            }
        }
    }

    /**
     * Returns an empty map when the device is not found, its schemaExt is empty, or parsing yields
     * null.
     */
    fun getSchemaMap(devId: String): Map<Int?, SchemaExt> {
        val map: HashMap<Int?, SchemaExt> = hashMapOf()
        val deviceBean = DeviceUtil.getDevice(devId)
        if (deviceBean != null) {
            if (!TextUtils.isEmpty(deviceBean.schemaExt)) {
                val ctx = SchemaExt::class.java
                val schemaExtList = JSON.parseArray(deviceBean.schemaExt, ctx)
                if (schemaExtList != null) {
                    val resultList: List<SchemaExt?> = schemaExtList.map {
                        // Entries are put in list order, so when two schemas share an id, the
                        // later one replaces the earlier.
                        map.put(it.id, it)
                    }
                }
            }
        }
        return map
    }

}
