/*
 * Adapts the number viewer's (Int) callback to onNumberChange by pairing each new value with the
 * schema id.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps

import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.datasource.model.shared.TuyaDpSchema

class TuyaDpNumberChangeAction(
    private val onNumberChange: (String, Int) -> Unit,
    private val schema: TuyaDpSchema
) : Function1<Int, Unit> {
    override fun invoke(value: Int) {
        onNumberChange(schema.id, value)
    }
}
