package com.zensavo.dralalor.communication.receivers.actions.tuya.maps

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.communication.rx.MapRxActionsDispatcher
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapsRepository
import com.zensavo.dralalor.map.common.model.RecognizedObject
import com.zensavo.dralalor.map.common.model.RecognizedObjectType
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import java.lang.reflect.Proxy
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's current-map request reaches the Tuya map receiver; a robot without an active map answers "no map".
 * The objects an object-recognizing robot reports reach the maps manager's objects, which home's map shows, until the robot changes.
 */
@RunWith(RobolectricTestRunner::class)
class TuyaMapsActionsReceiverTest {

    @Test
    fun robotWithoutActiveMapAnswersNoMap() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // the robot's maps: none active
        val maps = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TuyaMapsRepository::class.java)) { _, method, _ ->
            when (method.name) {
                "getActiveMap" -> Maybe.empty<Any>().doOnSuccess { }
                "onDestroy" -> Completable.complete()
                else -> throw UnsupportedOperationException(method.name)
            }
        } as TuyaMapsRepository
        val manager = CurrentMapsDataManager().apply { init(context) }
        val receiver = TuyaMapsActionsReceiver(context, "tuya-7", false, maps).apply { subscribe() }

        val state = MapRxActionsDispatcher(manager.mapActionsDispatcher, manager).awaitCurrentMapState().test()
        shadowOf(Looper.getMainLooper()).idle()

        state.assertValue(CurrentMapState.Available.NoMap)
        receiver.unregister()
    }

    @Test
    fun recognizedObjectsReachHomesMapUntilTheRobotChanges() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val objects = listOf(RecognizedObject(1f, 2f, RecognizedObjectType.SHOES), RecognizedObject(3f, 4f, RecognizedObjectType.WIRE))
        val maps = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TuyaMapsRepository::class.java)) { _, method, _ ->
            when (method.name) {
                "observeRoomChanges" -> Observable.never<Any>()
                "observeMaps" -> Observable.just(objects)
                "clearMap" -> Unit
                "onDestroy" -> Completable.complete()
                else -> throw UnsupportedOperationException(method.name)
            }
        } as TuyaMapsRepository
        val manager = CurrentMapsDataManager().apply { init(context) }
        val shown = manager.getRecognizedObjectsUpdates().test()

        // a robot that recognizes objects
        val receiver = TuyaMapsActionsReceiver(context, "tuya-7", true, maps).apply { initReceiver() }
        shadowOf(Looper.getMainLooper()).idle()
        receiver.unregister()
        manager.destroy()

        shown.assertValue(objects)
        // another robot picked (or the user signed out): its map starts without them
        manager.reset()
        manager.getRecognizedObjectsUpdates().test().assertNoValues()
    }
}
