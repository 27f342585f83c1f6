/*
 * Returns null for whatever argument it receives, null included.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps

class DpItemsNoKey : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return null
    }
}
