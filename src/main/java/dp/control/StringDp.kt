/*
 * Handles a string data point that carries a light color, in one of two string layouts chosen by
 * newColorData. The new layout is twelve hex digits, four per component, with the later two
 * components ranging up to 1000. The old layout puts six RGB hex characters before a four-digit
 * hue and two two-digit components ranging up to 255. colorCurrent parses the stored value into a
 * hue-first float array, getLightColorDesc names that hue, and getStringColorHSV encodes picker
 * values back into the same layout. Commands either fill a strategy template and remap its keys,
 * or send the string under the dp id.
 */
package dp.control

import android.content.Context
import android.graphics.Color
import app.util.HexFormatter
import com.alibaba.fastjson.JSON
import com.calverex.smart.android.device.bean.SchemaBean
import com.calverex.smart.android.device.bean.StringSchemaBean
import com.calverex.smart.dp.parser.R
import com.calverex.smart.dp.parser.api.ILightDp
import com.calverex.smart.sdk.bean.ProductStandardConfig
import org.json.JSONObject
import java.util.regex.Pattern

class StringDp(
    dpId: String,
    current: String,
    name: String,
    showType: String,
    schema: SchemaBean,
    private val funcSchema: ProductStandardConfig.FunctionSchemaBean,
    private val newColorData: Boolean
) : BaseDp<String>(dpId, current, name, TYPE, showType, schema, funcSchema), ILightDp {

    private val stringSchema = JSON.parseObject(schema.property, StringSchemaBean::class.java)

    override fun getDisplayStatus(): String {
        return ""
    }

    override fun getDisplayStatusForQuickOp(): String {
        return ""
    }

    override fun getCommands(status: String): String {
        // Every "$" in the template is replaced by status and the result is parsed as JSON, which
        // throws if it is not valid JSON. Each relationDpIdMaps entry then copies the value found
        // under its key into a new object, under the string form of its mapped id. For template
        // {"c":"$"}, status "ab" and map c→20, the command is {"20":"ab"}. Entries with a null id
        // or no value are dropped, so the result can be "{}".
        val strategy = funcSchema.strategyValue
        if (!strategy.isNullOrEmpty()) {
            val replaceValue = JSONObject()
            val strategyValue = strategy.replace("$", status)
            val json = JSONObject(strategyValue)
            funcSchema.relationDpIdMaps.forEach {
                val dataId = it.key
                val bizId = it.value
                val value = json.opt(dataId)
                if (bizId != null && value != null) {
                    replaceValue.putOpt(bizId.toString(), value)
                }
            }
            return replaceValue.toString()
        }
        return JSONObject().apply {
            put(dpId, status)
        }.toString()
    }

    override val isNewColorData: Boolean
        get() = newColorData

    override fun getLightColorDesc(context: Context): String {
        // Only the first entry, the hue in degrees, is used. Each 30-degree band starting at 15
        // picks a color name, and hues below 15 or from 345 up fall through to red; for example,
        // 200 gives indigo.
        val s = colorCurrent!![0]
        return if (s >= 15 && s < 45) {
            context.getString(R.string.thing_dp_control_color_orange)
        } else if (s >= 45 && s < 75) {
            context.getString(R.string.thing_dp_control_color_yellow)
        } else if (s >= 75 && s < 105) {
            context.getString(R.string.thing_dp_control_color_yellow_green)
        } else if (s >= 105 && s < 135) {
            context.getString(R.string.thing_dp_control_color_green)
        } else if (s >= 135 && s < 165) {
            context.getString(R.string.thing_dp_control_color_cyan_green)
        } else if (s >= 165 && s < 195) {
            context.getString(R.string.thing_dp_control_color_cyan)
        } else if (s >= 195 && s < 225) {
            context.getString(R.string.thing_dp_control_color_indigo)
        } else if (s >= 225 && s < 255) {
            context.getString(R.string.thing_dp_control_color_blue)
        } else if (s >= 255 && s < 285) {
            context.getString(R.string.thing_dp_control_color_purple)
        } else if (s >= 285 && s < 315) {
            context.getString(R.string.thing_dp_control_color_magenta)
        } else if (s >= 315 && s < 345) {
            context.getString(R.string.thing_dp_control_color_purple_red)
        } else {
            context.getString(R.string.thing_dp_control_color_red)
        }
    }

    override fun getStringColorHSV(hsvPoint: FloatArray, hsvValue: IntArray): String {
        if (isNewColorData) {
            // Each entry becomes four lowercase hex digits; [120, 1000, 1000] gives
            // "007803e803e8", which colorCurrent reads back as the same three numbers.
            return if (hsvValue.size >= 3) {
                String.format("%04x", hsvValue[0]) +
                    String.format("%04x", hsvValue[1]) +
                    String.format("%04x", hsvValue[2])
            } else ""
        }
        if (hsvPoint.size >= 3 && hsvValue.size >= 3) {
            // This writes into the caller's array. Brightness is raised to at least 0.1 before the
            // RGB conversion.
            hsvPoint[2] = hsvPoint[2] * 0.9f + 0.1f
            // HSVToColor takes the hue in degrees and the other two entries in 0..1. The RGB hex
            // prefix is followed by the hue as four hex digits, then the other two entries through
            // HexFormatter.
            val rgb = Color.HSVToColor(hsvPoint)
            val color = (HexFormatter.toHex(Color.red(rgb))
                    + HexFormatter.toHex(Color.green(rgb))
                    + HexFormatter.toHex(Color.blue(rgb)))
            val green = "${String.format("%04x", hsvValue[0])}${HexFormatter.toHex(hsvValue[1])}${
                HexFormatter.toHex(hsvValue[2])
            }"
            return "$color$green"
        }
        // Fewer than three entries in either array gives an empty string.
        return ""
    }

    override val lightColorRange: IntArray
        get() {
            // Rebuilt on every read, with one fully saturated, full-brightness color for each
            // whole hue degree from 0 to 360 inclusive.
            val colors = IntArray(361)
            for (i in colors.indices) {
                val hsb = floatArrayOf(i.toFloat(), 1f, 1f)
                colors[i] = Color.HSVToColor(hsb)
            }
            return colors
        }

    override val colorCurrent: FloatArray?
        get() {
            val colorCurrent: FloatArray?
            val newColorStr = value as String
            colorCurrent = if (newColorData) {
                //新颜色
                if (newColorStr.isNotEmpty() && newColorStr.length >= 12) {
                    if (newColorStr.length >= 12 && Pattern.compile("[0-9a-fA-F]+").matcher(newColorStr).matches()) {
                        // A parse failure prints the stack trace and makes the result null.
                        try {
                            floatArrayOf(
                                newColorStr.substring(0, 4).toInt(16).toFloat(),
                                newColorStr.substring(4, 8).toInt(16).toFloat(),
                                newColorStr.substring(8, 12).toInt(16).toFloat()
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    } else {
                        floatArrayOf(0f, 0f, 0f)
                    }
                } else {
                    floatArrayOf(0f, COLOR_MAX, COLOR_MAX)
                }
            } else {
                if (newColorStr.isNotEmpty() && newColorStr.length >= 14) {
                    if (newColorStr.length >= 14 && Pattern.compile("[0-9a-fA-F]+").matcher(newColorStr).matches()) {
                        try {
                            // Skips the first six characters, reads the hue from characters 6–9,
                            // then two hex digits each from 10–11 and 12–13. For example,
                            // "ff0000007880ff" gives [120, 128, 255].
                            floatArrayOf(
                                newColorStr.substring(6, 10).toInt(16).toFloat(),
                                newColorStr.substring(10, 12).toInt(16).toFloat(),
                                newColorStr.substring(12, 14).toInt(16).toFloat()
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    } else {
                        floatArrayOf(0f, 0f, 0f)
                    }
                } else {
                    // A string under fourteen characters gives [0, 1000, 1000], and a long enough
                    // string that is not all hex gives zeros.
                    floatArrayOf(0f, COLOR_MAX, COLOR_MAX)
                }
            }
            return colorCurrent
        }

    override val colorMax: IntArray
        get() {
            return if (newColorData) {
                // Bounds for the two non-hue entries: up to 1000 each in the new layout and 255 in
                // the old. colorMin pairs with these index for index.
                intArrayOf(COLOR_MAX.toInt(), COLOR_MAX.toInt())
            } else {
                intArrayOf(255, 255)
            }
        }

    override val colorMin: IntArray
        get() {
            return if (newColorData) {
                // The new layout's lower bounds are 0 and 10, the old layout's are 0 and
                // COLOR_HEX_MIN_C.
                intArrayOf(COLOR_MIN.toInt(), COLOR_BRIGHTNESS_MIN.toInt())
            } else {
                intArrayOf(0, COLOR_HEX_MIN_C)
            }
        }

    companion object {
        const val TYPE = "string"

        //颜色
        //Color
        private const val COLOR_HEX_MIN_C = 0x1B
        private const val COLOR_MIN = 0f
        private const val COLOR_BRIGHTNESS_MIN = 10f
        private const val COLOR_MAX = 1000f  //0x03e8
    }
}
