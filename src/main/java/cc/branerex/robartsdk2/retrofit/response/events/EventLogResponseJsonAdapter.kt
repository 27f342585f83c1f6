/*
 * Converts EventLogResponse to and from JSON with Moshi, handling only the "robot_events" key and
 * passing each element to a list adapter for EventResponse. fromJson records in a bitmask which
 * constructor parameters were supplied. It then calls the plain constructor, or, when defaults are
 * needed, the synthetic defaults constructor through a cached reflective handle.
 */
package cc.branerex.robartsdk2.retrofit.response.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EventLogResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventLogResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("robot_events")

    private val robotEventsAdapter: JsonAdapter<List<EventResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, EventResponse::class.java),
            emptySet(),
            "robotEvents",
        )

    @Volatile
    private var constructorCache: Constructor<EventLogResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(EventLogResponse)"

    override fun fromJson(reader: JsonReader): EventLogResponse {
        var robotEvents: List<EventResponse>? = null
        // Bit 0 stands for robotEvents and bit 1 for rawResponse; a set bit means that parameter
        // takes its default, so -1 means all defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val _value = robotEventsAdapter.fromJson(reader)
                    if (_value == null) {
                        // An explicit JSON null for robot_events is rejected because the property
                        // is non-nullable; a missing key is handled through the default instead.
                        throw Util.unexpectedNull("robotEvents", "robot_events", reader)
                    }
                    robotEvents = _value
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // Equals -2 only when robot_events was read, so the plain constructor applies and
        // rawResponse takes its null default.
        if (mask0 == 1.inv()) {
            return EventLogResponse(robotEvents!!)
        } else {
            // Reached when robot_events is absent and mask0 is still -1, so the synthetic
            // constructor fills robotEvents with an empty list and rawResponse with null; the
            // cached handle avoids repeating the reflective lookup.
            val localConstructor: Constructor<EventLogResponse> =
                this.constructorCache
                    ?: EventLogResponse::class.java.getDeclaredConstructor(
                        List::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        this.constructorCache = it
                    }
            return localConstructor.newInstance(
                robotEvents,
                null,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: EventLogResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("robot_events")
        robotEventsAdapter.toJson(writer, value.robotEvents)
        writer.endObject()
    }
}
