/*
 * Waits for the outcome of one scene action, reported in MQTT protocol 400 messages, and publishes
 * the updated list of action results into a channel producer. monitorMqtt400Flow first rejects an
 * energyDpIssue action whose device is missing or offline, closing the channel at once. Otherwise
 * it starts a Timer whose task handles the timeout, registers a retain-channel listener and
 * suspends in awaitClose until the channel ends. A matching 400 message handled by
 * handleProtocol400 cancels the timer, records success or failure, sends the results and closes
 * the channel, which in turn unregisters the listener. Each path shown here goes through
 * updateInitialActionResult, trySend and an analytics call, and works on the caller's shared
 * success flag and updated-result set.
 */
package com.calverex.smart.scene.execute

import com.calverex.sdk.aistream.AiStreamLogger
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.mqtt.MqttMessageBean
import com.calverex.smart.scene.execute.model.ActionExecuteResult
import com.calverex.smart.scene.execute.model.ActionExecuteStatus
import com.calverex.smart.scene.execute.model.ExecuteScene
import java.util.Timer
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Holds no state of its own: all per-action state arrives as arguments, so monitors running for
 * different actions share only what their callers pass in.
 */
internal object MonitorMqtt400Flow {

    /**
     * 供Mqtt400监听回调调用
     */
    fun onProtocol400Message(
        batchNo: Int,
        actionResult: ActionExecuteResult,
        timer: Timer,
        scene: ExecuteScene,
        initialActionResults: List<ActionExecuteResult>,
        isSceneExecuteSuc: AtomicBoolean,
        updatedActionExecuteResults: MutableSet<String>,
        scope: ProducerScope<List<ActionExecuteResult>>,
        bean: MqttMessageBean?
    ) {
        // Forwards its arguments unchanged. The bean may be null or carry another protocol, and
        // handleProtocol400 ignores both cases without reporting anything.
        handleProtocol400(
            batchNo = batchNo,
            actionResult = actionResult,
            timer = timer,
            scene = scene,
            initialActionResults = initialActionResults,
            isSceneExecuteSuc = isSceneExecuteSuc,
            updatedActionExecuteResults = updatedActionExecuteResults,
            scope = scope,
            bean = bean
        )
    }

