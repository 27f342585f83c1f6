package com.zensavo.dralalor.iot.manager

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.communication.actiondispatcher.MapActionsDispatcher
import com.zensavo.dralalor.communication.receivers.results.MapResultReceiver
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.map.permanent.interfaces.MapResultInterface
import com.zensavo.dralalor.map.permanent.repository.PermanentGlobalMapRepositoryStubImpl
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.singleton.IotAppliancesManagerStubImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StubIotManagerTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun stubManagerAnswersAMapCommandThroughItsStubMapsReceiver() {
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("seb-test", Context.MODE_PRIVATE)
        val appliancesManager = IotAppliancesManagerStubImpl()
        val receivers = StubIotManager(context, appliancesManager).startAppliance(appliancesManager.getAppliances().first()).blockingGet()
        receivers.forEach { it.subscribe() }
        val states = mutableListOf<CurrentMapState?>()
        val mapResults = MapResultReceiver(context,
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MapResultInterface::class.java)) { _, method, args ->
                if (method.name == "onCurrentMapStateChanged") states += args[0] as CurrentMapState?
                null
            } as MapResultInterface)
        mapResults.register()

        MapActionsDispatcher(context).deleteArea(2, 1L)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))

        val saved = states.single() as CurrentMapState.Available.Saved
        val stubMap = PermanentGlobalMapRepositoryStubImpl.createStubMap(1L, "", "Ground Floor")
        assertEquals(stubMap.mapName to stubMap.rooms.size, saved.currentPermanentMap.mapName to saved.currentPermanentMap.rooms.size)
        assertEquals(7, receivers.size)
        mapResults.unregister()
        receivers.forEach { it.unregister() }
    }
}
