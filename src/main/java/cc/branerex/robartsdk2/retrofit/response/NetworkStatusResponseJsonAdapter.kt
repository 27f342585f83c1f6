/*
 * Converts between JSON objects and NetworkStatusResponse. fromJson reads "mac_address" with a
 * string adapter and "addresses" with a list adapter that delegates to NetworkAddressResponse. It
 * ignores unknown keys and records in a bit mask which keys it found. A missing "addresses" key
 * falls back to the empty-list default through Kotlin's default-argument constructor, but an
 * explicit JSON null for "addresses" is rejected. toJson writes both keys and leaves out
 * rawResponse.
 */
package cc.branerex.robartsdk2.retrofit.response

import cc.branerex.robartsdk2.datatypes.DatatypeUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkStatusResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkStatusResponse>() {

    /**
     * Index 0 is "mac_address" and index 1 is "addresses", matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mac_address", "addresses")
    private val stringAdapter: JsonAdapter<String?> = DatatypeUtils.createAdapter(
        moshi,
        String::class.java,
        "macAddress",
        "adapter(...)"
    )
    /**
     * Built for the parameterized type List<NetworkAddressResponse>, so each element is decoded as
     * a NetworkAddressResponse object.
     */
    private val addressListAdapter: JsonAdapter<List<NetworkAddressResponse>> = DatatypeUtils.createAdapter(
        moshi,
        Types.newParameterizedType(List::class.java, NetworkAddressResponse::class.java),
        "addresses",
        "adapter(...)"
    )
    /**
     * Resolved through reflection on first use and reused afterwards. Volatile makes the stored
     * constructor visible across threads, though concurrent first calls may each look it up.
     */
    @kotlin.jvm.Volatile
    private var cachedConstructor: Constructor<NetworkStatusResponse>? = null

    override fun fromJson(reader: JsonReader): NetworkStatusResponse {
        reader.beginObject()

        var macAddress: String? = null
        var addresses: List<NetworkAddressResponse>? = null
        // A cleared bit marks a property that was read; set bits are filled with defaults
        var mask0 = -1
        while (reader.hasNext()) {
            // Unknown keys are skipped along with their values, and a repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { macAddress = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00000001.inv() }
                // The list property cannot be null, so a JSON null here throws instead of falling
                // back to the empty-list default. Bit 1 is cleared only after a non-null list has
                // been stored.
                1 -> { addresses = addressListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addresses", "addresses", reader); mask0 = mask0 and 0x0000002.inv() }
            }
        }
        reader.endObject()
        // 0xfffffffc means both keys were read. Because bit 1 is cleared only after a non-null
        // assignment, the !! on the next line cannot fail.
        if (mask0 == 0xfffffffc.toInt()) {
            return NetworkStatusResponse(macAddress, addresses!!)
        }
        var constructor = cachedConstructor
        if (constructor == null) {
            // MutableList::class.java resolves to java.util.List, which matches the erased type of
            // the List parameter in the JVM signature.
            constructor = NetworkStatusResponse::class.java.getDeclaredConstructor(String::class.java, MutableList::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            cachedConstructor = constructor
        }
        // Example: {"mac_address":"m"} leaves mask0 at 0xfffffffe. Bit 1 is still set, so the null
        // passed for addresses is ignored and the property becomes emptyList().
        return constructor.newInstance(macAddress, addresses, null, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: NetworkStatusResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mac_address")
        stringAdapter.toJson(writer, value_.macAddress)
        writer.name("addresses")
        // Each element is written through the NetworkAddressResponse adapter, so nested entries
        // also carry only "type" and "ip_addr".
        addressListAdapter.toJson(writer, value_.addresses)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkStatusResponse)"
}
