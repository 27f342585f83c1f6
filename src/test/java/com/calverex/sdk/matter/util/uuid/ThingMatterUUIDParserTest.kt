package com.calverex.sdk.matter.util.uuid

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThingMatterUUIDParserTest {

    @Test
    fun readsTheUuidRecordsTlvStructure() {
        // 15: structure; 30 10 03 "abc": bytes, tag 16; 24 11 05: unsigned 5, tag 17; 30 12 02 01 02: bytes, tag 18;
        // 29 13: true, tag 19; 24 14 01: unsigned 1, tag 20; 18: end.
        val uuid = ThingMatterUUIDParser.INSTANCE.parseUuidInfo("1530100361626324110530120201022913241401" + "18")!!

        assertEquals("abc", uuid.uuid)
        assertEquals("5", uuid.counter)
        assertEquals("0102", uuid.encryptedData)
        assertTrue(uuid.nodeIdReuseFlag)
        assertEquals(1, uuid.flag)
    }

    @Test
    fun givesNoRecordForTlvThatIsCutShort() {
        assertNull(ThingMatterUUIDParser.INSTANCE.parseUuidInfo("15301003616263"))
    }
}
