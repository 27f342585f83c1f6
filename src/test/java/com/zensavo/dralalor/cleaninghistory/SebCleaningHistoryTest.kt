package com.zensavo.dralalor.cleaninghistory

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.communication.receivers.actions.AbsActionsReceiver
import com.zensavo.dralalor.communication.repository.history.datasource.HistoryDataSourceSebImpl
import com.zensavo.dralalor.communication.repository.history.usecase.GetCleaningHistoryUseCase
import com.zensavo.dralalor.communication.repository.history.usecase.GetCleaningStatisticsUseCase
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.idleUntil
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteSebDataSourceImpl
import com.zensavo.dralalor.iot.manager.SebIotManager
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroMapActionsDispatcher
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroMapActionsRxDispatcher
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroResultReceiver
import com.zensavo.dralalor.iot.seb.gyro.repository.GyroMapRepositoryImpl
import com.zensavo.dralalor.iot.seb.gyro.repository.remote.GyroMapRemoteDataSourceImpl
import com.zensavo.dralalor.iot.topics.history.HistoryTopic
import com.zensavo.dralalor.iot.topics.history.datasource.HistoryTopicRemoteDataSource
import com.zensavo.dralalor.iot.topics.status.StatusTopic
import com.zensavo.dralalor.iot.topics.status.datasource.SebStatusTopicRemoteDataSource
import com.zensavo.dralalor.iot.usecase.WaitForRobotReadyUseCase
import com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource.NoIotManagementMaintenanceAccessoryRepositoryImpl
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCase
import com.zensavo.dralalor.scheduling.DralalorScheduleGatewayInterface
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.singleton.model.AspiIotApplianceAvailability
import com.zensavo.dralalor.utils.DateUtils
import com.zensavo.modconfiguration.api.ConfigurationApi
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpConfiguration
import com.zensavo.modconfiguration.api.repository.model.mapper.toBestMatchConfiguration
import com.zensavo.modconfiguration.api.repository.model.mapper.toSharedModel
import com.zensavo.modconfiguration.api.service.GsonFactory
import com.zensavo.modcore.coroutines.DispatcherProviderImpl
import com.zensavo.modiot.api.IotManager
import com.zensavo.modiot.api.rx.IotRxManager
import com.zensavo.modiotseb.communication.appliance.SebIotApplianceCommunicationManagerImpl
import com.zensavo.modiotseb.communication.iot.SebIotDataSourceImpl
import com.zensavo.modiotseb.communication.serviceavailability.IotServiceAvailability
import com.zensavo.modscheduling.integration.event.TrackedScheduleFeatureServiceImpl
import com.zensavo.modscheduling.service.SchedulingService
import com.zensavo.moduser.api.user.UserApi
import com.zensavo.moduser.api.user.UserGateway
import com.zensavo.moduser.api.user.repository.model.sharedmodel.Profile
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import seb.IotPlatform

/**
 * The SEB robot's history tab: its cleanings and totals come from the robot's history topic.
 */
