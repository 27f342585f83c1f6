/*
 * Converts a single area between JSON and AreaResponse using Moshi's JsonReader and JsonWriter.
 * fromJson matches each key against a fixed list of names and hands each value to a child adapter
 * built once in the constructor. It also records in a bitmask which keys appeared. When every key
 * appeared it calls the normal constructor; otherwise it calls Kotlin's synthetic defaults
 * constructor, looked up by reflection once and cached, so absent properties take their declared
 * defaults. toJson writes the same keys in the same order.
 */
package cc.branerex.robartsdk2.retrofit.response.area

import cc.branerex.robartsdk2.retrofit.response.PointResponse
import cc.branerex.robartsdk2.retrofit.response.statistics.AreaStatisticResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class AreaResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AreaResponse>() {
    /**
     * selectName returns positions in this list, so the when branches and the mask bits (bit n for
     * index n) depend on this order; reordering the keys without updating both would store values
     * in the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "points",
        "area_type",
        "area_state",
        "area_meta_data",
        "cleaning_parameter_set",
        "floor_type",
        "method",
        "pump_volume",
        "room_type",
        "statistics",
        "strategy_mode",
        "rawResponse",
    )

    /**
     * One nullable Int adapter is shared by both id and cleaning_parameter_set.
     */
    private val areaIdAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "areaId")

    private val pointsAdapter: JsonAdapter<List<PointResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PointResponse::class.java), emptySet(), "points")

    /**
     * Shared by every String property from areaType through rawResponse; a JSON null is stored as
     * null.
     */
    private val areaTypeAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "areaType")

    private val areaStatisticsAdapter: JsonAdapter<AreaStatisticResponse?> =
        moshi.adapter(AreaStatisticResponse::class.java, emptySet(), "areaStatistics")

    /**
     * Caches the reflected defaults constructor; volatile so a lookup made on one thread is seen
     * by others, and concurrent first calls at worst repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AreaResponse>? = null

    override fun fromJson(reader: JsonReader): AreaResponse {
        reader.beginObject()
        // Each bit still set marks a property that was absent from the JSON.
        var mask0 = -1
        // A local left null may mean the key was absent or held JSON null; only mask0 tells these
        // apart.
        var areaId: Int? = null
        var points: List<PointResponse>? = null
        var areaType: String? = null
        var areaState: String? = null
        var areaMetaData: String? = null
        var cleaningParameterSet: Int? = null
        var floorType: String? = null
        var method: String? = null
        var pumpVolume: String? = null
        var roomType: String? = null
        var areaStatistics: AreaStatisticResponse? = null
        var strategyMode: String? = null
        var rawResponse: String? = null

        while (reader.hasNext()) {
            // selectName gives the index in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unlisted keys are skipped together with their whole value, including nested
                    // objects, so they do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    areaId = areaIdAdapter.fromJson(reader)
                    // The bit is cleared even when the value was JSON null, so an explicit null
                    // overrides the constructor default instead of falling back to it.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // points is the one non-null property: a JSON null throws a JsonDataException
                    // naming the property and key, while an absent key leaves bit 0x2 set so the
                    // default applies.
                    points = pointsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("points", "points", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    areaType = areaTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    areaState = areaTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    areaMetaData = areaTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    cleaningParameterSet = areaIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    floorType = areaTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    method = areaTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    pumpVolume = areaTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    roomType = areaTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    areaStatistics = areaStatisticsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    strategyMode = areaTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    rawResponse = areaTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
            }
        }
        // Consumes the closing brace so the reader sits after this object, as a caller such as a
        // list adapter expects before reading the next element.
        reader.endObject()

        // -8192 is -1 with its low 13 bits (0x1 through 0x1000) cleared, meaning all 13 keys
        // appeared; a body with only id and points leaves mask0 at -4 and takes the reflective
        // path below.
        if (mask0 == -8192) {
            // points is non-null here because a clear bit 0x2 means branch 1 ran and rejected
            // null.
            return AreaResponse(
                areaId = areaId,
                points = points as List<PointResponse>,
                areaType = areaType,
                areaState = areaState,
                areaMetaData = areaMetaData,
                cleaningParameterSet = cleaningParameterSet,
                floorType = floorType,
                method = method,
                pumpVolume = pumpVolume,
                roomType = roomType,
                areaStatistics = areaStatistics,
                strategyMode = strategyMode,
                rawResponse = rawResponse,
            )
        }
        // Missing properties fall back to the constructor defaults via the synthetic constructor.
        val localConstructor: Constructor<AreaResponse> = this.constructorRef
            ?: AreaResponse::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                AreaStatisticResponse::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The trailing mask0 tells the constructor which arguments to replace with defaults, and
        // the final null fills the DefaultConstructorMarker slot; argument order must match the
        // parameter types looked up above.
        return localConstructor.newInstance(
            areaId,
            points,
            areaType,
            areaState,
            areaMetaData,
            cleaningParameterSet,
            floorType,
            method,
            pumpVolume,
            roomType,
            areaStatistics,
            strategyMode,
            rawResponse,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AreaResponse?,
    ) {
        // A null AreaResponse is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, null or not; whether null ones appear in the output depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        areaIdAdapter.toJson(writer, value.areaId)
        writer.name("points")
        pointsAdapter.toJson(writer, value.points)
        writer.name("area_type")
        areaTypeAdapter.toJson(writer, value.areaType)
        writer.name("area_state")
        areaTypeAdapter.toJson(writer, value.areaState)
        writer.name("area_meta_data")
        areaTypeAdapter.toJson(writer, value.areaMetaData)
        writer.name("cleaning_parameter_set")
        areaIdAdapter.toJson(writer, value.cleaningParameterSet)
        writer.name("floor_type")
        areaTypeAdapter.toJson(writer, value.floorType)
        writer.name("method")
        areaTypeAdapter.toJson(writer, value.method)
        writer.name("pump_volume")
        areaTypeAdapter.toJson(writer, value.pumpVolume)
        writer.name("room_type")
        areaTypeAdapter.toJson(writer, value.roomType)
        writer.name("statistics")
        areaStatisticsAdapter.toJson(writer, value.areaStatistics)
        writer.name("strategy_mode")
        areaTypeAdapter.toJson(writer, value.strategyMode)
        writer.name("rawResponse")
        areaTypeAdapter.toJson(writer, value.rawResponse)
        writer.endObject()
    }

    /**
     * Label shown when the adapter is printed, for example while debugging.
     */
    override fun toString(): String = "GeneratedJsonAdapter(AreaResponse)"
}
