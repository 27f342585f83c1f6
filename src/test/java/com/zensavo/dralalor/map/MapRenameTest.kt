package com.zensavo.dralalor.map

import android.os.Looper
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.map.permanent.edition.mapname.MapNameDialogViewModel
import com.zensavo.dralalor.map.permanent.edition.mapname.MapNameUpdateResult
import com.zensavo.dralalor.map.permanent.repository.PermanentGlobalMapRepository
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.usecase.GetLastKnownPermanentMapsUseCase
import com.zensavo.dralalor.map.permanent.usecase.UpdateMapNameUseCaseImpl
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCase
import com.zensavo.modcore.coroutines.DispatcherProviderImpl
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MapRenameTest {

    /** Records the names saved, and refuses the name "refused". */
    private class MapNames : PermanentGlobalMapRepository {
        val saved = mutableListOf<Triple<String, Long, String>>()
        override suspend fun fetchMapForAppliance(appliance: AspiIotAppliance) = emptyList<PolygonGlobalMap>()
        override fun observeMap(appliance: AspiIotAppliance): Flow<List<PolygonGlobalMap>> = emptyFlow()
        override suspend fun saveMapName(iotApplianceId: String, mapId: Long, mapName: String) {
            check(mapName != "refused")
            saved += Triple(iotApplianceId, mapId, mapName)
        }
        override fun updateLastSync(lastMapSyncTime: Long, currentApplianceName: String) = Unit
        override fun getMapIds(currentApplianceName: String): List<PolygonGlobalMap>? = null
        override fun destroy() = Unit
        override fun unregisterApplication(): io.reactivex.Completable = io.reactivex.Completable.complete()
    }

    @After
    fun tearDown() = stopKoin()

    private fun MapNameDialogViewModel.rename(mapId: Long, name: String): MapNameUpdateResult? {
        validateMapName(mapId, name)
        val until = System.currentTimeMillis() + 5_000
        while (processing.value != false && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
        }
        return updateResult.value
    }

    @Test
    fun aMapIsRenamedForTheCurrentApplianceAndAFailedSaveIsReported() {
        // The rename is tracked through the app's event collector
        startKoin { modules(module { single<GSEventCollector> { object : GSEventCollector() {
            override fun track(eventToTrack: GSEvent) = Unit
            override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) = Unit
        } } }) }
        val repository = MapNames()
        val appliance = AspiIotAppliance(
            "appliance-1", "RG7", "product-1", "group-1", "asset-1", "RVC", emptyList(), "My robot", 0L, emptyList())
        val currentAppliance = object : GetCurrentIotApplianceUseCase { override fun invoke() = appliance }
        val viewModel = MapNameDialogViewModel(
            object : GetLastKnownPermanentMapsUseCase { override fun invoke() = null },
            UpdateMapNameUseCaseImpl(repository, currentAppliance),
            DispatcherProviderImpl())

        assertEquals(MapNameUpdateResult.UPDATE_SUCCESS, viewModel.rename(2L, "Upstairs"))
        assertEquals(listOf(Triple("asset-1", 2L, "Upstairs")), repository.saved)

        assertEquals(MapNameUpdateResult.UPDATE_FAILURE, viewModel.rename(2L, "refused"))
        assertEquals(1, repository.saved.size)
    }
}
