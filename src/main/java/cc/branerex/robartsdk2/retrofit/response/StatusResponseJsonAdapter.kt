/*
 * Converts StatusResponse to and from JSON by walking the reader and writer key by key. The
 * constructor fetches four delegate adapters from the given Moshi once. fromJson matches each
 * incoming key against a fixed name table and hands the value to the right delegate. toJson writes
 * the same keys back in table order. Unlike the model's @Json annotations, the table also lists
 * rawResponse, so that value round-trips under its property name.
 */
package cc.branerex.robartsdk2.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StatusResponse>() {
    /**
     * Key table for selectName: each name's position is its branch number in fromJson's when.
     * Reordering or inserting names here without renumbering there would store values in the wrong
     * fields. Index 10, rawResponse, uses the property name rather than a snake_case key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "voltage",
        "mode",
        "cleaning_parameter_set",
        "active_cleaning_parameter_set",
        "active_pump_volume",
        "battery_level",
        "charging",
        "time",
        "startup_time",
        "recovery_info",
        "rawResponse"
    )

    /**
     * Shared by all three Int fields (voltage, cleaning parameter set, battery level); the boxed
     * Integer type lines up with the nullable Int? properties.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "voltage")

    /**
     * Shared by all five String fields, rawResponse included.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "mode")

    /**
     * Used for both time and startup_time.
     */
    private val dateTimeResponseAdapter: JsonAdapter<DateTimeResponse?> =
        moshi.adapter(DateTimeResponse::class.java, emptySet(), "time")

    private val recoveryInfoResponseAdapter: JsonAdapter<RecoveryInfoResponse?> =
        moshi.adapter(RecoveryInfoResponse::class.java, emptySet(), "recoveryInfo")

    /**
     * Reads one JSON object into locals and builds the response only after the object closes. Keys
     * absent from the input leave their local null, which matches the constructor defaults. A key
     * that appears twice keeps its last value, because each branch simply reassigns.
     */
    override fun fromJson(reader: JsonReader): StatusResponse {
        reader.beginObject()

        var voltage: Int? = null
        var mode: String? = null
        var cleaningParameterSet: Int? = null
        var activeCleaningParameterSet: String? = null
        var activePumpVolume: String? = null
        var batteryLevel: Int? = null
        var charging: String? = null
        var time: DateTimeResponse? = null
        var startupTime: DateTimeResponse? = null
        var recoveryInfo: RecoveryInfoResponse? = null
        var rawResponse: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> voltage = integerAdapter.fromJson(reader)
                1 -> mode = stringAdapter.fromJson(reader)
                2 -> cleaningParameterSet = integerAdapter.fromJson(reader)
                3 -> activeCleaningParameterSet = stringAdapter.fromJson(reader)
                4 -> activePumpVolume = stringAdapter.fromJson(reader)
                5 -> batteryLevel = integerAdapter.fromJson(reader)
                6 -> charging = stringAdapter.fromJson(reader)
                7 -> time = dateTimeResponseAdapter.fromJson(reader)
                8 -> startupTime = dateTimeResponseAdapter.fromJson(reader)
                9 -> recoveryInfo = recoveryInfoResponseAdapter.fromJson(reader)
                10 -> rawResponse = stringAdapter.fromJson(reader)
                -1 -> {
                    // For an unknown key, selectName returns -1 without consuming the name, so
                    // both name and value must be skipped before hasNext runs again. Example:
                    // {"voltage":14,"extra":1} yields voltage 14 and drops extra.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Closing the object after the loop leaves the reader positioned past it for the caller.
        reader.endObject()
        return StatusResponse(
            voltage = voltage,
            mode = mode,
            cleaningParameterSet = cleaningParameterSet,
            activeCleaningParameterSet = activeCleaningParameterSet,
            activePumpVolume = activePumpVolume,
            batteryLevel = batteryLevel,
            charging = charging,
            time = time,
            startupTime = startupTime,
            recoveryInfo = recoveryInfo,
            rawResponse = rawResponse
        )
    }

    /**
     * Needs a non-null value; callers holding a possibly null value wrap this adapter with
     * nullSafe(). It writes all eleven keys in table order and passes each value to the same
     * delegate fromJson uses for it.
     */
    override fun toJson(writer: JsonWriter, value: StatusResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("voltage")
        integerAdapter.toJson(writer, value.voltage)
        writer.name("mode")
        stringAdapter.toJson(writer, value.mode)
        writer.name("cleaning_parameter_set")
        integerAdapter.toJson(writer, value.cleaningParameterSet)
        writer.name("active_cleaning_parameter_set")
        stringAdapter.toJson(writer, value.activeCleaningParameterSet)
        writer.name("active_pump_volume")
        stringAdapter.toJson(writer, value.activePumpVolume)
        writer.name("battery_level")
        integerAdapter.toJson(writer, value.batteryLevel)
        writer.name("charging")
        stringAdapter.toJson(writer, value.charging)
        writer.name("time")
        dateTimeResponseAdapter.toJson(writer, value.time)
        writer.name("startup_time")
        dateTimeResponseAdapter.toJson(writer, value.startupTime)
        writer.name("recovery_info")
        recoveryInfoResponseAdapter.toJson(writer, value.recoveryInfo)
        writer.name("rawResponse")
        stringAdapter.toJson(writer, value.rawResponse)
        writer.endObject()
    }

    /**
     * Capacity 36 is the exact result length: 21 characters of prefix, 14 for StatusResponse and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("StatusResponse")
        append(')')
    }
}
