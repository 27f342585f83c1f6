/*
 * Builds an enum data point whose allowed values come from the schema's property JSON. Each value
 * is paired with a display name taken from the message map under a lowercased quickop key.
 */
package dp.control

import com.alibaba.fastjson.JSON
import com.calverex.smart.android.device.bean.SchemaBean
import com.calverex.smart.dp.parser.api.IEnumDp
import com.calverex.smart.dp.parser.bean.EnumSchemaExt
import com.calverex.smart.sdk.bean.ProductStandardConfig

class EnumDp(
    dpId: String,
    current: String,
    name: String,
    showType: String,
    schema: SchemaBean,
    standardSchema: ProductStandardConfig.FunctionSchemaBean?,
    private val displays: HashMap<String, String>
) : BaseDp<String>(dpId, current, name, TYPE, showType, schema, standardSchema), IEnumDp {
    /**
     * range and names are filled together in init, so names[i] is the label for range[i]. Both
     * lists stay empty when parsing the property yields null.
     */
    override val range = ArrayList<String>()
    override val names = ArrayList<String>()

    init {
        JSON.parseObject(schema.property, EnumSchemaExt::class.java)?.let {
            range.addAll(it.range)
        }
        range.forEach { constEnumName ->
            names.add(
                displays["quickop_dp_${buildEnumKey(constEnumName)}"]
                    ?: buildEnumKey(constEnumName, true)
            )
        }
    }

    private fun buildEnumKey(constValue: String, qKey: Boolean = false): String {
        return StringBuilder()
            .append(if (qKey) "quickop_dp_" else "").append(schema.code)
            .append("_")
            .append(constValue)
            .toString().lowercase()
    }

    override fun getDisplayStatus(): String {
        // This key has no "dp_" prefix (for example "mode_cold"), and a missing entry gives an
        // empty string.
        val securityKey = buildEnumKey((value as String))
        return displays[securityKey] ?: ""
    }

    override fun getDisplayStatusForQuickOp(): String {
        val securityKey = buildEnumKey((value as String), true)
        return displays[securityKey] ?: securityKey
    }

    companion object {
        const val TYPE = "enum"
    }
}
