// Stand-in for the cloud IoT SDK's scene models (not published): what MqttSubscribeUtil turns scene MQTT messages into.
package com.calverex.smart.scene.model.home

data class RecommendSceneUpdateModel(
    val ownerId: String,
    val operateType: Int,
    val recommendId: String,
    val messageType: String
)

data class SceneUpdateModel(
    val ownerId: String,
    val gwId: String,
    val linkageType: Int,
    val ruleId: String,
    val messageType: String
)

enum class SceneChangeTypeV1 { SCENE_ADD, SCENE_DELETE, SCENE_DISABLE, SCENE_ENABLE, SCENE_UPDATE }

data class SceneChangeV1(val sceneId: String, val type: SceneChangeTypeV1)
