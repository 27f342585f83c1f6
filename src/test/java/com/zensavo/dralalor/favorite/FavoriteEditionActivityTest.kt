package com.zensavo.dralalor.favorite

import com.zensavo.dralalor.idleUntil
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.favorite.edition.FavoriteEditionActivity
import com.zensavo.dralalor.favorite.edition.FavoriteEditionFragment
import com.zensavo.dralalor.favorite.edition.FavoriteEditionViewModel
import com.zensavo.dralalor.favorite.repository.FavoriteRepository
import com.zensavo.dralalor.favorite.repository.model.sharedmodel.Favorite
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCase
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.mulitmap.mapslist.mappicker.MultiMapPickerActivity
import com.zensavo.dralalor.map.permanent.repository.usecase.GetLastKnownPermanentMapsUseCase
import com.zensavo.dralalor.theme.core.AppThemeRepository
import com.zensavo.dralalor.tutorial.stubbymaps.StubbedPermanentMapBuilder
import com.zensavo.dralalor.theme.core.AppThemeRepositoryImpl
import com.zensavo.dralalor.theme.core.local.AppThemeLocalDataSourceImpl
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.moddatatracking.integration.di.fenlaVelModule
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import com.zensavo.moddatatracking.integration.di.fenlaVelPrefHelperModule
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class FavoriteEditionActivityTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() {
        Hawk.deleteAll()
        stopKoin()
    }

    private val maps = arrayListOf(
        StubbedPermanentMapBuilder().permanentMap.copy(iotApplianceId = "robot-1", mapId = 3L, mapName = "Ground floor"),
        StubbedPermanentMapBuilder().permanentMap.copy(iotApplianceId = "robot-1", mapId = 9L, mapName = "Upstairs")
    )
    private val saved = mutableListOf<Favorite>()

    /** Opens the edition of the favourite "Kitchen" (room 1 of map 3), saving into [saved]. */
    private fun openKitchen(): ActivityController<FavoriteEditionActivity> {
        val kitchen = Favorite("f1", "Kitchen", 3L, linkedSetOf(1))
        val appliance = AspiIotAppliance("robot-1", "RG7", "p1", "g1", "1", "RVC", emptyList(), "Robot", 0L, emptyList())
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("favorite-edition-test", Context.MODE_PRIVATE)
        GSGenericPrefHelper.writeToPref(true, "tuto_favorite_already_displayed")
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        initializeCoreServices(context)
        val repository = object : FavoriteRepository {
            override fun getAll() = Single.just(listOf(kitchen))
            override fun findById(favoriteId: String) = if (favoriteId == kitchen.id) Maybe.just(kitchen) else Maybe.empty()
            override fun save(favorite: Favorite) = Completable.fromAction { saved.add(favorite.copy()) }
            override fun remove(favorite: Favorite) = Completable.complete()
        }
        loadKoinModules(listOf(module {
            single<IAutoBus<BusPacket>> { AutoBus() }
            single<GSEventCollector> {
                object : GSEventCollector() {
                    override fun track(eventToTrack: GSEvent) {}
                    override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) {}
                }
            }
            single<AppThemeRepository> { AppThemeRepositoryImpl(AppThemeLocalDataSourceImpl()) }
            single<GetLastKnownPermanentMapsUseCase> { object : GetLastKnownPermanentMapsUseCase { override fun invoke() = maps } }
            viewModel { parameters ->
                FavoriteEditionViewModel(
                    repository,
                    CurrentMapsDataManager(),
                    object : GetRobotConfigUseCase { override fun invoke() = appliance.robotConfig },
                    get(),
                    parameters.get()
                )
            }
        }, fenlaVelPrefHelperModule, fenlaVelModule))

        val intent = Intent(context, FavoriteEditionActivity::class.java).putExtra("argument_favorite_to_edit", "f1")
        val controller = Robolectric.buildActivity(FavoriteEditionActivity::class.java, intent).setup()
        idleUntil { controller.get().findViewById<EditText>(R.id.et_favorite_name)?.text?.toString() == "Kitchen" &&
            (controller.get().supportFragmentManager.findFragmentById(R.id.fl_fragment_container) as? FavoriteEditionFragment)
                ?.mapViewContainer?.polygonMapView?.inputMap?.rooms?.any { it.isSelected } == true }
        return controller
    }

    /** A renamed favourite is saved from its edition screen, which then closes with a result. */
    @Test
    fun theSaveButtonStoresTheRenamedFavoriteAndClosesTheScreen() {
        val controller = openKitchen()
        val name = controller.get().findViewById<EditText>(R.id.et_favorite_name)
        assertEquals("Kitchen", name.text.toString())
        // Its room is shown picked on its map
        val shown = controller.get().supportFragmentManager.findFragmentById(R.id.fl_fragment_container) as FavoriteEditionFragment
        assertEquals(listOf(1), shown.mapViewContainer.polygonMapView.inputMap?.rooms?.filter { it.isSelected }?.map { it.roomId })
        // and the map's Retry (its no-map layout's) is not
        assertFalse(controller.get().findViewById<android.view.View>(R.id.btn_map_exploration_no_map_retry).isShown)

        name.setText("Kitchen and hall")
        controller.get().findViewById<android.view.View>(R.id.btn_save_favorite).performClick()
        idleUntil { saved.isNotEmpty() && controller.get().isFinishing }

        assertEquals(listOf(Favorite("f1", "Kitchen and hall", 3L, linkedSetOf(1))), saved)
        assertTrue(controller.get().isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).resultCode)
    }

    /** The map picked in the map picker becomes the favourite's and is shown, with no room picked, once the screen is back; it stays open. */
    @Test
    fun aMapPickedForTheFavoriteBecomesItsMapAndIsShown() {
        val controller = openKitchen()
        val activity = controller.get()
        activity.findViewById<android.view.View>(R.id.cl_selected_map_container).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MultiMapPickerActivity::class.java.name, picker.intent.component?.className)

        controller.pause().stop()
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("multi_map_map_id_extra", 9L))
        controller.start().resume()
        idleUntil { activity.findViewById<TextView>(R.id.map_name).text.toString() == "Upstairs" &&
            (activity.supportFragmentManager.findFragmentById(R.id.fl_fragment_container) as FavoriteEditionFragment)
                .mapViewContainer.polygonMapView.inputMap?.mapId == 9L }

        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fl_fragment_container) as FavoriteEditionFragment
        assertFalse(activity.isFinishing)
        assertEquals(9L, fragment.viewModel.favorite.mapId)
        assertEquals(9L, fragment.mapViewContainer.polygonMapView.inputMap?.mapId)
        assertEquals(emptyList<Int>(), fragment.mapViewContainer.polygonMapView.inputMap?.rooms?.filter { it.isSelected }?.map { it.roomId })
        assertEquals("Upstairs", activity.findViewById<TextView>(R.id.map_name).text.toString())
        assertEquals("Kitchen", activity.findViewById<EditText>(R.id.et_favorite_name).text.toString())
    }
}
