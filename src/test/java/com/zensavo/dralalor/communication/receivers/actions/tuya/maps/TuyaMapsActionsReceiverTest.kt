package com.zensavo.dralalor.communication.receivers.actions.tuya.maps

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.communication.rx.MapRxActionsDispatcher
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapsRepository
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import io.reactivex.Completable
import io.reactivex.Maybe
import java.lang.reflect.Proxy
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's current-map request reaches the Tuya map receiver; a robot without an active map answers "no map". */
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
}
