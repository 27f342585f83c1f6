package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.dralalor.beans.LocalRobotFirmwareVersions
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.checkcheckmenu.page.actions.data.GenerateCheckCheckMenuReportBodyUseCase
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestBatchId
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestCheckCheckMenuUserIntent
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestHeaderState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestPrimaryButtonState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestsRepository
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.TuyaRobotTestCaseResult
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.TuyaRobotTestLocalDataSource
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model.LocalRobotTestResultsRecord
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.TuyaRobotTestCase
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseInitializer
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseRequirement
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.CanTuyaRobotTestBeRunUseCaseImpl
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.ClearLastTestReportUseCaseImpl
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.ExecuteTuyaRobotTestsUseCase
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.GetLastTuyaRobotTestReportDateUseCase
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.GetRobotTestBatchWithMapUseCaseImpl
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.GetRobotTestBatchWithoutMapUseCaseImpl
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.GetRobotTestResultsUseCaseImpl
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.GetTuyaRobotTestNameByIdUseCaseImpl
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.ObserveTuyaRobotTestReportSavedUseCaseImpl
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase.SaveTuyaRobotTestReportUseCaseImpl
import com.zensavo.dralalor.checkcheckmenu.report.CheckCheckMenuReportManager
import com.zensavo.dralalor.checkcheckmenu.usecase.GenerateCheckCheckMenuReportAttachmentsUseCase
import com.zensavo.dralalor.communication.actiondispatcher.RobotInfosActionsDispatcher
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary.Actions
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary.Results
import com.zensavo.dralalor.communication.rx.RobotInfoRxActionsDispatcher
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.usecase.ObserveCurrentMapStateUseCase
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.modcore.coroutines.DispatcherProvider
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleMap
import java.lang.reflect.Proxy
import java.time.Instant
import com.zensavo.architecture.mvi.model.MviEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TuyaRobotTestCheckCheckMenuViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /** Clean-all and quick mapping run without a map; this robot can't run quick mapping. */
    private val initializer = object : TuyaRobotTestCaseInitializer {
        override fun requirementFor(id: TuyaRobotTestCaseId) = when (id) {
            TuyaRobotTestCaseId.CLEAN_ALL, TuyaRobotTestCaseId.QUICK_MAPPING -> TuyaRobotTestCaseRequirement.NONE
            else -> TuyaRobotTestCaseRequirement.MAP
        }

        override fun createTestCase(id: TuyaRobotTestCaseId) = object : TuyaRobotTestCase {
            override val id = id
            override val name = "Test $id"
            override val requirement = requirementFor(id)
            override suspend fun isSupported() = id != TuyaRobotTestCaseId.QUICK_MAPPING
            override suspend fun setUp() {}
            override suspend fun execute() = TuyaRobotTestCaseResult(TuyaRobotTestState.SUCCESS)
            override suspend fun tearDown() {}
        }
    }

    private val saved = mutableListOf<Map<String, TuyaRobotTestCaseResult>>()
    private val store = object : TuyaRobotTestLocalDataSource {
        override suspend fun getRobotTestResultRecord(): LocalRobotTestResultsRecord? = null
        override suspend fun saveRobotTestResults(results: LinkedHashMap<String, TuyaRobotTestCaseResult>) { saved += results }
        override suspend fun clearRobotTestResults() {}
    }
    private val repository = TuyaRobotTestsRepository(object : DispatcherProvider { override val ioDispatcher = Dispatchers.Unconfined }, initializer, store)
    private val viewModel = TuyaRobotTestCheckCheckMenuViewModel(
        "1.0", unused(), RobotInfoRxActionsDispatcher(context, RobotInfosActionsDispatcher(context)),
        RobotStateManager().apply { setRobotStatus(LocalRobotStatus("robot-1", RobotStatusMode.DOCKED)) },
        object : ObserveCurrentMapStateUseCase { override fun invoke() = flowOf<CurrentMapState>(CurrentMapState.Available.NoMap) },
        GetRobotTestBatchWithoutMapUseCaseImpl(repository), GetRobotTestBatchWithMapUseCaseImpl(repository),
        GetTuyaRobotTestNameByIdUseCaseImpl(repository), CanTuyaRobotTestBeRunUseCaseImpl(repository),
        object : ExecuteTuyaRobotTestsUseCase {
            // the runner stores each result as the real one does; this robot fails every test
            override fun execute(testIds: List<TuyaRobotTestCaseId>) = flow {
                testIds.forEach { id ->
                    if (id == TuyaRobotTestCaseId.QUICK_MAPPING) awaitCancellation() // a test that runs until cancelled
                    val result = TuyaRobotTestCaseResult(TuyaRobotTestState.FAIL, "no dock")
                    repository.testResults[id] = result
                    emit(id to result)
                }
            }
        },
        GetRobotTestResultsUseCaseImpl(repository), ClearLastTestReportUseCaseImpl(repository), SaveTuyaRobotTestReportUseCaseImpl(repository),
        object : GetLastTuyaRobotTestReportDateUseCase { override suspend fun getLastReportDate() = if (saved.isEmpty()) null else Instant.EPOCH },
        ObserveTuyaRobotTestReportSavedUseCaseImpl(repository),
        // the report's files are saved; its body can't be built (one of its sources fails)
        object : GenerateCheckCheckMenuReportAttachmentsUseCase {
            override fun invoke(reportIndex: Int, testData: CheckCheckMenuReportManager.RobotTestData) =
                Observable.just<GenerateCheckCheckMenuReportAttachmentsUseCase.GenerateCheckCheckMenuReportAttachmentsResult>(
                    GenerateCheckCheckMenuReportAttachmentsUseCase.GenerateCheckCheckMenuReportAttachmentsResult.Completed(ArrayList()))
        },
        object : GenerateCheckCheckMenuReportBodyUseCase {
            override fun invoke() = SingleMap(Single.error<String>(IllegalStateException("no robot info")), Function<String, String> { it })
        },
    )

    /** The page lists both batches; a batch selects only the tests its robot supports; a run shows each result and saves the report;
     *  the header shows the connected robot without a map, then the failed report with its date. */
    @Test
    fun batchesAreListedSelectedAndRun() {
        fun batch(id: TuyaRobotTestBatchId) = viewModel.stateFlow.value.testBatches.single { it.id == id }

        viewModel.onLifecycleEvent(MviLifecycleEvent.Create)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(TuyaRobotTestCaseId.CLEAN_ALL, TuyaRobotTestCaseId.QUICK_MAPPING), batch(TuyaRobotTestBatchId.WITHOUT_MAP).testCases.map { it.testId })
        assertEquals("Test CLEAN_ALL", batch(TuyaRobotTestBatchId.WITHOUT_MAP).testCases.first().testName)
        assertEquals(TuyaRobotTestPrimaryButtonState.RunTests(isEnabled = true), viewModel.stateFlow.value.primaryButtonState)
        assertEquals(TuyaRobotTestHeaderState.Ready(isThereAMapOnRobot = false, firmwareVersion = "1.0"), viewModel.stateFlow.value.headerState)

        viewModel.onUserIntent(TuyaRobotTestCheckCheckMenuUserIntent.BatchSelectionToggled(TuyaRobotTestBatchId.WITHOUT_MAP))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(true, false), batch(TuyaRobotTestBatchId.WITHOUT_MAP).testCases.map { it.isSelected })

        viewModel.onUserIntent(TuyaRobotTestCheckCheckMenuUserIntent.StartTestsClicked(listOf(TuyaRobotTestCaseId.CLEAN_ALL)))
        ShadowLooper.idleMainLooper()
        val cleanAll = batch(TuyaRobotTestBatchId.WITHOUT_MAP).testCases.first()
        assertEquals(TuyaRobotTestState.FAIL, cleanAll.currentState)
        assertEquals("no dock", cleanAll.testDetail)
        assertEquals(listOf(TuyaRobotTestState.FAIL), saved.single().values.map { it.state })
        assertEquals(TuyaRobotTestHeaderState.Failed(Instant.EPOCH.toString()), viewModel.stateFlow.value.headerState)
        assertEquals(TuyaRobotTestPrimaryButtonState.RunTests(isEnabled = true), viewModel.stateFlow.value.primaryButtonState)
    }

    /** Clearing the report resets the tests and tells the user so with a toast. */
    @Test
    fun clearingTheReportShowsItsToast() {
        val events = mutableListOf<MviEvent>()
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { viewModel.publicEventFlow.collect { events.add(it) } }
        viewModel.onLifecycleEvent(MviLifecycleEvent.Create)
        viewModel.onUserIntent(TuyaRobotTestCheckCheckMenuUserIntent.ClearTestReportClicked)
        ShadowLooper.idleMainLooper()
        scope.cancel()
        assertEquals(listOf<MviEvent>(TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestCheckCheckMenuEvent.ShowClearTestReportToast), events)
    }

    /** Confirming the cancel of a run closes the dialog and puts the tests back to not launched. */
    @Test
    fun aConfirmedCancelClosesTheDialogAndResetsTheTests() {
        viewModel.onLifecycleEvent(MviLifecycleEvent.Create)
        ShadowLooper.idleMainLooper()
        viewModel.onUserIntent(TuyaRobotTestCheckCheckMenuUserIntent.StartTestsClicked(listOf(TuyaRobotTestCaseId.CLEAN_ALL, TuyaRobotTestCaseId.QUICK_MAPPING)))
        ShadowLooper.idleMainLooper()
        viewModel.onUserIntent(TuyaRobotTestCheckCheckMenuUserIntent.CancelTestsClicked)
        ShadowLooper.idleMainLooper()
        viewModel.onUserIntent(TuyaRobotTestCheckCheckMenuUserIntent.ConfirmCancelTestsClicked)
        ShadowLooper.idleMainLooper()
        assertEquals(TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestDialogState.Hidden, viewModel.stateFlow.value.dialogState)
        assertEquals(TuyaRobotTestState.NOT_LAUNCHED, viewModel.stateFlow.value.testBatches.first().testCases.first().currentState)
    }

    /** A report that can't be built closes its "generating" dialog. */
    @Test
    fun aReportThatFailsClosesItsGeneratingDialog() {
        val bus = LocalBroadcastManager.getInstance(context)
        val robot = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                bus.sendBroadcast(Intent(Results.GET_CURRENT_FIRMWARE_VERSION.key)
                    .putExtra(Results.GET_CURRENT_FIRMWARE_VERSION.key, LocalRobotFirmwareVersions("ui-1", "wifi-1")))
            }
        }
        bus.registerReceiver(robot, IntentFilter(Actions.GET_CURRENT_FIRMWARE_VERSION.key))
        try {
            viewModel.onLifecycleEvent(MviLifecycleEvent.Create)
            viewModel.onUserIntent(TuyaRobotTestCheckCheckMenuUserIntent.SendTestReportClicked)
            ShadowLooper.idleMainLooper()
        } finally {
            bus.unregisterReceiver(robot)
        }
        assertEquals(TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestDialogState.Hidden, viewModel.stateFlow.value.dialogState)
    }
}
