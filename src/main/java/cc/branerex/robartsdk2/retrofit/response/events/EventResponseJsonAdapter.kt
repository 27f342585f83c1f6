/*
 * Converts EventResponse to and from JSON with Moshi, sharing one adapter each for Int, String and
 * DateTimeResponse values across all fields of that type. fromJson matches each key against a
 * fixed name table, stores the value in a local and clears that key's bit in a mask. It then
 * builds the object with the plain constructor when every key was seen, or with the synthetic
 * defaults constructor otherwise. toJson writes the same twelve keys in table order, including
 * rawResponse.
 */
package cc.branerex.robartsdk2.retrofit.response.events

import cc.branerex.robartsdk2.retrofit.response.DateTimeResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EventResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventResponse>() {
    /**
     * Each name's position is the index selectName returns, which fromJson uses both as its branch
     * and as the bit it clears, so reordering this list means changing both together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "type",
            "type_id",
            "timestamp",
            "current_status",
            "map_id",
            "area_id",
            "source_type",
            "source_id",
            "hierarchy",
            "info",
            "rawResponse",
        )

    /**
     * Requested as the boxed Integer type, whose standard Moshi adapter maps JSON null to null, so
     * every Int field accepts explicit nulls.
     */
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val timestampAdapter: JsonAdapter<DateTimeResponse?> =
        moshi.adapter(DateTimeResponse::class.java, emptySet(), "timestamp")

    /**
     * Caches the reflective lookup of the defaults constructor; concurrent first calls may each
     * perform the lookup, and the volatile write makes the stored handle visible to other threads.
     */
    @Volatile
    private var constructorCache: Constructor<EventResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(EventResponse)"

    override fun fromJson(reader: JsonReader): EventResponse {
        var id: Int? = null
        var type: String? = null
        var typeId: Int? = null
        var timestamp: DateTimeResponse? = null
        var currentStatus: String? = null
        var mapId: Int? = null
        var areaId: Int? = null
        var sourceType: String? = null
        var sourceId: Int? = null
        var hierarchy: Int? = null
        var info: Int? = null
        var rawResponse: String? = null
        // Bit n tracks name index n: it starts set, meaning use the default, and is cleared once
        // that key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null still clears the bit, so null and absent keys both end up as
                // null; a repeated key overwrites the earlier value.
                0 -> {
                    id = intAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    typeId = intAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    timestamp = timestampAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    currentStatus = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    mapId = intAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    areaId = intAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    sourceType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    sourceId = intAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    hierarchy = intAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }

                10 -> {
                    info = intAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }

                // A payload that carries its own rawResponse field sets this property directly.
                11 -> {
                    rawResponse = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
            }
        }
        reader.endObject()
        // -4096 equals ~4095, meaning all twelve low bits were cleared, so every key in the table
        // appeared at least once.
        if (mask0 == -4096) {
            return EventResponse(
                id = id,
                type = type,
                typeId = typeId,
                timestamp = timestamp,
                currentStatus = currentStatus,
                mapId = mapId,
                areaId = areaId,
                sourceType = sourceType,
                sourceId = sourceId,
                hierarchy = hierarchy,
                info = info,
                rawResponse = rawResponse,
            )
        } else {
            // Set bits tell the synthetic constructor which parameters fall back to defaults; for
            // example, with only id and type present, mask0 = -1 & ~1 & ~2 = -4, leaving bits 2 to
            // 11 set. Because every default is null, the result matches what the plain constructor
            // would give.
            val localConstructor: Constructor<EventResponse> =
                this.constructorCache
                    ?: EventResponse::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType,
                        String::class.java,
                        Int::class.javaObjectType,
                        DateTimeResponse::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        this.constructorCache = it
                    }
            // The mask follows the twelve values, and the final null fills the
            // DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                id,
                type,
                typeId,
                timestamp,
                currentStatus,
                mapId,
                areaId,
                sourceType,
                sourceId,
                hierarchy,
                info,
                rawResponse,
                mask0,
                null,
            )
        }
    }

    /**
     * Each property is written under its key; whether null values appear depends on the writer,
     * since Moshi drops a name followed by null unless serializeNulls is enabled.
     */
    override fun toJson(
        writer: JsonWriter,
        value: EventResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("type_id")
        intAdapter.toJson(writer, value.typeId)
        writer.name("timestamp")
        timestampAdapter.toJson(writer, value.timestamp)
        writer.name("current_status")
        stringAdapter.toJson(writer, value.currentStatus)
        writer.name("map_id")
        intAdapter.toJson(writer, value.mapId)
        writer.name("area_id")
        intAdapter.toJson(writer, value.areaId)
        writer.name("source_type")
        stringAdapter.toJson(writer, value.sourceType)
        writer.name("source_id")
        intAdapter.toJson(writer, value.sourceId)
        writer.name("hierarchy")
        intAdapter.toJson(writer, value.hierarchy)
        writer.name("info")
        intAdapter.toJson(writer, value.info)
        // Writing rawResponse back means that decoding and then encoding keeps its value.
        writer.name("rawResponse")
        stringAdapter.toJson(writer, value.rawResponse)
        writer.endObject()
    }
}
