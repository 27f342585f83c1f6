/*
 * Converts PolygonMapResponse to and from a JSON object with the keys map_id and polygons, handing
 * each value to an adapter obtained from the given Moshi instance. While reading, fromJson clears
 * one bit of a mask for each key it meets. When both keys were seen it calls the primary
 * constructor. Otherwise it calls the default-arguments constructor through reflection, so absent
 * fields get their declared defaults. Unknown keys are skipped, and rawResponse is never read or
 * written.
 */
package cc.branerex.robartsdk2.retrofit.response.map

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class PolygonMapResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PolygonMapResponse>() {
  /**
   * selectName below returns a name's position here: 0 for map_id, 1 for polygons, and -1 for any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("map_id", "polygons")

  private val mapIdAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "mapId")

  private val polygonsAdapter: JsonAdapter<List<PolygonResponse>> =
      moshi.adapter<List<PolygonResponse>>(Types.newParameterizedType(List::class.java, PolygonResponse::class.java),
      emptySet(), "polygons")

  /**
   * The constructor is looked up only when first needed. It is volatile so that other threads see
   * the cached value, and a race at worst repeats the lookup.
   */
  @Volatile
  private var constructorCache: Constructor<PolygonMapResponse>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PolygonMapResponse").append(')') }

  override fun fromJson(reader: JsonReader): PolygonMapResponse {
    var mapId: Int? = null
    var polygons: List<PolygonResponse>? = null
    // A bit stays set for each property that was not present in the JSON.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          mapId = mapIdAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          polygons = polygonsAdapter.fromJson(reader)
          // A JSON null for polygons throws here instead of falling back to the empty-list
          // default.
          if (polygons == null) {
            throw Util.unexpectedNull("polygons", "polygons", reader)
          }
          mask = mask and 2.inv()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 and 1 from -1 gives -4, so -4 means both keys appeared. If only polygons
    // appeared, the mask is -3, and set bit 0 tells the constructor to use mapId's default.
    if (mask == -4) {
      return PolygonMapResponse(mapId, polygons!!, null)
    } else {
      // Missing properties take their defaults through the synthetic default-arguments constructor.
      val localConstructor: Constructor<PolygonMapResponse> = constructorCache ?:
          PolygonMapResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              List::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      // Each set bit in mask selects that parameter's default. Bit 2 for rawResponse is never
      // cleared, so rawResponse always takes its default.
      return localConstructor.newInstance(mapId, polygons, null, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: PolygonMapResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("map_id")
    mapIdAdapter.toJson(writer, value.mapId)
    writer.name("polygons")
    polygonsAdapter.toJson(writer, value.polygons)
    writer.endObject()
  }
}
