/*
 * Gives every lazy list item a null key, whatever the item is.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest

class TuyaRobotTestItemKeyLambda :
    Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = null
}
