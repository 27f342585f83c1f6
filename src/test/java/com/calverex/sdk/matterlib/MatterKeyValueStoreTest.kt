package com.calverex.sdk.matterlib

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.zensavo.dralalor.iot.tuya.InitTuyaUseCaseImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MatterKeyValueStoreTest {

    @Test
    fun keepsTheStacksKeysInTheDefaultStoreWhenNoUserIsLoggedIn() {
        // As the app's start does (InitTuyaUseCase): the store keeps its keys in the SDK's app.
        val app = ApplicationProvider.getApplicationContext<Application>()
        InitTuyaUseCaseImpl(app).invoke()
        val store = MatterKeyValueStore.getInstance()
        store.releaseInstance()
        try {
            store.set("f/1/n", "noc")
            assertEquals("noc", store.get("f/1/n"))
            assertEquals("noc", app.getSharedPreferences(MatterKeyValueStore.DEFAULT_STORE_NAME, Context.MODE_PRIVATE).getString("f/1/n", null))

            store.delete("f/1/n")
            assertNull(store.get("f/1/n"))
        } finally {
            store.releaseInstance()
            ThingHomeSdk.init(null, null, null)
        }
    }
}
