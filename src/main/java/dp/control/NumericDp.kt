/*
 * Presents an integer data point using the numeric schema parsed from the property JSON, which
 * supplies range, scale, step and unit. The display unit is resolved once, during construction,
 * from the message map. Both status methods format the raw integer the same way: as a percentage
 * of the min–max range for the two percent show types, otherwise divided by a power of ten with
 * the unit appended. Commands are one-entry JSON objects keyed by the dp id.
 */
package dp.control

import com.alibaba.fastjson.JSON
import com.calverex.smart.android.device.bean.SchemaBean
import com.calverex.smart.android.device.bean.ValueSchemaBean
import com.calverex.smart.dp.parser.api.INumDp
import com.calverex.smart.sdk.bean.ProductStandardConfig
import org.json.JSONObject

class NumericDp(
    dpId: String,
    value: Int,
    name: String,
    showType: String,
    schema: SchemaBean,
    standardSchema: ProductStandardConfig.FunctionSchemaBean?,
    displays: HashMap<String, String>
) : BaseDp<Int>(
    dpId,
    value,
    name,
    TYPE,
    showType,
    schema,
    standardSchema
), INumDp {

    private val busiMsg: HashMap<String, String>
    /**
     * Property initializers and init blocks run in declaration order, so this is set before the
     * init block at the bottom, which needs it to resolve the unit.
     */
    private val valueSchema: ValueSchemaBean = JSON.parseObject(
        schema.property,
        ValueSchemaBean::class.java
    )

    override fun getCommands(status: Int): String {
        return JSONObject().apply {
            put(dpId, status)
        }.toString()
    }

    override fun getDisplayStatus(): String {
        // Both status methods return identical text for the same value.
        return formatValue((value as Number).toInt())
    }

    override fun getDisplayStatusForQuickOp(): String {
        return formatValue((value as Number).toInt())
    }

    /**
     * 优先取 quickop_dp_ 前缀的单位文案，其次 dp_ 前缀，都没有时使用 schema 中的 unit
     */
    private fun getDisplayUnit(): String {
        var unit = valueSchema.unit ?: ""
        val qkey = "quickop_dp_${buildUnitKey(schema)}"
        val unitKey = busiMsg[qkey]
        if (unitKey != null) {
            unit = unitKey
        } else {
            val key = "dp_${buildUnitKey(schema)}"
            val unitKey1 = busiMsg[key]
            if (unitKey1 != null) {
                unit = unitKey1
            }
        }
        return unit
    }

    /**
     * 显示单位
     *
     * @return String
     */
    override val unit: String

    /**
     * 可以根据 schema 做数据计算再传给 UI 端
     *
     * @param value value
     * @return String
     */
    private fun formatValue(value: Int): String {
        return if (SHOW_TYPE_PERCENT == getDpShowType()) {
            //百分比
            val percent = Math.round(
                (value - valueSchema.min) * 100.0f / (valueSchema.max - valueSchema.min)
            )
            "$percent%"
        } else if (SHOW_TYPE_PERCENT1 == getDpShowType()) {
            //百分比ex
            val percent = Math.round(
                (value - valueSchema.min) * 99.0f / (valueSchema.max - valueSchema.min) + 1
            )
            "$percent%"
        } else {
            val unit = this.unit
            //按 scale 保留小数位
            if (valueSchema.scale > 0) {
                // For value 235 and scale 1, 235 / 10 = 23.5 is printed with one decimal as "23.5"
                // followed by the unit. String.format uses the default locale, so the decimal
                // separator can differ.
                val displayValue =
                    value / Math.pow(10.0, valueSchema.scale.toDouble())
                String.format(
                    "%." + valueSchema.scale + "f",
                    displayValue
                ) + unit
            } else {
                // With a scale of 0 or below, the raw integer is shown unchanged, for example "25"
                // plus the unit.
                value.toString() + unit
            }
        }
    }

    /**
     * 在控制页可展示 value 的最大值
     *
     * @return int
     */
    override val max: Int
        get() = valueSchema.max

    /**
     * 在控制页可展示 value 的最小值
     *
     * @return int
     */
    override val min: Int
        get() = valueSchema.min

    /**
     * 可根据 SCALE 切割展示的 value 值
     * value / (10^scale) + unit
     */
    override val scale: Int
        get() = valueSchema.scale

    /**
     * value 展示的步长
     *
     * @return int
     */
    override val step: Int
        get() = valueSchema.step

    /**
     * 构造单位 key：code + "_unit"（小写），
     * 例如 code 为 temperature_value 时得到 temperature_value_unit
     *
     * @param schemaBean schemaBean
     * @return String
     */
    private fun buildUnitKey(schemaBean: SchemaBean): String {
        val code = schemaBean.code
        return "${code}_unit".lowercase()
    }

    companion object {
        /**
         * 以百分比格式展示
         */
        const val SHOW_TYPE_PERCENT = "percent"

        /**
         * 排除0以外的以百分比格式展示
         */
        const val SHOW_TYPE_PERCENT1 = "percent1"
        const val TYPE = "value"
    }

    init {
        // busiMsg must be assigned before getDisplayUnit runs because that method reads the map.
        // The unit is cached here, so later changes to the map do not alter it.
        busiMsg = displays
        unit = getDisplayUnit()
    }
}
