package com.calverex.smart.camera.middleware

import com.calverex.smart.camera.api.ThingCameraInterface
import com.calverex.smart.camera.ipccamerasdk.p2p.ICameraP2P
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CameraRecyclerTest {

    @Test
    fun aCameraIsTrackedOnceAndItsResourcesAreReleasedOnRecycle() {
        val recycler = CameraRecycler()
        val p2p = object : ICameraP2P {}
        val released = mutableListOf<String>()

        val info = recycler.getOrCreateCameraInfo(p2p)
        assertSame(info, recycler.getOrCreateCameraInfo(p2p))
        info.camera = object : ThingCameraInterface() { override fun destroy() { released += "camera" } }
        info.executor = CameraInfo.Executor { released += "executor" }

        CameraRecycler.recycleCamera(recycler, info)

        assertEquals(listOf("camera", "executor"), released)
        assertTrue(recycler.cameraInfoList.isEmpty() && recycler.cameraP2pMap.isEmpty())
        recycler.recycleExecutor.shutdownNow()
    }
}
