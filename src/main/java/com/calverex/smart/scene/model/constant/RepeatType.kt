/*
 * Defines the repeat modes of a scene schedule, each keyed by a string code.
 */
package com.calverex.smart.scene.model.constant

enum class RepeatType(val type: String) {

    /**
     * 运行一次
     */
    MODE_ONCE("onlyOnce"),

    /**
     * 每天运行
     */
    MODE_EVERYDAY("everyDay"),

    /**
     * 每周
     */
    MODE_WEEKLY("weekly"),

    /**
     * 仅工作日
     */
    MODE_LEGAL_WORKING_DAY("legalWorkingDay"),

    /**
     * 仅节假日
     */
    MODE_LEGAL_HOLIDAYS("legalHolidays"),

    /**
     * 自定义时间段
     */
    MODE_CUSTOM("custom");

    companion object {
        /**
         * Lists the codes in declaration order, from "onlyOnce" first to "custom" last. A string
         * can be checked against it to see whether it is a known mode.
         */
        val types = values().map { it.type }
    }
}
