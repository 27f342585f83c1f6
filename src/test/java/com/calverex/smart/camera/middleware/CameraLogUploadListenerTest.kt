package com.calverex.smart.camera.middleware

import com.alibaba.fastjson.JSON
import com.calverex.smart.android.mqtt.MqttMessageBean
import java.util.Timer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CameraLogUploadListenerTest {

    @Test
    fun aFailedUploadMessageStopsTheTimerAndReportsTheDevice() {
        val results = mutableListOf<Pair<String, Boolean>>()
        val task = LogUploadTask().apply {
            timer = Timer()
            listener = LogUploadTask.Listener { devId, success, _ -> results += devId to success }
        }
        val listener = CameraLogUploadListener(task)

        listener.onMessageReceived(MqttMessageBean().apply { protocol = 44; data = JSON.parseObject("{}") })
        listener.onMessageReceived(MqttMessageBean().apply {
            protocol = 45
            data = JSON.parseObject("""{"data":{"success":false,"devId":"cam1"}}""")
        })

        assertEquals(listOf("cam1" to false), results)
        assertNull(task.timer)
    }
}
