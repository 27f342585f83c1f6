package com.zensavo.dralalor.map.permanent.edition.floorname

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.R
import com.zensavo.dralalor.communication.actiondispatcher.PermanentMapActionsDispatcher
import com.zensavo.dralalor.communication.receivers.actions.stub.StubPermanentMapActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.PermanentMapDictionary
import com.zensavo.dralalor.communication.rx.PermanentMapRxActionsDispatcher
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.idleUntil
import com.zensavo.dralalor.map.permanent.manager.PermanentMapDataManager
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalMapInfo
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.MapStatistics
import com.zensavo.dralalor.widget.FloorNameView
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The floor name dialog of the map edition: it shows the map's floor name and sends the new one to the robot. */
@RunWith(RobolectricTestRunner::class)
class FloorNameDialogFragmentTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val manager get() = PermanentMapDataManager.instance
    private lateinit var robot: StubPermanentMapActionsReceiver
    private val renames = mutableListOf<Pair<Long, String>>()

    /** The robot's side of a rename: it takes the new floor name and answers with the renamed map. */
    private val robotRename = object : BroadcastReceiver() {
        override fun onReceive(receiverContext: Context, intent: Intent) {
            val mapId = intent.getLongExtra(PermanentMapDictionary.Arguments.MAP_ID.key, -1L)
            val floorName = intent.getStringExtra(PermanentMapDictionary.Arguments.UPDATE_MAP_FLOOR_NAME.key).orEmpty()
            renames += mapId to floorName
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(PermanentMapDictionary.Results.UPDATE_MAP.key)
                .putExtra(PermanentMapDictionary.Results.UPDATE_MAP.key, LocalMapInfo(mapId, floorName, true, MapStatistics())))
        }
    }

    @Before
    fun setUp() {
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("floor-name-dialog-test", Context.MODE_PRIVATE)
        startKoin { androidContext(context); modules(module {
            single<GSEventCollector> {
                object : GSEventCollector() {
                    override fun track(eventToTrack: GSEvent) {}
                    override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) {}
                }
            }
            viewModel { FloorNameDialogViewModel(PermanentMapActionsDispatcher(context)) }
        }) }
        manager.initDataManager(context)
        robot = StubPermanentMapActionsReceiver(context).apply { subscribe() }
        LocalBroadcastManager.getInstance(context).registerReceiver(robotRename, IntentFilter(PermanentMapDictionary.Actions.UPDATE_MAP.key))
    }

    @After
    fun tearDown() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(robotRename)
        robot.unregister()
        manager.destroySingleton()
        manager.resetData()
        stopKoin()
    }

    /** The stub robot answers after a delay: the main looper's clock moves on while waiting. */
    private val step = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    @Test
    fun theDialogShowsTheFloorNameAndSendsTheNewOne() {
        PermanentMapRxActionsDispatcher(PermanentMapActionsDispatcher(context), manager).actionGetAllMaps().test()
        idleUntil(step = step) { manager.getGlobalMapFromId(1L) != null }

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val outcomes = mutableListOf<String>()
        FloorNameDialogFragment.newInstance(1L).apply {
            floorNameUpdateResultInterface = object : FloorNameUpdateResultInterface {
                override fun onSuccess() { outcomes += "renamed" }
                override fun onError() { outcomes += "failed" }
            }
        }.show(host.supportFragmentManager, FloorNameDialogFragment.TAG)
        idleUntil(step = step) { (host.supportFragmentManager.findFragmentByTag(FloorNameDialogFragment.TAG) as? FloorNameDialogFragment)?.dialog?.isShowing == true }
        val dialog = (host.supportFragmentManager.findFragmentByTag(FloorNameDialogFragment.TAG) as FloorNameDialogFragment).requireDialog()
        val floorName = dialog.findViewById<FloorNameView>(R.id.et_popup_floor_name)

        idleUntil(step = step) { floorName.floorName == "Ground Floor" }
        assertEquals("Ground Floor", floorName.floorName)

        floorName.floorName = "Upstairs"
        dialog.findViewById<Button>(R.id.btn_popup_floor_name_validate).performClick()
        idleUntil(step = step) { outcomes.isNotEmpty() }

        assertEquals(listOf(1L to "Upstairs"), renames)
        assertEquals(listOf("renamed"), outcomes)
        assertEquals("Upstairs", manager.getGlobalMapFromId(1L)!!.floorName)
    }
}
