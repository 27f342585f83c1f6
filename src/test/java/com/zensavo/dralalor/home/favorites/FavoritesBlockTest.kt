package com.zensavo.dralalor.home.favorites

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.communication.repository.robotaction.repository.RobotActionRepository
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionCleanUseCaseImpl
import com.zensavo.dralalor.favorite.repository.FavoriteRepositoryImpl
import com.zensavo.dralalor.favorite.repository.local.FavoriteLocalDataSourceImpl
import com.zensavo.dralalor.favorite.repository.model.sharedmodel.Favorite
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.home.favorites.FavoritesBlockContract.FavoritesBlockState
import com.zensavo.dralalor.home.favorites.FavoritesBlockContract.FavoritesBlockUserIntent
import com.zensavo.dralalor.home.startrobotrequirement.AreRequirementsSatisfiedToStartRobotUseCaseImpl
import com.zensavo.dralalor.home.startrobotrequirement.checkbatterylevel.IsBatteryLevelEnoughToStartCleanUseCase
import com.zensavo.dralalor.iot.config.stub.StubRobotModel
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Polygon
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.repository.usecase.ObservePermanentMapsUseCase
import com.zensavo.dralalor.map.permanent.usecase.ObserveCurrentMapStateUseCase
import com.zensavo.dralalor.multiproduct.usecase.ObserveCurrentIotApplianceUseCaseImpl
import com.zensavo.dralalor.singleton.IotAppliancesManagerStubImpl
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.modcore.coroutines.DispatcherProvider
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** The home's favorites block: the favorites of the robot's maps are offered while it is idle, and one launches the clean of its rooms. */
@RunWith(RobolectricTestRunner::class)
class FavoritesBlockTest {

    private val favorites by lazy { FavoriteRepositoryImpl(FavoriteLocalDataSourceImpl()) }
    private val kitchen = Favorite("kitchen", "Kitchen", 7L, mutableSetOf(1, 2))
    private val otherMap = Favorite("old", "Other map", 3L, mutableSetOf(1))

    @After
    fun leaveTheStubModeAndTheFavorites() {
        favorites.remove(kitchen).blockingAwait()
        favorites.remove(otherMap).blockingAwait()
        RxJavaPlugins.reset()
        GSGenericPrefHelper.writeToPref(StubRobotModel.UNDEFINED.name, "robot_stub_forced")
    }

    private fun room(id: Int) = Room(id, Polygon.Builder().addVertex(MapPoint(0f, 0f)).addVertex(MapPoint(1f, 0f)).addVertex(MapPoint(0f, 1f)).build())

    @Test
    fun aFavoriteLaunchesTheCleanOfItsRooms() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        Realm.init(context)
        // The favorites store answers on the IO scheduler: here on the test's thread.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("favorites-test", Context.MODE_PRIVATE)
        // A stub robot with a permanent map, so with favorites.
        GSGenericPrefHelper.writeToPref(StubRobotModel.STUB_BRANEREX_S70.name, "robot_stub_forced")
        val manager = IotAppliancesManagerStubImpl()
        manager.selectAppliance("STUB_BRANEREX_S70")
        val robotState = RobotStateManager()
        favorites.save(kitchen).blockingAwait()
        favorites.save(otherMap).blockingAwait()
        val sent = mutableListOf<String>()
        val robot = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RobotActionRepository::class.java)) { _, method, args ->
            sent += "${method.name} on map ${args[0]} ${args[3].let { zones -> (zones as List<*>).map { (it as Room).roomId } }}"
            Unit
        } as RobotActionRepository
        val map = PolygonGlobalMap("STUB_BRANEREX_S70", mapId = 7L, rooms = mutableListOf(room(1), room(2), room(3)))

        val viewModel = FavoritesBlockViewModel(
            ObserveCurrentIotApplianceUseCaseImpl(manager),
            object : ObservePermanentMapsUseCase {
                override fun invoke() = flowOf(listOf(map))
            },
            object : ObserveCurrentMapStateUseCase {
                override fun invoke() = flowOf<CurrentMapState>(CurrentMapState.Unavailable)
            },
            AreRequirementsSatisfiedToStartRobotUseCaseImpl(
                object : IsBatteryLevelEnoughToStartCleanUseCase {
                    override suspend fun isBatteryLevelEnough() = true
                },
                robotState,
            ),
            RobotActionCleanUseCaseImpl(robotState, robot),
            robotState,
            favorites,
            object : AnalyticsDelegate {
                override fun sendEvent(event: DralalorAnalyticsEvent) {}
                override fun sendButtonTouchInside(paramAction: String) {}
                override fun sendPageLoad(sectionLabel: String, elementType: String) {}
            },
            object : DispatcherProvider {
                override val ioDispatcher: CoroutineDispatcher = Dispatchers.Unconfined
            },
        )
        robotState.setRobotStatus(LocalRobotStatus("STUB_BRANEREX_S70", RobotStatusMode.DOCKED))
        viewModel.onLifecycleEvent(MviLifecycleEvent.Create)
        viewModel.onLifecycleEvent(MviLifecycleEvent.Start)
        viewModel.onLifecycleEvent(MviLifecycleEvent.Resume)

        // Only the favorite of the robot's map is offered.
        assertEquals(
            FavoritesBlockState.Visible(listOf(FavoritesBlockState.Visible.FavoriteItem("kitchen", "Kitchen", null))),
            viewModel.stateFlow.value
        )

        viewModel.onUserIntent(FavoritesBlockUserIntent.FavoriteClicked("kitchen"))
        // On the favorite's map: a Branerex robot cleans rooms only in a map clean (with no map it starts or continues a whole clean).
        assertEquals(listOf("startCleaning on map 7 [1, 2]"), sent)
        // The robot now cleans: the block hides.
        assertEquals(FavoritesBlockState.Invisible, viewModel.stateFlow.value)
    }
}
