/*
 * Models TLV tag forms and converts them to and from bytes. encodeTag ORs a form marker into the
 * upper three bits of the caller's control byte and appends the tag's bytes. decodeTag masks those
 * bits back out to pick the form, then reads the bytes after offset through the bounds-checked
 * sliceBytes. For example, ContextSpecificTag(5) with control 0x04 encodes as 0x24, 0x05.
 */
package com.calverex.sdk.matterlib

sealed class Tag {
    companion object {
        /**
         * Encodes a tag.
         */
        fun encodeTag(control: Byte, tag: Tag): ByteArray {
            // For profile tags, width 2 picks the short marker and any other width picks the long
            // one; fully qualified tags split on 6 instead.
            val controlByte =
                when(tag) {
                    is AnonymousTag -> 0x00
                    is ContextSpecificTag -> 0x20
                    is CommonProfileTag -> if (tag.getTagNumber() == 2) 0x40 else 0x60
                    is ImplicitProfileTag -> if (tag.getTagNumber() == 2) 0x80 else 0xA0
                    is FullyQualifiedTag -> if (tag.getTagNumber() == 6) 0xC0 else 0xE0
                }

            // Profile tags write getTagNumber bytes of value. Fully qualified tags write vendor,
            // profile and then width minus 4 value bytes, so widths 6 and 8 give the 2 and 4 value
            // bytes that decodeTag reads.
            val tagNumber =
                when(tag) {
                    is AnonymousTag -> byteArrayOf()
                    is ContextSpecificTag -> {
                        // Context tags occupy one byte, so a value above 255 when read as unsigned
                        // fails with IllegalArgumentException.
                        require(tag.getValue().toUInt() <= 255u) {
                            "Invalid tag value ${tag.getValue()} for context specific tag"
                        }
                        byteArrayOf(tag.getValue().toByte())
                    }
                    is CommonProfileTag -> ByteConversions.numberToBytes(tag.getValue(), tag.getTagNumber().toShort())
                    is ImplicitProfileTag -> ByteConversions.numberToBytes(tag.getValue(), tag.getTagNumber().toShort())
                    is FullyQualifiedTag -> ByteConversions.numberToBytes(tag.getVendorId(), 2) +
                            ByteConversions.numberToBytes(tag.getProfileNumber(), 2) +
                            ByteConversions.numberToBytes(tag.getValue(), (tag.getTagNumber() - 4).toShort())
                }

            // The caller's control byte should use only the lower five bits, since any upper bit
            // is ORed into the marker and changes the form decodeTag finds.
            return byteArrayOf(
                (controlByte or control.toInt()).toByte()
            ) + tagNumber
        }

        /**
         * Decodes a tag.
         */
        fun decodeTag(control: Byte, offset:Int, bytes: ByteArray): Tag {
            // toByte keeps both sides of each comparison signed, so markers 0x80 and above still
            // match.
            when((control.toInt() and 0x1F.inv()).toByte()) {
                0x00.toByte() -> return AnonymousTag
                0x20.toByte() -> return ContextSpecificTag(sliceBytes(offset, 1, bytes).first().toUByte().toInt())
                0x40.toByte() -> return CommonProfileTag(2, ByteConversions.bytesToLong(sliceBytes(offset, 2, bytes)).toUInt())
                0x60.toByte() -> return CommonProfileTag(4, ByteConversions.bytesToLong(sliceBytes(offset, 4, bytes)).toUInt())
                0x80.toByte() -> return ImplicitProfileTag(2, ByteConversions.bytesToLong(sliceBytes(offset, 2, bytes)).toUInt())
                0xA0.toByte() -> return ImplicitProfileTag(4, ByteConversions.bytesToLong(sliceBytes(offset, 4, bytes)).toUInt())
                0xC0.toByte() -> return FullyQualifiedTag(
                    6,
                    ByteConversions.bytesToLong(sliceBytes(offset, 2, bytes)).toUShort(),
                    ByteConversions.bytesToLong(sliceBytes(offset + 2, 2, bytes)).toUShort(),
                    ByteConversions.bytesToLong(sliceBytes(offset + 4, 2, bytes)).toUInt()
                )
                0xE0.toByte() -> return FullyQualifiedTag(
                    8,
                    ByteConversions.bytesToLong(sliceBytes(offset, 2, bytes)).toUShort(),
                    ByteConversions.bytesToLong(sliceBytes(offset + 2, 2, bytes)).toUShort(),
                    ByteConversions.bytesToLong(sliceBytes(offset + 4, 4, bytes)).toUInt()
                )
                else -> throw IllegalArgumentException("Invalid control byte $control")
            }
        }

        /**
         * Throws IllegalStateException when fewer than size bytes remain after from. For example,
         * size 4 at from 8 in a 10-byte array leaves only 2 bytes and fails.
         */
        fun sliceBytes(from: Int, size: Int, rawBytes: ByteArray): ByteArray {
            val available = rawBytes.size - from
            if (size > available) {
                error("Invalid tag: Expected $size but only $available bytes available at $from")
            }
            return rawBytes.sliceArray(from until from + size)
        }
    }

    abstract fun getTagNumber(): Int
}
