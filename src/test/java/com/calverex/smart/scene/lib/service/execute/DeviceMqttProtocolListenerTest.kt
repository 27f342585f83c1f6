package com.calverex.smart.scene.lib.service.execute

import com.alibaba.fastjson.JSONObject
import com.calverex.smart.interior.device.confusebean.MQ_401_SmartEnableUpdate
import com.calverex.smart.scene.api.service.SceneChangeCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceMqttProtocolListenerTest {

    @Test
    fun sceneChangeMessagesReachTheRegisteredCallbacks() {
        val seen = mutableListOf<String>()
        val listener = DeviceMqttProtocolListener()
        listener.registerCallback(object : SceneChangeCallback {
            override fun onEnableScene(sceneId: String) { seen += "enable $sceneId" }
            override fun onDisableScene(sceneId: String) { seen += "disable $sceneId" }
            override fun onAddScene(sceneId: String) { seen += "add $sceneId" }
            override fun onDeleteScene(sceneId: String) { seen += "delete $sceneId" }
            override fun onUpdateScene(sceneId: String) { seen += "update $sceneId" }
        })
        fun message(type: String, ruleId: String?) =
            MQ_401_SmartEnableUpdate().apply { smartData = JSONObject(mapOf("type" to type, "ruleId" to ruleId)) }

        listener.onResult(message("disable", "r1"))
        listener.onResult(message("delete-simple", "r2"))
        listener.onResult(message("unknown", "r3"))
        listener.onResult(message("enable", null))

        assertEquals(listOf("disable r1", "delete r2"), seen)
    }
}
