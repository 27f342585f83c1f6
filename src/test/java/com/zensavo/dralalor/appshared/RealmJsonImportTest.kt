package com.zensavo.dralalor.appshared

import android.util.JsonReader
import io.realm.com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.StringReader

@RunWith(RobolectricTestRunner::class)
class RealmJsonImportTest {

    @Test
    fun aNullForANonNullableFieldIsRejectedAndSkipped() {
        val reader = JsonReader(StringReader("""{"id": null, "key": "home"}"""))

        val error = assertThrows(IllegalArgumentException::class.java) {
            com_zensavo_modrxcache_integration_data_local_CacheMetaDataRealmProxy.createUsingJsonStream(null, reader)
        }

        assertEquals("Trying to set non-nullable field 'id' to null.", error.message)
        assertEquals("key", reader.nextName())
    }
}
