/*
 * Declares a singleton function object that maps an Int index to Any.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps

object TuyaDpItemKeyLambda : (Int) -> Any {
    override fun invoke(index: Int): Any = throw NullPointerException()
}
