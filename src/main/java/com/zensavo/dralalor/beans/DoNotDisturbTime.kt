/*
 * Holds a do-not-disturb hour and minute as a value; equality and hashing use both fields.
 */
package com.zensavo.dralalor.beans

class DoNotDisturbTime(val hour: Int, val minute: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DoNotDisturbTime) return false
        if (hour != other.hour) return false
        if (minute != other.minute) return false
        return true
    }

    override fun hashCode(): Int = 31 * hour.hashCode() + minute.hashCode()
    /**
     * Minutes are not zero-padded, so 9:05 prints as "9:5".
     */
    override fun toString(): String = "$hour:$minute"
}
