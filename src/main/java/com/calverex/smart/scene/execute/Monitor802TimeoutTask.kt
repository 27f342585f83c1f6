/*
 * When it fires, it stops its own timer and marks the action EXECUTE_ACTION_RESULT_TIME_OUT
 * through updateInitialActionResult. It then pushes the result list into the producer scope,
 * records an analytics event for the updated action and cancels the scope. The timer, scene,
 * result list, success flag and set of updated results all come from whoever scheduled it, so the
 * task writes into state it shares with the code still waiting on that scope.
 */
package com.calverex.smart.scene.execute

import com.calverex.sdk.aistream.AiStreamLogger
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.scene.execute.model.ActionExecuteResult
import com.calverex.smart.scene.execute.model.ActionExecuteStatus
import com.calverex.smart.scene.execute.model.ExecuteScene
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope

internal class Monitor802TimeoutTask(
    private val timer: Timer,
    private val scene: ExecuteScene,
    private val initialActionResults: List<ActionExecuteResult>,
    private val actionResult: ActionExecuteResult,
    private val batchNo: Int,
    private val isSceneExecuteSuc: AtomicBoolean,
    private val updatedActionExecuteResults: MutableSet<String>,
    private val scope: ProducerScope<List<ActionExecuteResult>>
) : TimerTask() {
    override fun run() {
        // Cancelling the owning timer first stops any further scheduled runs, so a periodic
        // schedule reports the timeout only once per timer.
        timer.cancel()
        val updateActionResult = updateInitialActionResult(
            scene = scene,
            initialActionResults = initialActionResults,
            actionResult = actionResult,
            batchNo = batchNo,
            executeStatus = ActionExecuteStatus.EXECUTE_ACTION_RESULT_TIME_OUT,
            isSceneExecuteSuc = isSceneExecuteSuc,
            updatedActionExecuteResults = updatedActionExecuteResults
        )
        L.i("ExecuteScene.execute", "smartGuardian{batchNo: $batchNo} Mqtt802Flow send timeout data.")
        // toList() sends a new list holding the state after the update. trySend never suspends,
        // and a closed or full channel is only logged.
        val send = scope.trySend(initialActionResults.toList())
        if (send.isFailure) {
            AiStreamLogger.logAppended(StringBuilder("smartGuardian{batchNo: $batchNo} Downstream has been cancelled or failed on timeout data, t: "), send.exceptionOrNull()?.message, "ExecuteScene.execute")
        }
        // 添加用户埋点
        ExecuteAnalysisUtil.analysisActionExecuteResult(
            sceneId = scene.sceneId,
            action = updateActionResult.action,
            isLocal = !scene.gwId.isNullOrEmpty(),
            actionExecuteStatus = updateActionResult.executeStatus
        )

        // Cancelling the scope, rather than closing the channel, ends the producer with a
        // CancellationException whose message is TIMEOUT. Any awaitClose in that producer still
        // runs its cleanup block.
        scope.cancel(CancellationException("TIMEOUT", null))
    }
}
