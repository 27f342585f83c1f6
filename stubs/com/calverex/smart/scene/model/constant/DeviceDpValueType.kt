// Stand-in for the cloud IoT SDK's scene constants (not published): a data point's value kind, by the input type its
// schema names (the type strings are the stand-in's own).
package com.calverex.smart.scene.model.constant

enum class DeviceDpValueType(val type: String) {
    DP_VALUE_TYPE_NORMAL("normal"),
    DP_VALUE_TYPE_COUNTDOWN("countdown"),
    DP_VALUE_TYPE_COUNTDOWN_1("countdown1"),
    DP_VALUE_TYPE_PERCENT("percent"),
    DP_VALUE_TYPE_PERCENT_1("percent1")
}
