package com.zensavo.dralalor.maintenance

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import cc.branerex.robartsdk2.application.BranerexSDKApplication
import cc.branerex.robartsdk2.configuration.RobotHostConfiguration
import cc.branerex.robartsdk2.configuration.RobotInfrastructureConfiguration
import cc.branerex.robartsdk2.configuration.RobotIpV4Configuration
import cc.branerex.robartsdk2.configuration.Strategy
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import com.orhanobut.hawk.Hawk
import com.zensavo.dralalor.communication.receivers.actions.AbsActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.branerex.BranerexMaintenanceActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.xrobot.XRobotMaintenanceActionsReceiver
import com.zensavo.dralalor.communication.repository.history.datasource.HistoryDataSourceBranerexImpl
import com.zensavo.dralalor.communication.repository.history.datasource.HistoryDataSourceSebImpl
import com.zensavo.dralalor.communication.repository.history.datasource.HistoryDataSourceStubImpl
import com.zensavo.dralalor.communication.repository.history.datasource.HistoryDataSourceTuyaImpl
import com.zensavo.dralalor.communication.repository.history.repository.HistoryRepositoryImpl
import com.zensavo.dralalor.communication.repository.history.usecase.GetCleaningStatisticsUseCaseImpl
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.idleUntil
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotClassification
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteTuyaDataSourceImpl
import com.zensavo.dralalor.iot.topics.history.HistoryTopic
import com.zensavo.dralalor.iot.topics.history.datasource.HistoryTopicDataSource
import com.zensavo.dralalor.iot.topics.history.datasource.HistoryTopicStubDataSource
import com.zensavo.dralalor.maintenance.communication.MaintenanceActionsDispatcher
import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType
import com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource.MaintenanceAccessoryTimeLocalDataSourceImpl
import com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource.NoIotManagementMaintenanceAccessoryRepositoryImpl
import com.zensavo.dralalor.maintenance.datasource.usecasesrepository.MaintenanceAccessoryStatesRepositoryImpl
import com.zensavo.dralalor.maintenance.rxreceiver.MaintenanceActionsRxDispatcher
import com.zensavo.dralalor.maintenance.usecase.ObserveMaintenanceItemsUseCase.MaintenanceItemList
import com.zensavo.dralalor.maintenance.usecase.ObserveMaintenanceItemsUseCaseImpl
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.KitchenwareRepository
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import com.zensavo.modcore.coroutines.DispatcherProviderImpl
import com.zensavo.modiottuya.authentication.AuthenticateUserTuyaUseCaseImpl
import com.zensavo.modiottuya.communication.TuyaIotCommunicationManager
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * The board of a SEB and a Branerex robot: its accessories are those of its catalogue classifications, their wear comes
 * from the robot's total cleaning time (the SEB robot's history message, the Branerex robot's statistics) against the
 * times kept in the local store, and marking one cleaned stores the robot's total for it, which the board then follows.
 */
@RunWith(RobolectricTestRunner::class)
class RobotBoardsTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun theSebBoardListsTheBrushToCleanFromTheHistoryTotalsAndFollowsItsCleaning() {
        // 12 hours of cleaning in the robot's history message
        val topic = object : HistoryTopicDataSource {
            override fun subscribe() = Completable.complete()
            override fun observeTopic(iotApplianceId: String) = Flowable.just(HistoryTopic.HistoryData(100, 720, 9, emptyList()))
            override fun clear() {}
        }
        val appliance = appliance("S40-000142", RobotClassification.IOT_SEB, RobotClassification.AC_ROBOT_SHAPE_S40,
            RobotClassification.AC_MAINTENANCE_MAIN_BRUSH, RobotClassification.AC_MAINTENANCE_SIDE_BRUSH, RobotClassification.AC_MAINTENANCE_FILTER,
            RobotClassification.AC_MAINTENANCE_MOP, RobotClassification.AC_MAINTENANCE_SENSOR, RobotClassification.AC_MAINTENANCE_DUST_BOX)
        val board = board(appliance, seb = HistoryDataSourceSebImpl(topic)) { XRobotMaintenanceActionsReceiver(context, it) }

