/*
 * Moshi adapter that writes an ErrorDeleteRobotResponse as a JSON object with five keys and reads
 * one back. Reading walks the object once, matching each key through the options table. Each value
 * goes into a local variable, and a bit in a mask is cleared for it. At the end the mask decides
 * between the plain constructor and a cached reflective constructor that fills in defaults for
 * keys that never appeared.
 */
package cc.branerex.robartsdk2.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class ErrorDeleteRobotResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ErrorDeleteRobotResponse>() {
    /**
     * The index of each name here must match the when branches in fromJson, from 0 for timestamp
     * to 4 for path.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "timestamp",
        "status", "error", "message", "path"
    )
    private val timestampAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaObjectType, emptySet(),
        "timestamp"
    )
    private val statusAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "status"
    )
    /**
     * One String adapter serves the error, message and path keys, both when writing and when
     * reading.
     */
    private val errorAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "error"
    )

    @Volatile
    private var constructorRef: Constructor<ErrorDeleteRobotResponse>? = null

    /**
     * Only the five keyed properties are written, always in this fixed order.
     */
    override fun toJson(writer: JsonWriter, value_: ErrorDeleteRobotResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timestamp")
        timestampAdapter.toJson(writer, value_.timestamp)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("error")
        errorAdapter.toJson(writer, value_.error)
        writer.name("message")
        errorAdapter.toJson(writer, value_.message)
        writer.name("path")
        errorAdapter.toJson(writer, value_.path)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ErrorDeleteRobotResponse)"
    }

    override fun fromJson(reader: JsonReader): ErrorDeleteRobotResponse {
        var constructor: Constructor<ErrorDeleteRobotResponse>?
        reader.beginObject()
        var timestamp: Long? = null
        var status: Int? = null
        var error: String? = null
        var message: String? = null
        var path: String? = null
        // Each cleared bit marks a property read from JSON; set bits fall back to defaults
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key that is not in options is skipped along with its value, so extra
                    // fields do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    timestamp = timestampAdapter.fromJson(reader)
                    mask = mask and -0x2
                }
                1 -> {
                    status = statusAdapter.fromJson(reader)
                    mask = mask and -0x3
                }
                2 -> {
                    error = errorAdapter.fromJson(reader)
                    mask = mask and -0x5
                }
                3 -> {
                    message = errorAdapter.fromJson(reader)
                    mask = mask and -0x9
                }
                4 -> {
                    path = errorAdapter.fromJson(reader)
                    mask = mask and -0x11
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // -32 is -1 with bits 0 through 4 cleared, so all five keys were present and no defaults
        // are needed. If only timestamp and status arrived, mask is -1 and -2 and -3 = -4, which
        // leaves bits 2 to 4 set, so error, message and path take their declared defaults.
        return if (mask == -32) {
            ErrorDeleteRobotResponse(
                timestamp = timestamp,
                status = status,
                error = error,
                message = message,
                path = path
            )
        } else {
            constructor = constructorRef
            if (constructor == null) {
                constructor = ErrorDeleteRobotResponse::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                    String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = constructor
            }
            // Kotlin's synthetic default constructor takes the mask after the values, and each set
            // bit makes it ignore the passed argument and use the default. That is why the sixth
            // String can be passed as null; the trailing null fills the marker parameter.
            constructor!!.newInstance(
                timestamp, status, error, message, path, null, mask,
                null
            )
        }
    }
}
