package com.calverex.smart.camera.middleware

import com.calverex.smart.camera.ipccamerasdk.virtual.ThingVirtualCamera
import com.calverex.smart.camera.middleware.weakref.WeakRefHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WeakProgressiveCallbackTest {

    @Test
    fun aVirtualCameraTransfersProgressReachesItsCallbackUntilFinished() {
        val events = mutableListOf<String>()
        val holder = object : WeakRefHolder {
            var held: Any? = null
            override fun addRef(ref: Any?) { held = ref; events += "held" }
            override fun removeRef(ref: Any?) { events += "released" }
        }
        val callback = WeakProgressiveCallback(holder, object : ThingVirtualCamera.VirtualCallback {
            override fun onFinished(data: String?, code: Int) { events += "finished $code" }
            override fun onProgress(progress: Int, phase: Int) { events += "progress $progress" }
            override fun onResponse(data: String?, code: Int) { events += "response $code" }
        })

        callback.onProgress(50, 0)
        callback.onResponse("ok", 0)
        callback.onFinished("done", 0)

        assertEquals(listOf("held", "progress 50", "response 0", "released", "finished 0"), events)
    }
}
