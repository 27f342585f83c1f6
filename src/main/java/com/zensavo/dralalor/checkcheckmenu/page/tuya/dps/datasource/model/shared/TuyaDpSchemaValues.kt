/*
 * Sealed hierarchy of data point values; each variant narrows currentValue to its own type and
 * adds the metadata it needs, so a when over it can be exhaustive.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.datasource.model.shared

sealed class TuyaDpSchemaValues(open val currentValue: Any? = null) {
    data class BooleanType(override val currentValue: Boolean) : TuyaDpSchemaValues(currentValue)
    data class EnumType(override val currentValue : String, val entries: List<String>) : TuyaDpSchemaValues(currentValue)
    /**
     * Holds min, max, scale and step as received; scale is not applied to currentValue here.
     */
    data class ValueType(override val currentValue : Int, val min: Int, val max: Int, val scale: Int, val step: Int, val unit: String?) : TuyaDpSchemaValues(currentValue)
    data class BitmapType(override val currentValue: Any?, val entries: List<String>) : TuyaDpSchemaValues(currentValue)
    data class RawType(override val currentValue: Any?) : TuyaDpSchemaValues(currentValue)
}
