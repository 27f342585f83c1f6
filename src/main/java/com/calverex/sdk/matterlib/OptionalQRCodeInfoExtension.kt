/*
 * Adds unsigned 32-bit, signed 64-bit and unsigned 64-bit fields to the optional QR code info, all
 * starting at zero. Equality requires the same runtime class, equal base fields and all three
 * extra fields. hashCode folds the same three fields onto the base hash with multiplier 31, so the
 * two stay consistent.
 */
package com.calverex.sdk.matterlib

class OptionalQRCodeInfoExtension : OptionalQRCodeInfo() {
    var uint32: UInt = 0u
    var int64: Long = 0L
    var uint64: ULong = 0u

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as OptionalQRCodeInfoExtension

        if (int64 != other.int64) return false
        if (uint32 != other.uint32) return false
        if (uint64 != other.uint64) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + int64.hashCode()
        result = 31 * result + uint32.hashCode()
        result = 31 * result + uint64.hashCode()
        return result
    }

    override fun toString(): String {
        return "OptionalQRCodeInfoExtension(tag=${getTag()}, type=${getType()}, data=${getData()}, int32=${getInt32()}, int64=$int64, uint32=$uint32, uint64=$uint64)"
    }

}
