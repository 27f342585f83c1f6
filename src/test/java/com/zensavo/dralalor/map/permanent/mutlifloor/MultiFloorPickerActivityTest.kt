package com.zensavo.dralalor.map.permanent.mutlifloor

<<<<<<< HEAD
=======
import com.zensavo.dralalor.idleUntil
import android.app.Activity
>>>>>>> h46
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.map.permanent.mutlifloor.floorslist.floorpicker.MultiFloorPickerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
<<<<<<< HEAD
=======
import org.robolectric.Shadows.shadowOf
>>>>>>> h46

@RunWith(RobolectricTestRunner::class)
class MultiFloorPickerActivityTest {

    /** The floor picker fragment and the schedule screen start the picker by its class: the manifest declares it. */
    @Test
<<<<<<< HEAD
    fun theFloorPickerIsDeclared() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val found = context.packageManager.resolveActivity(Intent(context, MultiFloorPickerActivity::class.java), 0)
        assertEquals(MultiFloorPickerActivity::class.java.name, found?.activityInfo?.name)
=======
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
>>>>>>> h46
    }
}
