package com.calverex.smart.scene.execute

import com.alibaba.fastjson.JSON
import com.calverex.smart.android.mqtt.MqttMessageBean
import com.calverex.smart.scene.execute.model.ActionExecuteResult
import com.calverex.smart.scene.execute.model.ActionExecuteStatus
import com.calverex.smart.scene.execute.model.ExecuteScene
import com.calverex.smart.scene.model.action.SceneAction
import java.util.Timer
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.channels.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class MonitorMqtt400FlowTest {

    private fun action(executor: String) = SceneAction().apply { actionExecutor = executor; entityId = "dev1" }

    @Test
    fun aResultMessageForTheActionSettlesItAndClosesTheFlow() = runBlocking {
        val result = ActionExecuteResult("a1", action("ruleTrigger"))
        val scene = ExecuteScene("s1", listOf(result.action), false, null, true)
        val succeeded = AtomicBoolean()
        val updated = mutableSetOf<String>()
        val message = MqttMessageBean().apply {
            protocol = 400
            data = JSON.parseObject(
                """{"data":{"messageType":"linkage_action_result","data":{"success":true,"resultData":{"actionId":"a1"}}}}"""
            )
        }

        val sent = produce<List<ActionExecuteResult>>(capacity = Channel.UNLIMITED) {
            MonitorMqtt400Flow.onProtocol400Message(0, result, Timer(), scene, listOf(result), succeeded, updated, this, message)
        }.toList()

        assertEquals(listOf(ActionExecuteStatus.EXECUTE_ACTION_RESULT_SUCCESS), sent.single().map { it.executeStatus })
        assertTrue(succeeded.get())
        assertEquals(setOf("a1"), updated)
    }

    @Test
    fun anEnergyActionOnAnUnknownDeviceEndsAsRemovedWithoutWaiting() = runBlocking {
        val result = ActionExecuteResult("a2", action("energyDpIssue"))
        val scene = ExecuteScene("s1", listOf(result.action), false, null, true)

        val sent = produce<List<ActionExecuteResult>>(capacity = Channel.UNLIMITED) {
            MonitorMqtt400Flow.monitorMqtt400Flow(result, scene, listOf(result), 0, AtomicBoolean(), mutableSetOf(), this)
        }.toList()

        assertEquals(ActionExecuteStatus.EXECUTE_ACTION_RESULT_REMOVE, sent.single().single().executeStatus)
    }
}
