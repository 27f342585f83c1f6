package com.zensavo.autobus

import com.zensavo.autobus.packet.IdentityPacket
import com.zensavo.autobus.packet.LocalePacket
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.TimeUnit

class AutoBusTest {

    @Test
    fun listenersGetPublishedPacketsAndAnIdentityPacketReplaysTheLastOfEachType() {
        val bus = AutoBus()
        val listener = bus.listen(LocalePacket::class.java).cast(LocalePacket::class.java).test()
        val first = LocalePacket("fr", "FR", "GS_FR", "test")
        val last = LocalePacket("de", "DE", "GS_DE", "test")

        bus.publish(first)
        bus.publish(last)
        // A module joining later asks for the packets it needs: only the last one is replayed.
        bus.publish(IdentityPacket(listOf(LocalePacket::class.java), mutableListOf(), "late module"))

        listener.awaitCount(3, { Thread.sleep(10) }, TimeUnit.SECONDS.toMillis(5))
        listener.assertValues(first, last, last)
        assertEquals(last, bus.stickyEvents[LocalePacket::class.java])
    }
}
