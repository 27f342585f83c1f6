package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest

import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestsRepository
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.TuyaRobotTestCaseResult
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.TuyaRobotTestLocalDataSourceImpl
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model.LocalRobotTestResult
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model.LocalRobotTestResultsRecord
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestCase
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseInitializer
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseRequirement
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.GetLastTuyaRobotTestReportDateUseCaseImpl
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.TuyaRobotTestLocalDataSource
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.ExecuteTuyaRobotTestsUseCaseImpl
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestAutoDustEmptying
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseCapabilityObserverImpl
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCommandSenderImpl
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository
import com.zensavo.modiottuya.appliancecapabilities.model.shared.SharedApplianceCapability
import kotlinx.coroutines.withTimeout
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotClassification
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteTuyaDataSourceImpl
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapRemoteDataSource
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.modiottuya.appliancecapabilities.repository.ApplianceCapabilitiesRepository
import com.zensavo.modiottuya.authentication.AuthenticateUserTuyaUseCaseImpl
import com.zensavo.modiottuya.authentication.GetTuyaCredentialsUseCase
import com.zensavo.modiottuya.communication.TuyaIotCommunicationManager
import com.zensavo.modiottuya.communication.beans.TuyaApplianceStatus
import io.realm.Realm
import io.realm.RealmList
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
class TuyaRobotTestRunTest {

    private val dispatchers = object : DispatcherProvider { override val ioDispatcher = Dispatchers.Unconfined }
    private val initializer = object : TuyaRobotTestCaseInitializer {
        override fun createTestCase(id: TuyaRobotTestCaseId): TuyaRobotTestCase = throw UnsupportedOperationException()
        override fun requirementFor(id: TuyaRobotTestCaseId) = TuyaRobotTestCaseRequirement.NONE
    }

    /** A saved report is stored on the phone: a new page reads its results and its date back; a cleared one is gone, and a next one saved. */
    @Test
    fun savedReportIsReadBackWithItsDateAndCleared() = runBlocking {
        Realm.init(ApplicationProvider.getApplicationContext())
        val store = TuyaRobotTestLocalDataSourceImpl(dispatchers)
        val fail = TuyaRobotTestCaseResult(TuyaRobotTestState.FAIL, "no answer")
        TuyaRobotTestsRepository(dispatchers, initializer, store).apply {
            testResults[TuyaRobotTestCaseId.CHILD_LOCK] = fail
            testResults[TuyaRobotTestCaseId.COMMAND_STOP] = TuyaRobotTestCaseResult(TuyaRobotTestState.SUCCESS)
            saveTestResults()
        }

        val reopened = TuyaRobotTestsRepository(dispatchers, initializer, store)
        assertEquals(mapOf(TuyaRobotTestCaseId.CHILD_LOCK to fail, TuyaRobotTestCaseId.COMMAND_STOP to TuyaRobotTestCaseResult(TuyaRobotTestState.SUCCESS)), reopened.testResults)
        val date = GetLastTuyaRobotTestReportDateUseCaseImpl(reopened).getLastReportDate()!!
        assertTrue(Duration.between(date, Instant.now()).abs() < Duration.ofMinutes(1))

        reopened.clearLastTestReport()
        assertNull(GetLastTuyaRobotTestReportDateUseCaseImpl(reopened).getLastReportDate())

        // The next report is saved over the cleared one's rows (the same test ids).
        reopened.saveTestResults()
        assertEquals(TuyaRobotTestState.NOT_LAUNCHED, TuyaRobotTestsRepository(dispatchers, initializer, store).testResults[TuyaRobotTestCaseId.CHILD_LOCK]?.state)
    }

