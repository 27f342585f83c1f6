package com.zensavo.dralalor.communication.repository

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary
import java.time.Duration
import android.os.Looper
import com.zensavo.dralalor.communication.actiondispatcher.RobotInfosActionsDispatcher
import com.zensavo.dralalor.communication.receivers.results.RobotInfoResultReceiver
import com.zensavo.dralalor.iot.datasource.stub.AspiIotRemoteDataSourceStubImpl
import com.zensavo.dralalor.map.permanent.repository.PermanentGlobalMapRepositoryStubImpl
import com.zensavo.dralalor.multiproduct.usecase.SwitchProductUseCaseImpl
import com.zensavo.dralalor.multiproduct.usecase.stub.StubSwitchProductUseCaseImpl
import com.zensavo.dralalor.singleton.RobotStateManager
import org.junit.Assert.assertEquals
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.zensavo.dralalor.api.GSUserIotManager
import com.zensavo.dralalor.communication.actiondispatcher.MapActionsDispatcher
import com.zensavo.dralalor.communication.repository.history.datasource.HistoryDataSourceSebImpl
import com.zensavo.dralalor.communication.rx.MapRxActionsDispatcher
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotClassification
import com.zensavo.dralalor.iot.config.stub.StubRobotModel
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteSebDataSourceImpl
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteTuyaDataSourceImpl
import com.zensavo.dralalor.iot.manager.BranerexIotManager
import com.zensavo.dralalor.iot.manager.SebIotManager
import com.zensavo.dralalor.iot.manager.StubIotManager
import com.zensavo.dralalor.iot.manager.TuyaIotManager
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroMapActionsDispatcher
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroMapActionsRxDispatcher
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroResultReceiver
import com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource.MaintenanceAccessoryTimeLocalDataSourceImpl
import com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource.NoIotManagementMaintenanceAccessoryRepositoryImpl
import com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource.TuyaMaintenanceAccessoryRepositoryImpl
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.scheduling.DralalorScheduleGatewayInterface
import com.zensavo.dralalor.singleton.IotAppliancesManagerStubImpl
import com.zensavo.modcore.coroutines.DispatcherProviderImpl
import com.zensavo.modiotseb.communication.iot.SebIotDataSource
import com.zensavo.modiottuya.authentication.AuthenticateUserTuyaUseCaseImpl
import com.zensavo.modiottuya.communication.TuyaIotCommunicationManager
import com.zensavo.modscheduling.integration.event.TrackedScheduleFeatureServiceImpl
import com.zensavo.modscheduling.service.SchedulingService
import com.zensavo.moduser.api.user.UserApi
import com.zensavo.moduser.api.user.repository.model.sharedmodel.Profile
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The repository hands out the manager of the appliance's technology, and the stub manager when a stub robot is forced. */
@RunWith(RobolectricTestRunner::class)
class IotConfigurationRepositoryTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun appliance(classification: RobotClassification) =
        AspiIotAppliance("appliance-7", "Robot", "product", "group", "iot-7", "robot", emptyList(), "Robot", 0L, listOf(classification))

    @Test
    fun managerOfTheApplianceTechnologyOrTheForcedStub() {
        val repository = onPlatformStandIns(context)

        assertSame(repository.branerexManager, repository.getManager(appliance(RobotClassification.IOT_BRANEREX).robotTechnology))
        assertSame(repository.tuyaManager, repository.getManager(appliance(RobotClassification.IOT_TUYA).robotTechnology))
        assertSame(repository.sebManager, repository.getManager(appliance(RobotClassification.IOT_SEB).robotTechnology))

        GSGenericPrefHelper.writeToPref(StubRobotModel.STUB_SEB_S40.name, "robot_stub_forced")
        assertSame(repository.stubManager, repository.getManager(appliance(RobotClassification.IOT_TUYA).robotTechnology))
    }

    /** A stub robot switched to another (check menu, home's robot list) answers as that robot: the status the home waits for carries its id. */
    @Test
    fun aStubRobotSwitchedToAnotherAnswersAsIt() {
        startKoin { modules(module { single { AspiIotRemoteDataSourceStubImpl() } }) }
        val repository = onPlatformStandIns(context)
        GSGenericPrefHelper.writeToPref(StubRobotModel.STUB_SEB_S40.name, "robot_stub_forced")
        val appliances = repository.stubManager.iotAppliancesManager
        val robotState = RobotStateManager()
        val statuses = RobotInfoResultReceiver(context, robotState).also { it.register() }
        try {
            val next = appliances.getAppliances().first { it.assetId == StubRobotModel.STUB_TUYA_S220.name }
            StubSwitchProductUseCaseImpl(CurrentMapsDataManager(), robotState, repository, appliances, PermanentGlobalMapRepositoryStubImpl(appliances))
                .switchProduct(next).blockingAwait()
            RobotInfosActionsDispatcher(context).launchCheckStatus()
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals(next.assetId, robotState.currentStatus?.iotApplianceId)
        } finally {
            statuses.unregister()
            repository.destroy()
            stopKoin()
        }
    }

    /**
     * The home's switch to its robot drops every technology's link first: one that can't be dropped (the SEB link, which
     * this user never set up) doesn't keep the robot from being configured.
     */
    @Test
    fun theHomesSwitchConfiguresTheRobotThoughALinkCantBeDropped() {
        startKoin { modules(module { single { AspiIotRemoteDataSourceStubImpl() } }) }
        val repository = onPlatformStandIns(context)
        GSGenericPrefHelper.writeToPref(StubRobotModel.STUB_TUYA_S220.name, "robot_stub_forced")
        val appliances = repository.stubManager.iotAppliancesManager
        try {
            val robot = appliances.getAppliances().first { it.assetId == StubRobotModel.STUB_TUYA_S220.name }
            val switch = SwitchProductUseCaseImpl(CurrentMapsDataManager(), RobotStateManager(), repository, appliances, PermanentGlobalMapRepositoryStubImpl(appliances))

            assertTrue(switch.switchProduct(robot).blockingAwait(10, TimeUnit.SECONDS))
            assertTrue(repository.receivers.isNotEmpty())
        } finally {
            repository.destroy()
            stopKoin()
        }
    }

    /** The app's start and the home's switch both configure the stub robot: its receivers stand once, so a request is answered once. */
    @Test
    fun aRobotConfiguredAgainAnswersOnce() {
        startKoin { modules(module { single { AspiIotRemoteDataSourceStubImpl() } }) }
        val repository = onPlatformStandIns(context)
        GSGenericPrefHelper.writeToPref(StubRobotModel.STUB_SEB_S40.name, "robot_stub_forced")
        val robot = repository.stubManager.iotAppliancesManager.getAppliances().first()
        val answers = intArrayOf(0)
        val counter = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { answers[0]++ }
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(counter, IntentFilter(RobotInfosDictionary.Results.GET_ROBOT_ID.key))
        try {
            repository.configureAppliance(robot).blockingAwait()
            repository.configureAppliance(robot).blockingAwait()
            RobotInfosActionsDispatcher(context).launchGetRobotId()
            val looper = shadowOf(Looper.getMainLooper())
            repeat(100) { if (answers[0] == 0) looper.idleFor(Duration.ofMillis(100)) }
            looper.idleFor(Duration.ofSeconds(1))

            assertEquals(1, answers[0])
        } finally {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(counter)
            repository.destroy()
            stopKoin()
        }
    }

    companion object {
        /** A platform piece that none of these calls reaches. */
        private inline fun <reified T> platform(noinline answer: (String) -> Any? = { null }): T =
            Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, _ ->
                if (method.declaringClass == Any::class.java) System.identityHashCode(proxy) else answer(method.name)
            } as T

        /** The four managers on platform pieces that answer nothing (no IoT SDK, cloud or configuration). */
        fun onPlatformStandIns(context: Context): IotConfigurationRepository {
            GSGenericPrefHelper.appContext = context
            GSGenericPrefHelper.prefs = context.getSharedPreferences("iot-configuration-test", Context.MODE_PRIVATE)
            val appliances = IotAppliancesManagerStubImpl()
            val accessories = NoIotManagementMaintenanceAccessoryRepositoryImpl(appliances, platform(), platform(), DispatcherProviderImpl())
            val userApi = platform<UserApi> { name ->
                when (name) {
                    "getCachedProfile" -> Single.just(Profile())
                    "observeUserAuthenticated" -> Observable.just(false)
                    else -> Completable.complete()
                }
            }
            val seb = SebIotManager(context, platform(), userApi, platform(), OkHttpClient(), platform(),
                AspiIotRemoteSebDataSourceImpl(platform<SebIotDataSource> { Flowable.never<Any>() }, platform(), HistoryDataSourceSebImpl(platform()),
                    GyroMapActionsRxDispatcher(GyroMapActionsDispatcher(context), GyroResultReceiver(context))),
                SchedulingService(DralalorScheduleGatewayInterface(platform(), platform()), platform(), TrackedScheduleFeatureServiceImpl()),
                accessories, platform(), platform())
            val tuyaCommunication = TuyaIotCommunicationManager(platform(), AuthenticateUserTuyaUseCaseImpl(), platform())
            val tuyaData = AspiIotRemoteTuyaDataSourceImpl(tuyaCommunication, platform())
            val tuya = TuyaIotManager(context, tuyaCommunication, tuyaData, platform(), platform(),
                MapRxActionsDispatcher(MapActionsDispatcher(context), CurrentMapsDataManager()),
                TuyaMaintenanceAccessoryRepositoryImpl(appliances, tuyaData, platform(), MaintenanceAccessoryTimeLocalDataSourceImpl()))
            val branerex = BranerexIotManager(context, platform(), GSUserIotManager(OkHttpClient(), platform(), Gson()),
                platform(), platform(), platform(), platform(), accessories, platform())
            val stub = StubIotManager(context, appliances)
            return IotConfigurationRepository(seb, tuya, branerex, stub)
        }
    }
}
