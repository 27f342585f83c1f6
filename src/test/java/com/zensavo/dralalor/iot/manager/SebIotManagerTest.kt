package com.zensavo.dralalor.iot.manager

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.communication.actiondispatcher.RobotInfosActionsDispatcher
import com.zensavo.dralalor.communication.receivers.actions.AbsActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.xrobot.XRobotInfoActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.xrobot.XRobotMaintenanceActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.xrobot.XRobotScheduleActionsReceiver
import com.zensavo.dralalor.communication.repository.history.datasource.HistoryDataSourceSebImpl
import com.zensavo.dralalor.communication.rx.RobotInfoRxActionsDispatcher
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteSebDataSourceImpl
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroMapActionsDispatcher
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroMapActionsReceiver
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroMapActionsRxDispatcher
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroResultReceiver
import com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource.NoIotManagementMaintenanceAccessoryRepositoryImpl
import com.zensavo.dralalor.scheduling.DralalorScheduleGatewayInterface
import com.zensavo.dralalor.singleton.IotAppliancesManagerStubImpl
import com.zensavo.modcore.coroutines.DispatcherProviderImpl
import com.zensavo.modiotseb.communication.appliance.SebIotApplianceCommunicationManager
import com.zensavo.modiotseb.communication.iot.SebIotDataSource
import com.zensavo.modscheduling.integration.event.TrackedScheduleFeatureServiceImpl
import com.zensavo.modscheduling.service.SchedulingService
import com.zensavo.moduser.api.user.UserApi
import com.zensavo.moduser.api.user.UserGateway
import com.zensavo.moduser.api.user.repository.model.sharedmodel.Profile
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Single
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** The SEB manager starts an appliance: it hands out the appliance's receivers, which answer the bus. */
@RunWith(RobolectricTestRunner::class)
class SebIotManagerTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** A platform piece that answers each call with [answer] (by method name and arguments). */
    private inline fun <reified T> platform(noinline answer: (String, Array<out Any?>?) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            if (method.declaringClass == Any::class.java) System.identityHashCode(proxy) else answer(method.name, args)
        } as T

    @Test
    fun startedApplianceGetsItsSebReceiversAndTheyAnswerTheBus() {
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("seb-manager-test", Context.MODE_PRIVATE)
        val appliances = IotAppliancesManagerStubImpl()
        val consents = mutableListOf<List<Any?>>()
        val published = mutableListOf<Any?>()
        val sebIot = platform<SebIotDataSource> { name, args ->
            if (name == "updateConsent") Completable.complete().also { consents += args!!.drop(1) }
            else if (name == "publish") Completable.complete().also { published += args!![0] }
            else Flowable.never<Any>()
        }
        val remote = AspiIotRemoteSebDataSourceImpl(sebIot, platform(), HistoryDataSourceSebImpl(platform()),
            GyroMapActionsRxDispatcher(GyroMapActionsDispatcher(context), GyroResultReceiver(context)))
        val gateway = platform<UserGateway> { _, _ -> BehaviorSubject.createDefault("token") }
        val userApi = platform<UserApi> { name, _ ->
            when (name) {
                "getCachedProfile" -> Single.just(Profile())
                "observeUserAuthenticated" -> Observable.just(true)
                "getGateway" -> gateway
                else -> Completable.complete()
            }
        }
        val manager = SebIotManager(context, platform<SebIotApplianceCommunicationManager> { name, _ ->
                if (name == "authenticate") CompletableFromAction(Action {}) else Completable.complete() },
            userApi, platform(), OkHttpClient(), platform(), remote,
            SchedulingService(DralalorScheduleGatewayInterface(platform(), platform()), platform(), TrackedScheduleFeatureServiceImpl()),
            NoIotManagementMaintenanceAccessoryRepositoryImpl(appliances, platform(), platform(), DispatcherProviderImpl()),
            platform(), platform())

        val receivers = manager.startAppliance(appliances.getCurrentAppliance()!!).blockingGet() as List<*>
        assertEquals(listOf(XRobotInfoActionsReceiver::class, XRobotScheduleActionsReceiver::class,
            GyroMapActionsReceiver::class, XRobotMaintenanceActionsReceiver::class), receivers.map { it!!::class })
        assertTrue(manager.iotConfigured)

        receivers.forEach { (it as AbsActionsReceiver).subscribe() }
        val answer = RobotInfoRxActionsDispatcher(context, RobotInfosActionsDispatcher(context))
            .sendConsentsSingle(true, false, true).test()
        shadowOf(Looper.getMainLooper()).idle()
        receivers.forEach { (it as AbsActionsReceiver).unregister() }

        // audience measurement, advertising, personalization, as the SEB platform takes them
        assertEquals(listOf(listOf(true, false, true)), consents)
        answer.assertValue(true)
        // let go of (product switch, logout), the gyro map receiver tells the robot this client stops listening
        val appliance = appliances.getCurrentAppliance()!!
        assertEquals(listOf<Any?>("${appliance.thingType}/${appliance.assetId}/clientListening"), published)
    }
}
