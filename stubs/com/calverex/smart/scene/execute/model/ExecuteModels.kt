// Stand-in for the cloud IoT SDK's scene execution model (not published): the scene handed to an execution, each
// action's result and its status, and the execution's status; they hold what is set on them.
package com.calverex.smart.scene.execute.model

import com.calverex.smart.scene.model.action.SceneAction

class ExecuteScene(
    val sceneId: String,
    val actions: List<SceneAction>,
    val isNewLocalScene: Boolean,
    val gwId: String?,
    val validateDevice: Boolean
)

enum class ActionExecuteStatus {
    EXECUTE_ACTION_RESULT_EXECUTING,
    EXECUTE_ACTION_RESULT_SUCCESS,
    EXECUTE_ACTION_RESULT_FAILED,
    EXECUTE_ACTION_RESULT_TIME_OUT,
    EXECUTE_ACTION_RESULT_REMOVE,
    EXECUTE_ACTION_RESULT_OFFLINE
}

class ActionExecuteResult(
    val identityId: String,
    val action: SceneAction,
    var executeStatus: ActionExecuteStatus = ActionExecuteStatus.EXECUTE_ACTION_RESULT_EXECUTING
)

class ExecuteStatus(val sceneId: String, val success: Boolean, val errorCode: String? = null)
