// Stand-in for the TLV writer of Matter's TLV library (not served), as OnboardingPayloadEncoder.kt calls it:
// writes tagged integers, unsigned integers and UTF-8 strings inside structures in Matter TLV (little-endian,
// tags through the project's Tag.encodeTag), into at most bufferSize bytes.
package com.calverex.sdk.matterlib

import java.io.ByteArrayOutputStream

class TlvWriter(private val bufferSize: Int) {
    private val out = ByteArrayOutputStream()
    private var openContainers = 0

    fun startStructure(tag: Tag): TlvWriter {
        write(Tag.encodeTag(0x15, tag))
        openContainers++
        return this
    }

    fun endStructure(): TlvWriter {
        check(openContainers > 0) { "No structure to end" }
        write(byteArrayOf(0x18))
        openContainers--
        return this
    }

    fun put(tag: Tag, value: Int): TlvWriter = put(tag, value.toLong())

    fun put(tag: Tag, value: Long): TlvWriter {
        val size = when (value) {
            in Byte.MIN_VALUE..Byte.MAX_VALUE -> 0
            in Short.MIN_VALUE..Short.MAX_VALUE -> 1
            in Int.MIN_VALUE..Int.MAX_VALUE -> 2
            else -> 3
        }
        return putNumber(size, tag, value)
    }

    fun putUnsigned(tag: Tag, value: UInt): TlvWriter = putUnsigned(tag, value.toULong())

    fun putUnsigned(tag: Tag, value: ULong): TlvWriter {
        val size = when {
            value <= UByte.MAX_VALUE -> 0
            value <= UShort.MAX_VALUE -> 1
            value <= UInt.MAX_VALUE -> 2
            else -> 3
        }
        return putNumber(0x04 + size, tag, value.toLong())
    }

    fun put(tag: Tag, value: String): TlvWriter {
        val bytes = value.toByteArray(Charsets.UTF_8)
        val lengthSize = if (bytes.size <= 0xFF) 0 else if (bytes.size <= 0xFFFF) 1 else 2
        write(Tag.encodeTag((0x0C + lengthSize).toByte(), tag))
        write(ByteConversions.numberToBytes(bytes.size, (1 shl lengthSize).toShort()))
        write(bytes)
        return this
    }

    fun validate() {
        check(openContainers == 0) { "$openContainers structure(s) not ended" }
    }

    fun bytesWritten(): Int = out.size()

    fun encodedBytes(): ByteArray = out.toByteArray()

    private fun putNumber(type: Int, tag: Tag, value: Long): TlvWriter {
        write(Tag.encodeTag(type.toByte(), tag))
        write(ByteConversions.numberToBytes(value, (1 shl (type and 0x03)).toShort()))
        return this
    }

    private fun write(bytes: ByteArray) {
        check(out.size() + bytes.size <= bufferSize) { "TLV buffer of $bufferSize bytes is full" }
        out.write(bytes)
    }
}
