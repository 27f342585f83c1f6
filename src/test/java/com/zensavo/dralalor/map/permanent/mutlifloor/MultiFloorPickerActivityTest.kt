package com.zensavo.dralalor.map.permanent.mutlifloor

import com.zensavo.dralalor.idleUntil
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.manager.PermanentMapDataManager
import com.zensavo.dralalor.map.permanent.mutlifloor.floorslist.floorpicker.MultiFloorPickerActivity
import com.zensavo.dralalor.map.permanent.mutlifloor.floorslist.floorpicker.MultiFloorPickerViewModel
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PermanentGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Polygon
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.repository.usecase.GetLastKnownPermanentMapsUseCase
import com.zensavo.dralalor.theme.core.AppThemeRepository
import com.zensavo.dralalor.theme.core.AppThemeRepositoryImpl
import com.zensavo.dralalor.theme.core.local.AppThemeLocalDataSourceImpl
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.moddatatracking.integration.di.fenlaVelModule
import com.zensavo.moddatatracking.integration.di.fenlaVelPrefHelperModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MultiFloorPickerActivityTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() {
        Hawk.deleteAll()
        stopKoin()
    }

    private fun room() = Room(1, Polygon.Builder().addVertex(MapPoint(0f, 0f)).addVertex(MapPoint(2f, 0f)).addVertex(MapPoint(2f, 2f)).build())

    /** The floor picker (a schedule's floor) lists the robot's floors by name; a tapped one is handed back by its map id. */
    @Test
    fun thePickerListsTheFloorsAndReturnsThePickedOnesMap() {
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("floor-picker-test", Context.MODE_PRIVATE)
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        initializeCoreServices(context)
        val floors = PermanentMapDataManager()
        floors.onMapGetAllMapsResult(listOf(
            PermanentGlobalMap(mapId = 4L, rooms = mutableListOf(room()), floorName = "Ground floor"),
            PermanentGlobalMap(mapId = 9L, rooms = mutableListOf(room()), floorName = "Upstairs")))
        loadKoinModules(listOf(module {
            single<IAutoBus<BusPacket>> { AutoBus() }
            single<AppThemeRepository> { AppThemeRepositoryImpl(AppThemeLocalDataSourceImpl()) }
            single<GetLastKnownPermanentMapsUseCase> { object : GetLastKnownPermanentMapsUseCase { override fun invoke() = arrayListOf<PolygonGlobalMap>() } }
            viewModel { MultiFloorPickerViewModel(floors) }
        }, fenlaVelPrefHelperModule, fenlaVelModule))

        val controller = Robolectric.buildActivity(MultiFloorPickerActivity::class.java).setup()
        val list = controller.get().findViewById<RecyclerView>(R.id.rv_floors_list)
        idleUntil { list.measure(0, 0); list.layout(0, 0, 1000, 2000); list.childCount == 2 }
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("Ground floor", "Upstairs"), rows.map { it.findViewById<TextView>(R.id.tv_multi_floor_item_title).text.toString() })

        rows[1].performClick()
        val activity = shadowOf(controller.get())
        assertTrue(controller.get().isFinishing)
        assertEquals(Activity.RESULT_OK, activity.resultCode)
        assertEquals(9L, activity.resultIntent.getLongExtra(MultiFloorPickerActivity.MULTI_FLOOR_RESULT_MAP_ID_EXTRA, -1L))
    }

    /** The floor picker fragment and the schedule screen start the picker by its class: the manifest declares it. */
    @Test
    fun theFloorPickerIsDeclared() {
        val found = context.packageManager.resolveActivity(Intent(context, MultiFloorPickerActivity::class.java), 0)
        assertEquals(MultiFloorPickerActivity::class.java.name, found?.activityInfo?.name)
    }
}
