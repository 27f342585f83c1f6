/*
 * Pairs one test's state with a detail text that may be null.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestState

data class TestResultExport(
    val state: TuyaRobotTestState,
    val detail: String?
)
