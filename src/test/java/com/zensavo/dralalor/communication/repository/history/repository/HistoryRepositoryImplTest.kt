package com.zensavo.dralalor.communication.repository.history.repository

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import cc.branerex.robartsdk2.application.BranerexSDKApplication
import cc.branerex.robartsdk2.configuration.RobotHostConfiguration
import cc.branerex.robartsdk2.configuration.RobotInfrastructureConfiguration
import cc.branerex.robartsdk2.configuration.RobotIpV4Configuration
import cc.branerex.robartsdk2.configuration.Strategy
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.cleaninghistory.detail.CleaningHistoryDetailViewModel
import com.zensavo.dralalor.cleaninghistory.detail.usecase.GetCleaningHistoryDetailByIdUseCaseImpl
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.dralalor.communication.repository.history.datasource.HistoryDataSourceBranerexImpl
import com.zensavo.dralalor.communication.repository.history.datasource.HistoryDataSourceSebImpl
import com.zensavo.dralalor.communication.repository.history.datasource.HistoryDataSourceStubImpl
import com.zensavo.dralalor.communication.repository.history.datasource.HistoryDataSourceTuyaImpl
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotClassification
import com.zensavo.dralalor.iot.config.stub.StubRobotModel
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteTuyaDataSourceImpl
import com.zensavo.dralalor.iot.topics.history.datasource.HistoryTopicStubDataSource
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.repository.PermanentGlobalMapRepository
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGridAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalRobotPositionAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.usecase.ObservePermanentMapsUseCase
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modiottuya.authentication.AuthenticateUserTuyaUseCaseImpl
import com.zensavo.modiottuya.communication.TuyaIotCommunicationManager
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.RobolectricTestRunner

/** The cleaning history screens read a robot's sessions through the repository, and a session's detail by its summary. */
@RunWith(RobolectricTestRunner::class)
class HistoryRepositoryImplTest {

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as T

    private fun repository(branerex: HistoryDataSourceBranerexImpl) = HistoryRepositoryImpl(HistoryDataSourceSebImpl(HistoryTopicStubDataSource()),
        branerex, HistoryDataSourceTuyaImpl(
            AspiIotRemoteTuyaDataSourceImpl(TuyaIotCommunicationManager(unused(), AuthenticateUserTuyaUseCaseImpl(), unused()), unused()), unused()),
        HistoryDataSourceStubImpl())

    @Test
    fun aForcedStubRobotsSessionsAreListedAndFoundAgainBySummary() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("history-test", Context.MODE_PRIVATE)
        GSGenericPrefHelper.writeToPref(StubRobotModel.STUB_SEB_S40.name, "robot_stub_forced")
        val repository = repository(HistoryDataSourceBranerexImpl(unused(), CurrentMapsDataManager()))
        val appliance = AspiIotAppliance("appliance-7", "STUB_SEB_S40", "product", "group", "device-7", "robot", emptyList(), "Robot", 0L,
            listOf(RobotClassification.IOT_SEB))

        assertNull(repository.getHistoryDetail("1688048412000-10-10.0"))
        val sessions = runBlocking { repository.observeCleaningHistory(appliance).first() }

        assertEquals(listOf(1698048416000, 1688048412000), sessions.map { it.cleanEndTimeInMillis })
        assertEquals(sessions[1], repository.getHistoryDetail("1688048412000-10-10.0"))
        assertEquals(6, runBlocking { repository.getCleaningStatistics(appliance) }.totalNbCleaningRuns)
    }

    /** A Branerex robot's clean is read from its task history on the current map; its detail shows the power it ran at. */
    @Test
    fun aBranerexCleansDetailShowsThePowerItRanAt() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("history-brx-test", Context.MODE_PRIVATE)
        val robot = MockWebServer().apply { start() }
        BranerexSDKApplication.context = context
        robot.enqueue(MockResponse().setBody("""{"name":"Rob","unique_id":"robot-7","model":"rx","firmware":"1.2"}"""))
        BranerexSDKFactory.getInstance().initSdk(RobotInfrastructureConfiguration(false, false, null, emptyList(),
            RobotHostConfiguration(RobotIpV4Configuration("127.0.0.1")), null, Strategy.HTTP, robot.port)).blockingGet(10, TimeUnit.SECONDS)
        val map = PolygonGlobalMap("robot-7", mapId = 3)
        val currentMaps = CurrentMapsDataManager().apply { mapStateRelay.setValue(CurrentMapState.Available.Saved(map,
            LocalCleaningGridAvailability.Unavailable, LocalRobotPositionAvailability.Unavailable)) }
        val maps = object : PermanentGlobalMapRepository by unused() { override fun observeMap(appliance: AspiIotAppliance) = flowOf(listOf(map)) }
        val repository = repository(HistoryDataSourceBranerexImpl(maps, currentMaps))
        val appliance = AspiIotAppliance("1", "Rob", "p", "", "robot-7", "", emptyList(), "", 0L, listOf(RobotClassification.IOT_BRANEREX))
        // An intensive (3) clean of the whole map
        robot.enqueue(MockResponse().setBody("""{"task_requires_map_confirmation":0,"task_history":[{"id":1,"task_type_id":0,"cleaning_parameter_set":3,"map_id":3,"source":"user","state_id":1,"area":768,"continuable":0,
            "start_time":{"year":2024,"month":5,"day":2,"hour":9,"min":0},"end_time":{"year":2024,"month":5,"day":2,"hour":9,"min":30}}]}"""))

        val session = runBlocking { repository.observeCleaningHistory(appliance).first() }.single()
        val detail = CleaningHistoryDetailViewModel(session.summary(), GetCleaningHistoryDetailByIdUseCaseImpl(repository),
            object : ObservePermanentMapsUseCase { override fun invoke() = flowOf(listOf(map)) },
            object : DispatcherProvider { override val ioDispatcher = Dispatchers.Unconfined })
        detail.onLifecycleEvent(MviLifecycleEvent.Create)
        robot.shutdown()

        assertEquals(LocalVacuumPower.BOOST, detail.stateFlow.value.vacuumPower)
    }
}
