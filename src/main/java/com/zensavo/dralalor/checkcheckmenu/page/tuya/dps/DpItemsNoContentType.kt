/*
 * Returns null for every index it is given, whatever its value.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps

class DpItemsNoContentType : (Int) -> Any? {
    override fun invoke(it: Int): Any? {
        return null
    }
}
