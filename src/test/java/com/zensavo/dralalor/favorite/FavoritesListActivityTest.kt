package com.zensavo.dralalor.favorite

import com.zensavo.dralalor.idleUntil
import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.favorite.edition.FavoriteEditionActivity
import com.zensavo.dralalor.favorite.favoriteslist.FavoritesListActivity
import com.zensavo.dralalor.favorite.favoriteslist.FavoritesListViewModel
import com.zensavo.dralalor.favorite.repository.FavoriteRepository
import com.zensavo.dralalor.favorite.repository.model.sharedmodel.Favorite
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.usecase.GetLastKnownPermanentMapsUseCase
import com.zensavo.dralalor.theme.core.AppThemeRepository
import com.zensavo.dralalor.theme.core.AppThemeRepositoryImpl
import com.zensavo.dralalor.theme.core.local.AppThemeLocalDataSourceImpl
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.moddatatracking.integration.di.fenlaVelModule
import com.zensavo.moddatatracking.integration.di.fenlaVelPrefHelperModule
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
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
class FavoritesListActivityTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() {
        Hawk.deleteAll()
        stopKoin()
    }

    /** The favourites stand under their map's name, in the order of each map's first favourite; a tapped one opens its edition. */
    @Test
    fun theFavoritesAreGroupedByMapAndOpenTheirEdition() {
        val maps = arrayListOf(
            PolygonGlobalMap(iotApplianceId = "robot-1", mapId = 3L, mapName = "Ground floor"),
            PolygonGlobalMap(iotApplianceId = "robot-1", mapId = 8L, mapName = "Upstairs"))
        val favorites = listOf(
            Favorite("f1", "Kitchen", 3L, linkedSetOf(1)),
            Favorite("f2", "Bedrooms", 8L, linkedSetOf(4, 5)),
            Favorite("f3", "Hall", 3L, linkedSetOf(2)))
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("favorites-test", Context.MODE_PRIVATE)
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        initializeCoreServices(context)
        val repository = object : FavoriteRepository {
            override fun getAll() = Single.just(favorites)
            override fun findById(favoriteId: String) = Maybe.fromCallable<Favorite> { favorites.firstOrNull { it.id == favoriteId } }
            override fun save(favorite: Favorite) = Completable.complete()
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
            viewModel { FavoritesListViewModel(repository, get()) }
        }, fenlaVelPrefHelperModule, fenlaVelModule))

        val controller = Robolectric.buildActivity(FavoritesListActivity::class.java).setup()
        val list = controller.get().findViewById<RecyclerView>(R.id.rv_favorites_list)
        idleUntil { list.measure(0, 0); list.layout(0, 0, 1000, 3000); list.childCount == 5 }
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        val texts = rows.map { row ->
            (row.findViewById<TextView>(R.id.tv_item_settings_header) ?: row.findViewById(R.id.tv_item_favorite_name)).text.toString()
        }
        assertEquals(listOf("GROUND FLOOR", "Kitchen", "Hall", "UPSTAIRS", "Bedrooms"), texts)

        rows[2].performClick()
        val next = shadowOf(controller.get()).nextStartedActivity
        assertEquals(FavoriteEditionActivity::class.java.name, next.component!!.className)
        assertEquals("f3", next.getStringExtra("argument_favorite_to_edit"))
    }
}
