/*
 * Decodes map and route data from a Tuya robot into model objects. A raw map payload enters
 * through toMapSingle, which rejects inputs under 24 bytes and otherwise runs parsing on the
 * RxJava computation scheduler. parseTuyaMap LZ4-decompresses the map, reads the first w*h bytes
 * as one grid cell each and classifies it by map version, then reads the room records that follow
 * the grid through one cursor shared by every read. Route points come from packed 4-byte words,
 * which parseAnnexedPoint turns into coordinates relative to the map origin and resolution.
 */
package com.zensavo.dralalor.communication.receivers.actions.tuya.maps

import com.zensavo.dralalor.beans.localenum.LocalRoomType
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.PointRouteType
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaMap
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaMapPointType
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaPoint
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaPointInformation
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaRoomProperties
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaRoute
import com.zensavo.dralalor.iot.tuya.mapper.TuyaRoomPropertiesMapper
import com.zensavo.dralalor.map.common.model.MapPoint
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.math.BigInteger
import java.nio.ByteBuffer
import kotlin.jvm.internal.Ref
import net.jpountz.lz4.LZ4Exception
import net.jpountz.lz4.LZ4Factory
import timber.log.Timber


/**
 * Joins the selected strings with joinStringsInRange and cuts the text into two-character pieces;
 * each piece is parsed with parseHexInt and truncated to its low 8 bits.
 */
internal fun List<String>.hexListToBytes(indices: IntRange) = this
    .joinStringsInRange(indices)
    .chunked(2)
    .map { it.parseHexInt().toByte() }
    .toByteArray()

internal fun List<String>.hexListToDouble(indices: IntRange) = this
    .hexListToInt(indices)
    .toDouble()

internal fun ByteArray.bytesToDouble(indices: IntRange) = this
    .bytesToUnsignedInt(indices)
    .toDouble()

/**
 * Reads the bytes as one big-endian number, for example [0x01, 0x02] gives 258; an empty range
 * gives 0, and more than four bytes shifts the high bytes out of the Int.
 */
internal fun ByteArray.bytesToUnsignedInt(indices: IntRange): Int {
    val buf = this.sliceArray(indices)
    // Masking with 0xFF stops negative bytes from sign-extending over the bits already collected.
    return buf.fold(0) { acc, b ->
        (acc shl 8) or (b.toInt() and 0xFF)
    }
}

internal fun lz4Decompress(decompressedDataSize: Int, compressedData: ByteArray): ByteArray? {
    // An LZ4 block expands each compressed byte into at most 255 bytes
    if (decompressedDataSize < 0 || decompressedDataSize.toLong() > compressedData.size.toLong() * 255) {
        Timber.e("Tuya # P2P # LZ4 Decompress: invalid decompressed size $decompressedDataSize")
        return null
    }
    // Output goes into a buffer of exactly the declared size; when the library cannot decompress
    // into it, it throws LZ4Exception, which becomes null here.
    val decompressor = LZ4Factory.fastestInstance().safeDecompressor()
    val decompressedBytes = ByteArray(decompressedDataSize)
    return try {
        decompressor.decompress(compressedData, decompressedBytes)
        decompressedBytes
    } catch (e: LZ4Exception) {
        Timber.e("Tuya # P2P # LZ4 Decompress: error $e")
        null
    }
}


/**
 * Moves one cursor forward past the bytes it reads, so successive calls must follow the record
 * layout in order. For example, a cursor at 4 read with length 2 returns bytes 4 and 5 and is left
 * at 6.
 */
private fun ByteArray.readUnsignedAndAdvance(index: Ref.IntRef, length: Int): Int =
    bytesToUnsignedInt(index.element until index.element + length).also { index.element += length }

internal fun ByteArray.sliceToUnsignedBytes(indices: IntRange) = this
    .sliceArray(indices)
    .map { it.toUInt().toByte() }
    .toByteArray()

/**
 * Returns null when the hex pair at characters 2 to 3 is zero.
 */
internal fun parseRoutePoints(
    input: String,
    originPoint: TuyaPoint.MapPoint,
    resolution: Float,
): ArrayList<TuyaPoint.AnnexedPoint>? =
    if (input.subSequence(2, 4).toString().parseHexInt() != 0) {
        // Gives the size of one point in bytes, so each point uses twice as many hex characters;
        // parseAnnexedPoint reads four bytes, so a size below 4 or a short final chunk makes it
        // throw.
        val pointLength = input.subSequence(4, 6).toString().parseHexInt()
        input.subSequence(6, input.length)
            .toString()
            .chunked(pointLength * 2)
            .mapTo(ArrayList()) { it.parseAnnexedPoint(originPoint, resolution) }
    } else {
        null
    }

