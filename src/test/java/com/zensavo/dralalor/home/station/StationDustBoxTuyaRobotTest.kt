package com.zensavo.dralalor.home.station

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.communication.actiondispatcher.MapActionsDispatcher
import com.zensavo.dralalor.communication.rx.MapRxActionsDispatcher
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.home.station.StationControlBottomSheetModalContract.StationControlBottomSheetModalUserIntent.ActionCardClicked
import com.zensavo.dralalor.home.station.StationControlBottomSheetModalContract.StationControlBottomSheetModalUserIntent.ConfirmationDialogButtonClicked
import com.zensavo.dralalor.home.station.usecase.cleanmop.SendStartCleanMopStationCommandUseCaseImpl
import com.zensavo.dralalor.home.station.usecase.drymop.GetMopDryingDurationFromStationUseCaseImpl
import com.zensavo.dralalor.home.station.usecase.drymop.SendStartDryingMopStationCommandUseCaseImpl
import com.zensavo.dralalor.home.station.usecase.drymop.SendStopDryingMopStationCommandUseCaseImpl
import com.zensavo.dralalor.home.station.usecase.emptydustbox.SendStartEmptyDustBoxStationCommandUseCaseImpl
import com.zensavo.dralalor.idleUntil
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotClassification
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteTuyaDataSourceImpl
import com.zensavo.dralalor.iot.manager.TuyaIotManager
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaCommandsSenderImpl
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapRemoteDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapsRepository
import com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource.MaintenanceAccessoryTimeLocalDataSourceImpl
import com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource.TuyaMaintenanceAccessoryRepositoryImpl
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modiottuya.appliancecapabilities.repository.ApplianceCapabilitiesRepository
import com.zensavo.modiottuya.authentication.AuthenticateUserTuyaUseCaseImpl
import com.zensavo.modiottuya.authentication.GetTuyaCredentialsUseCase
import com.zensavo.modiottuya.communication.TuyaIotCommunicationManager
import com.zensavo.modiottuya.communication.beans.TuyaApplianceStatus
import com.zensavo.modiottuya.di.iotTuyaModule
import io.reactivex.Completable
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

/**
 * A Tuya robot of the SDK stand-in's home (stubs/com/calverex/smart/home/sdk/devices), started as the home connects
 * it, then its station asked to empty the dust box.
 */
@RunWith(RobolectricTestRunner::class)
class StationDustBoxTuyaRobotTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private var tuya: TuyaIotCommunicationManager? = null

    private inline fun <reified T> answering(vararg answers: Pair<String, Any?>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap().getOrElse(method.name) { throw UnsupportedOperationException(method.name) }
        } as T

    @After
    fun tearDown() {
        tuya?.tuyaDataList?.forEach { it.disconnect() }
    }

    @Test
    fun theConnectedRobotGetsTheConfirmedDustBoxEmptyingAndReportsItBack() {
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("station-dust-box-test", Context.MODE_PRIVATE)
        // The user's S220, as the catalogue describes it, whose IoT asset is the stand-in's device
        val appliance = AspiIotAppliance("APP_ROBOT_TUYA_S220", "S220", "product-1", "GROUP_ROBOT", "tuya-s220-1", "RVC",
            emptyList(), "S220", 0L, listOf(RobotClassification.IOT_TUYA, RobotClassification.AC_ROBOT_SHAPE_S220))
        val appliances = answering<IotAppliancesManager>("getCurrentAppliance" to appliance, "getRobotConfig" to appliance.robotConfig)
        val capabilities = koinApplication { androidContext(context); modules(iotTuyaModule) }.koin.get<ApplianceCapabilitiesRepository>()
        val tuya = TuyaIotCommunicationManager(answering<GetTuyaCredentialsUseCase>(), AuthenticateUserTuyaUseCaseImpl(), capabilities)
            .also { tuya = it }
        val sender = TuyaCommandsSenderImpl(appliances, tuya)
        val dataSource = AspiIotRemoteTuyaDataSourceImpl(tuya, answering<TuyaMapRemoteDataSource>())
        val maps = answering<TuyaMapsRepository>("observeRoomChanges" to Observable.never<Any>(), "observeMaps" to Observable.never<Any>(),
            "clearMap" to Unit, "onDestroy" to Completable.complete())
        val manager = TuyaIotManager(context, tuya, dataSource, sender, maps,
            MapRxActionsDispatcher(MapActionsDispatcher(context), CurrentMapsDataManager()),
            TuyaMaintenanceAccessoryRepositoryImpl(appliances, dataSource, sender, MaintenanceAccessoryTimeLocalDataSourceImpl()))

        // The home's connection step: the robot is online and hands out its receivers
        val receivers = manager.startAppliance(appliance).test().awaitDone(5, TimeUnit.SECONDS).assertNoErrors().values().single()
        assertEquals(6, (receivers as List<*>).size)
        assertEquals(TuyaApplianceStatus.ONLINE, tuya.observeStatus("tuya-s220-1").blockingFirst())

        val updates = tuya.observeCommands("tuya-s220-1", false).test()
        val station = StationControlBottomSheetModalViewModel(
            RobotStateManager(),
            SendStartCleanMopStationCommandUseCaseImpl(sender),
            SendStartDryingMopStationCommandUseCaseImpl(sender),
            SendStopDryingMopStationCommandUseCaseImpl(sender),
            SendStartEmptyDustBoxStationCommandUseCaseImpl(sender),
            GetMopDryingDurationFromStationUseCaseImpl(appliances, tuya),
            object : DispatcherProvider { override val ioDispatcher: CoroutineDispatcher = Dispatchers.Unconfined },
            object : AnalyticsDelegate {
                override fun sendEvent(event: DralalorAnalyticsEvent) {}
                override fun sendButtonTouchInside(paramAction: String) {}
                override fun sendPageLoad(sectionLabel: String, elementType: String) {}
            },
        ).apply { onLifecycleEvent(MviLifecycleEvent.Create) }
        station.onUserIntent(ActionCardClicked.StartEmptyDustBox)
        station.onUserIntent(ConfirmationDialogButtonClicked.StartEmptyDustBox.Confirm)

        // The robot keeps the dust collection switch's data point, and reports it back to the app
        assertEquals(true, ThingHomeSdk.getDataInstance().getDeviceBean("tuya-s220-1").dps["101"])
        idleUntil { updates.values().isNotEmpty() }
        assertEquals(true, updates.values().single()["101"])
    }
}
