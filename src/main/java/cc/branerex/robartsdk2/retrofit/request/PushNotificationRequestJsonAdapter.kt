/*
 * Converts PushNotificationRequest to and from JSON with Moshi. The init block fixes the three key
 * names as a JsonReader.Options table and gets one String adapter that every field shares.
 * fromJson matches keys by index and records in a bitmask which fields it saw. It uses the plain
 * constructor when all three fields arrived and a cached reflective defaults constructor
 * otherwise. toJson always writes the three keys in the same order.
 */
package cc.branerex.robartsdk2.retrofit.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
class PushNotificationRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<PushNotificationRequest>() {
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String?>

    /**
     * Volatile so a constructor cached by one thread is seen by others; if two threads race, each
     * looks it up once and either result works.
     */
    @Volatile
    private var constructorCache: Constructor<PushNotificationRequest>? = null
    override fun fromJson(reader: JsonReader): PushNotificationRequest {
        var token: String? = null
        var type: String? = null
        var uri: String? = null
        // The mask starts with every bit set, and each field that is read clears its bit: token
        // 0x1, type 0x2, uri 0x4. A key whose value is an explicit JSON null still clears its bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Any key not in options is skipped together with its value, so extra fields
                    // in the input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    token = stringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    uri = stringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // -0x8 is -1 with the low three bits cleared, which means all three keys were present. For
        // example, input holding only device_token leaves the mask at -2, so control falls through
        // to the defaults constructor.
        if (mask == -0x8) {
            return PushNotificationRequest(token, type, uri)
        }
        // Kotlin's synthetic constructor takes the three strings, an int whose set bits mark the
        // parameters that get their defaults, and a marker parameter. It is looked up by
        // reflection only once and then reused.
        val constructor: Constructor<PushNotificationRequest> = this.constructorCache
                ?: PushNotificationRequest::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorCache = it }
        // The trailing null fills the marker parameter.
        return constructor.newInstance(token, type, uri, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: PushNotificationRequest?) {
        if (value == null) {
            // Null is rejected here instead of being written; callers wrap the adapter with
            // nullSafe to allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_token")
        stringAdapter.toJson(writer, value.token)
        writer.name("notification_type")
        stringAdapter.toJson(writer, value.type)
        writer.name("sns_uri")
        stringAdapter.toJson(writer, value.uri)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "PushNotificationRequest" + ")"

    init {
        val options = JsonReader.Options.of("device_token", "notification_type", "sns_uri")
        this.options = options
        val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "token")
        this.stringAdapter = stringAdapter
    }

}
