/*
 * Lists two device query kinds for a panel. A kind is looked up by its position in the enum, not
 * by a stored code.
 */
package com.calverex.smart.scene.model.constant

/**
 * 四色面板设备查询类型
 */
enum class PanelType {


    NOT_ALL_DEVICES,

    ALL_DEVICES;

    companion object {
        @JvmStatic
        fun getByValue(type: Int?): PanelType? {
            for (operator in values()) {
                // Compares against ordinal, so 0 gives NOT_ALL_DEVICES and 1 gives ALL_DEVICES.
                // Null or any other number gives null. Reordering the entries changes this
                // mapping.
                if (operator.ordinal == type) {
                    return operator
                }
            }
            return null
        }
    }
}
