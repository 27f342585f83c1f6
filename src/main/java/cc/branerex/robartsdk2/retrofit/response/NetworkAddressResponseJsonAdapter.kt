/*
 * Converts between JSON objects and NetworkAddressResponse. fromJson reads "type" and "ip_addr",
 * skips unknown keys, and clears one mask bit for each key it finds. If both keys are present, it
 * uses the primary constructor. Otherwise it calls Kotlin's default-argument constructor, found
 * through reflection and cached, so that missing properties take their defaults. toJson writes
 * both keys and leaves out rawResponse.
 */
package cc.branerex.robartsdk2.retrofit.response

import cc.branerex.robartsdk2.datatypes.DatatypeUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkAddressResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkAddressResponse>() {

    /**
     * Index 0 is "type" and index 1 is "ip_addr", matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "ip_addr")
    /**
     * This single adapter serves both string properties, even though it is created with the label
     * "type".
     */
    private val stringAdapter: JsonAdapter<String?> = DatatypeUtils.createAdapter(
        moshi,
        String::class.java,
        "type",
        "adapter(...)"
    )
    /**
     * Cached after the first reflective lookup. Volatile makes a stored constructor visible across
     * threads, though concurrent first calls may each look it up.
     */
    @kotlin.jvm.Volatile
    private var cachedConstructor: Constructor<NetworkAddressResponse>? = null

    override fun fromJson(reader: JsonReader): NetworkAddressResponse {
        reader.beginObject()

        var type: String? = null
        var ipAddress: String? = null
        // A cleared bit marks a property that was read; set bits are filled with defaults
        var mask0 = -1
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped along with their values. A repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { type = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00000001.inv() }
                1 -> { ipAddress = stringAdapter.fromJson(reader); mask0 = mask0 and 0x0000002.inv() }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 were both cleared, so both keys appeared. The rawResponse
        // bit remains set, so that property defaults to null.
        if (mask0 == 0xfffffffc.toInt()) {
            return NetworkAddressResponse(type, ipAddress)
        }
        var constructor = cachedConstructor
        if (constructor == null) {
            // The parameter list is the three declared properties, then the mask and the marker
            // that Kotlin's default-argument constructor expects.
            constructor = NetworkAddressResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            cachedConstructor = constructor
        }
        // Example: {"type":"x"} clears only bit 0, so mask0 is 0xfffffffe. That is not equal to
        // 0xfffffffc, so this path runs and ipAddress takes its default of null.
        return constructor.newInstance(type, ipAddress, null, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: NetworkAddressResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        // Both keys are always written, and null values are passed to stringAdapter to handle.
        stringAdapter.toJson(writer, value_.type)
        writer.name("ip_addr")
        stringAdapter.toJson(writer, value_.ipAddress)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkAddressResponse)"
}
