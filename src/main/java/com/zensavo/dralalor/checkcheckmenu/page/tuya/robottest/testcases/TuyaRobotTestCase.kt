/*
 * Defines a robot test case as an id, name, requirement, support check and setUp, execute and
 * tearDown steps. run() wraps execute() and converts any thrown failure into a result: timeouts
 * become TIMEOUT, I/O errors or messages mentioning "connection" become CONNECTION_LOST, and
 * anything else becomes FAIL. run() does not call setUp or tearDown itself, so callers must invoke
 * them around it.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.TuyaRobotTestState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.TuyaRobotTestCaseResult
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseId
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.utils.TuyaRobotTestCaseRequirement
import com.zensavo.dralalor.extension.onFailureExceptCancellation
import kotlinx.coroutines.TimeoutCancellationException
import timber.log.Timber
import java.io.IOException

interface TuyaRobotTestCase {

    val id: TuyaRobotTestCaseId

    val name: String

    val requirement: TuyaRobotTestCaseRequirement

    suspend fun isSupported(): Boolean

    suspend fun setUp()

    suspend fun execute(): TuyaRobotTestCaseResult

    suspend fun run(): TuyaRobotTestCaseResult {
        // runCatching captures every Throwable from execute(), so implementations may report
        // failure simply by throwing.
        runCatching {
            execute()
        }.onFailureExceptCancellation {
            Timber.e("TuyaRobotTest # $name # Exception while running test: $it")
        }.fold(
            onSuccess = {
                return it
            },
            onFailure = {
                when (it) {
                    is TimeoutCancellationException -> {
                        // TimeoutCancellationException, thrown by withTimeout, is matched before
                        // the connection check, so a timeout is never reported as a lost
                        // connection.
                        return TuyaRobotTestCaseResult(
                            state = TuyaRobotTestState.TIMEOUT,
                            detail = "Timeout while # $name #."
                        )
                    }

                    else -> {
                        // For example, a SocketException is an IOException and lands here, as does
                        // IllegalStateException("Connection reset") through the message match.
                        return if (it.isConnectionError()) {
                            TuyaRobotTestCaseResult(
                                state = TuyaRobotTestState.CONNECTION_LOST,
                                detail = "Connection lost while running test."
                            )
                        } else {
                            // A failure with a null message is reported with the detail "Unknown
                            // error".
                            TuyaRobotTestCaseResult(
                                state = TuyaRobotTestState.FAIL,
                                detail = it.message ?: "Unknown error"
                            )
                        }
                    }
                }
            }
        )
    }

    suspend fun tearDown()

    /**
     * Any IOException counts. Otherwise the message is searched for "connection" ignoring case,
     * and a null message gives false.
     */
    fun Throwable.isConnectionError(): Boolean {
        return when (this) {
            is IOException -> true
            else -> message?.contains("connection", true) ?: false
        }
    }
}
