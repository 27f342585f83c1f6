/*
 * Reads and writes NNPolyMapResponse as a JSON object with "map_id" and "polygons". The id uses
 * the boxed Int adapter and the polygons use a PolygonResponse list adapter. Reading clears bit 0
 * for map_id and bit 1 for polygons. If both are present, the primary constructor runs; otherwise
 * a cached constructor that fills defaults receives the mask. rawResponse is never serialized.
 */
package cc.branerex.robartsdk2.retrofit.response.map

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class NNPolyMapResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NNPolyMapResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("map_id", "polygons")
    private val mapIdAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "mapId")
    private val polygonsAdapter: JsonAdapter<List<PolygonResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PolygonResponse::class.java),
                    emptySet(), "polygons")
    @Volatile
    private var constructorRef: Constructor<NNPolyMapResponse>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(NNPolyMapResponse)"
    }

    override fun toJson(writer: JsonWriter, value: NNPolyMapResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("map_id")
        // A null mapId is still written under its key, as a JSON null.
        this.mapIdAdapter.toJson(writer, value.mapId)
        writer.name("polygons")
        this.polygonsAdapter.toJson(writer, value.polygons)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): NNPolyMapResponse? {
        var result: NNPolyMapResponse
        reader.beginObject()
        // Each cleared bit marks a parameter read from JSON; unset ones take their defaults.
        var mask: kotlin.Int = -1
        var mapId: Int? = null
        var polygons: List<PolygonResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unrecognized keys and their values are consumed so the reader stays aligned
                    // on the next name.
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // A JSON null id is accepted and still clears the bit, so the parameter counts
                    // as provided and stays null.
                    mapId = mapIdAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                    continue
                }
                1 -> {
                    // Polygons cannot be null, so an explicit JSON null throws, while an absent
                    // key uses the empty-list default.
                    polygons = polygonsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("polygons", "polygons",
                            reader)
                    mask = mask and 0xfffffffd.toInt()
                    continue
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 are both cleared. For example, {"map_id":3} leaves mask at
        // 0xfffffffe, so the code goes to the reflective path and polygons becomes empty.
        if (mask == 0xfffffffc.toInt()) {
            @Suppress("UNCHECKED_CAST")
            result = NNPolyMapResponse(mapId, polygons as List<PolygonResponse>)
        } else {
            val constructorRef = this.constructorRef ?:
            NNPolyMapResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    List::class.java, String::class.java, kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The arguments follow the looked-up signature: mapId, polygons, rawResponse, mask,
            // then the marker. Bits still set in the mask select defaults.
            result = constructorRef.newInstance(mapId, polygons, null, mask, null)
        }
        return result
    }
}
