package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestCase

/**
 * This interface defines the methods of a test case constructor.
 */
interface TuyaRobotTestCaseInitializer {

    /**
     * Create a new test case instance with given ID.
     */
    fun createTestCase(id: TuyaRobotTestCaseId): TuyaRobotTestCase

    /**
     * Get requirement of test case with given ID.
     */
    fun requirementFor(id: TuyaRobotTestCaseId): TuyaRobotTestCaseRequirement

}
