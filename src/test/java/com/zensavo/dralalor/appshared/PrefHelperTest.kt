package com.zensavo.dralalor.appshared

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrefHelperTest {

    private val key = "curent_angle_applied_from_map_id"

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("appshared-test", Context.MODE_PRIVATE)
    }

    @Test
    fun mapAnglesAreStoredAndReadBack() {
        GSGenericPrefHelper.writeToPref(hashMapOf("map-1" to 90.0, "map-2" to 180.0), key)

        assertEquals(mapOf("map-1" to 90.0, "map-2" to 180.0), GSGenericPrefHelper.loadMapFromPref())
    }

    @Test
    fun aStoredValueThatIsNoJsonMapReadsAsEmpty() {
        GSGenericPrefHelper.writeToPref("not a map", key)

        assertTrue(GSGenericPrefHelper.loadMapFromPref().isEmpty())
    }
}
