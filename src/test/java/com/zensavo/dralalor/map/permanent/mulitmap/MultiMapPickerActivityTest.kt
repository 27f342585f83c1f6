package com.zensavo.dralalor.map.permanent.mulitmap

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
import com.zensavo.dralalor.map.permanent.mulitmap.mapslist.mappicker.MultiMapPickerActivity
import com.zensavo.dralalor.map.permanent.mulitmap.mapslist.mappicker.MultiMapPickerViewModel
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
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
import org.junit.Assert.assertNotNull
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
class MultiMapPickerActivityTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() {
        Hawk.deleteAll()
        stopKoin()
    }

    /** The map picker (favourites, schedules) lists the robot's known maps; a tapped one is handed back by its id. */
    @Test
    fun thePickerListsTheRobotsMapsAndReturnsThePickedOne() {
        val maps = arrayListOf(
            PolygonGlobalMap(iotApplianceId = "robot-1", mapId = 3L, mapName = "Ground floor"),
            PolygonGlobalMap(iotApplianceId = "robot-1", mapId = 8L, mapName = "Upstairs"))
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("picker-test", Context.MODE_PRIVATE)
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        initializeCoreServices(context)
        loadKoinModules(listOf(module {
            single<IAutoBus<BusPacket>> { AutoBus() }
            single<AppThemeRepository> { AppThemeRepositoryImpl(AppThemeLocalDataSourceImpl()) }
            single<GetLastKnownPermanentMapsUseCase> { object : GetLastKnownPermanentMapsUseCase { override fun invoke() = maps } }
            viewModel { MultiMapPickerViewModel(get()) }
        }, fenlaVelPrefHelperModule, fenlaVelModule))

        // favourites and schedules start it by its class: the manifest must declare it
        assertNotNull(context.packageManager.resolveActivity(Intent(context, MultiMapPickerActivity::class.java), 0))
        val controller = Robolectric.buildActivity(MultiMapPickerActivity::class.java).setup()
        val list = controller.get().findViewById<RecyclerView>(R.id.rv_maps_list)
        idleUntil { list.measure(0, 0); list.layout(0, 0, 1000, 2000); list.childCount == 2 }
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("Ground floor", "Upstairs"), rows.map { it.findViewById<TextView>(R.id.tv_multi_map_item_title).text.toString() })

        rows[1].performClick()
        val activity = shadowOf(controller.get())
        assertTrue(controller.get().isFinishing)
        assertEquals(Activity.RESULT_OK, activity.resultCode)
        assertEquals(8L, activity.resultIntent.getLongExtra("multi_map_map_id_extra", -1L))
    }
}
