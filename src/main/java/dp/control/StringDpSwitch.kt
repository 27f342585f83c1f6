/*
 * Builds the JSON command for a string data point: with no strategy it sends the status under
 * dpId, otherwise it fills the strategy template and renames its keys to related data point ids.
 */
package dp.control

import com.calverex.smart.android.device.bean.SchemaBean
import com.calverex.smart.dp.parser.api.IStringDp
import com.calverex.smart.sdk.bean.ProductStandardConfig
import org.json.JSONObject

class StringDpSwitch(
    dpId: String,
    current: String,
    name: String,
    showType: String,
    schema: SchemaBean,
    val functionSchema: ProductStandardConfig.FunctionSchemaBean?
) : BaseDp<String>(dpId, current, name, "string", showType, schema, functionSchema), IStringDp {

    override fun getDisplayStatus() = ""
    override fun getDisplayStatusForQuickOp() = ""

    override fun getCommands(status: String): String? {
        val strategyStr = functionSchema?.strategyValue
        return if (strategyStr.isNullOrEmpty()) {
            JSONObject().apply { put(dpId, status) }.toString()
        } else {
            // "$" in the strategy template stands for the new status
            val strategyStrFourParams = strategyStr.replace("$", status)
            // Throws JSONException if the filled template is not valid JSON. Example: template
            // {"a":$} with status 1 becomes {"a":1}, and if relationDpIdMaps maps a to 20 the
            // result is {"20":1}.
            val config = JSONObject(strategyStrFourParams)
            val jsonObject = JSONObject()
            // The !! holds here because a non-empty strategy can only come from a non-null
            // functionSchema.
            functionSchema!!.relationDpIdMaps.forEach { (key, relationDpId) ->
                val value = config.opt(key)
                if (relationDpId != null && value != null) {
                    jsonObject.putOpt(relationDpId.toString(), value)
                }
            }
            jsonObject.toString()
        }
    }
}
