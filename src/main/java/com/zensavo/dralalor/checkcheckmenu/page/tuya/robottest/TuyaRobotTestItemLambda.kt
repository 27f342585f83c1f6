/*
 * Reads the item at index, throwing if the index is out of range, then returns null.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest

class TuyaRobotTestItemLambda(private val items: List<Any>) :
    Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
