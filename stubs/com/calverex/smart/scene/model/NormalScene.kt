// Stand-in for the cloud IoT SDK's scene model (not published): a scene, with the members the executor reads.
package com.calverex.smart.scene.model

class NormalScene {
    var id: String = ""
    var gwId: String? = null
    var actions: List<com.calverex.smart.scene.model.action.SceneAction>? = null
    var isNewLocalScene: Boolean = false
}
