package com.zensavo.dralalor.communication.repository.history.repository

import android.content.Context
import androidx.test.core.app.ApplicationProvider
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
import com.zensavo.modiottuya.authentication.AuthenticateUserTuyaUseCaseImpl
import com.zensavo.modiottuya.communication.TuyaIotCommunicationManager
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cleaning history screens read a robot's sessions through the repository, and a session's detail by its summary. */
@RunWith(RobolectricTestRunner::class)
class HistoryRepositoryImplTest {

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as T

    @Test
    fun aForcedStubRobotsSessionsAreListedAndFoundAgainBySummary() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("history-test", Context.MODE_PRIVATE)
        GSGenericPrefHelper.writeToPref(StubRobotModel.STUB_SEB_S40.name, "robot_stub_forced")
        val repository = HistoryRepositoryImpl(HistoryDataSourceSebImpl(HistoryTopicStubDataSource()),
            HistoryDataSourceBranerexImpl(unused(), CurrentMapsDataManager()), HistoryDataSourceTuyaImpl(
                AspiIotRemoteTuyaDataSourceImpl(TuyaIotCommunicationManager(unused(), AuthenticateUserTuyaUseCaseImpl(), unused()), unused()), unused()),
            HistoryDataSourceStubImpl())
        val appliance = AspiIotAppliance("appliance-7", "STUB_SEB_S40", "product", "group", "device-7", "robot", emptyList(), "Robot", 0L,
            listOf(RobotClassification.IOT_SEB))

        assertNull(repository.getHistoryDetail("1688048412000-10-10.0"))
        val sessions = runBlocking { repository.observeCleaningHistory(appliance).first() }

        assertEquals(listOf(1698048416000, 1688048412000), sessions.map { it.cleanEndTimeInMillis })
        assertEquals(sessions[1], repository.getHistoryDetail("1688048412000-10-10.0"))
        assertEquals(6, runBlocking { repository.getCleaningStatistics(appliance) }.totalNbCleaningRuns)
    }
}