    /** A report saved by an older app version, with a test this version no longer has, still loads its other results. */
    @Test
    fun savedReportWithARemovedTestStillLoads() {
        fun row(id: String) = LocalRobotTestResult().apply { testCaseId = id; testCaseState = TuyaRobotTestState.FAIL.value; testCaseInfo = "no answer" }
        val record = LocalRobotTestResultsRecord().apply { testResults = RealmList(row("REMOVED_TEST"), row(TuyaRobotTestCaseId.CHILD_LOCK.name)) }
        val store = object : TuyaRobotTestLocalDataSource {
            override suspend fun getRobotTestResultRecord() = record
            override suspend fun saveRobotTestResults(results: LinkedHashMap<String, TuyaRobotTestCaseResult>) {}
            override suspend fun clearRobotTestResults() {}
        }
        val repository = TuyaRobotTestsRepository(dispatchers, initializer, store)
        assertEquals(mapOf(TuyaRobotTestCaseId.CHILD_LOCK to TuyaRobotTestCaseResult(TuyaRobotTestState.FAIL, "no answer")), repository.testResults)
        assertEquals(listOf(true), repository.updates.replayCache)
    }

    private inline fun <reified T> fake(vararg answers: Pair<String, Any?>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap().getOrElse(method.name) { throw UnsupportedOperationException(method.name) }
        } as T

    /** The selected tests are all marked pending, then run in order; a robot gone offline fails the next one as a lost connection. */
    @Test
    fun selectedTestsRunInOrderAndAnOfflineRobotIsReportedAsLost() = runTest {
        val tuya = TuyaIotCommunicationManager(fake<GetTuyaCredentialsUseCase>(), AuthenticateUserTuyaUseCaseImpl(), fake<ApplianceCapabilitiesRepository>())
        tuya.observeStatus("tuya-7")
        val robot = tuya.tuyaDataList.single { it.deviceId == "tuya-7" }.statusRelay
        robot.accept(TuyaApplianceStatus.ONLINE)
        val appliance = AspiIotAppliance("appliance-7", "Robot", "product", "group", "tuya-7", "robot", emptyList(), "Robot", 0L,
            listOf(RobotClassification.IOT_TUYA))
        val cases = object : TuyaRobotTestCaseInitializer by initializer {
            override fun createTestCase(caseId: TuyaRobotTestCaseId) = object : TuyaRobotTestCase {
                override val id = caseId
                override val name = caseId.name
                override val requirement = TuyaRobotTestCaseRequirement.NONE
                override suspend fun isSupported() = true
                override suspend fun setUp() {}
                override suspend fun tearDown() {}
                override suspend fun execute(): TuyaRobotTestCaseResult {
                    robot.accept(TuyaApplianceStatus.OFFLINE)
                    return TuyaRobotTestCaseResult(TuyaRobotTestState.SUCCESS)
                }
            }
        }
        val noReport = object : TuyaRobotTestLocalDataSource {
            override suspend fun getRobotTestResultRecord() = null
            override suspend fun saveRobotTestResults(results: LinkedHashMap<String, TuyaRobotTestCaseResult>) {}
            override suspend fun clearRobotTestResults() {}
        }
        val repository = TuyaRobotTestsRepository(dispatchers, cases, noReport)
        val execute = ExecuteTuyaRobotTestsUseCaseImpl(repository, AspiIotRemoteTuyaDataSourceImpl(tuya, fake<TuyaMapRemoteDataSource>()),
            fake<IotAppliancesManager>("getCurrentAppliance" to appliance))

        val states = execute.execute(listOf(TuyaRobotTestCaseId.CHILD_LOCK, TuyaRobotTestCaseId.COMMAND_STOP)).toList()

        assertEquals(listOf(
            TuyaRobotTestCaseId.CHILD_LOCK to TuyaRobotTestState.PENDING, TuyaRobotTestCaseId.COMMAND_STOP to TuyaRobotTestState.PENDING,
            TuyaRobotTestCaseId.CHILD_LOCK to TuyaRobotTestState.IN_PROGRESS, TuyaRobotTestCaseId.CHILD_LOCK to TuyaRobotTestState.SUCCESS,
            TuyaRobotTestCaseId.COMMAND_STOP to TuyaRobotTestState.CONNECTION_LOST), states.map { it.first to it.second.state })
        assertEquals(TuyaRobotTestState.CONNECTION_LOST, repository.testResults[TuyaRobotTestCaseId.COMMAND_STOP]?.state)
    }

