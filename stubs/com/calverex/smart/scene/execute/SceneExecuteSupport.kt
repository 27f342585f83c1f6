// Stand-in for the cloud IoT SDK's scene execution engine (not published), with the members the project's execute
// files call. A scene runs on the cloud (or its gateway), which is not rebuilt: SceneExecuteUseCase answers that the
// scene was not executed (NO_CLOUD_CODE). The action-result bookkeeping, the MQTT 400 listener and its time-out task
// are written from their callers (MonitorMqtt400Flow, Monitor802TimeoutTask).
package com.calverex.smart.scene.execute

import com.calverex.sdk.core.PluginManager
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.mqtt.IThingMqttChannel
import com.calverex.smart.android.mqtt.IThingMqttRetainChannelListener
import com.calverex.smart.android.mqtt.MqttMessageBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.interior.api.IThingDevicePlugin
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.scene.execute.model.ActionExecuteResult
import com.calverex.smart.scene.execute.model.ActionExecuteStatus
import com.calverex.smart.scene.execute.model.ExecuteScene
import com.calverex.smart.scene.execute.model.ExecuteStatus
import com.calverex.smart.scene.model.action.SceneAction
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope

class SceneExecuteUseCase(private val scene: ExecuteScene) {
    fun execute(): ExecuteStatus = ExecuteStatus(scene.sceneId, false, ThingHomeSdk.NO_CLOUD_CODE)
}

/** The device MQTT channel of the SDK's device plugin. */
internal fun getMqttChannelInstance(): IThingMqttChannel? =
    PluginManager.service(IThingDevicePlugin::class.java)?.mqttChannelInstance

internal object DeviceUtil {
    fun getDevice(devId: String?): DeviceBean? = ThingHomeSdk.getDataInstance().getDeviceBean(devId)
}

/**
 * Sets the action's status in the scene's results (in place), notes the action as updated and the scene as having
 * succeeded once one action succeeds; returns the updated result.
 */
internal fun updateInitialActionResult(
    scene: ExecuteScene,
    initialActionResults: List<ActionExecuteResult>,
    actionResult: ActionExecuteResult,
    batchNo: Int,
    executeStatus: ActionExecuteStatus,
    isSceneExecuteSuc: AtomicBoolean,
    updatedActionExecuteResults: MutableSet<String>
): ActionExecuteResult {
    val result = initialActionResults.firstOrNull { it.identityId == actionResult.identityId } ?: actionResult
    result.executeStatus = executeStatus
    updatedActionExecuteResults.add(result.identityId)
    if (executeStatus == ActionExecuteStatus.EXECUTE_ACTION_RESULT_SUCCESS) {
        isSceneExecuteSuc.set(true)
    }
    L.i("ExecuteScene.execute", "scene ${scene.sceneId} batchNo: $batchNo action ${result.identityId}: $executeStatus")
    return result
}

/** The execution's analytics event: logged (no analytics service here). */
internal object ExecuteAnalysisUtil {
    fun analysisActionExecuteResult(sceneId: String, action: SceneAction, isLocal: Boolean, actionExecuteStatus: ActionExecuteStatus) {
        L.i("ExecuteAnalysis", "scene $sceneId action ${action.actionExecutor} local: $isLocal status: $actionExecuteStatus")
    }
}

/** Hands each retained MQTT message to MonitorMqtt400Flow for the action it watches. */
internal class MonitorMqtt400FlowMqttMessageListener(
    private val batchNo: Int,
    private val actionResult: ActionExecuteResult,
    private val timer: Timer,
    private val scene: ExecuteScene,
    private val initialActionResults: List<ActionExecuteResult>,
    private val isSceneExecuteSuc: AtomicBoolean,
    private val updatedActionExecuteResults: MutableSet<String>,
    private val scope: ProducerScope<List<ActionExecuteResult>>
) : IThingMqttRetainChannelListener {
    override fun onMessageReceived(bean: MqttMessageBean?) {
        MonitorMqtt400Flow.onProtocol400Message(
            batchNo, actionResult, timer, scene, initialActionResults, isSceneExecuteSuc, updatedActionExecuteResults, scope, bean
        )
    }
}

/** The MQTT 400 wait's time-out: the action is marked TIME_OUT, the results are sent and the flow is cancelled. */
internal class MonitorMqtt400FlowTimeoutTask(
    private val timer: Timer,
    private val scene: ExecuteScene,
    private val initialActionResults: List<ActionExecuteResult>,
    private val actionResult: ActionExecuteResult,
    private val batchNo: Int,
    private val isSceneExecuteSuc: AtomicBoolean,
    private val updatedActionExecuteResults: MutableSet<String>,
    private val action: SceneAction,
    private val scope: ProducerScope<List<ActionExecuteResult>>
) : TimerTask() {
    override fun run() {
        timer.cancel()
        val updated = updateInitialActionResult(
            scene, initialActionResults, actionResult, batchNo,
            ActionExecuteStatus.EXECUTE_ACTION_RESULT_TIME_OUT, isSceneExecuteSuc, updatedActionExecuteResults
        )
        scope.trySend(initialActionResults.toList())
        ExecuteAnalysisUtil.analysisActionExecuteResult(scene.sceneId, action, !scene.gwId.isNullOrEmpty(), updated.executeStatus)
        scope.cancel(CancellationException("TIMEOUT", null))
    }
}
