package com.calverex.smart.camera.middleware

import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TimeoutCallbackHolderTest {

    @Test
    fun anUnansweredQueryReportsATimeoutOnce() {
        val errors = mutableListOf<List<String?>>()
        val holder = TimeoutCallbackHolder(
            "dp-7",
            object : ResponseCallback {
                override fun invoke(tag: String?, result: Any?) {}
            },
            object : ErrorCallback {
                override fun invoke(tag: String?, code: String?, message: String?) { errors += listOf(tag, code, message) }
            },
            3000L
        )
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertEquals(emptyList<List<String?>>(), errors)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertEquals(listOf(listOf("dp-7", "-1402", "time out")), errors)
        assertNull(holder.timeoutThread)
    }
}
