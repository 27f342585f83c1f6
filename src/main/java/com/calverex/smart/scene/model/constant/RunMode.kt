/*
 * Tells local execution apart from cloud execution by a lowercase string mode.
 */
package com.calverex.smart.scene.model.constant

enum class RunMode(val mode: String) {
    /**
     * 本地
     */
    LOCAL("local"),

    /**
     * 云端
     */
    CLOUD("cloud");

    companion object {
        @JvmStatic
        fun getByValue(mode: String?): RunMode? {
            // The comparison is exact, so "Local" with a capital letter, or null, returns null.
            for (operator in values()) {
                if (operator.mode == mode) {
                    return operator
                }
            }
            return null
        }
    }
}
