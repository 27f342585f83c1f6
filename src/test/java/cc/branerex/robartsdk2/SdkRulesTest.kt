package cc.branerex.robartsdk2

import cc.branerex.robartsdk2.internal.data.ProtocolVersion
import cc.branerex.robartsdk2.utils.SDKUtils
import org.junit.Assert.assertEquals
import org.junit.Test

class SdkRulesTest {
    @Test
    fun fixedPointValuesRoundTrip() {
        // positions carry 2 fractional bits, headings 11
        assertEquals(12.25f, SDKUtils.fromFixedPoint(49, 2.toShort()), 0f)
        assertEquals(49, SDKUtils.b(12.25f, 2.toShort()))
        assertEquals(1.5f, SDKUtils.fromFixedPoint(3072, 11.toShort()), 0f)
        assertEquals(0f, SDKUtils.fromFixedPoint(null, 2.toShort()), 0f)
    }

    @Test
    fun protocolVersionsCompareMajorMinorPatch() {
        assertEquals(-1, ProtocolVersion(1, 2, 9).compareTo(ProtocolVersion(1, 3, 0)))
        assertEquals(1, ProtocolVersion(2, 0, 0).compareTo(ProtocolVersion(1, 9, 9)))
        assertEquals(0, ProtocolVersion(1, 2, 3).compareTo(ProtocolVersion(1, 2, 3)))
        // an unknown part decides nothing
        assertEquals(-1, ProtocolVersion(null, 1, 0).compareTo(ProtocolVersion(1, 2, 0)))
    }
}
