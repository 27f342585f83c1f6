/*
 * Reads and writes NNPolygonsResponse as a JSON object whose "map" key holds a nested
 * NNPolyMapResponse, parsed by the adapter Moshi supplies for that type. Reading clears bit 0 of a
 * mask when "map" appears. In that case the primary constructor is called; if the key is missing,
 * a reflectively found constructor that fills defaults is cached and used.
 */
package cc.branerex.robartsdk2.retrofit.response.map

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class NNPolygonsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NNPolygonsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("map")
    private val nnPolyMapAdapter: JsonAdapter<NNPolyMapResponse?> =
            moshi.adapter(NNPolyMapResponse::class.java, emptySet(), "nnPolyMap")
    @Volatile
    private var constructorRef: Constructor<NNPolygonsResponse>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(NNPolygonsResponse)"
    }

    override fun toJson(writer: JsonWriter, value: NNPolygonsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("map")
        // A null nnPolyMap is passed to the nested adapter, which is expected to write JSON null.
        this.nnPolyMapAdapter.toJson(writer, value.nnPolyMap)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): NNPolygonsResponse? {
        var result: NNPolygonsResponse
        reader.beginObject()
        // Each cleared bit marks a parameter read from JSON; unset ones take their defaults.
        var mask: kotlin.Int = -1
        var nnPolyMap: NNPolyMapResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown fields are skipped whole, so only "map" affects the result.
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // A JSON null here is kept as null without error, because nnPolyMap is
                    // nullable.
                    nnPolyMap = nnPolyMapAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                    continue
                }
            }
        }
        reader.endObject()
        // With the bit cleared, the key was present even if its value was null; for {"map":null}
        // the result has nnPolyMap null via the primary constructor.
        if (mask == 0xfffffffe.toInt()) {
            result = NNPolygonsResponse(nnPolyMap)
        } else {
            val constructorRef = this.constructorRef ?:
            NNPolygonsResponse::class.java.getDeclaredConstructor(NNPolyMapResponse::class.java,
                    String::class.java, kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // With mask -1 (no "map" key), both nnPolyMap and rawResponse take their null
            // defaults.
            result = constructorRef.newInstance(nnPolyMap, null, mask, null)
        }
        return result
    }
}
