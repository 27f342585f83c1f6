// Stand-in for com.calverex.scene.core.execute.model.PlugSceneExecuteStatus, a bean of the cloud IoT SDK (not published):
// the project's files only pass it on.
package com.calverex.scene.core.execute.model

class PlugSceneExecuteStatus
