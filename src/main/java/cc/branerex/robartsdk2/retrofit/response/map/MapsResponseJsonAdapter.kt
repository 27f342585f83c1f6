/*
 * Converts MapsResponse to and from a JSON object with one "maps" key, handing the list to a
 * MapResponse list adapter obtained from the given Moshi instance. While reading, a bit mask
 * records which constructor parameters were found. If maps was read, the primary constructor is
 * used. Otherwise a constructor that fills in defaults is looked up by reflection, cached, and
 * given the mask. rawResponse is never written or read, so it is always null after parsing.
 */
package cc.branerex.robartsdk2.retrofit.response.map

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("UseExpressionBody", "ClassName")
internal class MapsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MapsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("maps")
    private val mapsAdapter: JsonAdapter<List<MapResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MapResponse::class.java), emptySet(), "maps")
    /**
     * Volatile so a constructor cached by one thread is seen by others; if two threads race, the
     * lookup just runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<MapsResponse>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(MapsResponse)"
    }

    override fun toJson(writer: JsonWriter, value: MapsResponse?) {
        if (value == null) {
            // Nulls are rejected here, so callers that may pass null must use the nullSafe
            // wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("maps")
        this.mapsAdapter.toJson(writer, value.maps)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): MapsResponse? {
        var result: MapsResponse
        reader.beginObject()
        // Each cleared bit marks a parameter read from JSON; unset ones take their defaults.
        var mask: kotlin.Int = -1
        var maps: List<MapResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped along with their values, so extra fields in the
                    // response do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // An explicit JSON null for "maps" throws, because the property cannot be
                    // null; a missing key falls back to the default instead.
                    maps = mapsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maps", "maps",
                        reader)
                    mask = mask and 0xfffffffe.toInt()
                    continue
                }
            }
        }
        reader.endObject()
        // Bit 0 cleared means "maps" was present. For example, {"maps":[]} gives -1 and
        // 0xfffffffe, which is 0xfffffffe, so the primary constructor runs with rawResponse left
        // null.
        if (mask == 0xfffffffe.toInt()) {
            @Suppress("UNCHECKED_CAST")
            result = MapsResponse(maps as List<MapResponse>)
        } else {
            val constructorRef = this.constructorRef ?:
                    MapsResponse::class.java.getDeclaredConstructor(List::class.java, String::class.java,
                        kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Parameters whose mask bit is still set take their declared defaults, so a missing
            // "maps" key (mask -1) yields an empty list; the final null fills the marker slot.
            result = constructorRef.newInstance(maps, null, mask, null)
        }
        return result
    }
}
