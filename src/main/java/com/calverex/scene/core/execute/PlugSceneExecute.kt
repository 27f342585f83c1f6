/*
 * A process-wide singleton that hands manual scene execution to whatever ISceneExecute was
 * registered with setUp. setUp must be called before execute, otherwise execute throws.
 */
package com.calverex.scene.core.execute

import com.calverex.scene.core.execute.interface_.ISceneExecute
import com.calverex.scene.core.execute.model.PlugSceneExecuteStatus
import com.calverex.scene.core.model.ILinkageRule

class PlugSceneExecute private constructor() {
    companion object {
        val instance: PlugSceneExecute
            get() = SingletonHolder.holder
    }

    /**
     * Only the latest implementation is kept; each setUp call replaces the previous one.
     */
    private var sceneExecute: ISceneExecute? = null

    fun setUp(sceneExecute: ISceneExecute) {
        this.sceneExecute = sceneExecute
    }

    suspend fun execute(scene: ILinkageRule) : PlugSceneExecuteStatus? {
        // Read once into a local so the null check and the call use the same reference.
        val sceneExecute = this.sceneExecute
            ?: throw RuntimeException("sceneExecute must has a implement")
        return sceneExecute.executeManual(scene)
    }

    /**
     * The holder's initializer creates the single instance on the first read of instance.
     */
    object SingletonHolder {
        val holder = PlugSceneExecute()
    }
}
