/*
 * Converts WIFIStatusResponse to and from JSON with Moshi. fromJson walks the object once, skips
 * unknown keys, and for each of six known keys stores the value in a local and clears that key's
 * bit in a mask. If every key appeared it calls the primary constructor. Otherwise it passes the
 * locals and the mask to the defaults-aware constructor, which is looked up once by reflection and
 * then cached. toJson writes all six keys under the same names, including keys whose values are
 * null.
 */
package cc.branerex.robartsdk2.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WIFIStatusResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WIFIStatusResponse>() {
    /**
     * Volatile so that other threads see the cached constructor; a race between threads only
     * repeats the lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<WIFIStatusResponse>? = null
    private val options: JsonReader.Options =
        JsonReader.Options.of("status", "ssid", "rssi", "mac_address", "ip_address", "rawResponse")
    /**
     * All five String fields share this adapter. Because it is nullable, a JSON null is stored as
     * null instead of being rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "status")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "rssi")

    override fun fromJson(jsonReader: JsonReader): WIFIStatusResponse {
        val reader: JsonReader = jsonReader
        reader.beginObject()
        // Each field read clears its bit; set bits mark parameters left at their defaults.
        var i = -1
        var status: String? = null
        var ssid: String? = null
        var rssi: Int? = null
        var macAddress: String? = null
        var ipAddress: String? = null
        var rawResponse: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = this.nullableStringAdapter.fromJson(reader)
                    i = i and 1.inv()
                }
                1 -> {
                    ssid = this.nullableStringAdapter.fromJson(reader)
                    i = i and 2.inv()
                }
                2 -> {
                    rssi = this.nullableIntAdapter.fromJson(reader)
                    i = i and 4.inv()
                }
                3 -> {
                    macAddress = this.nullableStringAdapter.fromJson(reader)
                    i = i and 8.inv()
                }
                4 -> {
                    ipAddress = this.nullableStringAdapter.fromJson(reader)
                    i = i and 0x10.inv()
                }
                5 -> {
                    rawResponse = this.nullableStringAdapter.fromJson(reader)
                    i = i and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // Clearing all six bits from -1 gives -1 & ~0x3F = -64, and only then does every parameter
        // have an explicit value.
        if (i == -64) {
            return WIFIStatusResponse(status, ssid, rssi, macAddress, ipAddress, rawResponse)
        }
        var constructor: Constructor<WIFIStatusResponse>? = this.cachedConstructor
        if (constructor == null) {
            constructor = WIFIStatusResponse::class.java
                .getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.cachedConstructor = it }
        }
        // Example: {"status":"ok","rssi":-50} clears bits 0 and 2, which gives mask -6, so ssid,
        // macAddress, ipAddress and rawResponse take their defaults. The trailing null fills the
        // marker parameter.
        return constructor.newInstance(status, ssid, rssi, macAddress, ipAddress, rawResponse, Integer.valueOf(i), null)
    }

    override fun toJson(jsonWriter: JsonWriter, value: WIFIStatusResponse?) {
        val writer = jsonWriter
        val response = value
        if (response != null) {
            writer.beginObject()
            writer.name("status")
            this.nullableStringAdapter.toJson(writer, response.status)
            writer.name("ssid")
            this.nullableStringAdapter.toJson(writer, response.ssid)
            writer.name("rssi")
            this.nullableIntAdapter.toJson(writer, response.rssi)
            writer.name("mac_address")
            this.nullableStringAdapter.toJson(writer, response.macAddress)
            writer.name("ip_address")
            this.nullableStringAdapter.toJson(writer, response.ipAddress)
            writer.name("rawResponse")
            this.nullableStringAdapter.toJson(writer, response.rawResponse)
            writer.endObject()
            return
        }
        // Null values are refused here, and wrapping the adapter with nullSafe() writes them as
        // JSON null instead.
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(WIFIStatusResponse)"
    }
}