    @Suppress("kotlin:S3776")
    private fun handleProtocol400(
        batchNo: Int,
        actionResult: ActionExecuteResult,
        timer: Timer,
        scene: ExecuteScene,
        initialActionResults: List<ActionExecuteResult>,
        isSceneExecuteSuc: AtomicBoolean,
        updatedActionExecuteResults: MutableSet<String>,
        scope: ProducerScope<List<ActionExecuteResult>>,
        bean: MqttMessageBean?
    ) {
        // A null bean or any protocol other than 400 is dropped without touching the timer, so the
        // wait continues.
        if (bean != null && bean.protocol == 400) {
            L.d("ExecuteScene.execute", "id: ${bean.dataId}, fromCloud: ${bean.isFromCloud}, data: ${bean.data}")
            L.i("ExecuteScene.execute", "ai_energe Action{batchNo: $batchNo} identityId:${actionResult.identityId} receive protocol: 400")
            // A missing or non-string messageType becomes an empty string, which matches neither
            // branch below, so the message is ignored.
            val messageType = bean.data?.getJSONObject("data")?.get("messageType") as? String ?: ""
            // 根据服务端协议返回
            val youngData = bean.data?.getJSONObject("data")
            // The payload is nested: bean.data holds data, which holds messageType and another
            // data object carrying success, errorCode, message and resultData.actionId, e.g.
            // {data:{messageType:..., data:{success:true, resultData:{actionId:...}}}}.
            val data = youngData?.getJSONObject("data")
            val resultData = data?.getJSONObject("resultData")
            // 校验 actionId
            val actionId = resultData?.getString("actionId")
            // A missing data object or missing success value counts as false, so a matched message
            // without it is recorded as EXECUTE_ACTION_RESULT_FAILED.
            val isSuccess = data?.getBoolean("success") ?: false // 执行结果
            val error = data?.getString("errorCode") // 错误值
            val errorMsg = data?.getString("message") // 错误描述
            L.i(
                "ExecuteScene.execute",
                "ai_energe Action{batchNo: $batchNo} identityId:${actionResult.identityId} monitorMqtt400 receive actionId: $actionId isSuccess: $isSuccess."
            )
            // Both message types are handled the same way apart from the log prefix. A result
            // carrying another action's id leaves this monitor waiting, with its timer still
            // running.
            if (messageType == "linkage_action_of_aiaction_result") {
                // Results are matched by comparing resultData.actionId with this action's
                // identityId using ==, so a null actionId matches only when identityId is null as
                // well.
                if (actionId == actionResult.identityId) {
                    // Cancelling the timer before the update discards the pending timeout, so it
                    // is not reported on top of this result.
                    timer.cancel()
                    // 根据result 来更新initialActionResults
                    val executeStatus = if (isSuccess) {
                        ActionExecuteStatus.EXECUTE_ACTION_RESULT_SUCCESS
                    } else {
                        ActionExecuteStatus.EXECUTE_ACTION_RESULT_FAILED
                    }
                    val updateActionResult = updateInitialActionResult(
                        scene = scene,
                        initialActionResults = initialActionResults,
                        actionResult = actionResult,
                        batchNo = batchNo,
                        executeStatus = executeStatus,
                        isSceneExecuteSuc = isSceneExecuteSuc,
                        updatedActionExecuteResults = updatedActionExecuteResults
                    )
                    L.i(
                        "ExecuteScene.execute",
                        "aiAction{batchNo: $batchNo} identityId: ${actionResult.identityId} Mqtt400Flow send new data."
                    )
                    // 返回新的Initial Action Results
                    val send = scope.trySend(initialActionResults.toList())
                    if (send.isFailure) {
                        AiStreamLogger.logAppended(
                            StringBuilder("aiAction{batchNo: $batchNo} identityId:${actionResult.identityId} Downstream has been cancelled or failed, t: "), send.exceptionOrNull()?.message,
                            "ExecuteScene.execute"
                        )
                    }
                    // 添加用户埋点
                    ExecuteAnalysisUtil.analysisActionExecuteResult(
                        sceneId = scene.sceneId,
                        action = updateActionResult.action,
                        isLocal = !scene.gwId.isNullOrEmpty(),
                        actionExecuteStatus = updateActionResult.executeStatus
                    )

                    // Closing the channel ends awaitClose in monitorMqtt400Flow, whose block
                    // unregisters this listener.
                    scope.channel.close()
                }
            } else if (messageType == "linkage_action_result") {
                if (actionId == actionResult.identityId) {
                    timer.cancel()
                    // 根据result 来更新initialActionResults
                    val executeStatus = if (isSuccess) {
                        ActionExecuteStatus.EXECUTE_ACTION_RESULT_SUCCESS
                    } else {
                        ActionExecuteStatus.EXECUTE_ACTION_RESULT_FAILED
                    }
                    val updateActionResult = updateInitialActionResult(
                        scene = scene,
                        initialActionResults = initialActionResults,
                        actionResult = actionResult,
                        batchNo = batchNo,
                        executeStatus = executeStatus,
                        isSceneExecuteSuc = isSceneExecuteSuc,
                        updatedActionExecuteResults = updatedActionExecuteResults
                    )
                    L.i(
                        "ExecuteScene.execute",
                        "energy action{batchNo: $batchNo} identityId: ${actionResult.identityId} Mqtt400Flow send new data."
                    )
                    // 返回新的Initial Action Results
                    val send = scope.trySend(initialActionResults.toList())
                    if (send.isFailure) {
                        AiStreamLogger.logAppended(
                            StringBuilder("energy action{batchNo: $batchNo} identityId:${actionResult.identityId} Downstream has been cancelled or failed, t: "), send.exceptionOrNull()?.message,
                            "ExecuteScene.execute"
                        )
                    }
                    // 添加用户埋点
                    ExecuteAnalysisUtil.analysisActionExecuteResult(
                        sceneId = scene.sceneId,
                        action = updateActionResult.action,
                        isLocal = !scene.gwId.isNullOrEmpty(),
                        actionExecuteStatus = updateActionResult.executeStatus
                    )

                    scope.channel.close()
                }
            }
        }
    }

