/*
 * Click handler that passes an enum schema's id, together with the entries of its enum values, to
 * the onOptionSelected callback when invoked.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps

import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.datasource.model.shared.TuyaDpSchema
import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.datasource.model.shared.TuyaDpSchemaValues

class TuyaDpEnumSelectAction(
    private val onOptionSelected: (String, List<Any>) -> Unit,
    private val schema: TuyaDpSchema,
    private val values: TuyaDpSchemaValues.EnumType
) : Function0<Unit> {
    override fun invoke() {
        onOptionSelected(schema.id, values.entries)
    }
}