        // The S40's brush is cleaned every 10 h: 11 h since its cleaning at the first hour
        assertEquals(listOf(MaintenanceType.BRUSH to true, MaintenanceType.DUST_BOX to false, MaintenanceType.MOP to false,
            MaintenanceType.FILTERS to false, MaintenanceType.SIDE_BRUSH to false, MaintenanceType.SENSORS to false), board.first)
        assertEquals(720, board.second)
        assertEquals(MaintenanceType.BRUSH to false, board.third.single { it.first == MaintenanceType.BRUSH })
    }

    @Test
    fun theBranerexBoardListsTheBrushToCleanFromTheRobotsStatisticsAndFollowsItsCleaning() {
        val robot = MockWebServer().apply { start() }
        BranerexSDKApplication.context = context
        robot.enqueue(MockResponse().setBody("""{"name":"Rob","unique_id":"branerex-1","model":"rx","firmware":"1.2"}"""))
        BranerexSDKFactory.getInstance().initSdk(RobotInfrastructureConfiguration(false, false, null, emptyList(),
            RobotHostConfiguration(RobotIpV4Configuration("127.0.0.1")), null, Strategy.HTTP, robot.port)).blockingGet(10, TimeUnit.SECONDS)
        robot.takeRequest(5, TimeUnit.SECONDS)
        // 12 hours of cleaning, each time the robot is asked
        repeat(3) {
            robot.enqueue(MockResponse().setBody("""{"total_distance_driven":900,"total_cleaning_time":12,"total_area_cleaned":100,"total_number_of_cleaning_runs":9}"""))
        }
        val appliance = appliance("branerex-1", RobotClassification.IOT_BRANEREX, RobotClassification.AC_ROBOT_SHAPE_S70,
            RobotClassification.AC_MAINTENANCE_MOP, RobotClassification.AC_MAINTENANCE_FILTER, RobotClassification.AC_MAINTENANCE_MAIN_BRUSH,
            RobotClassification.AC_MAINTENANCE_SIDE_BRUSH, RobotClassification.AC_MAINTENANCE_SENSOR, RobotClassification.AC_MAINTENANCE_WHEELS,
            RobotClassification.AC_MAINTENANCE_DUST_BOX)
        val board = board(appliance, branerex = HistoryDataSourceBranerexImpl(unused(), CurrentMapsDataManager())) {
            BranerexMaintenanceActionsReceiver(context, it)
        }
        val asked = robot.takeRequest(5, TimeUnit.SECONDS)!!.path
        robot.shutdown()

        // The S70's brush is cleaned every 10 h: 11 h since its cleaning at the first hour
        assertEquals("/get/statistics", asked)
        assertEquals(listOf(MaintenanceType.BRUSH to true, MaintenanceType.DUST_BOX to false, MaintenanceType.MOP to false,
            MaintenanceType.FILTERS to false, MaintenanceType.SIDE_BRUSH to false, MaintenanceType.SENSORS to false,
            MaintenanceType.WHEELS to false), board.first)
        assertEquals(720, board.second)
        assertEquals(MaintenanceType.BRUSH to false, board.third.single { it.first == MaintenanceType.BRUSH })
    }

    private fun appliance(assetId: String, vararg classifications: RobotClassification) =
        AspiIotAppliance("appliance-1", "Robot", "product", "group", assetId, "robot", emptyList(), "Robot", 0L, classifications.toList())

    /**
     * The board of [appliance], whose statistics come from its technology's history source, joined to the maintenance bus by its technology's
     * [receiver], as its IoT manager hands it out, with its brush cleaned at the first hour: the board's accessories
     * with whether each is to clean, the brush's time stored by its cleaning, then the board's accessories after it.
     */
    private fun board(appliance: AspiIotAppliance,
                      seb: HistoryDataSourceSebImpl = HistoryDataSourceSebImpl(HistoryTopicStubDataSource()),
                      branerex: HistoryDataSourceBranerexImpl = HistoryDataSourceBranerexImpl(unused(), CurrentMapsDataManager()),
                      receiver: (NoIotManagementMaintenanceAccessoryRepositoryImpl) -> AbsActionsReceiver):
            Triple<List<Pair<MaintenanceType, Boolean>>, Int?, List<Pair<MaintenanceType, Boolean>>> {
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("robot-boards-test", Context.MODE_PRIVATE)
        if (Hawk.isBuilt()) Hawk.destroy()
        Hawk.init(context).build()
        val histories = HistoryRepositoryImpl(seb, branerex, HistoryDataSourceTuyaImpl(AspiIotRemoteTuyaDataSourceImpl(
                TuyaIotCommunicationManager(unused(), AuthenticateUserTuyaUseCaseImpl(), unused()), unused()), unused()),
            HistoryDataSourceStubImpl())
        val appliances = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IotAppliancesManager::class.java)) { _, method, _ ->
            if (method.name == "getCurrentAppliance") appliance else appliance.robotConfig
        } as IotAppliancesManager
        val times = MaintenanceAccessoryTimeLocalDataSourceImpl()
        times.setCleaningLapsTime(appliance.assetId, MaintenanceType.BRUSH, 60)
        times.setReplacingLapsTime(appliance.assetId, MaintenanceType.BRUSH, 60)
        val robot = receiver(NoIotManagementMaintenanceAccessoryRepositoryImpl(
            appliances, GetCleaningStatisticsUseCaseImpl(histories), times, DispatcherProviderImpl()))
        robot.subscribe()
        val states = MaintenanceAccessoryStatesRepositoryImpl(MaintenanceActionsRxDispatcher(context, MaintenanceActionsDispatcher(context)))
        val kitchenware = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(KitchenwareRepository::class.java)) { _, _, _ ->
            Single.just(mutableListOf<Kitchenware>())
        } as KitchenwareRepository
        val items = ObserveMaintenanceItemsUseCaseImpl(appliances, states, kitchenware)
        try {
            val before = await(items().firstOrError())
            await(states.markCleaned(MaintenanceType.BRUSH).toSingleDefault(true))
            val after = await(items().firstOrError())
            return Triple(before.map { it.type to it.isCleaningRequired }, times.getCleaningLapsTime(MaintenanceType.BRUSH, appliance.assetId),
                after.map { it.type to it.isCleaningRequired })
        } finally {
            robot.unregister()
        }
    }

    /** Subscribes to [single] and waits, the main looper's clock moving on, for its value, for 10 s at most. */
    private fun <T : Any> await(single: Single<T>): T {
        val observer = single.test()
        idleUntil(step = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }) {
            observer.valueCount() > 0 || observer.errorCount() > 0
        }
        return observer.assertNoErrors().values().single()
    }

    /** A collaborator the tested path never calls. */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        throw UnsupportedOperationException(method.name)
    } as T
}
