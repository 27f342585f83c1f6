/*
 * Converts SeenPolygonResponse to and from a JSON object with a single seen_polygon key. The
 * nested object is passed to whatever adapter Moshi supplies for PolygonMapResponse. fromJson
 * skips unknown keys. It uses the one-argument constructor when the key appeared and otherwise
 * calls the default-arguments constructor through reflection.
 */
package cc.branerex.robartsdk2.retrofit.response.map

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SeenPolygonResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SeenPolygonResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("seen_polygon")

  private val seenPolygonAdapter: JsonAdapter<PolygonMapResponse?> =
      moshi.adapter<PolygonMapResponse?>(PolygonMapResponse::class.java, emptySet(),
      "seenPolygon")

  @Volatile
  private var constructorCache: Constructor<SeenPolygonResponse>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SeenPolygonResponse").append(')') }

  override fun fromJson(reader: JsonReader): SeenPolygonResponse {
    var seenPolygon: PolygonMapResponse? = null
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
          seenPolygon = seenPolygonAdapter.fromJson(reader)
          // Unlike polygons, a JSON null here is accepted and stored, and the bit is cleared as
          // for any present key.
          mask = mask and (-2)
        }
      }
    }
    reader.endObject()
    // With seen_polygon present the mask is -2. An object lacking the key leaves it at -1, and
    // seenPolygon takes its default of null.
    if (mask == -2) {
      return SeenPolygonResponse(seenPolygon)
    } else {
      // Missing properties take their defaults through the synthetic default-arguments constructor.
      val localConstructor: Constructor<SeenPolygonResponse> = constructorCache ?:
          SeenPolygonResponse::class.java.getDeclaredConstructor(PolygonMapResponse::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorCache = it }
      // Only bit 0 can be cleared, so rawResponse always receives its default.
      return localConstructor.newInstance(seenPolygon, null, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: SeenPolygonResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("seen_polygon")
    seenPolygonAdapter.toJson(writer, value.seenPolygon)
    writer.endObject()
  }
}
