// Stand-in for com.calverex.scene.core.execute.interface_.ISceneExecute, an interface of the cloud IoT SDK (not published):
// only the members the project's files call, written from those calls. The host hands its implementation in.
package com.calverex.scene.core.execute.interface_

import com.calverex.scene.core.execute.model.PlugSceneExecuteStatus
import com.calverex.scene.core.model.ILinkageRule

interface ISceneExecute {
    suspend fun executeManual(scene: ILinkageRule): PlugSceneExecuteStatus?
}
