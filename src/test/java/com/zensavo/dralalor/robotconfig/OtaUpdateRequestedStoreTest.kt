package com.zensavo.dralalor.robotconfig

import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.iot.otaupdate.OtaUpdateRequestedLocalDataSource
import io.realm.Realm
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OtaUpdateRequestedStoreTest {

    @Test
    fun aRequestedUpdateIsKeptPerApplianceUntilCleared() {
        Realm.init(ApplicationProvider.getApplicationContext())
        val store = OtaUpdateRequestedLocalDataSource()
        val date = DateTime(2026, 12, 14, 10, 0)

        store.requestOtaUpdate("robot-1", DateTime(2026, 12, 1, 10, 0)).blockingAwait()
        store.requestOtaUpdate("robot-1", date).blockingAwait()
        assertEquals(date, store.getRequestedOtaUpdate("robot-1").blockingGet())
        assertNull(store.getRequestedOtaUpdate("robot-2").blockingGet())

        store.clearRequestedOtaUpdate("robot-1").blockingAwait()
        assertNull(store.getRequestedOtaUpdate("robot-1").blockingGet())
    }
}
