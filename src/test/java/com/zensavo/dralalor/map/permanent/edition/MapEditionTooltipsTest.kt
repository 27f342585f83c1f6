package com.zensavo.dralalor.map.permanent.edition

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.aspitefal.R
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionActivity
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionContract.PermanentMapEditionEvent
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionFragment
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionViewModel
import com.zensavo.dralalor.map.permanent.helpmetouse.usecase.GetMapEditionTooltipsUseCaseImpl
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGridAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalRobotPositionAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.usecase.DeleteMapUseCase
import com.zensavo.dralalor.map.permanent.usecase.FetchCurrentMapUseCase
import com.zensavo.dralalor.map.permanent.usecase.GetCurrentMapIdUseCase
import com.zensavo.dralalor.map.permanent.usecase.GetCurrentMapStateUseCase
import com.zensavo.dralalor.map.permanent.usecase.GetMapNameUseCase
import com.zensavo.dralalor.map.permanent.usecase.RotateMapUseCase
import com.zensavo.dralalor.theme.core.AppThemeRepository
import com.zensavo.dralalor.theme.core.AppThemeRepositoryImpl
import com.zensavo.dralalor.theme.core.local.AppThemeLocalDataSourceImpl
import com.zensavo.dralalor.utils.usecase.IsTalkbackEnabledUseCase
import com.zensavo.dralalor.voiceassistant.sync.SyncVoiceAssistantsUseCase
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.moddatatracking.integration.di.fenlaVelModule
import com.zensavo.moddatatracking.integration.di.fenlaVelPrefHelperModule
import com.zensavo.modtooltips.model.HelpMeToUseType
import com.zensavo.modtooltips.preference.domain.usecase.FilterAlreadyShownTooltipsUseCaseImpl
import com.zensavo.modtooltips.preference.domain.usecase.GetShownTooltipsUseCase
import com.zensavo.modtooltips.preference.domain.usecase.SetShownTooltipsUseCase
import io.reactivex.Completable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import com.zensavo.moddatatracking.api.data.local.beans.EventRealm
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MapEditionTooltipsTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() {
        // The in-memory Realm outlives the test: leave no tracked page load
        Realm.init(context)
        Realm.getDefaultInstance().use { realm -> realm.executeTransaction { it.delete(EventRealm::class.java) } }
        Hawk.deleteAll()
        stopKoin()
    }

    private fun View.withId(id: Int): View? = if (this.id == id && isShown) this else
        (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).withId(id) } }

    /** The close button of the tooltip on screen (each tooltip stands in a window of its own). */
    private fun tooltipClose(): View? {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val roots = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        return roots.filterIsInstance<View>().firstNotNullOfOrNull { it.withId(R.id.iv_close) }
    }

    /**
     * The edition opens under its map's name, with the tooltips not seen yet; closing the first one records every
     * tooltip of the sequence as seen.
     */
    @Test
    fun closingTheTooltipsRecordsAllOfThemAsSeen() {
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        initializeCoreServices(context)
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("edition-tooltips-test", Context.MODE_PRIVATE)
        val saved = mutableListOf<Set<String>>()
        val unconfined = object : DispatcherProvider { override val ioDispatcher = Dispatchers.Unconfined }
        val analytics = object : AnalyticsDelegate {
            override fun sendEvent(event: DralalorAnalyticsEvent) {}
            override fun sendButtonTouchInside(paramAction: String) {}
            override fun sendPageLoad(sectionLabel: String, elementType: String) {}
        }
        val map = PolygonGlobalMap("robot-1", mapId = 7L, mapName = "Ground floor")
        loadKoinModules(listOf(module {
            single<IAutoBus<BusPacket>> { AutoBus() }
            single<AppThemeRepository> { AppThemeRepositoryImpl(AppThemeLocalDataSourceImpl()) }
            single<AnalyticsDelegate> { analytics }
            viewModel {
                PermanentMapEditionViewModel(
                    object : FetchCurrentMapUseCase { override fun invoke() = Completable.complete() },
                    object : DeleteMapUseCase { override suspend fun invoke(mapId: Long) {} },
                    object : RotateMapUseCase { override fun rotateMap(mapId: Long, iotApplianceId: String) {} },
                    object : GetMapNameUseCase { override fun getMapName(mapId: Long) = "Ground floor" },
                    object : SyncVoiceAssistantsUseCase { override fun invoke() {} },
                    GetMapEditionTooltipsUseCaseImpl(),
                    FilterAlreadyShownTooltipsUseCaseImpl(unconfined, object : GetShownTooltipsUseCase {
                        override fun observeShownTooltips(type: HelpMeToUseType) = flowOf(emptyList<String>())
                    }),
                    object : IsTalkbackEnabledUseCase { override fun invoke() = false },
                    object : SetShownTooltipsUseCase {
                        override suspend fun save(ids: Set<String>, type: HelpMeToUseType) { saved += ids }
                    },
                    object : GetCurrentMapStateUseCase {
                        override suspend fun getCurrentMapState(): CurrentMapState = CurrentMapState.Available.Saved(
                            map, LocalCleaningGridAvailability.Unavailable, LocalRobotPositionAvailability.Unavailable)
                    },
                    object : GetCurrentMapIdUseCase { override fun invoke() = 7L },
                    unconfined, analytics,
                )
            }
        }, fenlaVelPrefHelperModule, fenlaVelModule))

        val controller = Robolectric.buildActivity(PermanentMapEditionActivity::class.java).setup().visible()
        // The tooltip's buttons take a click half a second after the clock's start at the earliest
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("Ground floor", controller.get().title)
        tooltipClose()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(setOf("MERGE", "SPLIT", "AREAS")), saved)
        // The map deletion's confirmation names the robot
        GSApplicationPrefHelper.setRobotName("Robbie")
        controller.get().supportFragmentManager.fragments.filterIsInstance<PermanentMapEditionFragment>().single()
            .handleEvent(PermanentMapEditionEvent.DialogEvent.AskMapDeletionConfirmation)
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.endsWith(": Robbie"))
        controller.pause().stop().destroy()
    }
}
