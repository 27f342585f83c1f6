/*
 * Enumerates timer repeat modes, each keyed by a seven-character string of 0s and 1s.
 */
package com.calverex.smart.scene.model.constant

enum class TimerType(val type: String) {

    /**
     * 周末执行
     */
    MODE_REPEAT_WEEKEND("1000001"),

    /**
     * 工作日执行
     */
    MODE_REPEAT_WEEKDAY("0111110"),

    /**
     * 单次执行
     */
    MODE_REPEAT_ONCE("0000000"),

    /**
     * 每天执行
     */
    MODE_REPEAT_EVERYDAY("1111111");
    companion object {
        /**
         * Lists the four pattern strings in declaration order, for checking whether a string is a
         * known pattern.
         */
        val types = values().map { it.type }
    }
}
