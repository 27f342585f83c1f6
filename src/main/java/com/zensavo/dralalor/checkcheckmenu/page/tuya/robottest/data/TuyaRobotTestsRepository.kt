/*
 * Keeps the latest robot test result per test case in memory and mirrors it to a local data
 * source. On construction it loads any saved record into testResults and then publishes on updates
 * whether a saved report exists. Callers fill testResults, then saveTestResults persists it keyed
 * by case name and emits true; clearLastTestReport resets the map to NOT_LAUNCHED, deletes the
 * stored results and emits false.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.TuyaRobotTestCaseResult
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.TuyaRobotTestLocalDataSource
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseInitializer
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseRequirement
import com.zensavo.modcore.coroutines.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class TuyaRobotTestsRepository(
    dispatcherProvider: DispatcherProvider,
    val testCaseInitializer: TuyaRobotTestCaseInitializer,
    private val localDataSource: TuyaRobotTestLocalDataSource
) {
    val testResults = mutableMapOf<TuyaRobotTestCaseId, TuyaRobotTestCaseResult>()

    // Emits whether a saved test report is available
    val updates = MutableSharedFlow<Boolean>(replay = 1)

    init {
        // The load runs on the IO dispatcher after the constructor returns, so testResults may
        // still be empty right after construction; the replayed updates value lets later
        // collectors learn the outcome.
        CoroutineScope(dispatcherProvider.ioDispatcher).launch {
            loadLastTestResults()
            localDataSource.getRobotTestResultRecord()
                ?.let { updates.emit(true) }
                ?: updates.emit(false)
        }
    }

    private suspend fun loadLastTestResults() {
        localDataSource.getRobotTestResultRecord()?.let { record ->
            record.testResults.forEach { testResult ->
                val testCaseId =
                    TuyaRobotTestState.entries.firstOrNull { it.value == testResult.testCaseState } ?: TuyaRobotTestState.NOT_LAUNCHED
                /**
                 * A stored id that no longer matches any TuyaRobotTestCaseId entry is skipped.
                 */
                val storedId = TuyaRobotTestCaseId.entries.firstOrNull { it.name == testResult.testCaseId }
                    ?: return@forEach
                /**
                 * A stored entry with state "SUCCESS" and null info becomes a result with SUCCESS
                 * and an empty string.
                 */
                testResults[storedId] =
                    TuyaRobotTestCaseResult(testCaseId, testResult.testCaseInfo.orEmpty())
            }
        }
    }

    suspend fun clearLastTestReport() {
        // Only ids already present in the map are reset; ids never loaded or set stay absent.
        testResults.keys.forEach { testResults[it] = TuyaRobotTestCaseResult(TuyaRobotTestState.NOT_LAUNCHED, "") }
        localDataSource.clearRobotTestResults()
        updates.emit(false)
    }

    fun filterTestCasesByRequirement(requirement: TuyaRobotTestCaseRequirement): ArrayList<TuyaRobotTestCaseId> =
        TuyaRobotTestCaseId.entries.filterTo(ArrayList()) {
            testCaseInitializer.requirementFor(it) == requirement
        }

    /**
     * Null when no record has been saved.
     */
    suspend fun getLastReportDate() = localDataSource.getRobotTestResultRecord()?.savedDate

    suspend fun saveTestResults() {
        localDataSource.saveRobotTestResults(
            testResults.keys.associateTo(LinkedHashMap()) {
                it.name to testResults.getOrDefault(it, TuyaRobotTestCaseResult(TuyaRobotTestState.NOT_LAUNCHED, ""))
            }
        )
        updates.emit(true)
    }
}
