/*
 * Holds the values each concrete data point passes in and exposes them as final parser properties,
 * so subclasses only supply display text and commands. The show type comes from the constructor
 * and the icon font from the schema's iconname.
 */
package dp.control

import com.calverex.smart.android.device.bean.SchemaBean
import com.calverex.smart.dp.parser.api.IDpParser
import com.calverex.smart.sdk.bean.ProductStandardConfig

abstract class BaseDp<T>(
    final override val dpId: String,
    final override val value: Any?,
    final override val displayTitle: String,
    final override val type: String,
    private val showType: String,
    final override val schema: SchemaBean,
    final override val standardSchema: ProductStandardConfig.FunctionSchemaBean?
) : IDpParser<T> {
    final override fun getDpShowType(): String {
        return showType
    }

    final override fun getIconFont(): String? {
        return schema.iconname
    }
}