    private fun onlineRobot(): Pair<TuyaIotCommunicationManager, AspiIotAppliance> {
        val tuya = TuyaIotCommunicationManager(fake<GetTuyaCredentialsUseCase>(), AuthenticateUserTuyaUseCaseImpl(), fake<ApplianceCapabilitiesRepository>())
        tuya.observeStatus("tuya-7")
        tuya.tuyaDataList.single { it.deviceId == "tuya-7" }.statusRelay.accept(TuyaApplianceStatus.ONLINE)
        return tuya to AspiIotAppliance("appliance-7", "Robot", "product", "group", "tuya-7", "robot", emptyList(), "Robot", 0L,
            listOf(RobotClassification.IOT_TUYA))
    }

    private val noReport = object : TuyaRobotTestLocalDataSource {
        override suspend fun getRobotTestResultRecord() = null
        override suspend fun saveRobotTestResults(results: LinkedHashMap<String, TuyaRobotTestCaseResult>) {}
        override suspend fun clearRobotTestResults() {}
    }

    /** A test's set-up (which saves what it changes on the robot) runs before it, and its tear-down (which puts it back) after. */
    @Test
    fun eachTestIsSetUpBeforeItRunsAndTornDownAfter() = runTest {
        val (tuya, appliance) = onlineRobot()
        val steps = mutableListOf<String>()
        val cases = object : TuyaRobotTestCaseInitializer by initializer {
            override fun createTestCase(caseId: TuyaRobotTestCaseId) = object : TuyaRobotTestCase {
                override val id = caseId
                override val name = caseId.name
                override val requirement = TuyaRobotTestCaseRequirement.NONE
                override suspend fun isSupported() = true
                override suspend fun setUp() { steps += "setUp" }
                override suspend fun tearDown() { steps += "tearDown" }
                override suspend fun execute(): TuyaRobotTestCaseResult {
                    steps += "execute"
                    return TuyaRobotTestCaseResult(TuyaRobotTestState.SUCCESS)
                }
            }
        }
        ExecuteTuyaRobotTestsUseCaseImpl(TuyaRobotTestsRepository(dispatchers, cases, noReport),
            AspiIotRemoteTuyaDataSourceImpl(tuya, fake<TuyaMapRemoteDataSource>()), fake<IotAppliancesManager>("getCurrentAppliance" to appliance))
            .execute(listOf(TuyaRobotTestCaseId.SCHEDULE_CREATION)).toList()

        assertEquals(listOf("setUp", "execute", "tearDown"), steps)
    }

    /** The auto dust emptying case reads the robot's current data points and the run goes on to its result (a failure here: the cloud SDK stand-in takes no command). */
    @Test
    fun autoDustEmptyingCaseEndsWithItsResult() = runBlocking {
        val (tuya, appliance) = onlineRobot()
        tuya.tuyaDataList.single { it.deviceId == "tuya-7" }.apply {
            applianceCapabilities = listOf(SharedApplianceCapability("auto_emptying_area", "31", "31", null, null, null, null))
            commandsRelay.accept(mapOf("31" to 10))
        }
        val manager = fake<IotAppliancesManager>("getCurrentAppliance" to appliance)
        val cases = object : TuyaRobotTestCaseInitializer by initializer {
            override fun createTestCase(caseId: TuyaRobotTestCaseId) = TuyaRobotTestAutoDustEmptying(
                TuyaRobotTestCaseCapabilityObserverImpl(manager, tuya), TuyaRobotTestCommandSenderImpl(manager, tuya), fake<RobotConfigRepository>(), manager)
        }
        val execute = ExecuteTuyaRobotTestsUseCaseImpl(TuyaRobotTestsRepository(dispatchers, cases, noReport),
            AspiIotRemoteTuyaDataSourceImpl(tuya, fake<TuyaMapRemoteDataSource>()), manager)

        val states = withTimeout(20_000) { execute.execute(listOf(TuyaRobotTestCaseId.AUTO_DUST_EMPTYING)).toList() }

        assertEquals(listOf(TuyaRobotTestState.PENDING, TuyaRobotTestState.IN_PROGRESS, TuyaRobotTestState.FAIL), states.map { it.second.state })
    }
}
