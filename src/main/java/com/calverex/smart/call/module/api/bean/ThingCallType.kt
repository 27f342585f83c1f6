/*
 * Enumerates call types by integer code and maps a code back to its type.
 */
package com.calverex.smart.call.module.api.bean

/**
 * Call type enumeration
 *
 */
enum class ThingCallType(val value: Int) {
    oneToOne(1),

    oneToMore(2),

    oneToMoreSpecial(3);

    companion object {
        @JvmStatic
        fun from(value: Int): ThingCallType {
            // Any other code, such as 0 or 4, falls back to oneToOne.
            return when (value) {
                1 -> oneToOne
                2 -> oneToMore
                3 -> oneToMoreSpecial
                else -> {
                    oneToOne // normal
                }
            }
        }
    }
}
