/*
 * Indexes items, which throws for an out-of-range index, and returns null for every valid one.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps

class DpItemsByIndex(private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
