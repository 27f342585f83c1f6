package com.zensavo.dralalor.communication.receivers.actions.tuya.maps

import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaMap
import com.zensavo.dralalor.map.common.model.MapPoint
import java.nio.ByteBuffer

internal fun List<String>.hexListToInt(indices: IntRange) = this
    .joinStringsInRange(indices)
    .parseHexInt()

internal fun List<String>.joinStringsInRange(indices: IntRange) =
    foldIndexed("") { index, acc, s -> if (index in indices) acc + s else acc }

/**
 * takeLast keeps negative values to the requested width. For example, -1 formats as "FFFFFFFF" and
 * becomes "FFFF" with padding 4.
 */
internal fun Int.toPaddedHex(padding: Int): String =
    "%0${padding}X".format(this).takeLast(padding)

internal fun ByteArray.bytesToHexString(): String =
    fold("") { acc, byte -> acc + "%0${2}X".format(byte) }

internal fun String.parseHexInt() = toInt(16)

internal fun parseBinaryShort(binaryCoordinate: String): Int {
    require(binaryCoordinate.length == 16) { "The binary number must have exactly 16 bits." }
    val b = ByteArray(binaryCoordinate.length / 8) { index ->
        binaryCoordinate.substring(index * 8, index * 8 + 8).toInt(2).toByte()
    }
    // The two bytes are read big-endian as a signed short, so "1111111111111111" gives -1 and the
    // top bit acts as the sign.
    return ByteBuffer.wrap(b).short.toInt()
}

internal fun MapPoint.encodePointHex(
    tuyaMap: TuyaMap,
): String {
    val pointX = (this.x - tuyaMap.originPoint.xCoordinate) * tuyaMap.resolution * 10
    // This is the inverse of parseAnnexedPoint: offset from origin times resolution times 10, with
    // y negated to match the inverted axis.
    val pointY = (this.y - tuyaMap.originPoint.yCoordinate) * (-1 * tuyaMap.resolution) * 10
    return listOf(pointX, pointY)
        .map {
            val binary = Integer.toBinaryString(it.toInt())
                .padStart(32, '0')
            // Only the low 16 bits are kept. The shift then frees the last bit, which stays 0, and
            // a 0 in both words decodes as CLEAN. For example, pointX 10 becomes 20, encoded as
            // "0014".
            val fixed = binary.drop(16)
            val shifted = fixed.drop(1) + "0"
            parseBinaryShort(shifted)
        }
        .fold("") { acc, pointInt -> acc + pointInt.toPaddedHex(4) }
}