/**
 * Decodes four hex bytes: bytes 0 and 1 form the 16-bit X word and bytes 2 and 3 the Y word. The
 * last bit of each word together gives the route type, for example X ending in 1 and Y ending in 0
 * gives "10", RECHARGE. Each word then loses its last bit, and the first bit is repeated at the
 * front so the string stays 16 characters long. For example, X = 0000000000001010 becomes
 * 0000000000000101.
 */
internal fun String.parseAnnexedPoint(
    originPoint: TuyaPoint.MapPoint,
    resolution: Float,
): TuyaPoint.AnnexedPoint =
    this.chunked(2)
        .map {
            // Any hex pair becomes its 8-bit pattern, so "FF" gives "11111111".
            BigInteger(it, 16)
                .toShort()
                .toInt()
                .toBinaryString8()
        }
        .let { listOf(it[0], it[1]) to listOf(it[2], it[3]) }
        .let { "${it.first[0]}${it.first[1]}" to "${it.second[0]}${it.second[1]}" }
        .let { info ->
            val routeType = when ("${info.first.last()}${info.second.last()}") {
                "00" -> PointRouteType.CLEAN
                "01" -> PointRouteType.TRANSITION
                "10" -> PointRouteType.RECHARGE
                "11" -> PointRouteType.MOPPING
                else -> error("Unknown PointRouteType")
            }
            // The last bit holds the route type: drop it and repeat the sign bit
            val coordinatesBinary =
                listOf(info.first, info.second)
                    .map { "${if (it.first().toString() != "0") "1" else "0"}${it.subSequence(0, 15)}" }
                    .map { parseBinaryShort(it) }
            // Adds the parsed value divided by resolution and by 10 to the origin. For example, a
            // value of 100 at resolution 5 gives origin x plus 2.
            val x = coordinatesBinary[0]
                .toFloat()
                .let { originPoint.xCoordinate + it / resolution / 10 }
            // Y is subtracted rather than added, so the same example gives origin y minus 2.
            val y = coordinatesBinary[1]
                .toFloat()
                .let { originPoint.yCoordinate - it / resolution / 10 }
            TuyaPoint.AnnexedPoint(
                annexedXCoordinate = x,
                annexedYCoordinate = y,
                type = routeType,
            )
        }

/**
 * Returns null only when decompression fails. If the output is shorter than w*h, fewer points are
 * produced.
 */
