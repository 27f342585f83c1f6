/*
 * Click handler that sends a schema id and the two boolean choices, true then false, to
 * onOptionSelected.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps

import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.datasource.model.shared.TuyaDpSchema

class TuyaDpBooleanSelectAction(
    private val onOptionSelected: (String, List<Any>) -> Unit,
    private val schema: TuyaDpSchema
) : Function0<Unit> {
    override fun invoke() {
        onOptionSelected(schema.id, listOf(true, false))
    }
}
