/*
 * Enumerates scene health states by integer code 0..4. The states are normal, invalid, offline
 * devices, removed devices and exception.
 */
package com.calverex.smart.scene.model.constant

enum class SceneStatusType(val type: Int) {
    /**
     * 正常状态
     */
    SCENE_STATE_NORMAL(0),

    /**
     * 场景失效
     */
    SCENE_STATE_INVALID(1),

    /**
     * 设备离线 (1.设备不在线，属离线设备 2.设备在线但连接失败属不可执行设备)
     */
    SCENE_STATE_HAS_OFFLINE(2),

    /**
     * 存在被删除设备（已解绑，属删除设备 )
     */
    SCENE_STATE_HAS_REMOVED(3),

    /**
     * 异常状态
     */
    SCENE_STATE_EXCEPTION(4);

    companion object {
        @JvmStatic
        fun getByValue(type: Int?): SceneStatusType? {
            // Returns null for null or for a code outside 0..4. It does not return
            // SCENE_STATE_NORMAL in that case.
            for (operator in values()) {
                if (operator.type == type) {
                    return operator
                }
            }
            return null
        }
    }
}