internal fun parseTuyaMap(
    mapVersion: Int,
    mapId: Int,
    stability: Int,
    w: Int,
    h: Int,
    originPointX: Double,
    originPointY: Double,
    resolution: Float,
    chargePointX: Double,
    chargePointY: Double,
    decompressedDataSize: Int,
    compressedData: ByteArray,
): TuyaMap? {
    val decompressedBytes = lz4Decompress(decompressedDataSize, compressedData) ?: return null
    val originPoint = TuyaPoint.MapPoint(
        mapXCoordinate = originPointX.toFloat(),
        mapYCoordinate = originPointY.toFloat(),
    )
    // Gives each cell its column from index % w and its row from index / w, in grid units. For
    // example, index 25 with w = 10 is at (5, 2).
    val pointList = decompressedBytes.toList()
        .take(w * h)
        .mapIndexed { index, byte ->
            val information = TuyaMapVersion.fromVersion(mapVersion)
                .let { version ->
                    val binary = byte.toInt().toBinaryString8()
                    // The three layouts split the byte differently between room id and cell type.
                    when (version) {
                        // Only the low two bits count here, and every floor cell gets room 0.
                        TuyaMapVersion.NormalVersion -> {
                            TuyaPointInformation(
                                roomId = 0,
                                type = when (binary.subSequence(6, 8)) {
                                    "00" -> TuyaMapPointType.Floor(0)
                                    "01" -> TuyaMapPointType.Wall
                                    else -> TuyaMapPointType.Out
                                },
                            )
                        }

                        TuyaMapVersion.PartitionVersion -> {
                            // The top six bits give room ids 0 to 63. For example, 0x0C = 00001100
                            // gives room 3 with type 00, which is Floor(3).
                            val roomId = "00${binary.subSequence(0, 6)}".toInt(2)
                            val type = binary.subSequence(6, 8)
                            TuyaPointInformation(
                                roomId = roomId,
                                type = when {
                                    // Rooms 32 to 59 and 61 are outside whatever their type bits
                                    // say, and room 62 is always a wall; rooms 60 and 63 fall
                                    // through to the type bits.
                                    roomId in 32 until 60 || roomId == 61 -> TuyaMapPointType.Out
                                    roomId == 62 -> TuyaMapPointType.Wall
                                    roomId < 64 -> when (type) {
                                        "00" -> TuyaMapPointType.Floor(roomId)
                                        "01" -> TuyaMapPointType.Wall
                                        else -> TuyaMapPointType.Out
                                    }

                                    else -> TuyaMapPointType.Out
                                },
                            )
                        }

                        TuyaMapVersion.FloorMaterialVersion -> {
                            // The top five bits give room ids 0 to 31, and the low three bits give
                            // the type.
                            val roomId = "000${binary.subSequence(0, 5)}".toInt(2)
                            val type = binary.subSequence(5, 8)
                            TuyaPointInformation(
                                roomId = roomId,
                                type = when {
                                    roomId == 29 -> TuyaMapPointType.Out
                                    roomId == 30 -> TuyaMapPointType.Out
                                    roomId <= 31 -> {
                                        // For example, 0x1A = 00011010 gives room 3 with type 010,
                                        // which is a carpet Floor(3). Type patterns other than
                                        // 001, 010 and 111 are treated as outside.
                                        when (type) {
                                            "001" -> TuyaMapPointType.Wall
                                            "010" -> TuyaMapPointType.Floor(
                                                roomId,
                                                floorType = TuyaMapPointType.TuyaFloorType.CARPET,
                                            )

                                            "111" -> TuyaMapPointType.Floor(
                                                roomId,
                                                floorType = TuyaMapPointType.TuyaFloorType.UNDEFINED,
                                            )

                                            else -> TuyaMapPointType.Out
                                        }
                                    }

                                    else -> TuyaMapPointType.Out
                                },
                            )
                        }
                    }
                }
            TuyaPoint.MapPoint(
                index % w * 1f,
                index / w * 1f,
                information.type,
                information.roomId,
            )
        }

    // Room records exist only when the output runs past the grid; the two bytes right after the
    // grid are skipped.
    val roomList = if (decompressedBytes.size > w * h) {
        decompressedBytes
            .slice(w * h + 2 until decompressedBytes.size)
            .toByteArray()
            .let {
                // The loop stops once fewer than 47 bytes remain, so a shorter trailing record is
                // dropped.
                val index = Ref.IntRef()
                val roomList = mutableListOf<TuyaRoomProperties>()
                // Each room record holds at least 47 bytes before its variable properties
                while (index.element >= 0 && index.element + 47 <= it.size) {
                    // Fixed layout is 4 two-byte fields, 6 one-byte fields, 12 reserved bytes, 1
                    // length byte, 19 type-and-name bytes and 1 count byte, which adds up to 47.
                    val roomId = it.readUnsignedAndAdvance(index, 2)
                    val cleaningSequence = it.readUnsignedAndAdvance(index, 2)
                    val cleaningTimes = it.readUnsignedAndAdvance(index, 2)
                    val moppingTimes = it.readUnsignedAndAdvance(index, 2)
                    val colorSerialNumber = it.readUnsignedAndAdvance(index, 1)
                    val cleaningProhibited = it.readUnsignedAndAdvance(index, 1)
                    val moppingProhibited = it.readUnsignedAndAdvance(index, 1)
                    val vacuumPowerValue = it.readUnsignedAndAdvance(index, 1)
                    val mopHumidificationValue = it.readUnsignedAndAdvance(index, 1)
                    val moppingYShapedValue = it.readUnsignedAndAdvance(index, 1)
                    val reservedBytes = it.slice(index.element until index.element + 12)
                    index.element += 12
                    // Counts the type byte plus the name bytes.
                    val nameLength = it.readUnsignedAndAdvance(index, 1)
                    // First byte is the room type, followed by the room name
                    val roomPropertiesBuffer = it.slice(index.element until index.element + 19)
                    index.element += 19
                    // The count is in 4-byte units and those bytes are skipped. For example, a
                    // count of 3 skips 12 bytes, so the record takes 59 bytes.
                    val roomPropertiesLength = it.readUnsignedAndAdvance(index, 1) * 4
                    index.element += roomPropertiesLength
                    val roomTypeCode = roomPropertiesBuffer.firstOrNull()?.toInt()
                        ?: TuyaRoomPropertiesMapper.toRoomTypeCode(LocalRoomType.NONE)
                    // Takes the name bytes after the type byte, capped at 18, and decodes them as
                    // UTF-8. For example, nameLength 6 gives a 5-byte name; a value of 0 or 1
                    // gives an empty name.
                    val roomName = if (nameLength > 1) {
                        roomPropertiesBuffer
                            .subList(1, minOf(nameLength, 19))
                            .toByteArray()
                            .decodeToString()
                    } else {
                        ""
                    }
                    // A prohibited flag is true only for the exact value 1, and the work mode is
                    // always SWEEP_AND_MOP here.
                    roomList += TuyaRoomProperties(
                        roomName,
                        roomTypeCode,
                        roomId = roomId,
                        cleaningSequence = cleaningSequence,
                        cleaningTimes = cleaningTimes,
                        moppingTimes = moppingTimes,
                        colorSerialNumber = colorSerialNumber,
                        isCleaningProhibited = cleaningProhibited == 1,
                        isMoppingProhibited = moppingProhibited == 1,
                        vacuumPower = TuyaRoomProperties.VacuumPower.fromRemoteValue(vacuumPowerValue),
                        mopHumidificationLevel = TuyaRoomProperties.MopHumidificationLevel
                            .fromRemoteValue(mopHumidificationValue),
                        moppingYShaped = TuyaRoomProperties.MoppingYShaped.fromRemoteValue(moppingYShapedValue),
                        reservedBytes = reservedBytes,
                        workMode = TuyaRoomProperties.WorkMode.SWEEP_AND_MOP,
                    ).also { roomProperties ->
                        Timber.d("Tuya # Room Properties parsed (index=${index.element}): ${roomProperties}")
                    }
                }
                roomList
            }
    } else {
        emptyList()
    }

    // A stability value that matches no entry becomes Unstable, and the route is left null here
    // and parsed separately by parseTuyaRoute.
    return TuyaMap(
        mapId = mapId,
        points = pointList,
        originPoint = originPoint,
        chargeHandlePoint = TuyaPoint.MapPoint(
            mapXCoordinate = chargePointX.toFloat(),
            mapYCoordinate = chargePointY.toFloat(),
        ),
        resolution = resolution,
        stabilityState = TuyaMapStabilityState.entries.firstOrNull { it.type == stability }
            ?: TuyaMapStabilityState.Unstable,
        roomsProperties = roomList,
        version = mapVersion,
        route = null,
    )
}

