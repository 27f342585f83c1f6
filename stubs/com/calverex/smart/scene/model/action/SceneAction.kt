// Stand-in for the cloud IoT SDK's scene action (not published): an action of a scene, with the fields the scene
// executor reads (its executor, target entity and display texts, from ActionBase and here); holds what is set on it.
package com.calverex.smart.scene.model.action

import com.calverex.scene.core.bean.ActionBase

open class SceneAction : ActionBase() {
    var actionDisplayNew: Map<String, Any>? = null
    var entityName: String? = null
}
