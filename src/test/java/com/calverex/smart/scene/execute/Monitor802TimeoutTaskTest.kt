package com.calverex.smart.scene.execute

import com.calverex.smart.scene.execute.model.ActionExecuteResult
import com.calverex.smart.scene.execute.model.ActionExecuteStatus
import com.calverex.smart.scene.execute.model.ExecuteScene
import com.calverex.smart.scene.model.action.SceneAction
import java.util.Timer
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class Monitor802TimeoutTaskTest {

    @Test
    fun theTimeOutMarksTheActionAndCancelsTheFlow() = runBlocking {
        val result = ActionExecuteResult("a1", SceneAction().apply { actionExecutor = "deviceGroupDpIssue" })
        val scene = ExecuteScene("s1", listOf(result.action), false, "gw1", true)
        val timer = Timer()
        val channel = produce<List<ActionExecuteResult>> {
            timer.schedule(
                Monitor802TimeoutTask(timer, scene, listOf(result), result, 0, AtomicBoolean(), mutableSetOf(), this), 10L
            )
            delay(10_000L)
        }

        assertEquals(ActionExecuteStatus.EXECUTE_ACTION_RESULT_TIME_OUT, channel.receive().single().executeStatus)
        val end = runCatching { channel.receive() }.exceptionOrNull()
        assertTrue(end is CancellationException)
    }
}
