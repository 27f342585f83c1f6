package com.calverex.smart.camera.middleware.p2p

import com.calverex.smart.camera.ipccamerasdk.IPCThingP2PCamera
import com.calverex.smart.camera.ipccamerasdk.virtual.ThingVirtualCamera
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class CameraStrategyTest {

    @Test
    fun eachProviderTypeGetsItsCameraClassAndAnUnknownOneIsRefused() {
        assertEquals(IPCThingP2PCamera::class.java, CameraStrategy.getCamera(2))
        assertEquals(ThingVirtualCamera::class.java, CameraStrategy.getCamera(9))
        assertThrows(ClassNotFoundException::class.java) { CameraStrategy.getCamera(1) }
        assertThrows(RuntimeException::class.java) { CameraStrategy.getCamera(5) }
    }
}
