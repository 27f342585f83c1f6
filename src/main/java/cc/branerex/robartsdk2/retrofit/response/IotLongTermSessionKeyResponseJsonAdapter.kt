/*
 * Converts between JSON objects carrying a single "pltsk" key and IotLongTermSessionKeyResponse
 * for Moshi. fromJson records in a bit mask whether the key was seen, then calls either the
 * one-argument constructor or a reflected defaults constructor. That constructor is looked up once
 * and cached in a volatile field shared across calls. toJson writes the token back under the same
 * key.
 */
package cc.branerex.robartsdk2.retrofit.response

import cc.branerex.robartsdk2.datatypes.DatatypeUtils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class IotLongTermSessionKeyResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IotLongTermSessionKeyResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pltsk")

    private val tokenAdapter: JsonAdapter<String?> =
        DatatypeUtils.createAdapter(moshi, String::class.java, "token", "adapter(...)")

    @Volatile
    private var cachedConstructor: Constructor<IotLongTermSessionKeyResponse>? = null

    override fun fromJson(reader: JsonReader): IotLongTermSessionKeyResponse {
        reader.beginObject()
        var token: String? = null
        // Every bit starts set, meaning "use the default"; reading the key clears bit 0, so the
        // mask is -2 once the key has been seen.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields in the body do
                    // not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, and a JSON null still counts as
                    // present and clears the bit.
                    token = tokenAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
            }
        }
        reader.endObject()
        return if (mask0 == -2) {
            IotLongTermSessionKeyResponse(token)
        } else {
            // Missing fields keep their defaults through the synthetic defaults constructor.
            val localConstructor: Constructor<IotLongTermSessionKeyResponse> =
                cachedConstructor ?: IotLongTermSessionKeyResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    kotlin.Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { cachedConstructor = it }
            // This branch runs only when the key was absent, so the mask is still -1 and every
            // parameter takes its default; the second String slot and the marker slot get null.
            localConstructor.newInstance(
                token,
                null,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: IotLongTermSessionKeyResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pltsk")
        tokenAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(IotLongTermSessionKeyResponse)"
}
