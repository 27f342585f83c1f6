package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.TuyaRobotTestCaseResult
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestCase
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseRequirement
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.IOException

class TuyaRobotTestCaseTest {

    private fun caseThatRuns(body: suspend () -> TuyaRobotTestCaseResult) = object : TuyaRobotTestCase {
        override val id = TuyaRobotTestCaseId.COMMAND_STOP
        override val name = "Stop"
        override val requirement = TuyaRobotTestCaseRequirement.NONE
        override suspend fun isSupported() = true
        override suspend fun setUp() {}
        override suspend fun execute() = body()
        override suspend fun tearDown() {}
    }

    /** A test case's run turns what its execution throws into the state the report shows. */
    @Test
    fun runMapsFailuresToReportStates() = runBlocking {
        val success = TuyaRobotTestCaseResult(TuyaRobotTestState.SUCCESS)
        assertEquals(success, caseThatRuns { success }.run())
        assertEquals(TuyaRobotTestState.TIMEOUT, caseThatRuns { withTimeout(1) { delay(1_000); success } }.run().state)
        assertEquals(TuyaRobotTestState.CONNECTION_LOST, caseThatRuns { throw IOException("socket closed") }.run().state)
        assertEquals(
            TuyaRobotTestCaseResult(TuyaRobotTestState.FAIL, "robot refused"),
            caseThatRuns { throw IllegalStateException("robot refused") }.run()
        )
    }
}
