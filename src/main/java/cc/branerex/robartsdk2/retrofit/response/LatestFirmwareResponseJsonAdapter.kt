/*
 * Converts between JSON objects and LatestFirmwareResponse. fromJson reads the "version" key,
 * skips any other key, and tracks in a bit mask which constructor parameters were supplied. If
 * every expected key appeared, it calls the primary constructor. Otherwise it calls Kotlin's
 * default-argument constructor through reflection and lets the mask decide which defaults apply.
 * toJson writes only "version", so rawResponse is never read from or written to JSON.
 */
package cc.branerex.robartsdk2.retrofit.response

import cc.branerex.robartsdk2.datatypes.DatatypeUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LatestFirmwareResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LatestFirmwareResponse>() {

    /**
     * The position of each name sets the index that selectName returns, so this order must match
     * the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("version")
    private val stringAdapter: JsonAdapter<String?> = DatatypeUtils.createAdapter(
        moshi,
        String::class.java,
        "version",
        "adapter(...)"
    )
    /**
     * Found once through reflection and then reused. It is volatile so other threads see the
     * stored value, though two first calls may each look it up.
     */
    @kotlin.jvm.Volatile
    private var cachedConstructor: Constructor<LatestFirmwareResponse>? = null

    override fun fromJson(reader: JsonReader): LatestFirmwareResponse {
        reader.beginObject()

        var version: String? = null
        // A cleared bit marks a property that was read; set bits are filled with defaults
        var mask0 = -1
        while (reader.hasNext()) {
            // Unknown keys yield -1 and are skipped together with their values. A repeated
            // "version" key is read again, so the last value wins.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { version = stringAdapter.fromJson(reader); mask0 = mask0 and 0x00000001.inv() }
            }
        }
        reader.endObject()
        // 0xfffffffe means only bit 0 was cleared, so "version" was present. The bit for
        // rawResponse stays set and that property takes its default of null.
        if (mask0 == 0xfffffffe.toInt()) {
            return LatestFirmwareResponse(version)
        }
        var constructor = cachedConstructor
        if (constructor == null) {
            // This constructor takes the declared parameters followed by an int mask and a marker.
            // A set bit in the mask tells it to use that parameter's default.
            constructor = LatestFirmwareResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            cachedConstructor = constructor
        }
        // Example: an empty object leaves mask0 at -1, so version and rawResponse both get their
        // defaults and the nulls passed for them are ignored.
        return constructor.newInstance(version, null, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: LatestFirmwareResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        // The key is always written, and what follows it for a null version is left to
        // stringAdapter.
        stringAdapter.toJson(writer, value_.version)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LatestFirmwareResponse)"
}
