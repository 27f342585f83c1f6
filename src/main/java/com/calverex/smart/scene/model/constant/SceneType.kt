/*
 * Tells manual scenes (code 1) apart from automation scenes (code 2).
 */
package com.calverex.smart.scene.model.constant

enum class SceneType(val type: Int) {

    /**
     * 手动型
     */
    SCENE_TYPE_MANUAL(1),

    /**
     * 自动型（条件型)
     */
    SCENE_TYPE_AUTOMATION(2);

    companion object {
        @JvmStatic
        fun getByValue(type: Int?): SceneType? {
            // Returns null for null or for any other code, such as 0.
            for (operator in values()) {
                if (operator.type == type) {
                    return operator
                }
            }
            return null
        }
    }
}
