/*
 * Turns Tuya sweeper inputs into app-side values and logs each step, behind one dispatcher keyed
 * by an integer. It derives quick-mapping flags and battery status from capability lists, and logs
 * cloud map ids and errors. It also decodes hex-text P2P frames into maps, routes and per-room
 * settings. A sweeper frame is first tested for its type; a map frame then goes through
 * toTuyaMapValidityState, toParsedTuyaMapOrNull and parseMap. A route frame is paired with the
 * latest map validity state, because parseRoute needs that map's origin, resolution and id. Parsed
 * results are wrapped in Valid, NoMap, Invalid, Error or Unavailable states, so callers receive a
 * state rather than a thrown parsing failure.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource

import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.TuyaMapCommandId
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.TuyaMapParsingResult
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.lz4Decompress
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.parseTuyaMap
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.parseTuyaRoute
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.hexListToBytes
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.hexListToDouble
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.hexListToInt
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaMap
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaRoute
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaSweeperData
import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.PixelizedGlobalMap
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability
import com.zensavo.dralalor.iot.tuya.mapper.TuyaApplianceCapabilityMapper
import com.zensavo.dralalor.map.permanent.repository.model.mapper.toCleaningGrid
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGridAvailability
import com.calverex.smart.android.sweeper.bean.SweeperHistoryBean
import timber.log.Timber

/**
 * Single function object shared by the Tuya sub data sources; [functionId] selects which mapping or logging step runs.
 */
class TuyaSubDataSourceFunction(@JvmField val functionId: Int) : (Any?) -> Any? {

