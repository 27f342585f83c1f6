package com.calverex.smart.scene.model.constant

enum class DatapointType(val type: String) {
    /**
     * type 为 value，数值
     */
    DATAPOINT_TYPE_VALUE("value"),

    /**
     * type 为 bool，布尔
     */
    DATAPOINT_TYPE_BOOLEAN("bool"),

    /**
     * type 为 enum，枚举
     */
    DATAPOINT_TYPE_ENUM("enum"),

    /**
     * type 为 raw，透传
     */
    DATAPOINT_TYPE_RAW("raw"),

    /**
     * type 为 string，字符串
     */
    DATAPOINT_TYPE_STRING("string"),

    /**
     * type 为 struct
     */
    DATAPOINT_TYPE_STRUCT("struct"),

    /**
     * type 为 array
     */
    DATAPOINT_TYPE_ARRAY("array");

    companion object {
        @JvmStatic
        fun getByValue(type: String?): DatapointType? {
            // Comparison is exact and case-sensitive, so "Bool" or "VALUE" returns null. Null
            // input also returns null.
            for (datapointType in values()) {
                if (datapointType.type == type) {
                    return datapointType
                }
            }
            return null
        }
    }
}
