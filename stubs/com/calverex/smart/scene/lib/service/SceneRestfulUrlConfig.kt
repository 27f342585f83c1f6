// Stand-in for the cloud IoT SDK's scene service (not published): the cloud paths of the scene requests, as (path, prefix)
// pairs (the values are the stand-in's own).
package com.calverex.smart.scene.lib.service

object SceneRestfulUrlConfig {
    val getHomeSceneAllByType = Pair("/scene/home/all-by-type", "/v1.0")
}
