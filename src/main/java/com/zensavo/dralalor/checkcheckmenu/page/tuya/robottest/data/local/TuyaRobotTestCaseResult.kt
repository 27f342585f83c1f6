package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestState

/**
 * Résultat local d'un cas de test.
 */
data class TuyaRobotTestCaseResult(
    val state: TuyaRobotTestState,
    val detail: String = ""
)
