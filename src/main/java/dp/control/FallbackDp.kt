/*
 * Wraps a data point that no typed class handles, so callers can treat it like any other parser.
 * Its type comes from the schema and its value is the raw one or a NoValue marker. Every text and
 * command method returns an empty string.
 */
package dp.control

import com.calverex.smart.android.device.bean.SchemaBean
import com.calverex.smart.dp.parser.api.IDpParser
import com.calverex.smart.dp.parser.bean.NoValue
import com.calverex.smart.dp.parser.bean.SchemaExt
import com.calverex.smart.sdk.bean.ProductStandardConfig

/**
 *
 * 设计兜底dp
 *
 */
class FallbackDp(
    override val dpId: String,
    private val rawValue: Any?,
    override val schema: SchemaBean,
    override val standardSchema: ProductStandardConfig.FunctionSchemaBean?,
    private val schemaExt: SchemaExt?,
    displays: HashMap<String, String>
) : IDpParser<Any> {
    override val type: String
        get() = schema.schemaType

    override val value: Any
        get() = rawValue ?: NoValue()

    override fun getDisplayStatus(): String {
        return ""
    }

    override fun getDisplayStatusForQuickOp(): String {
        return ""
    }

    override val displayTitle: String
        get() = ""

    override fun getDpShowType(): String {
        // Without a schema extension or an input type, "plain" is used.
        return schemaExt?.inputType ?: "plain"
    }

    override fun getIconFont(): String? {
        return null;
    }

    override fun getCommands(status: Any): String {
        return ""
    }
}
