/*
 * Click handler that passes a schema id and the string form of its current value to onRawClick; it
 * is used for raw and bitmap rows.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps

import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.datasource.model.shared.TuyaDpSchema
import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.datasource.model.shared.TuyaDpSchemaValues

class TuyaDpRawClickAction(
    private val onRawClick: (String, String) -> Unit,
    private val schema: TuyaDpSchema,
    private val values: TuyaDpSchemaValues
) : Function0<Unit> {
    override fun invoke() {
        onRawClick(schema.id, values.currentValue.toString())
    }
}
