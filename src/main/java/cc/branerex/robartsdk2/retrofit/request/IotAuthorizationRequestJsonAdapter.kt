/*
 * Converts IotAuthorizationRequest to and from a JSON object with the keys "username" and
 * "password", using one String adapter for both values. fromJson stores each known value and
 * clears one bit of an int mask per key seen, then picks a constructor from that mask. toJson
 * writes both keys in a fixed order. The reflective constructor for partial input is cached in a
 * field shared by every call.
 */
package cc.branerex.robartsdk2.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class IotAuthorizationRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<IotAuthorizationRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "username",
        "password"
    )
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        kotlin.String::class.java, emptySet(), "username"
    )
    @Volatile
    private var constructorCache: Constructor<IotAuthorizationRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(IotAuthorizationRequest)"

    override fun fromJson(reader: JsonReader): IotAuthorizationRequest {
        var username: String? = null
        var password: String? = null
        // All bits start set; bit 0 stands for username and bit 1 for password, and a bit still
        // set means that key never appeared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    username = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    password = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()

        // 0xfffffffc is -1 with bits 0 and 1 cleared, so this holds only when both keys appeared,
        // even if a value was JSON null.
        if(mask == 0xfffffffc.toInt()) {
            return IotAuthorizationRequest(
                username,
                password
                        )
        } else {
            // Kotlin's default-argument constructor takes the values, the mask and a marker, and
            // uses the declared default for each set bit; for example, input with only username
            // leaves mask 0xfffffffe, so password gets its default of null.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<IotAuthorizationRequest> = this.constructorCache
                ?: IotAuthorizationRequest::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                                                                              ).also { this.constructorCache = it }
            return localConstructor.newInstance(
                username, password, mask, null
                                               )
        }
    }

    override fun toJson(writer: JsonWriter, value_: IotAuthorizationRequest?) {
        if(value_ == null) {
            // Null is rejected here, so callers that may pass null need the nullSafe wrapper.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
                                      )
        }
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }
}
