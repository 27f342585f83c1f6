/*
 * Converts WIFIScanResultsResponse to and from JSON with Moshi. fromJson reads the keys "scanning"
 * and "scan" into locals, skips unknown keys, and records which keys it saw in a bit mask. When
 * both keys appeared it calls the two-argument constructor; otherwise it passes the mask to the
 * defaults-aware constructor, which is found by reflection and cached. toJson writes only those
 * two keys.
 */
package cc.branerex.robartsdk2.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class WIFIScanResultsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WIFIScanResultsResponse>() {
    /**
     * Volatile so that a constructor cached by one thread is visible to others; a race between
     * threads only repeats the reflective lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<WIFIScanResultsResponse>? = null
    /**
     * The positions here are the indices that selectName returns, so the when branches below must
     * follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("scanning", "scan"))
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType as Type, emptySet(), "scanning")
    private val listOfWifiScanResponseAdapter: JsonAdapter<List<WifiScanResponse>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, WifiScanResponse::class.java as Type), emptySet(), "scans")

    override fun fromJson(jsonReader: JsonReader): WIFIScanResultsResponse {
        val reader: JsonReader = jsonReader
        reader.beginObject()
        var scanning: Boolean? = null
        var scans: List<WifiScanResponse>? = null
        // Each field read clears its bit; set bits mark parameters left at their defaults.
        var i = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    scanning = nullableBooleanAdapter.fromJson(reader)
                    i = i and 1.inv()
                }
                1 -> {
                    scans = this.listOfWifiScanResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("scans", "scan", reader)
                    i = i and 2.inv()
                }
            }
        }
        reader.endObject()
        // Clearing both bits leaves -1 & ~1 & ~2 = -4, and in that case scans holds a non-null
        // list, so !! cannot fail here.
        if (i == -4) {
            return WIFIScanResultsResponse(scanning, scans!!)
        }
        var constructor: Constructor<WIFIScanResultsResponse>? = this.cachedConstructor
        if (constructor == null) {
            constructor = WIFIScanResultsResponse::class.java
                .getDeclaredConstructor(Boolean::class.javaObjectType, List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.cachedConstructor = it }
        }
        // Example: JSON with only "scan" gives mask -3, so bit 0 makes scanning take its default.
        // Bit 2 is never cleared, so the String parameter always takes its default instead of the
        // null passed here.
        return constructor.newInstance(scanning, scans, null, Integer.valueOf(i), null)
    }

    override fun toJson(jsonWriter: JsonWriter, value: WIFIScanResultsResponse?) {
        val writer = jsonWriter
        val response = value
        if (response != null) {
            writer.beginObject()
            writer.name("scanning")
            this.nullableBooleanAdapter.toJson(writer, response.scanning)
            writer.name("scan")
            this.listOfWifiScanResponseAdapter.toJson(writer, response.scans)
            writer.endObject()
            return
        }
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(WIFIScanResultsResponse)"
    }
}
