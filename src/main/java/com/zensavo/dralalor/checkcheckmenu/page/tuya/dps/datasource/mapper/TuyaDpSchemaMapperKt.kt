/*
 * Builds the typed value holder for one data point from its remote property description and a raw
 * current value, picking the variant by the type string.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.datasource.mapper

import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.datasource.model.remote.RemoteTuyaDpPropertyModel
import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.datasource.model.shared.TuyaDpSchemaValues

import timber.log.Timber

/**
 * The casts are unchecked: a value of the wrong class throws ClassCastException, and a "value"
 * property without min, max, scale or step throws NullPointerException.
 */
fun RemoteTuyaDpPropertyModel.toSchemaValues(value: Any?): TuyaDpSchemaValues? {
    return when (type) {
        "bool" -> TuyaDpSchemaValues.BooleanType(
            currentValue = value as Boolean
        )
        "enum" -> TuyaDpSchemaValues.EnumType(
            currentValue = value as String,
            entries = range.orEmpty()
        )
        "value" -> TuyaDpSchemaValues.ValueType(
            currentValue = value as Int,
            unit = unit,
            min = min!!,
            max = max!!,
            scale = scale!!,
            step = step!!
        )
        "bitmap" -> TuyaDpSchemaValues.BitmapType(
            currentValue = value,
            entries = label.orEmpty()
        )
        "raw" -> TuyaDpSchemaValues.RawType(
            currentValue = value
        )
        else -> {
            // Unrecognised types are logged and return null, so callers must handle a missing
            // schema.
            Timber.e("Tuya # Dp Property # Unknown type: $type")
            null
        }
    }
}
