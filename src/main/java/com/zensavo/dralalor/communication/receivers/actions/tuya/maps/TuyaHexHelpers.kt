package com.zensavo.dralalor.communication.receivers.actions.tuya.maps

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
