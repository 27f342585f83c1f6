package com.calverex.smart.android.network.quic

import com.calverex.smart.android.network.quic.request.ThingQuicRequestBuilder
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ThingSmartQuicManagerTest {

    @Test
    fun withoutAQuicProviderRequestsFallBackToOkHttp() {
        val quic = ThingSmartQuicManager.getInstance()
        assertFalse(quic.enable(RuntimeEnvironment.getApplication()))

        var downgraded = false
        quic.request(ThingQuicRequestBuilder.Builder(), object : SimpleResponseCallback {
            override fun downgradeToOkhttp() { downgraded = true }
        })
        assertTrue(downgraded)
    }
}
