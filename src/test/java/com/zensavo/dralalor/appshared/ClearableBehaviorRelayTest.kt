package com.zensavo.dralalor.appshared

import com.zensavo.dralalor.utils.ClearableBehaviorRelay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ClearableBehaviorRelayTest {

    @Test
    fun resetGoesBackToTheInitialValue() {
        val relay = ClearableBehaviorRelay("idle")
        val seen = relay.observe().test()

        relay.setValue("cleaning")
        relay.reset()

        assertEquals("idle", relay.getValue())
        seen.assertValues("idle", "cleaning", "idle")
    }

    @Test
    fun aRelayWithoutInitialValueEmitsNothingOnReset() {
        val relay = ClearableBehaviorRelay<String>(null)
        val seen = relay.observe().test()

        relay.setValue("docked")
        relay.reset()

        assertNull(relay.getValue())
        seen.assertValues("docked")
    }
}
