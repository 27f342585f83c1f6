/*
 * Moshi adapter for ErrorIotStatusResponse that maps the error_code and error_message keys to
 * _code and message. fromJson records in a bitmask which of the two keys appeared. It uses the
 * plain constructor when both did; otherwise it uses a reflectively found default constructor,
 * which it caches.
 */
package cc.branerex.robartsdk2.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class ErrorIotStatusResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ErrorIotStatusResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("error_code", "error_message")

    /**
     * A single String adapter reads and writes both keys.
     */
    private val String2Adapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),"_code"
        )

    @Volatile
    private var constructorRef: Constructor<ErrorIotStatusResponse>? = null

    override fun toJson(writer: JsonWriter, value_: ErrorIotStatusResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // rawResponse is not written, and fromJson passes null for it, so it does not survive a
        // round trip through this adapter.
        writer.beginObject()
        writer.name("error_code")
        String2Adapter.toJson(writer, value_._code)
        writer.name("error_message")
        String2Adapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ErrorIotStatusResponse)"
    }

    override fun fromJson(reader: JsonReader): ErrorIotStatusResponse {
        var constructor: Constructor<ErrorIotStatusResponse>?
        // Each cleared bit marks a property read from JSON; set bits fall back to defaults
        var mask0 = -1
        reader.beginObject()
        var errorCode: String? = null
        var errorMessage: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    errorCode = String2Adapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    errorMessage = String2Adapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // -4 has bits 0 and 1 cleared, so both keys were seen. With only error_code present, mask0
        // is -2; bit 1 stays set, so message takes its default.
        return if (mask0 == -4) {
            ErrorIotStatusResponse(
                _code = errorCode,
                message = errorMessage
            )
        } else {
            constructor = constructorRef
            if (constructor == null) {
                constructor = ErrorIotStatusResponse::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = constructor
            }
            // The three Strings are _code, message and rawResponse, followed by the mask and the
            // marker. Bit 2, which belongs to rawResponse, is never cleared, so its default is
            // used instead of the null passed here.
            constructor!!.newInstance(errorCode, errorMessage, null, mask0, null)
        }
    }
}