    /**
     * Casts the input to the type expected for the current functionId, so a mismatched input
     * throws ClassCastException. A null input fails every cast to a non-null type; only cases 4,
     * 6, 11, 16, 21, 22, 27 and 28 accept null. Any functionId other than 0 to 28 falls to the
     * else branch, which treats the input as a Throwable.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? = when (functionId) {
        0 -> (o as TuyaCurrentMapSubDataSource.QuickMappingValues).isMappingInProgress()
        1 -> (o as Pair<Boolean, List<Any>>).toQuickMappingValues()
        2 -> (o as TuyaCurrentMapSubDataSource.QuickMappingValues).logResult()
        // Case 3 takes one history bean and returns its id as text, while case 5 logs a whole list
        // of beans.
        3 -> (o as SweeperHistoryBean).toIds()
        4 -> (o as Throwable?).logGetMultiMapBeansError()
        5 -> (o as List<SweeperHistoryBean>).logResult()
        6 -> (o as TuyaCurrentTuyaParsedMapSubDataSource.TuyaParsedMapState?).logNewIncomingValue()
        // Wraps a pixelized map as an unsaved map state that is still being constructed.
        7 -> CurrentMapState.Available.Unsaved.Constructing.Pixelized(o as PixelizedGlobalMap)
        8 -> logNoCloudMapToUse()
        9 -> (o as List<Any>).toBatteryStatus()
        10 -> (o as TuyaRoute).toLocalCleaningGridAvailability()
        11 -> (o as TuyaCloudMapsSubDataSource.CloudMapsDataValidity?).logNewValidityState()
        12 -> TuyaCurrentMapSubDataSource.CurrentMapStateDataValidityState.Valid(o as CurrentMapState)
        13 -> (o as Throwable).logMapObservationError()
        // Pairs the raw frame string with its command id so that later steps can tell the two
        // restricted-area variants apart.
        14 -> TuyaMapCommandId.RESTRICTED_AREAS to (o as String)
        15 -> TuyaMapCommandId.RESTRICTED_AREAS_WITH_POLYGON to (o as String)
        16 -> (o as String?).logFrameContentString()
        17 -> handleFrameIdsRelatedFrameContent(o as String)
        18 -> (o as TuyaSweeperData).isMapData()
        19 -> (o as TuyaSweeperData).toTuyaMapValidityState()
        20 -> (o as Throwable).logMapGlobalError()
        21 -> (o as TuyaCurrentTuyaMapSubDataSource.TuyaMapValidityState?).logNewValidityState()
        22 -> (o as TuyaCurrentRoomPropertiesWithWorkModeSubDataSource.CurrentRoomPropertiesWithWorkModeDataValidityState?).logNewValidityState()
        23 -> (o as Throwable).logMapParsingError()
        24 -> (o as TuyaSweeperData).isRouteData()
        25 -> (o as Pair<TuyaSweeperData, TuyaCurrentTuyaMapSubDataSource.TuyaMapValidityState>).toParsedTuyaRouteOrNull()
        26 -> (o as Throwable).logGlobalError()
        27 -> (o as Throwable?).logP2PDataObservableError()
        28 -> demoTap(o as Throwable?)
        else -> (o as Throwable).logCloseP2PInstanceError()
    }
}

/**
 * isQuickMappingAvailable plays no part here; exploring or being in a cleaning session is enough
 * to count as mapping in progress.
 */
private fun TuyaCurrentMapSubDataSource.QuickMappingValues.isMappingInProgress() =
    this.isMapExploring || this.isInCleaningSession

private fun TuyaCurrentMapSubDataSource.QuickMappingValues.logResult() {
    Timber.d(buildString {
        append("Tuya # TuyaCurrentMapDataPoint # Get Quick Mapping Values (")
        append("isQuickMappingAvailable=")
        append(isQuickMappingAvailable)
        append(" isMapExploring=")
        append(isMapExploring)
        append(", isInCleaningSession=")
        append(isInCleaningSession)
        append(")")
    })
}

private fun Throwable?.logGetMultiMapBeansError() {
    Timber.w("Tuya # TuyaCloudMapsDataPoint # Get All Cloud Saved Maps # Fail to getMultiMapBeans.")
}

/**
 * joinToString uses its default ", " separator, so beans with ids 3 and 7 give "3, 7", and an
 * empty list gives an empty string.
 */
private fun List<SweeperHistoryBean>.toIds() = joinToString {
    it.toIds()
}

private fun SweeperHistoryBean.toIds(): String {
    return id.toString()
}

private fun List<SweeperHistoryBean>.logResult() {
    Timber.d("Tuya # TuyaCloudMapsDataPoint # Get All Cloud Saved Maps # SweeperHistoryBeansIds=[${toIds()}]")
}

/**
 * Only the first Status capability in the list is used; if there is none, null is passed to the
 * mapper. The robot's exploring and cleaning-session flags come from the same status mode.
 */
private fun Pair<Boolean, List<Any>>.toQuickMappingValues(): TuyaCurrentMapSubDataSource.QuickMappingValues {
    val (newCloudState, capabilities) = this
    val robotStatusMode = TuyaApplianceCapabilityMapper.toRobotStatusMode(
        capabilities.filterIsInstance<DralaLorCapability.Status>().firstOrNull()
    )
    return TuyaCurrentMapSubDataSource.QuickMappingValues(
        newCloudState,
        robotStatusMode.robotIsExploring(),
        robotStatusMode.robotIsInCleaningSession(),
    )
}

private fun TuyaCloudMapsSubDataSource.CloudMapsDataValidity?.logNewValidityState() {
    Timber.d("CurrentMapSubDataSource # New cloudMapsDataValidity received for CurrentMapState computation: $this")
}

private fun TuyaCurrentTuyaParsedMapSubDataSource.TuyaParsedMapState?.logNewIncomingValue() {
    Timber.d("CurrentMapSubDataSource # New tuyaParsedMapState received for CurrentMapState computation: $this")
}

private fun logNoCloudMapToUse() {
    Timber.d("Tuya # TuyaCurrentMapDataPoint # UseMapIfNeeded # No map with an URL in cloud to use, returning NoMap")
}

/**
 * As with the quick-mapping values, only the first Status capability feeds the mapper, and null is
 * passed when the list has none.
 */
private fun List<Any>.toBatteryStatus() =
    TuyaApplianceCapabilityMapper.toBatteryStatus(filterIsInstance<DralaLorCapability.Status>().firstOrNull())

private fun Throwable.logMapObservationError() {
    Timber.e("Tuya # TuyaCurrentMapDataPoint # P2P Tuya Map Observe Error ! THIS SHOULD NOT HAPPEN ! Error: $this")
}

private fun TuyaSweeperData.isMapData(): Boolean {
    return this.type == TuyaSweeperData.TuyaSweeperDataType.Map
}

/**
 * Maps each parsing outcome onto a validity state: Map becomes Valid, NoMap stays NoMap, and Error
 * becomes Invalid.
 */
private fun TuyaSweeperData.toTuyaMapValidityState(): TuyaCurrentTuyaMapSubDataSource.TuyaMapValidityState {
    return when (val mapParsingResult = toParsedTuyaMapOrNull()) {
        is TuyaMapParsingResult.Map -> {
            val tuyaMap = mapParsingResult.tuyaMap
            val stabilityType = tuyaMap.stabilityState.type
            Timber.d("Tuya # CurrentTuyaMapDataPoint # New Tuya Map added to relay with ID: ${tuyaMap.mapId}, isStable: {$stabilityType}")
            TuyaCurrentTuyaMapSubDataSource.TuyaMapValidityState.Valid(tuyaMap)
        }
        is TuyaMapParsingResult.NoMap -> {
            Timber.w("Tuya # CurrentTuyaMapDataPoint # Tuya NoMap added to relay!")
            TuyaCurrentTuyaMapSubDataSource.TuyaMapValidityState.NoMap
        }
        is TuyaMapParsingResult.Error -> {
            Timber.w("Tuya # CurrentTuyaMapDataPoint # Invalid Tuya Map added to relay!")
            TuyaCurrentTuyaMapSubDataSource.TuyaMapValidityState.Invalid
        }
    }
}

/**
 * A frame of any other type, or one shorter than 48 characters (including an empty one), yields
 * Error rather than NoMap, so it ends up as an Invalid map state.
 */
private fun TuyaSweeperData.toParsedTuyaMapOrNull(): TuyaMapParsingResult {
    Timber.d("Tuya # CurrentTuyaMapDataPoint # New Tuya Map from Tuya Data")
    val mapParsingResult: TuyaMapParsingResult
    val data: String
    if (type == TuyaSweeperData.TuyaSweeperDataType.Map) {
        data = this.data
        mapParsingResult = when {
            // The data is hex text, so 48 characters hold the 24 header bytes.
            data.isNotEmpty() && data.length >= 48 -> {
                parseMap(data)
            }
            else -> {
                TuyaMapParsingResult.Error
            }
        }
    } else {
        mapParsingResult = TuyaMapParsingResult.Error
    }
    return mapParsingResult
}

/**
 * Reads a 24-byte header from byte pairs, then the compressed payload. The header holds version,
 * id, type, width, height, origin, resolution, charge point, decompressed size and compressed
 * length. Type is passed on as the map's stability.
 */
private fun parseMap(data: String): TuyaMapParsingResult {
    val hexList: List<String> = data.chunked(2)
    val parsedMap: TuyaMapParsingResult

    val version = hexList.hexListToInt(0 until 1)
    val id = hexList.hexListToInt(1 until 3)
    val type = hexList.hexListToInt(3 until 4)
    val extra3 = hexList.hexListToInt(4 until 6)
    val extra4 = hexList.hexListToInt(6 until 8)
    // Coordinates are stored in tenths, so a decoded value of 1234 becomes 123.4.
    val originX = hexList.hexListToDouble(8 until 10) / 10.0
    val originY = hexList.hexListToDouble(10 until 12) / 10.0
    // Resolution is also in tenths: a decoded 50 gives 5.0F.
    val resolution = hexList.hexListToInt(12 until 14).toFloat() / 10F
    val chargeX = hexList.hexListToDouble(14 until 16) / 10.0
    val chargeY = hexList.hexListToDouble(16 until 18) / 10.0
    // Bytes 18 to 21 give the size expected after decompression, which parseTuyaMap receives
    // together with the compressed buffer.
    val size = hexList.hexListToInt(18 until 22)
    // Bytes 22 and 23 give the payload length L, and the payload runs from byte 24 to byte 24+L-1.
    // For example, L=100 takes bytes 24 to 123, which are characters 48 to 247 of the hex text.
    val buffer: ByteArray = hexList.hexListToBytes(24 until 24 + hexList.hexListToInt(22 until 24))

    Timber.d(
        "Tuya # P2P # New Map parsed: " +
                "version=$version, " +
                "id=$id, " +
                "type=$type, " +
                "size=$size")

    // A zero size together with a zero id means there is no map
    parsedMap = when {
        // Both fields must be zero for NoMap. A zero size with a non-zero id still goes to
        // parseTuyaMap, and a null result from it becomes Error.
        size == 0 && id == 0 -> TuyaMapParsingResult.NoMap
        else -> parseTuyaMap(
            mapVersion = version,
            mapId = id,
            stability = type,
            w = extra3,
            h = extra4,
            originPointX = originX,
            originPointY = originY,
            resolution = resolution,
            chargePointX = chargeX,
            chargePointY = chargeY,
            decompressedDataSize = size,
            compressedData = buffer,
        )?.let(TuyaMapParsingResult::Map) ?: TuyaMapParsingResult.Error
    }
    return parsedMap
}

private fun TuyaCurrentTuyaMapSubDataSource.TuyaMapValidityState?.logNewValidityState() {
    Timber.d("CurrentMapTuyaParsedMapSubDataSource # New tuyaMapValidityState received for parsing: $this")
}

private fun TuyaCurrentRoomPropertiesWithWorkModeSubDataSource.CurrentRoomPropertiesWithWorkModeDataValidityState?.logNewValidityState() {
    Timber.d("CurrentMapTuyaParsedMapSubDataSource # New roomPropertiesWithWorkMode received for parsing: $this")
}

private fun Throwable.logMapParsingError() {
    Timber.e("Tuya # CurrentTuyaParsedMapDataPoint # P2P Tuya Map Parsing Error ! THIS SHOULD NOT HAPPEN ! Error: $this")
}

private fun TuyaSweeperData.isRouteData(): Boolean {
    return this.type == TuyaSweeperData.TuyaSweeperDataType.Route
}

/**
 * Route parsing only proceeds when the paired map state is Valid, because the route is placed
 * using that map's origin, resolution and id. Every failure path returns Invalid rather than null.
 */
private fun Pair<TuyaSweeperData, TuyaCurrentTuyaMapSubDataSource.TuyaMapValidityState>.toParsedTuyaRouteOrNull(): TuyaCurrentTuyaRouteSubDataSource.TuyaRouteValidityState {
    val (data, previousSubDataSourceValidityState) = this
    Timber.d("Tuya # CurrentTuyaRouteDataPoint # New Tuya Route from Tuya Data")
    val parsedRouteOrNull = when (previousSubDataSourceValidityState) {
        is TuyaCurrentTuyaMapSubDataSource.TuyaMapValidityState.Valid -> {
            val relatedTuyaMap: TuyaMap = previousSubDataSourceValidityState.tuyaMap
            when (data.type) {
                TuyaSweeperData.TuyaSweeperDataType.Route -> {
                    val routeData = data.data
                    // The route header takes 13 bytes, so 26 is the minimum number of hex
                    // characters accepted here.
                    val result = if (routeData.isNotEmpty() && routeData.length >= 26) {
                        parseRoute(routeData, relatedTuyaMap)
                    } else {
                        null
                    }
                    result
                }
                else -> {
                    null
                }
            }?.let(TuyaCurrentTuyaRouteSubDataSource.TuyaRouteValidityState::Valid) ?: TuyaCurrentTuyaRouteSubDataSource.TuyaRouteValidityState.Invalid
        }
        // These map states give an Invalid route without reading the route data at all.
        TuyaCurrentTuyaMapSubDataSource.TuyaMapValidityState.NoMap,
        TuyaCurrentTuyaMapSubDataSource.TuyaMapValidityState.Invalid,
        TuyaCurrentTuyaMapSubDataSource.TuyaMapValidityState.WaitingNew,
        -> {
            TuyaCurrentTuyaRouteSubDataSource.TuyaRouteValidityState.Invalid
        }
    }
    Timber.d("Tuya # CurrentTuyaRouteDataPoint # New Tuya Route added to relay: ${parsedRouteOrNull.toRouteLogString()}")
    return parsedRouteOrNull
}

/**
 * Only header bytes 5 to 8 (point count) and bytes 11 and 12 (compressed size) are read here; the
 * point data starts at byte 13.
 */
private fun parseRoute(data: String, relatedTuyaMap: TuyaMap): TuyaRoute? {
    val hexList: List<String> = data.chunked(2)

    val count: Int = hexList.hexListToInt(5 until 9)
    val compressedRouteSize = hexList.hexListToInt(11 until 13)

    Timber.w("Tuya # P2P # New Route Parsed # count=$count, compressedRouteSize=$compressedRouteSize")

    val buffer: ByteArray? = hexList.reverse2ByteArray(
        count = count,
        compressedRouteSize = compressedRouteSize
    )
    return buffer?.let {
        it.parseTuyaRoute(relatedTuyaMap.originPoint, relatedTuyaMap.resolution, relatedTuyaMap.mapId)
    }
}

// An LZ4 block never expands to more than 255 times its compressed size
private const val LZ4_MAX_EXPANSION_RATIO = 255L

// Route points take 4 bytes each; a non-zero compressed size means the points are compressed
private fun List<String>.reverse2ByteArray(
    count: Int,
    compressedRouteSize: Int,
): ByteArray? {
    // A count read from four bytes can decode as negative, and such a header is rejected before
    // any sizes are computed.
    if (count < 0 || compressedRouteSize < 0) {
        return null
    }
    // The product is computed in Long so a large count cannot overflow Int; for example,
    // 600,000,000 points times 4 gives 2.4 billion bytes, above Int.MAX_VALUE. The limit keeps 13
    // plus routeSize within Int for the ranges below.
    val routeSize: Long = count.toLong() * 4
    if (routeSize > Int.MAX_VALUE - 13) {
        return null
    }
    // An uncompressed route is copied as is, at 4 bytes per point; for example, 50 points read
    // bytes 13 to 212.
    return if (compressedRouteSize == 0) {
        this.hexListToBytes(13 until 13 + routeSize.toInt())
    } else {
        // Rejects an expected size that LZ4 could not produce from the given input; for example,
        // 10 compressed bytes allow at most 2550 bytes, which is 637 points.
        if (routeSize > compressedRouteSize.toLong() * LZ4_MAX_EXPANSION_RATIO) {
            return null
        }
        // Decompresses the compressedRouteSize bytes that follow the header into a buffer of
        // exactly routeSize bytes.
        lz4Decompress(routeSize.toInt(), hexListToBytes(13 until 13 + compressedRouteSize))
    }
}

/**
 * Produces a short log summary: the point count and related map id for a Valid route, or a fixed
 * message for an Invalid one.
 */
private fun TuyaCurrentTuyaRouteSubDataSource.TuyaRouteValidityState.toRouteLogString(): String {
    return when(this@toRouteLogString) {
        TuyaCurrentTuyaRouteSubDataSource.TuyaRouteValidityState.Invalid -> {
            "Invalid Route!"
        }
        is TuyaCurrentTuyaRouteSubDataSource.TuyaRouteValidityState.Valid -> {
            "Valid Route with size ${tuyaRoute.routePoints.size}, relatedMapId: ${tuyaRoute.relatedTuyaMapId}"
        }
    }
}

private fun Throwable.logGlobalError() {
    Timber.e("Tuya # observeTuyaP2PDataForTuyaRoute # CurrentTuyaRouteDataPoint # Global Error: $this")
}

/**
 * A route that yields no cleaning grid is logged as an error and reported as Unavailable instead
 * of failing the stream.
 */
private fun TuyaRoute.toLocalCleaningGridAvailability(): LocalCleaningGridAvailability {
    return when (val cleaningGrid = this.toCleaningGrid()) {
        null -> {
            Timber.e("Tuya # TuyaCurrentMapDataPoint # P2P CLEANING GRID # CleaningGrid cannot be null")
            LocalCleaningGridAvailability.Unavailable
        }
        else -> {
            cleaningGrid
                .let(LocalCleaningGridAvailability::Available)
        }
    }
}

private fun Throwable?.logP2PDataObservableError() {
    Timber.e("Tuya # TuyaSweeperDataPoint # getTuyaP2PDataObservable error: $this")
}

/**
 * Only logs the error raised while destroying the P2P instance; null is accepted and printed as
 * "null".
 */
private fun demoTap(error: Throwable?) {
    Timber.e("Tuya # TuyaSweeperDataPoint # P2P # Error while destroying P2P instance: $error")
}

private fun Throwable.logCloseP2PInstanceError() {
    Timber.e("Tuya # TuyaSweeperDataPoint # closeP2PInstance error: $this")
}

// Skips the two leading characters, then reads one room per 12 hex characters (6 bytes)
private fun handleFrameIdsRelatedFrameContent(frameIdsRelatedFrameContent: String) = frameIdsRelatedFrameContent.run {
    // An empty frame gives Invalid, while any non-empty frame gives Valid, even if it contains no
    // complete room.
    if (isEmpty()) {
        TuyaCurrentRoomPropertiesWithWorkModeSubDataSource.CurrentRoomPropertiesWithWorkModeDataValidityState.Invalid
    } else {
        // Drops the leading byte, then splits the rest into 12-character rooms. For example, "01"
        // followed by 24 hex characters yields two rooms.
        this
            .substring(2, length)
            .chunked(12)
            .map {
                // Each room is six single-byte fields in order: room id, cleaning mode, fan level,
                // water level, yMop and sweep count.
                val hexList = it.chunked(2)
                TuyaCurrentRoomPropertiesWithWorkModeSubDataSource.RoomPropertiesWithWorkMode(
                    roomId = hexList.hexListToInt(0 until 1),
                    cleaningMode = hexList.hexListToInt(1 until 2),
                    fanLevel = hexList.hexListToInt(2 until 3),
                    waterLevel = hexList.hexListToInt(3 until 4),
                    yMop = hexList.hexListToInt(4 until 5),
                    sweepCount = hexList.hexListToInt(5 until 6),
                )
            }
            .let { TuyaCurrentRoomPropertiesWithWorkModeSubDataSource.CurrentRoomPropertiesWithWorkModeDataValidityState.Valid(ArrayList(it)) }
    }
}

private fun Throwable.logMapGlobalError() {
    Timber.e("Tuya # observeTuyaP2PDataForTuyaMap # CurrentTuyaMapDataPoint # Global Error: $this")
}

/**
 * The receiver is nullable, so a missing frame is logged as "null" instead of throwing.
 */
private fun String?.logFrameContentString() {
    Timber.d("Tuya # TuyaCurrentRoomPropertiesWithWorkModeDataPoint # ROOM_PROPERTIES_WITH_WORK_MODE # Frame received: $this")
}
