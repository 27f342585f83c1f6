/*
 * Converts UmsAuthorizationRequest to and from JSON with Moshi. The init block fixes the four key
 * names as a JsonReader.Options table and gets one String adapter used for all fields. fromJson
 * fills locals by key index and records which keys it saw in a bitmask. When every key appeared it
 * calls the plain constructor; otherwise a cached reflective defaults constructor supplies the
 * missing ones. toJson writes all four keys in a fixed order.
 */
package cc.branerex.robartsdk2.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
class UmsAuthorizationRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<UmsAuthorizationRequest>() {
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String?>

    /**
     * Shared across threads without a lock; Volatile makes a stored constructor visible, and a
     * race only repeats the reflective lookup.
     */
    @Volatile
    private var constructorCache: Constructor<UmsAuthorizationRequest>? = null
    override fun fromJson(reader: JsonReader): UmsAuthorizationRequest {
        var username: String? = null
        var password: String? = null
        var customization: String? = null
        var languageCode: String? = null
        // Every bit starts set; username clears 0x1, password 0x2, customization 0x4 and
        // languageCode 0x8, even when the JSON value is null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the options table are dropped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    username = stringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    password = stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    customization = stringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    languageCode = stringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // -0x10 is -1 with the low four bits cleared, meaning all four keys were read. With only
        // username and password the mask is -4, so bits 0x4 and 0x8 stay set and those two
        // parameters get their defaults.
        if (mask == -0x10) {
            return UmsAuthorizationRequest(username, password, customization, languageCode)
        }
        // The synthetic defaults constructor takes four strings, the int mask and a marker
        // parameter, matching the arguments passed to newInstance below.
        val constructor: Constructor<UmsAuthorizationRequest> = this.constructorCache
                ?: UmsAuthorizationRequest::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorCache = it }
        // The mask tells the constructor which parameters to replace with defaults; the final null
        // fills the marker parameter.
        return constructor.newInstance(username, password, customization, languageCode, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: UmsAuthorizationRequest?) {
        if (value == null) {
            // A null value throws here; a nullSafe wrapper is needed to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("customization")
        stringAdapter.toJson(writer, value.customization)
        writer.name("language_code")
        stringAdapter.toJson(writer, value.languageCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "UmsAuthorizationRequest" + ")"

    init {
        val options = JsonReader.Options.of("username", "password", "customization", "language_code")
        this.options = options
        // The one String adapter is reused for all four fields.
        val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "username")
        this.stringAdapter = stringAdapter
    }

}
