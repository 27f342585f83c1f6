/*
 * Runs a scene manually without blocking the main thread and hands the resulting status to a
 * callback. Both overloads end in the three-argument one, which builds an ExecuteScene from the
 * scene's fields, runs SceneExecuteUseCase on IO, then calls onSuccess on Main.
 */
package com.calverex.smart.scene.execute

import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.execute.model.ExecuteScene
import com.calverex.smart.scene.execute.model.ExecuteStatus
import com.calverex.smart.scene.model.NormalScene
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ExecuteUtil {
    /**
     * SupervisorJob keeps one failed execution from cancelling the shared scope or other running
     * executions.
     */
    private val job = SupervisorJob()
    private val coroutineScope = CoroutineScope(Dispatchers.IO + job)
    fun executeManual(scene: NormalScene,callback: IResultCallback<ExecuteStatus>){
        executeManual(scene, validateDevice = true, callback = callback)
    }
    fun executeManual(scene: NormalScene,validateDevice:Boolean,callback: IResultCallback<ExecuteStatus>){
        coroutineScope.launch(Dispatchers.Main){
            // Run the scene on the IO dispatcher, then report the status back on the main thread
            val result = withContext(Dispatchers.IO){
                // Null actions become an empty list, so ExecuteScene always gets a non-null list.
                val executeScene = ExecuteScene(scene.id, scene.actions ?: emptyList(),scene.isNewLocalScene,scene.gwId,validateDevice)
                SceneExecuteUseCase(executeScene).execute()
            }
            callback.onSuccess(result)
        }
    }
}
