/*
 * Lists the states a robot test case can take; each carries a string value that toString returns
 * and that saved results are matched against by the repository.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data

enum class TuyaRobotTestState(val value: String) {
    NOT_LAUNCHED("NOT_LAUNCHED"),
    PENDING("PENDING"),
    IN_PROGRESS("IN_PROGRESS"),
    SUCCESS("SUCCESS"),
    FAIL("FAIL"),
    NOT_APPLICABLE("NOT_APPLICABLE"),
    CONNECTION_LOST("CONNECTION_LOST"),
    TIMEOUT("TIMEOUT");

    override fun toString() = value

    companion object
}
