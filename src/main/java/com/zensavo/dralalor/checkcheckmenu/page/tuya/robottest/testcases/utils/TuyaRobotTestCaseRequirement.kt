/*
 * Two values, NONE or MAP, that a robot test case requirement takes.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils

enum class TuyaRobotTestCaseRequirement {
    NONE,
    MAP
}
