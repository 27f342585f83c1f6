/*
 * Converts one task history entry between a JSON object with snake_case keys and
 * TaskHistoryEntryResponse. fromJson walks the object once. For each key it matches the name
 * against the options list, reads the value with a type-specific adapter and clears that key's bit
 * in a mask; it skips keys it does not know. If all 18 keys were present it calls the constructor
 * directly; otherwise it passes the mask to Kotlin's defaults constructor, which is looked up by
 * reflection once and cached. toJson writes the 18 properties back under the same keys in the same
 * order.
 */
package cc.branerex.robartsdk2.retrofit.response.taskhistory

import cc.branerex.robartsdk2.retrofit.response.DateTimeResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TaskHistoryEntryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TaskHistoryEntryResponse>() {
    /**
     * The position of a key in this list is what selectName returns for it, and it must match
     * branch i in fromJson and bit i of mask0; reordering one without the others puts values into
     * the wrong properties.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "task_type_id",
        "strategy",
        "method",
        "pump_volume",
        "cleaning_parameter_set",
        "map_id",
        "area_ids",
        "source",
        "source_id",
        "start_time",
        "end_time",
        "state_id",
        "state",
        "area",
        "continuable",
        "event_history",
        "area_history"
    )

    /**
     * This adapter is shared by every nullable Int property, and stringAdapter by every nullable
     * String property; a JSON null yields null rather than an error.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "strategy")

    /**
     * The three list adapters are typed non-null, so fromJson throws when one of these keys holds
     * a JSON null, while a missing key leaves the constructor default in place.
     */
    private val areaIdsAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Int::class.javaObjectType), emptySet(), "areaIds")

    private val dateTimeAdapter: JsonAdapter<DateTimeResponse?> =
            moshi.adapter(DateTimeResponse::class.java, emptySet(), "startTime")

    private val eventHistoryAdapter: JsonAdapter<List<EventHistoryEntryResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            EventHistoryEntryResponse::class.java), emptySet(), "eventHistory")

    private val areaHistoryAdapter: JsonAdapter<List<AreaHistoryEntryResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            AreaHistoryEntryResponse::class.java), emptySet(), "areaHistory")

    @Volatile
    private var cachedConstructor: Constructor<TaskHistoryEntryResponse>? = null

    /**
     * The capacity of 46 equals the label's length: 21 characters of prefix, 24 of type name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("TaskHistoryEntryResponse").append(')')
    }

    /**
     * Values go into local nullable variables first, because it is only known which keys were
     * absent, and so which constructor applies, after the whole object has been consumed.
     */
    override fun fromJson(reader: JsonReader): TaskHistoryEntryResponse {
        var id: Int? = null
        var taskTypeId: Int? = null
        var strategy: String? = null
        var method: String? = null
        var pumpVolume: String? = null
        var cleaningParameterSet: Int? = null
        var mapId: Int? = null
        var areaIds: List<Int>? = null
        var source: String? = null
        var sourceId: Int? = null
        var startTime: DateTimeResponse? = null
        var endTime: DateTimeResponse? = null
        var stateId: Int? = null
        var state: String? = null
        var area: Int? = null
        var continuable: Int? = null
        var eventHistory: List<EventHistoryEntryResponse>? = null
        var areaHistory: List<AreaHistoryEntryResponse>? = null
        // All 32 bits start set, and each key that is read clears its own bit, so after the loop
        // any set bit among the low 18 marks a key that never appeared. A repeated key overwrites
        // the earlier value and clears the same bit again.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consumes the value of an unrecognised key, including nested objects or
                    // arrays, so the reader is left on the next name.
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)

                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    taskTypeId = intAdapter.fromJson(reader)

                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    strategy = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    method = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    pumpVolume = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    cleaningParameterSet = intAdapter.fromJson(reader)

                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    mapId = intAdapter.fromJson(reader)

                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    // A JSON null for area_ids is rejected here with an error naming both the
                    // property and the key, whereas an absent key is left to the defaults
                    // constructor.
                    areaIds = areaIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("areaIds", "area_ids", reader)

                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    source = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    sourceId = intAdapter.fromJson(reader)

                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    startTime = dateTimeAdapter.fromJson(reader)

                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    endTime = dateTimeAdapter.fromJson(reader)

                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    stateId = intAdapter.fromJson(reader)

                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    state = stringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    area = intAdapter.fromJson(reader)

                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    continuable = intAdapter.fromJson(reader)

                    // -0x8001 is the same value as 0x8000.inv() and clears bit 15; the next two
                    // branches do the same for bits 16 and 17.
                    mask0 = mask0 and -0x8001
                }
                16 -> {
                    eventHistory = eventHistoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventHistory",
                            "event_history", reader)

                    mask0 = mask0 and -0x10001
                }
                17 -> {
                    areaHistory = areaHistoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("areaHistory",
                            "area_history", reader)

                    mask0 = mask0 and -0x20001
                }
            }
        }
        reader.endObject()
        // 0xfffc0000 is the start value with exactly bits 0 to 17 cleared, which happens only when
        // all 18 keys were read; the list variables are then non-null, so the unchecked casts
        // below hold.
        return if (mask0 == 0xfffc0000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            TaskHistoryEntryResponse(
                id = id,
                taskTypeId = taskTypeId,
                strategy = strategy,
                method = method,
                pumpVolume = pumpVolume,
                cleaningParameterSet = cleaningParameterSet,
                mapId = mapId,
                areaIds = areaIds as List<Int>,
                source = source,
                sourceId = sourceId,
                startTime = startTime,
                endTime = endTime,
                stateId = stateId,
                state = state,
                area = area,
                continuable = continuable,
                eventHistory = eventHistory as List<EventHistoryEntryResponse>,
                areaHistory = areaHistory as List<AreaHistoryEntryResponse>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("RemoveRedundantCallsOfConversionMethods")
            val localConstructor: Constructor<TaskHistoryEntryResponse> =
                    this.cachedConstructor
                        ?: TaskHistoryEntryResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, List::class.java, String::class.java, Int::class.javaObjectType,
                    DateTimeResponse::class.java, DateTimeResponse::class.java, Int::class.javaObjectType,
                    String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, List::class.java,
                    List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                            ).also { this.cachedConstructor = it }
            // Arguments are the 18 values, null for a 19th String parameter, mask0 and a null
            // marker. Each set bit makes its parameter take the declared default, so absent keys
            // and the 19th parameter, whose bit is never cleared, get defaults; a missing id alone
            // gives mask 0xfffc0001.
            localConstructor.newInstance(
                id,
                taskTypeId,
                strategy,
                method,
                pumpVolume,
                cleaningParameterSet,
                mapId,
                areaIds,
                source,
                sourceId,
                startTime,
                endTime,
                stateId,
                state,
                area,
                continuable,
                eventHistory,
                areaHistory,
                null,
                mask0,
                null
                    )
        }
    }

    /**
     * Writes all 18 properties under the keys fromJson accepts, using the same adapters as
     * reading; whether a null property appears as a JSON null depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: TaskHistoryEntryResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("task_type_id")
        intAdapter.toJson(writer, value.taskTypeId)
        writer.name("strategy")
        stringAdapter.toJson(writer, value.strategy)
        writer.name("method")
        stringAdapter.toJson(writer, value.method)
        writer.name("pump_volume")
        stringAdapter.toJson(writer, value.pumpVolume)
        writer.name("cleaning_parameter_set")
        intAdapter.toJson(writer, value.cleaningParameterSet)
        writer.name("map_id")
        intAdapter.toJson(writer, value.mapId)
        writer.name("area_ids")
        areaIdsAdapter.toJson(writer, value.areaIds)
        writer.name("source")
        stringAdapter.toJson(writer, value.source)
        writer.name("source_id")
        intAdapter.toJson(writer, value.sourceId)
        writer.name("start_time")
        dateTimeAdapter.toJson(writer, value.startTime)
        writer.name("end_time")
        dateTimeAdapter.toJson(writer, value.endTime)
        writer.name("state_id")
        intAdapter.toJson(writer, value.stateId)
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.name("area")
        intAdapter.toJson(writer, value.area)
        writer.name("continuable")
        intAdapter.toJson(writer, value.continuable)
        writer.name("event_history")
        eventHistoryAdapter.toJson(writer, value.eventHistory)
        writer.name("area_history")
        areaHistoryAdapter.toJson(writer, value.areaHistory)
        writer.endObject()
    }
}
