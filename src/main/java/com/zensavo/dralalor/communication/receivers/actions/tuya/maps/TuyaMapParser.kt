/*
 * Parses a binary Tuya map payload into a TuyaMap for an Rx Single. The payload is a 24-byte
 * header, then a map block whose length sits in header bytes 22 to 23. When parseRoute is set, an
 * optional route block follows, stored either raw or compressed. Every failed length check ends
 * the Single with the same IllegalStateException.
 */
package com.zensavo.dralalor.communication.receivers.actions.tuya.maps

import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaMap
import com.zensavo.modcore.extension.rx.errorSingleIfActive
import com.zensavo.modcore.extension.rx.successSingleIfActive

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

import timber.log.Timber

internal class TuyaMapParser(private val data: ByteArray, private val parseRoute: Boolean) : SingleOnSubscribe<TuyaMap> {
    @Suppress("MagicNumber")
    override fun subscribe(emitter: SingleEmitter<TuyaMap>) {
        // parse maps without saving
        if (data.size < 24) {
            emitter.errorSingleIfActive(
                IllegalStateException("Tuya Map Data parsing from ByteArray failed: Unknown error"),
            )
            return
        }
        // For example, a length of 300 in bytes 22 to 23 gives mapDataEnd 324: the map block is
        // bytes 24 to 323 and any route starts at index 324.
        val mapDataEnd = 24 + data.bytesToUnsignedInt(22 until 24)
        if (mapDataEnd > data.size) {
            emitter.errorSingleIfActive(
                IllegalStateException("Tuya Map Data parsing from ByteArray failed: Unknown error"),
            )
            return
        }
        // Declared var because the route checks below can replace the parsed map with null, which
        // turns success into an error.
        var request = parseTuyaMap(
            data.bytesToUnsignedInt(0 until 1),
            data.bytesToUnsignedInt(1 until 3),
            data.bytesToUnsignedInt(3 until 4),
            data.bytesToUnsignedInt(4 until 6),
            data.bytesToUnsignedInt(6 until 8),
            data.bytesToDouble(8 until 10) / 10f,
            data.bytesToDouble(10 until 12) / 10f,
            data.bytesToUnsignedInt(12 until 14) / 10f,
            data.bytesToDouble(14 until 16) / 10f,
            data.bytesToDouble(16 until 18) / 10f,
            data.bytesToUnsignedInt(18 until 22),
            data.sliceToUnsignedBytes(24 until mapDataEnd),
        )

        if (request != null) {
            if (parseRoute) {
                val routeDataStartIndex = mapDataEnd
                val routeData = data.slice(routeDataStartIndex until data.size).toByteArray()

                // An empty tail keeps the map with route null, while a tail shorter than the
                // 13-byte route header fails the whole parse.
                if (routeData.isEmpty()) {
                    request.route = null
                } else if (routeData.size < 13) {
                    request = null
                } else {
                    // parsing cleaning route
                    val count = routeData.bytesToUnsignedInt(5 until 9)
                    // The point count comes from route bytes 5 to 8 and the compressed size from
                    // bytes 11 to 12; a size of 0 means the points follow uncompressed, four bytes
                    // each.
                    val compressedSize = routeData.bytesToUnsignedInt(11 until 13)
                    Timber.d("Tuya # Route Parsing # count=$count, compressedRouteSize=$compressedSize")

                    // Long arithmetic keeps the bound check from overflowing: count 100 with
                    // compressedSize 0 needs routeEnd 413, with compressedSize 150 only 163, and
                    // routeData must be at least that long.
                    val uncompressedSize = count.toLong() * 4
                    val routeEnd = 13L + if (compressedSize == 0) uncompressedSize else compressedSize.toLong()
                    if (count < 0 || uncompressedSize > Int.MAX_VALUE || routeEnd > routeData.size) {
                        request = null
                    } else {
                        val uncompressed = if (compressedSize == 0)
                            routeData.sliceToUnsignedBytes(13 until 13 + count * 4)
                        else
                            lz4Decompress(count * 4, routeData.sliceToUnsignedBytes(13 until 13 + compressedSize))

                        // A null decompression result drops the route but still returns the map.
                        request.route = if (uncompressed != null) {
                            uncompressed.parseTuyaRoute(
                                request.originPoint,
                                request.resolution,
                                request.mapId,
                            )
                        } else {
                            null
                        }
                    }
                }
            }
        } else {
            request = null
        }

        if (request != null) {
            emitter.successSingleIfActive(request)
        } else {
            emitter.errorSingleIfActive(
                IllegalStateException("Tuya Map Data parsing from ByteArray failed: Unknown error"),
            )
        }
    }
}
