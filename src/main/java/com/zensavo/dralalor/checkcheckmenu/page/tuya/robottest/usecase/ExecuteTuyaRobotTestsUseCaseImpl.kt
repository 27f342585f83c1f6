/*
 * Runs a list of robot tests against the current appliance and streams each test's progress as
 * identifier and result pairs. Like any cold flow, nothing runs until it is collected. First every
 * test is emitted and stored as PENDING. Then the tests run one by one in the given order: a
 * capability check, IN_PROGRESS, setUp, run, tearDown, and finally the stored and emitted result.
 * Every state is written into the repository's shared testResults map under the test case id.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.usecase

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestsRepository
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.TuyaRobotTestCaseResult
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteTuyaDataSourceImpl
import com.zensavo.dralalor.singleton.IotAppliancesManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.reactive.asFlow
import timber.log.Timber
import kotlin.time.Duration.Companion.seconds

class ExecuteTuyaRobotTestsUseCaseImpl(
    private val tuyaRobotTestsRepository: TuyaRobotTestsRepository,
    private val aspiIotRemoteDataSource: AspiIotRemoteTuyaDataSourceImpl,
    private val iotAppliancesManager: IotAppliancesManager,
) : ExecuteTuyaRobotTestsUseCase {
    override fun execute(testIds: List<TuyaRobotTestCaseId>): Flow<Pair<TuyaRobotTestCaseId, TuyaRobotTestCaseResult>> = flow {
        // Without a current appliance the flow completes empty, so collectors see no PENDING
        // entries either.
        val tuyaAppliance = iotAppliancesManager.getCurrentAppliance() ?: return@flow

        // Every requested test is reported as pending before any of them runs.
        testIds.forEach { testId ->
            val testCase = tuyaRobotTestsRepository.testCaseInitializer.createTestCase(testId)
            emit(testCase.id to TuyaRobotTestCaseResult(
                state = TuyaRobotTestState.PENDING,
                detail = ""
            ))
            tuyaRobotTestsRepository.testResults[testCase.id] = TuyaRobotTestCaseResult(
                state = TuyaRobotTestState.PENDING,
                detail = ""
            )
        }

        // The initializer is called again for each id here, so the test case objects from the
        // first pass are not reused.
        testIds.forEach { testId ->
            val testCase = tuyaRobotTestsRepository.testCaseInitializer.createTestCase(testId)

            // Only the first capabilities value is read before each test. A false value marks that
            // test CONNECTION_LOST, and the next id is checked afresh.
            if (!aspiIotRemoteDataSource.observeCapabilities(tuyaAppliance).asFlow().first()) {
                tuyaRobotTestsRepository.testResults[testCase.id] = TuyaRobotTestCaseResult(
                    state = TuyaRobotTestState.CONNECTION_LOST,
                    detail = "Connection with robot was lost during autotest."
                )
                emit(testCase.id to TuyaRobotTestCaseResult(
                    state = TuyaRobotTestState.CONNECTION_LOST,
                    detail = "Connection with robot was lost during autotest."
                ))
            } else {
                Timber.d("TuyaRobotTest # Test with ID $testId is starting.")
                emit(testCase.id to TuyaRobotTestCaseResult(
                    state = TuyaRobotTestState.IN_PROGRESS,
                    detail = ""
                ))
                // A fixed two-second pause comes after IN_PROGRESS is emitted and before setUp
                // starts.
                delay(2.seconds)
                // setUp prepares the robot (and saves what it changes) before the run; tearDown
                // puts it back after.
                testCase.setUp()
                // If run throws, tearDown is skipped and the flow ends with the exception, leaving
                // any later tests PENDING in testResults.
                val result = testCase.run()
                testCase.tearDown()
                Timber.d("TuyaRobotTest # Test with ID $testId ${result.state}.")
                // The map is updated before the emit, so a collector reading testResults when it
                // gets this pair already sees the final state.
                tuyaRobotTestsRepository.testResults[testCase.id] = TuyaRobotTestCaseResult(
                    state = result.state,
                    detail = result.detail
                )
                emit(testCase.id to TuyaRobotTestCaseResult(
                    state = result.state,
                    detail = result.detail
                ))
            }
        }
    }
}
