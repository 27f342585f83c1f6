package com.calverex.smart.scene.lib.util

import com.calverex.smart.scene.api.service.IExecuteService
import com.calverex.smart.scene.api.service.SceneChangeCallback
import com.calverex.smart.scene.model.home.SceneChangeTypeV1
import com.calverex.smart.scene.model.home.SceneChangeV1
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MqttSubscribeUtilTest {

    @Test
    fun sceneChangeCallbacksFlowAsTypedChangesAndUnregisterOnClose() = runBlocking {
        var registered: SceneChangeCallback? = null
        val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IExecuteService::class.java)) { _, method, args ->
            when (method.name) {
                "registerDeviceMqttListener" -> registered = args[0] as SceneChangeCallback
                "unRegisterDeviceMqttListener" -> if (args?.getOrNull(0) === registered) registered = null
            }
            null
        } as IExecuteService

        val changes = mutableListOf<SceneChangeV1>()
        val job = launch { MqttSubscribeUtil.loadSceneChange(service).take(2).toList(changes) }
        withTimeout(10_000) { while (registered == null) yield() }
        registered!!.onAddScene("s1")
        registered!!.onDisableScene("s2")
        job.join()

        assertEquals(
            listOf(SceneChangeV1("s1", SceneChangeTypeV1.SCENE_ADD), SceneChangeV1("s2", SceneChangeTypeV1.SCENE_DISABLE)),
            changes
        )
        assertNull(registered)
    }
}
