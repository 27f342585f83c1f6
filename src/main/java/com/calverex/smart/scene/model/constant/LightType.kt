/*
 * Names light-source types by string and splits them into two groups by declaration order. The
 * first two entries, white light and color light, form one group. getFunctionCodeByValue returns
 * only one of those two. getValueTypeByValue maps those two to LIGHT_TYPE_NULL and returns any
 * later entry as it is. Because the split depends on ordinal, inserting or reordering entries
 * ahead of position 2 changes the results of both lookups.
 */
package com.calverex.smart.scene.model.constant

enum class LightType(val type: String) {
    /**
     * 白光
     */
    LIGHT_TYPE_WHITE("white_light"),

    /**
     * 彩光
     */
    LIGHT_TYPE_COLOR("color_light"),

    /**
     * 新彩灯
     */
    LIGHT_TYPE_COLOR_NEW("color2"),
    /**
     * 旧彩灯
     */
    LIGHT_TYPE_COLOR_OLD("color1"),

    /**
     * 白光功能点
     */
    LIGHT_TYPE_BRIGHT("bright"),

    /**
     * 彩光功能点
     */
    LIGHT_TYPE_TEMP("light_temp"),
    /**
     * getValueTypeByValue returns this entry when the input matches one of the first two entries.
     */
    LIGHT_TYPE_NULL(""),
    LIGHT_TYPE_COLOR_LEGACY("color"),
    /**
     * 蓝牙灯
     */
    LIGHT_TYPE_COLOR_BEACON("beaconColor"),

    /**
     * 灯带
     */
    LIGHT_TYPE_COLOR_MATTER("matterColor");

    companion object {
        /**
         * 获取功能点 type 对应的光源类型
         */
        @JvmStatic
        fun getFunctionCodeByValue(type: String?): LightType? {
            var lightType: LightType? = null
            for (operator in values()) {
                if (operator.type == type) {
                    lightType = operator
                    break
                }
            }
            // Rejects any match at ordinal 2 or later. For example, "color2" matches at ordinal 2
            // and yields null, while "color_light" at ordinal 1 is returned. An unmatched input
            // stays null.
            if (lightType != null && lightType.ordinal >= 2) {
                return null
            }
            return lightType
        }

        /**
         * 获取数据类型 type 的光源类型
         */
        @JvmStatic
        fun getValueTypeByValue(type: String?): LightType? {
            var lightType: LightType? = null
            for (operator in values()) {
                if (operator.type == type) {
                    lightType = operator
                    break
                }
            }
            // For example, "white_light" at ordinal 0 yields LIGHT_TYPE_NULL, "bright" at ordinal
            // 4 is returned unchanged, and an unmatched input stays null.
            if (lightType != null && lightType.ordinal < 2) {
                return LIGHT_TYPE_NULL
            }
            return lightType
        }
    }
}
