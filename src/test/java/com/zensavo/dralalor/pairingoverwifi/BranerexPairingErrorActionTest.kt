package com.zensavo.dralalor.pairingoverwifi

import com.zensavo.dralalor.pairingoverwifi.branerex.BranerexOverWifiIotErrorElement
import com.zensavo.dralalor.pairingoverwifi.branerex.BranerexPairingErrorAction
import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler
import io.reactivex.Completable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class BranerexPairingErrorActionTest {

    @Test
    fun failedPairingStepIsRecordedWithItsIotError() {
        val handler = PairingErrorHandler()
        val cause = IllegalStateException("timeout")
        BranerexPairingErrorAction(handler, 5).invoke(cause)
        assertEquals(BranerexOverWifiIotErrorElement.CheckPairingStatusFailed, handler.latestError())
        assertEquals(cause, handler.cause)
    }

    @Test
    fun registerDeviceResultFailsTheChainOnlyWhenRefused() {
        val handler = PairingErrorHandler()
        (BranerexPairingErrorAction(handler, 6).invoke(true) as Completable).test().assertComplete()
        assertNull(handler.latestError())

        (BranerexPairingErrorAction(handler, 6).invoke(false) as Completable).test().assertError(Exception::class.java)
        assertEquals(BranerexOverWifiIotErrorElement.RegisterDeviceFailed, handler.latestError())
    }
}
