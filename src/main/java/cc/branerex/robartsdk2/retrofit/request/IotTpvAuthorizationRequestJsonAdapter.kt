/*
 * Reads and writes IotTpvAuthorizationRequest as a JSON object whose keys "user_login" and "token"
 * hold the username and password, both handled by one String adapter from Moshi. fromJson records
 * which keys appeared in a bit mask. When both keys appeared it calls the plain constructor.
 * Otherwise it uses a reflected defaults constructor that is looked up once and then cached.
 */
package cc.branerex.robartsdk2.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class IotTpvAuthorizationRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IotTpvAuthorizationRequest>() {
    /**
     * The order of the keys matters: selectName returns 0 for "user_login" and 1 for "token", and
     * the when branches in fromJson rely on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_login", "token")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "username")

    @Volatile
    private var cachedConstructor: Constructor<IotTpvAuthorizationRequest>? = null

    override fun fromJson(reader: JsonReader): IotTpvAuthorizationRequest {
        var username: String? = null
        var password: String? = null
        // All bits start set. Reading key 0 clears bit 0 and reading key 1 clears bit 1, so -4
        // means both keys were seen. Example: if only "user_login" is present, the mask is -1 and
        // ~1 = -2.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { username = stringAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { password = stringAdapter.fromJson(reader); mask = mask and 2.inv() }
            }
        }
        reader.endObject()

        // Both properties were read, so the primary constructor can be used directly.
        return if (mask == -4) {
            IotTpvAuthorizationRequest(username = username, password = password)
        } else {
            // A set bit in the mask tells Kotlin's defaults constructor to use that parameter's
            // default value, so a mask of -2 gives the default only for the password.
            val constructor = cachedConstructor ?: IotTpvAuthorizationRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { cachedConstructor = it }

            constructor.newInstance(username, password, mask, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: IotTpvAuthorizationRequest?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("user_login")
        stringAdapter.toJson(writer, value.username)
        writer.name("token")
        stringAdapter.toJson(writer, value.password)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(IotTpvAuthorizationRequest)"
}
