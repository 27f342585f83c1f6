// Stand-in for com.calverex.smart.dp.parser.api.IDpParser, an interface of the cloud IoT SDK's data-point parser (not published):
// only the members the project's data-point controls (dp/control, app/dp) implement, written from them.
package com.calverex.smart.dp.parser.api

import com.calverex.smart.android.device.bean.SchemaBean
import com.calverex.smart.sdk.bean.ProductStandardConfig

/** One data point of a device, as a control shows and commands it. */
interface IDpParser<T> {
    val dpId: String
    val value: Any?
    val displayTitle: String
    val type: String
    val schema: SchemaBean
    val standardSchema: ProductStandardConfig.FunctionSchemaBean?
    fun getDpShowType(): String
    fun getIconFont(): String?
    fun getDisplayStatus(): String
    fun getDisplayStatusForQuickOp(): String
    /** The command that sets the data point to this status, a JSON object keyed by data-point id (by default its own id). */
    fun getCommands(status: T): String? = org.json.JSONObject().put(dpId, status).toString()
}

/** A boolean data point. */
interface IBoolDp : IDpParser<Boolean> {
    fun getDisplayMessageForStatus(status: Boolean): String
}

/** An enumerated data point: its values and their labels, index by index. */
interface IEnumDp : IDpParser<String> {
    val range: List<String>
    val names: List<String>
}

/** A numeric data point and its schema's bounds. */
interface INumDp : IDpParser<Int> {
    val unit: String
    val max: Int
    val min: Int
    val scale: Int
    val step: Int
}

/** A string data point. */
interface IStringDp : IDpParser<String>

/** A light's colour data point. */
interface ILightDp : IDpParser<String> {
    val isNewColorData: Boolean
    fun getLightColorDesc(context: android.content.Context): String
    fun getStringColorHSV(hsvPoint: FloatArray, hsvValue: IntArray): String
    val lightColorRange: IntArray
    val colorCurrent: FloatArray?
    val colorMax: IntArray
    val colorMin: IntArray
}
