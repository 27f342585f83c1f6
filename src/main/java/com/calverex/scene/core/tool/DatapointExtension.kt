/*
 * Decides whether a scene condition's or action's datapoint is a color-temperature point under the
 * zm_matter strategy. Both extensions look up the device, take the first function schema whose
 * relationDpIdMaps values contain the datapoint id, and require standardCode to contain
 * temp_value, strategyCode to contain zm_matter and the datapoint code to equal
 * color_temp_control.
 */
package com.calverex.scene.core.tool

import com.calverex.smart.scene.lib.util.DeviceUtil
import com.calverex.smart.scene.model.device.DeviceActionData
import com.calverex.smart.scene.model.device.DeviceConditionData
import com.calverex.smart.sdk.bean.ProductStandardConfig

fun DeviceConditionData.isMatterColorTempDp(): Boolean {
    val deviceBean = DeviceUtil.getDevice(deviceId)
    val productStandardConfig = deviceBean?.productStandardConfig
    val functionSchemaList = productStandardConfig?.functionSchemaList
    // A missing device, standard config or schema list leaves this null, so the function returns
    // false.
    val functionSchemaBeans =
        if (deviceBean == null || productStandardConfig == null || functionSchemaList == null) null else getFunctionSchemaBeans(
            functionSchemaList,
            datapointId.toInt()
        )
    // Comparing the null-safe contains results with true makes a null standardCode or strategyCode
    // count as no match.
    if (functionSchemaBeans != null && functionSchemaBeans.standardCode?.contains("temp_value") == true && functionSchemaBeans.strategyCode?.contains(
            "zm_matter"
        ) == true && datapointCode == "color_temp_control"
    ) {
        return true
    }
    return false
}

/**
 * The device id is passed in here rather than read from the receiver, and dpId is used without
 * conversion.
 */
fun DeviceActionData.isMatterColorTempDp(devId: String): Boolean {
    val deviceBean = DeviceUtil.getDevice(devId)
    val productStandardConfig = deviceBean?.productStandardConfig
    val functionSchemaList = productStandardConfig?.functionSchemaList
    val functionSchemaBeans =
        if (deviceBean == null || productStandardConfig == null || functionSchemaList == null) null else getFunctionSchemaBeans(
            functionSchemaList,
            dpId
        )
    if (functionSchemaBeans != null && functionSchemaBeans.standardCode?.contains("temp_value") == true && functionSchemaBeans.strategyCode?.contains(
            "zm_matter"
        ) == true && dpCode == "color_temp_control"
    ) {
        return true
    }
    return false
}

private fun getFunctionSchemaBeans(
    functionSchemaList: List<ProductStandardConfig.FunctionSchemaBean>? = null,
    dpId: Int
): ProductStandardConfig.FunctionSchemaBean? {
    // A null or empty list returns null. If several schemas map the same dpId, list order decides,
    // because the first match wins.
    if (functionSchemaList != null && functionSchemaList.size > 0) {
        for (functionSchemaBean in functionSchemaList) {
            val relationDpIdMaps = functionSchemaBean?.relationDpIdMaps
            // This matches on the map's values, not its keys: a map whose values include 20
            // matches dpId 20, whatever its keys are.
            if (relationDpIdMaps != null && relationDpIdMaps.size > 0 && relationDpIdMaps.containsValue(
                    dpId
                )
            ) return functionSchemaBean
        }
    }
    return null
}
