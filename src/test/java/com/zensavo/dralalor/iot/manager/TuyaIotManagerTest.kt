package com.zensavo.dralalor.iot.manager

import com.zensavo.modiottuya.communication.offlineTuyaCommunicationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.communication.actiondispatcher.MapActionsDispatcher
import com.zensavo.dralalor.communication.rx.MapRxActionsDispatcher
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotClassification
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteTuyaDataSourceImpl
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaCommandsSender
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapRemoteDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapsRepository
import com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource.TuyaMaintenanceAccessoryRepositoryImpl
import com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource.MaintenanceAccessoryTimeLocalDataSourceImpl
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.TuyaMapsActionsReceiver
import com.zensavo.dralalor.map.common.model.RecognizedObject
import com.zensavo.dralalor.map.common.model.RecognizedObjectType
import com.zensavo.modiottuya.appliancecapabilities.model.shared.SharedApplianceCapability
import com.zensavo.modiottuya.appliancecapabilities.model.shared.SharedApplianceCapabilityCompatibility
import com.zensavo.modiottuya.appliancecapabilities.repository.ApplianceCapabilitiesRepository
import com.zensavo.modiottuya.authentication.AuthenticateUserTuyaUseCaseImpl
import com.zensavo.modiottuya.authentication.GetTuyaCredentialsUseCase
import com.zensavo.modiottuya.communication.TuyaIotCommunicationManager
import com.calverex.smart.sdk.bean.DeviceBean
import android.os.Looper
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The cloud's device cache of the signed-in Tuya user: the robot "tuya-7" is paired to them. */
@Implements(className = "com.calverex.smart.home.sdk.ThingHomeSdk\$DataManager")
class ShadowPairedTuyaRobot {
    @Implementation
    fun getDeviceBean(devId: String): DeviceBean? = if (devId == "tuya-7") DeviceBean().apply { this.devId = devId } else null
}

/** A Tuya appliance starts only for a signed-in Tuya user: without one, no receivers are handed out.
 * Started, an object-recognizing robot's maps receiver hands its recognized objects to the maps manager. */
@RunWith(RobolectricTestRunner::class)
class TuyaIotManagerTest {

    private inline fun <reified T> unused(vararg answers: Pair<String, Any?>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap().getOrElse(method.name) { throw UnsupportedOperationException(method.name) }
        } as T

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("tuya-manager-test", Context.MODE_PRIVATE)
    }

    @Test
    fun applianceIsNotStartedWithoutSignedInTuyaUser() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val tuya = offlineTuyaCommunicationManager()
        val appliance = AspiIotAppliance("appliance-7", "Robot", "product", "group", "tuya-7", "robot", emptyList(), "Robot", 0L,
            listOf(RobotClassification.IOT_TUYA))
        val dataSource = AspiIotRemoteTuyaDataSourceImpl(tuya, unused<TuyaMapRemoteDataSource>())
        val maps = CurrentMapsDataManager()
        val manager = TuyaIotManager(context, tuya, dataSource, unused<TuyaCommandsSender>(), unused<TuyaMapsRepository>(),
            MapRxActionsDispatcher(MapActionsDispatcher(context), maps),
            TuyaMaintenanceAccessoryRepositoryImpl(
                unused<IotAppliancesManager>("getCurrentAppliance" to appliance, "getRobotConfig" to appliance.robotConfig), dataSource, unused<TuyaCommandsSender>(),
                MaintenanceAccessoryTimeLocalDataSourceImpl()))

        manager.startAppliance(appliance).test()
            .awaitDone(5, java.util.concurrent.TimeUnit.SECONDS)
            .assertNoValues()
            .assertError { it is IllegalStateException && it.message == "Tuya user is not authenticated!" }
    }

    @Test
    @Config(shadows = [ShadowPairedTuyaRobot::class])
    fun startedObjectRecognizingRobotPublishesItsRecognizedObjects() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val tuya = TuyaIotCommunicationManager(unused<GetTuyaCredentialsUseCase>(), AuthenticateUserTuyaUseCaseImpl(),
            unused<ApplianceCapabilitiesRepository>("getCapabilities" to Single.just(listOf<SharedApplianceCapability>()),
                "getCompatibilities" to Single.just(SharedApplianceCapabilityCompatibility())))
        val appliance = AspiIotAppliance("appliance-7", "Robot", "product", "group", "tuya-7", "robot", emptyList(), "Robot", 0L,
            listOf(RobotClassification.IOT_TUYA, RobotClassification.AC_OBJECT_RECOGNITION))
        val objects = listOf(RecognizedObject(1f, 2f, RecognizedObjectType.SHOES))
        val robotMaps = unused<TuyaMapsRepository>("observeRoomChanges" to Observable.never<Any>(), "observeMaps" to Observable.just(objects),
            "clearMap" to Unit, "onDestroy" to Completable.complete())
        val dataSource = AspiIotRemoteTuyaDataSourceImpl(tuya, unused<TuyaMapRemoteDataSource>())
        val maps = CurrentMapsDataManager().apply { init(context) }
        val shown = maps.getRecognizedObjectsUpdates().test()
        val manager = TuyaIotManager(context, tuya, dataSource, unused<TuyaCommandsSender>(), robotMaps,
            MapRxActionsDispatcher(MapActionsDispatcher(context), maps),
            TuyaMaintenanceAccessoryRepositoryImpl(
                unused<IotAppliancesManager>("getCurrentAppliance" to appliance, "getRobotConfig" to appliance.robotConfig), dataSource, unused<TuyaCommandsSender>(),
                MaintenanceAccessoryTimeLocalDataSourceImpl()))

        val receivers = manager.startAppliance(appliance).test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS).values().single() as List<*>
        // started as the configuration repository starts every receiver handed out
        val mapsReceiver = receivers.filterIsInstance<TuyaMapsActionsReceiver>().single().apply { initReceiver() }
        shadowOf(Looper.getMainLooper()).idle()
        mapsReceiver.unregister()
        maps.destroy()

        shown.assertValue(objects)
    }
}
