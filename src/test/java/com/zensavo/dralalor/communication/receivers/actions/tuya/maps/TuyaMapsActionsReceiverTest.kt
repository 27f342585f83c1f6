package com.zensavo.dralalor.communication.receivers.actions.tuya.maps

import com.zensavo.dralalor.idleUntil
import android.content.Context
import android.os.Looper
import android.util.Log
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.communication.rx.MapRxActionsDispatcher
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaCommandsSenderImpl
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapRemoteDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapsRepository
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapsRepositoryImpl
import com.zensavo.dralalor.map.common.model.RecognizedObject
import com.zensavo.dralalor.map.common.model.RecognizedObjectType
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.singleton.IotAppliancesManagerStubImpl
import com.zensavo.modiottuya.appliancecapabilities.model.shared.SharedApplianceCapability
import com.zensavo.modiottuya.communication.offlineTuyaCommunicationManager
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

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

    /** The map a Tuya robot has just explored answers the home's request for the temporary map it saves. */
    @Test
    fun theExploredMapAnswersTheTemporaryMapRequest() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val maps = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TuyaMapsRepository::class.java)) { _, method, _ ->
            when (method.name) {
                "getActiveMap" -> Maybe.just(PolygonGlobalMap("tuya-7", 4L))
                "onDestroy" -> Completable.complete()
                else -> throw UnsupportedOperationException(method.name)
            }
        } as TuyaMapsRepository
        val manager = CurrentMapsDataManager().apply { init(context) }
        val receiver = TuyaMapsActionsReceiver(context, "tuya-7", false, maps).apply { subscribe() }

        val temporaryMap = MapRxActionsDispatcher(manager.mapActionsDispatcher, manager).getCurrentTemporaryMap().test()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(4L), temporaryMap.values().map { it.mapId })
        receiver.unregister()
    }

    /** Saving the map a Tuya robot has just explored sends it the save-map command, not a reset of its map. */
    @Test
    fun theExploredMapIsSavedNotReset() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("tuya-save-map-test", Context.MODE_PRIVATE)
        val appliances = IotAppliancesManagerStubImpl().apply { selectAppliance("STUB_TUYA_S220") }
        val tuya = offlineTuyaCommunicationManager()
        tuya.getCommands("STUB_TUYA_S220")
        tuya.tuyaDataList.single { it.deviceId == "STUB_TUYA_S220" }.applianceCapabilities = listOf(
            SharedApplianceCapability("map_command_transmission", "15", "15", null, null, null, null),
            SharedApplianceCapability("map_reset", "13", "13", null, null, null, null),
        )
        // the cloud's maps and the robot's current map: never answered here
        val remote = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TuyaMapRemoteDataSource::class.java)) { _, method, _ ->
            when (method.name) {
                "getMapOrCreate" -> Single.never<Any>()
                "observeRooms" -> Observable.never<Any>()
                else -> throw UnsupportedOperationException(method.name)
            }
        } as TuyaMapRemoteDataSource
        val repository = TuyaMapsRepositoryImpl(remote, TuyaCommandsSenderImpl(appliances, tuya), unusedProxy(), unusedProxy())
        val manager = CurrentMapsDataManager().apply { init(context) }
        val dispatcher = MapRxActionsDispatcher(manager.mapActionsDispatcher, manager)
        val receiver = TuyaMapsEditionsActionsReceiver(context, appliances.getCurrentAppliance()!!, repository, dispatcher).apply { subscribe() }
        val refused = mutableListOf<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if (priority == Log.ERROR && "DPs JSON" in message) refused += message.substringAfter("DPs JSON ").substringBefore(" to device")
            }
        }
        Timber.plant(tree)

        val saved = dispatcher.saveMap(3L).test()
        idleUntil { saved.valueCount() > 0 }
        Timber.uproot(tree)
        receiver.unregister()

        // The SDK stand-in reaches no cloud: the command is refused (and retried) with the data point it carried
        saved.assertValue(false)
        assertEquals(listOf("""{"15":"${TuyaCommandsSenderImpl.buildCommand(TuyaCommandVersion.V3, TuyaMapCommandId.SAVE_MAP.sendCommandId, TuyaMapSaveMode.OnCloud.mode)}"}"""),
            refused.distinct())
    }

    private inline fun <reified T> unusedProxy(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        throw UnsupportedOperationException(method.name)
    } as T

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
