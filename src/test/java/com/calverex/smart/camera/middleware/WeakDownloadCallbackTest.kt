package com.calverex.smart.camera.middleware

import com.calverex.smart.camera.ipccamerasdk.IPCThingP2PCamera
import com.calverex.smart.camera.middleware.weakref.WeakRefHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WeakDownloadCallbackTest {

    @Test
    fun aDownloadsEventsReachTheCameraHandleAndAFailedAnswerReleasesIt() {
        val events = mutableListOf<String>()
        val holder = object : WeakRefHolder {
            var held: Any? = null
            override fun addRef(ref: Any?) { held = ref; events += "held" }
            override fun removeRef(ref: Any?) { events += "released" }
        }
        val callback = WeakDownloadCallback(holder, object : IPCThingP2PCamera.P2PCameraHandle {
            override fun onDownloadFileProgress(file: String?, progress: Int, total: Int) { events += "$file $progress/$total" }
            override fun onResponse(data: String?, code: Int) { events += "response $code" }
        })

        callback.onDownloadFileProgress("a.mp4", 1, 2)
        callback.onResponse("", -3)

        assertEquals(listOf("held", "a.mp4 1/2", "released", "response -3"), events)
    }
}
