package com.zensavo.dralalor.map.permanent.manager

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.communication.receivers.dictionary.MapDictionary
import com.zensavo.dralalor.map.permanent.interfaces.MapResultInterface
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** The Application's shutdown destroys the maps manager: map results stop reaching its listeners. */
@RunWith(RobolectricTestRunner::class)
class CurrentMapsDataManagerDestroyTest {

    @Test
    fun destroyedManagerNoLongerRelaysMapResults() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val visibilities = mutableListOf<Boolean>()
        val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MapResultInterface::class.java)) { _, method, args ->
            if (method.name == "onVisibilityChanged") visibilities.add(args[0] as Boolean)
            null
        } as MapResultInterface
        val manager = CurrentMapsDataManager()
        manager.listeners.add(listener)
        manager.init(context)
        val saved = Intent(MapDictionary.Results.SAVE_MAP.key).putExtra(MapDictionary.Results.SAVE_MAP.key, true)

        LocalBroadcastManager.getInstance(context).sendBroadcast(saved)
        shadowOf(Looper.getMainLooper()).idle()
        manager.destroy()
        LocalBroadcastManager.getInstance(context).sendBroadcast(saved)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(true), visibilities)
    }
}
