package com.zensavo.dralalor.map.permanent.usecase

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.communication.actiondispatcher.MapActionsDispatcher
import com.zensavo.dralalor.communication.receivers.dictionary.MapDictionary
import com.zensavo.dralalor.communication.receivers.results.MapResultReceiver
import com.zensavo.dralalor.communication.rx.MapRxActionsDispatcher
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.UpdateSelectedPermanentMapUseCaseImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Choosing a map: the robot is asked to use it, and the use case ends on the robot's answer. */
@RunWith(RobolectricTestRunner::class)
class MapSelectionTest {

    @Test
    fun theChosenMapIsSentToTheRobotAndTheMapInUseIsNot() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val bus = LocalBroadcastManager.getInstance(context)
        val asked = mutableListOf<Long>()
        val robot = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val mapId = intent.getLongExtra(MapDictionary.Arguments.MAP_ID.key, -1)
                asked += mapId
                bus.sendBroadcast(Intent(MapDictionary.Results.USE_MAP.key).putExtra(MapDictionary.Results.USE_MAP.key, mapId))
            }
        }
        bus.registerReceiver(robot, IntentFilter(MapDictionary.Actions.USE_MAP.key))
        val mapsDataManager = CurrentMapsDataManager()
        val results = MapResultReceiver(context, mapsDataManager).apply { register() }
        val selectMap = UpdateSelectedPermanentMapUseCaseImpl(mapsDataManager, MapRxActionsDispatcher(MapActionsDispatcher(context), mapsDataManager))

        var done = false
        CoroutineScope(Dispatchers.Unconfined).launch { selectMap(5L); selectMap(-1L); done = true }
        shadowOf(Looper.getMainLooper()).idle()
        // The bus outlives the test: the robot and the result receiver leave it.
        bus.unregisterReceiver(robot)
        results.unregister()

        assertEquals(listOf(5L), asked)
        assertEquals(true, done)
    }
}