    /**
     * 监听mqtt400协议返回的动作执行结果，收到结果或超时后关闭通道
     */
    suspend fun monitorMqtt400Flow(
        actionResult: ActionExecuteResult,
        scene: ExecuteScene,
        initialActionResults: List<ActionExecuteResult>,
        batchNo: Int,
        isSceneExecuteSuc: AtomicBoolean,
        updatedActionExecuteResults: MutableSet<String>,
        scope: ProducerScope<List<ActionExecuteResult>>
    ) {
        val action = actionResult.action
        // Only energyDpIssue actions get the device pre-check. Other executors go straight to the
        // timer and the listener.
        if (action.actionExecutor == "energyDpIssue") {
            // 能源单品action，在执行前增加设备移除及离线判断
            val entityId = actionResult.action.entityId
            val device = DeviceUtil.getDevice(entityId)
            // A device that DeviceUtil cannot find is reported as EXECUTE_ACTION_RESULT_REMOVE.
            if (device == null) {
                val updateActionResult = updateInitialActionResult(
                    scene = scene,
                    initialActionResults = initialActionResults,
                    actionResult = actionResult,
                    batchNo = batchNo,
                    executeStatus = ActionExecuteStatus.EXECUTE_ACTION_RESULT_REMOVE,
                    isSceneExecuteSuc = isSceneExecuteSuc,
                    updatedActionExecuteResults = updatedActionExecuteResults
                )
                val send = scope.trySend(initialActionResults.toList())
                if (send.isFailure) {
                    AiStreamLogger.logAppended(StringBuilder("${action.actionExecutor} Action{batchNo: $batchNo} identityId: ${actionResult.identityId} Downstream has been cancelled or failed on timeout data, t: "), send.exceptionOrNull()?.message, "ExecuteScene.execute")
                }
                // 添加用户埋点
                ExecuteAnalysisUtil.analysisActionExecuteResult(
                    sceneId = scene.sceneId,
                    action = updateActionResult.action,
                    isLocal = !scene.gwId.isNullOrEmpty(),
                    actionExecuteStatus = updateActionResult.executeStatus
                )

                // Closing and returning here skips the timer, the listener and awaitClose, so
                // nothing is left registered.
                scope.channel.close()
                return
            }
            // Only an explicit isOnline of false counts as offline. A null isOnline falls through
            // to normal monitoring.
            if (device != null && device.isOnline == false) {
                val updateActionResult = updateInitialActionResult(
                    scene = scene,
                    initialActionResults = initialActionResults,
                    actionResult = actionResult,
                    batchNo = batchNo,
                    executeStatus = ActionExecuteStatus.EXECUTE_ACTION_RESULT_OFFLINE,
                    isSceneExecuteSuc = isSceneExecuteSuc,
                    updatedActionExecuteResults = updatedActionExecuteResults
                )
                val send = scope.trySend(initialActionResults.toList())
                if (send.isFailure) {
                    AiStreamLogger.logAppended(StringBuilder("${action.actionExecutor} Action{batchNo: $batchNo} identityId:${actionResult.identityId} Downstream has been cancelled or failed on timeout data, t: "), send.exceptionOrNull()?.message, "ExecuteScene.execute")
                }
                // 添加用户埋点
                ExecuteAnalysisUtil.analysisActionExecuteResult(
                    sceneId = scene.sceneId,
                    action = updateActionResult.action,
                    isLocal = !scene.gwId.isNullOrEmpty(),
                    actionExecuteStatus = updateActionResult.executeStatus
                )

                scope.channel.close()
                return
            }
        }
        // 构造 Timer 对象, 并启动倒计时
        val timer = Timer()
        // Timer.schedule(task, delay, period) takes milliseconds. For example, 10000L for both
        // arguments first runs the task after ten seconds and then every ten seconds until the
        // timer is cancelled.
        timer.schedule(
            MonitorMqtt400FlowTimeoutTask(
                timer = timer,
                scene = scene,
                initialActionResults = initialActionResults,
                actionResult = actionResult,
                batchNo = batchNo,
                isSceneExecuteSuc = isSceneExecuteSuc,
                updatedActionExecuteResults = updatedActionExecuteResults,
                action = action,
                scope = scope
            ),
            // 能源单品action超时时间为10秒，其余为20秒
            if (action.actionExecutor == "energyDpIssue") {
                10000L
            } else {
                20000L
            },
            if (action.actionExecutor == "energyDpIssue") {
                10000L
            } else {
                20000L
            }
        )

        // The listener gets the same shared state as the timeout task. If getMqttChannelInstance()
        // returns null, it is never registered, and only the timer can end the wait.
        val mqttMessageListener =
            MonitorMqtt400FlowMqttMessageListener(
                batchNo = batchNo,
                actionResult = actionResult,
                timer = timer,
                scene = scene,
                initialActionResults = initialActionResults,
                isSceneExecuteSuc = isSceneExecuteSuc,
                updatedActionExecuteResults = updatedActionExecuteResults,
                scope = scope
            )
        // 注册mqtt400监听
        getMqttChannelInstance()?.registerMqttRetainChannelListener(mqttMessageListener)

        L.i("ExecuteScene.execute", "ai_energy Action{batchNo: $batchNo} identityId:${actionResult.identityId} start monitorMqtt400 for: ${action.actionDisplayNew}-${action.entityName}")
        // 监听了的必须要执行close
        scope.awaitClose {
            // Runs when the channel is closed or the producer scope is cancelled, whether by a
            // result, a timeout or the collector going away. This removes the listener on every
            // path that reached registration.
            L.i("ExecuteScene.execute", "ai_energy Action{batchNo: $batchNo} identityId:${actionResult.identityId} close mqtt listener registerMqttChannelListener")
            // 移除mqtt监听
            getMqttChannelInstance()?.unRegisterMqttRetainChannelListener(mqttMessageListener)
        }
    }
}
