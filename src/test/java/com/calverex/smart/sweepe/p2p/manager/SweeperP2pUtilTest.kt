package com.calverex.smart.sweepe.p2p.manager

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SweeperP2pUtilTest {

    @Test
    fun downloadedMapFileBecomesHexBeanOfItsKind() {
        val file = File.createTempFile("robot_cleanPath_map", ".bin").apply { writeBytes(byteArrayOf(0x01, 0xAB.toByte(), -1)) }

        val bean = SweeperP2pUtil.fileToByte("dev", SweeperP2pUtil.fileType(file.name), file)!!

        assertEquals("01ABFF", bean.data)
        assertEquals(1, bean.type)
        assertFalse(file.exists())
        assertNull(SweeperP2pUtil.fileToByte("", 0, File.createTempFile("map", ".bin")))
    }
}
