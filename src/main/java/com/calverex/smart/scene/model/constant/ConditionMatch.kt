/*
 * Maps the integer match code of a multi-condition rule to whether any condition or all conditions
 * must hold.
 */
package com.calverex.smart.scene.model.constant

enum class ConditionMatch(val type: Int) {
    /**
     * 满足多个条件的任一条
     */
    MATCH_TYPE_OR(1),
    /**
     * 满足多个条件的全部
     */
    MATCH_TYPE_AND(2);

    companion object {
        @JvmStatic
        fun getByValue(type: Int?): ConditionMatch? {
            // Scans the entries in order. A null or unknown code, such as 0 or 3, returns null.
            for (operator in values()) {
                if (operator.type == type) {
                    return operator
                }
            }
            return null
        }
    }
}
