package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps

import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.datasource.model.shared.TuyaDpSchema

class TuyaDpItemContentTypeLambda(
    private val items: List<TuyaDpSchema>
) : (Int) -> Any? {
    // Reads the item (bounds check) but gives no content type.
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
