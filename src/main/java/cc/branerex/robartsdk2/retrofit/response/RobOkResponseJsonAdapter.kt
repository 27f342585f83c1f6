/*
 * Converts RobOkResponse to and from JSON using only the message key. fromJson records in a mask
 * whether message was present. If it was, fromJson calls the one-argument constructor and leaves
 * rawResponse at its default. If it was not, fromJson falls back to the reflective defaults-aware
 * constructor. toJson writes only message.
 */
package cc.branerex.robartsdk2.retrofit.response

import cc.branerex.robartsdk2.datatypes.DatatypeUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RobOkResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RobOkResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")
    private val messageAdapter = DatatypeUtils.createAdapter(moshi, String::class.java, "message", "adapter(...)")

    @Volatile private var constructorCache: Constructor<RobOkResponse>? = null
    override fun fromJson(jsonReader: JsonReader): RobOkResponse? {
        jsonReader.beginObject()
        var message: String? = null
        var mask = -1
        while (jsonReader.hasNext()) {
            when (jsonReader.selectName(options)) {
                -1 -> {
                    jsonReader.skipName()
                    // Unknown keys and their values are skipped.
                    jsonReader.skipValue()
                }
                0 -> {
                    message = messageAdapter.fromJson(jsonReader)
                    // With a single field, assigning the cleared mask outright gives the same
                    // result as and-ing out bit 0.
                    mask = 0xfffffffe.toInt()
                }
            }
        }
        jsonReader.endObject()
        // The message was read, so only rawResponse falls back to its default
        return if (mask == 0xfffffffe.toInt()) {
            RobOkResponse(message)
        } else {
            // Reached only when message never appeared. The mask stays -1, so both message and
            // rawResponse get their default of null. The constructor is looked up once and cached
            // for later calls.
            val localConstructor = constructorCache
                    ?: RobOkResponse::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorCache = it }
            localConstructor.newInstance(message, null, mask, null)
        }
    }

    override fun toJson(jsonWriter: JsonWriter, robOkResponse: RobOkResponse?) {
        if (robOkResponse == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        jsonWriter.beginObject()
        jsonWriter.name("message")
        messageAdapter.toJson(jsonWriter, robOkResponse.message)
        jsonWriter.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RobOkResponse)"
    }
}
