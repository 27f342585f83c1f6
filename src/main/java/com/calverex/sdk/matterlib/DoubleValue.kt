/*
 * Wraps a Double as an element value of DoubleType whose bytes are the 8-byte form of its IEEE 754
 * bit pattern.
 */
package com.calverex.sdk.matterlib

data class DoubleValue(
    private val value: Double
) : ElementValue() {
    override fun getValue(): Double {
        return value
    }

    fun getDoubleValue(): Double {
        return value
    }

    override fun toBytes(): ByteArray {
        return ByteConversions.numberToBytes(java.lang.Double.doubleToLongBits(value), 8)
    }

    override fun getType(): DoubleType {
        return DoubleType()
    }
}