@RunWith(RobolectricTestRunner::class)
class SebCleaningHistoryTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /** The robot of the SEB user's profile, the one of the robot stand-in's data (stubs/seb/robot.json). */
    private val appliance = AspiIotAppliance("app-1", "S40", "prod-1", "group-1", "S40-000142", "XROBOT", emptyList(), "Robby", 0L, emptyList())
    private var receivers: List<AbsActionsReceiver> = emptyList()
    private val analytics = object : AnalyticsDelegate {
        override fun sendEvent(event: DralalorAnalyticsEvent) {}
        override fun sendButtonTouchInside(paramAction: String) {}
        override fun sendPageLoad(sectionLabel: String, elementType: String) {}
    }

    private inline fun <reified T> stub(noinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { proxy, method, _ ->
            if (method.declaringClass == Any::class.java) System.identityHashCode(proxy) else answer(method.name)
        } as T

    @After
    fun tearDown() {
        receivers.forEach { it.unregister() }
        stopKoin()
    }

    /** The robot on the IoT platform's stand-in, connected as the app connects the selected robot; gives the history source. */
    private fun connectTheRobot(): HistoryDataSourceSebImpl {
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("seb-history-test", Context.MODE_PRIVATE)
        val configuration = GsonFactory.gson.fromJson(File("stubs/backend/files/common-api/v3/configurations/default").readText(),
            DcpConfiguration::class.java).toSharedModel().toBestMatchConfiguration()
        IotPlatform.start("eu-west-1", configuration.specificFields!!.get("iotMQTTEndpoint").asString + ".iot.eu-west-1.amazonaws.com",
            File("stubs/seb/robot.json"))
        val appliances = stub<IotAppliancesManager> { name ->
            when (name) {
                "getCurrentAppliance" -> appliance
                "observeAvailability" -> Observable.just(AspiIotApplianceAvailability.Available(appliance)).distinctUntilChanged()
                else -> null
            }
        }
        val rxManager = IotRxManager(IotManager())
        val availability = IotServiceAvailability(rxManager)
        val communication = SebIotApplianceCommunicationManagerImpl(rxManager, availability)
        val sebIot = SebIotDataSourceImpl(rxManager, communication, availability)
        val history = HistoryDataSourceSebImpl(HistoryTopicRemoteDataSource(sebIot, appliances, Gson(), HistoryTopic()))
        val remote = AspiIotRemoteSebDataSourceImpl(sebIot, SebStatusTopicRemoteDataSource(sebIot, appliances, Gson(), StatusTopic()),
            history, GyroMapActionsRxDispatcher(GyroMapActionsDispatcher(context), GyroResultReceiver(context)))
        val gateway = stub<UserGateway> { name ->
            when (name) {
                "getAccessToken" -> BehaviorSubject.createDefault("access-token-of-the-user")
                "getIdToken" -> BehaviorSubject.createDefault("id-token-of-the-user")
                else -> null
            }
        }
        val user = stub<UserApi> { name ->
            when (name) {
                "getGateway" -> gateway
                "observeUserAuthenticated" -> Observable.just(true)
                "getCachedProfile" -> Single.just(Profile())
                else -> Completable.complete()
            }
        }
        val vacuumApi = context.getString(R.string.iotPlatformAttachPoliciesEndpoint)
        val manager = SebIotManager(context, communication, user, stub<ConfigurationApi> { configuration }, OkHttpClient(),
            GyroMapRepositoryImpl(GyroMapRemoteDataSourceImpl(vacuumApi, OkHttpClient(), appliances)), remote,
            SchedulingService(DralalorScheduleGatewayInterface(stub(), stub()), stub(), TrackedScheduleFeatureServiceImpl()),
            NoIotManagementMaintenanceAccessoryRepositoryImpl(stub(), stub(), stub(), DispatcherProviderImpl()),
            remote.sebStatusTopicDataSource, stub())
        manager.initializeIot()
        receivers = (manager.startAppliance(appliance).timeout(30, TimeUnit.SECONDS).blockingGet() as List<*>).map { it as AbsActionsReceiver }
        receivers.forEach { it.initReceiver() }
        return history
    }

    @Test
    fun theHistoryTabShowsTheCleaningsAndTotalsOfTheRobotsHistory() {
        val history = connectTheRobot()
        // the home reads the history first (ValidStatusEmitter): the robot's answer to the app's request
        val cleanings = runBlocking { withTimeout(30_000) { history.getCleaningHistory(appliance).first() } }
        assertEquals(listOf(52L, 35L, 61L, 18L), cleanings.map { it.cleanDurationInMin })
        startKoin { modules(module {
            single {
                CleaningHistoryViewModel(
                    object : WaitForRobotReadyUseCase { override fun invoke() = Completable.complete() },
                    object : GetCleaningHistoryUseCase { override fun getCleaningHistory(iotAppliance: AspiIotAppliance) = history.getCleaningHistory(iotAppliance) },
                    object : GetCurrentIotApplianceUseCase { override fun invoke() = appliance },
                    object : GetCleaningStatisticsUseCase {
                        override suspend fun getCleaningStatistics(appliance: AspiIotAppliance) = history.getCleaningStatistics(appliance)
                    },
                    analytics, DispatcherProviderImpl()
                )
            }
        }) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = CleaningHistoryFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()
        val list = view.findViewById<RecyclerView>(R.id.rv_history)
        idleUntil(30_000) { list.adapter?.itemCount == 4 && view.findViewById<TextView>(R.id.tv_history_nb_cleans).text.isNotEmpty() }

        // the robot data's four cleanings, newest first, and their totals: 119 m² (0.4 km driven), 166 min (2 h)
        assertEquals(4, list.adapter?.itemCount)
        assertEquals(listOf("0.4", "2", "4"), listOf(R.id.tv_history_distance, R.id.tv_history_usetime, R.id.tv_history_nb_cleans)
            .map { view.findViewById<TextView>(it).text.toString() })
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(DateUtils.formatDate(1797673200000), list.getChildAt(0).findViewById<TextView>(R.id.tv_item_history_first_date).text.toString())
        assertEquals("52min", list.getChildAt(0).findViewById<TextView>(R.id.tv_item_history_first_duration_value).text.toString())
    }
}
