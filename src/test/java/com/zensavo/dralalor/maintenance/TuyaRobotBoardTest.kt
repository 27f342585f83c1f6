package com.zensavo.dralalor.maintenance

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.zensavo.dralalor.communication.receivers.actions.tuya.TuyaMaintenanceActionsReceiver
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.idleUntil
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotClassification
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteTuyaDataSourceImpl
import com.zensavo.dralalor.iot.manager.TuyaIotManager
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaCommandsSenderImpl
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapRemoteDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapsRepository
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.communication.actiondispatcher.MapActionsDispatcher
import com.zensavo.dralalor.communication.rx.MapRxActionsDispatcher
import com.zensavo.dralalor.maintenance.communication.MaintenanceActionsDispatcher
import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType
import com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource.MaintenanceAccessoryTimeLocalDataSourceImpl
import com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource.TuyaMaintenanceAccessoryRepositoryImpl
import com.zensavo.dralalor.maintenance.datasource.usecasesrepository.MaintenanceAccessoryStatesRepositoryImpl
import com.zensavo.dralalor.maintenance.rxreceiver.MaintenanceActionsRxDispatcher
import com.zensavo.dralalor.maintenance.usecase.ObserveMaintenanceItemsUseCaseImpl
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.KitchenwareRepository
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modiottuya.appliancecapabilities.repository.ApplianceCapabilitiesRepository
import com.zensavo.modiottuya.authentication.AuthenticateUserTuyaUseCaseImpl
import com.zensavo.modiottuya.authentication.GetTuyaCredentialsUseCase
import com.zensavo.modiottuya.communication.TuyaIotCommunicationManager
import com.zensavo.modiottuya.di.iotTuyaModule
import com.orhanobut.hawk.Hawk
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * The board of the SDK stand-in's Tuya robot (stubs/com/calverex/smart/home/sdk/devices/tuya-s220-1.json), connected as
 * the home connects it: the accessories of its catalogue entry with the wear of its consumable data points, and a
 * replacement that resets the robot's counter.
 */
@RunWith(RobolectricTestRunner::class)
class TuyaRobotBoardTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    // The user's S220 with the accessories of its catalogue entry
    private val appliance = AspiIotAppliance("APP_ROBOT_TUYA_S220", "S220", "product-1", "GROUP_ROBOT", "tuya-s220-1", "RVC",
        emptyList(), "S220", 0L, listOf(RobotClassification.IOT_TUYA, RobotClassification.AC_ROBOT_SHAPE_S220, RobotClassification.AC_MOP_SENSOR,
            RobotClassification.AC_MAINTENANCE_MAIN_BRUSH, RobotClassification.AC_MAINTENANCE_SIDE_BRUSH, RobotClassification.AC_MAINTENANCE_FILTER,
            RobotClassification.AC_MAINTENANCE_MOP, RobotClassification.AC_MAINTENANCE_SENSOR, RobotClassification.AC_MAINTENANCE_WHEELS,
            RobotClassification.AC_MAINTENANCE_DUST_BOX))
    private val appliances by lazy { answering<IotAppliancesManager>("getCurrentAppliance" to appliance, "getRobotConfig" to appliance.robotConfig) }
    private lateinit var tuya: TuyaIotCommunicationManager
    private lateinit var receiver: TuyaMaintenanceActionsReceiver

    private inline fun <reified T> answering(vararg answers: Pair<String, Any?>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap().getOrElse(method.name) { throw UnsupportedOperationException(method.name) }
        } as T

    private fun waitUntil(done: () -> Boolean) {
        idleUntil(step = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }, done = done)
        assertTrue(done())
    }

    @After
    fun tearDown() {
        if (::receiver.isInitialized) receiver.unregister()
        if (::tuya.isInitialized) tuya.tuyaDataList.forEach { it.disconnect() }
    }

    @Test
    fun theBoardListsTheAccessoriesWithTheirWearAndAReplacementResetsTheRobotsCounter() {
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("tuya-robot-board-test", Context.MODE_PRIVATE)
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        val capabilities = koinApplication { androidContext(context); modules(iotTuyaModule) }.koin.get<ApplianceCapabilitiesRepository>()
        tuya = TuyaIotCommunicationManager(answering<GetTuyaCredentialsUseCase>(), AuthenticateUserTuyaUseCaseImpl(), capabilities)
        val sender = TuyaCommandsSenderImpl(appliances, tuya)
        val dataSource = AspiIotRemoteTuyaDataSourceImpl(tuya, answering<TuyaMapRemoteDataSource>())
        val maps = answering<TuyaMapsRepository>("observeRoomChanges" to Observable.never<Any>(), "observeMaps" to Observable.never<Any>(),
            "clearMap" to Unit, "onDestroy" to Completable.complete())
        val manager = TuyaIotManager(context, tuya, dataSource, sender, maps,
            MapRxActionsDispatcher(MapActionsDispatcher(context), CurrentMapsDataManager()),
            TuyaMaintenanceAccessoryRepositoryImpl(appliances, dataSource, sender, MaintenanceAccessoryTimeLocalDataSourceImpl()))
        val receivers = manager.startAppliance(appliance).test().awaitDone(5, TimeUnit.SECONDS).assertNoErrors().values().single() as List<*>
        receiver = receivers.filterIsInstance<TuyaMaintenanceActionsReceiver>().single().apply { initReceiver() }
        val states = MaintenanceAccessoryStatesRepositoryImpl(MaintenanceActionsRxDispatcher(context, MaintenanceActionsDispatcher(context)))
        val board = ObserveMaintenanceItemsUseCaseImpl(appliances, states,
            answering<KitchenwareRepository>("getKitchenwareList" to Single.just(mutableListOf<Kitchenware>()))).invoke().test()

        // The side brush's counter is down to 0 of its 12000 minutes: it comes first, to replace
        waitUntil { board.values().isNotEmpty() }
        assertEquals(listOf(MaintenanceType.SIDE_BRUSH, MaintenanceType.DUST_BOX, MaintenanceType.MOP, MaintenanceType.FILTERS,
            MaintenanceType.BRUSH, MaintenanceType.SENSORS, MaintenanceType.WHEELS), board.values().last().map { it.type })
        assertEquals(listOf(MaintenanceType.SIDE_BRUSH), board.values().last().filter { it.isReplacementRequired }.map { it.type })

        // "Side brush replaced": the reset's data point reaches the robot, which starts its counter again, and the board
        // follows
        val replaced = states.markReplaced(MaintenanceType.SIDE_BRUSH).test()
        waitUntil { replaced.completions() == 1L }
        waitUntil { board.values().last().none { it.isReplacementRequired } }
        assertEquals(12000, ThingHomeSdk.getDataInstance().getDeviceBean("tuya-s220-1").dps["17"])
        board.dispose()
    }
}
