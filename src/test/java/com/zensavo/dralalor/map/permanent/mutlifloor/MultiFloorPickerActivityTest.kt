package com.zensavo.dralalor.map.permanent.mutlifloor

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.map.permanent.mutlifloor.floorslist.floorpicker.MultiFloorPickerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MultiFloorPickerActivityTest {

    /** The floor picker fragment and the schedule screen start the picker by its class: the manifest declares it. */
    @Test
    fun theFloorPickerIsDeclared() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val found = context.packageManager.resolveActivity(Intent(context, MultiFloorPickerActivity::class.java), 0)
        assertEquals(MultiFloorPickerActivity::class.java.name, found?.activityInfo?.name)
    }
}
