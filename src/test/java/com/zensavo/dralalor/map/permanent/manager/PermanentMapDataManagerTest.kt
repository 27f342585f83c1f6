package com.zensavo.dralalor.map.permanent.manager

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.communication.actiondispatcher.PermanentMapActionsDispatcher
import com.zensavo.dralalor.communication.receivers.actions.stub.StubPermanentMapActionsReceiver
import com.zensavo.dralalor.communication.rx.PermanentMapRxActionsDispatcher
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.helpers.valueshelper.GSPermanentMapPrefHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PermanentMapDataManagerTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun robotMapsAreKeptTurnedByTheAngleStoredForTheirMap() {
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("brxmgr-permanent-map-test", Context.MODE_PRIVATE)
        GSPermanentMapPrefHelper.setCurrentAngleAppliedFromMapId(1L, Math.PI / 2)
        val manager = PermanentMapDataManager.instance
        manager.initDataManager(context)
        val robot = StubPermanentMapActionsReceiver(context).apply { subscribe() }

        val maps = PermanentMapRxActionsDispatcher(PermanentMapActionsDispatcher(context), manager).actionGetAllMaps().test()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))

        assertEquals(listOf(1L, 2L), maps.values().single().map { it.mapId })
        assertEquals(1L, manager.currentMapId)
        // The robot's dock at (30, 52), turned a quarter for map 1.
        val dock = manager.getGlobalMapFromId(1L)!!.dockingPose.vertex
        assertEquals(52f to -30f, Math.round(dock.x).toFloat() to Math.round(dock.y).toFloat())
        robot.unregister()
        manager.destroySingleton()
    }
}