/**
 * Re-encodes each 4-byte group as hex so it can go through parseAnnexedPoint, with points used as
 * the origin; a trailing group under 4 bytes makes parsing throw.
 */
internal fun ByteArray.parseTuyaRoute(
    points: TuyaPoint.MapPoint,
    resolution: Float,
    routeId: Int,
) = TuyaRoute(
    relatedTuyaMapId = routeId,
    routePoints = this
        .toList()
        .chunked(4)
        .map { it.map { byte -> byte.toInt().toPaddedHex(2) }.fold("", String::plus) }
        .mapTo(ArrayList()) { it.parseAnnexedPoint(points, resolution) },
)

/**
 * Short inputs fail right away as an error Single; otherwise TuyaMapParser runs on subscription,
 * on a computation thread.
 */
internal fun ByteArray.toMapSingle(
    isNewLz4Algorithm: Boolean,
): Single<TuyaMap> =
    if (this.size >= 24) {
        Single.create(TuyaMapParser(this, isNewLz4Algorithm))
            .subscribeOn(Schedulers.computation())
    } else {
        Single.error(IllegalStateException("Tuya Map Data parsing from ByteArray failed: size < MIN_MAP_DATA_SIZE"))
    }

/**
 * Keeps only the low 8 bits and left-pads with zeros, so 5 gives "00000101" and -1 gives
 * "11111111".
 */
internal fun Int.toBinaryString8(): String =
    "%8s".format(Integer.toBinaryString(this and 0xFF)).replace(' ', '0')

