// Stand-in for the byte helpers of Matter's TLV library (not served), as Tag.kt and DoubleValue.kt call them:
// numbers to and from little-endian bytes (TLV's byte order), unsigned on the way back.
package com.calverex.sdk.matterlib

object ByteConversions {
    fun numberToBytes(number: Any, numberOfBytes: Short): ByteArray {
        val value = when (number) {
            is UInt -> number.toLong()
            is UShort -> number.toLong()
            is ULong -> number.toLong()
            is UByte -> number.toLong()
            is Number -> number.toLong()
            else -> throw IllegalArgumentException("Not a number: $number")
        }
        return ByteArray(numberOfBytes.toInt()) { (value ushr (8 * it)).toByte() }
    }

    fun bytesToLong(bytes: ByteArray): Long {
        var value = 0L
        for (i in bytes.indices.reversed()) {
            value = (value shl 8) or (bytes[i].toLong() and 0xFF)
        }
        return value
    }
}
