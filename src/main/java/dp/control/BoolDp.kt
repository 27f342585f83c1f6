/*
 * Turns a boolean data point into display text and into a one-entry JSON command keyed by the dp
 * id. The text is looked up in the supplied message map under keys built from the lowercased
 * schema code.
 */
package dp.control

import com.calverex.smart.android.device.bean.SchemaBean
import com.calverex.smart.dp.parser.api.IBoolDp
import com.calverex.smart.sdk.bean.ProductStandardConfig
import org.json.JSONObject

class BoolDp(
    dpId: String,
    value: Boolean,
    name: String,
    showType: String,
    schema: SchemaBean,
    standardSchema: ProductStandardConfig.FunctionSchemaBean?,
    private val busiMsg: HashMap<String, String>
) : BaseDp<Boolean>(dpId, value, name, TYPE, showType, schema, standardSchema), IBoolDp {

    override fun getDisplayStatus(): String {
        // For code "Switch" and value true the key is "dp_switch_on", and a missing entry yields
        // an empty string.
        val onKey = "dp_${buildBoolKey(value as Boolean)}"
        return busiMsg[onKey] ?: ""
    }

    override fun getDisplayStatusForQuickOp(): String {
        val onKey = "quickop_dp_${buildBoolKey(value as Boolean)}"
        return busiMsg[onKey] ?: ""
    }

    override fun getCommands(status: Boolean): String {
        return JSONObject().apply {
            // Produces, for example, {"1":true} when dpId is "1".
            put(dpId, status)
        }.toString()
    }

    override fun getDisplayMessageForStatus(status: Boolean): String {
        val onKey = "quickop_dp_${buildBoolKey(status)}"
        // Unlike the other lookups, a missing entry returns the key itself rather than an empty
        // string.
        return busiMsg[onKey] ?: onKey
    }

    private fun buildBoolKey(status: Boolean): String {
        return StringBuilder()
            .append(schema.code)
            .append(if (status) "_on" else "_off")
            .toString().lowercase()
    }

    companion object {
        const val TYPE = "bool"
    }

}
