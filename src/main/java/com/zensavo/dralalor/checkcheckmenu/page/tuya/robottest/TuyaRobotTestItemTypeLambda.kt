/*
 * Throws NullPointerException for every index it is called with.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest

class TuyaRobotTestItemTypeLambda :
    Function1<Int, Unit> {
    override fun invoke(index: Int): Unit = throw NullPointerException()
}
