/*
 * Converts PolygonResponse to and from a JSON object whose only key is segments, delegating the
 * list to a Moshi adapter for List of LineResponse. fromJson skips unknown keys and tracks in a
 * mask whether segments appeared. It uses the primary constructor when the key appeared and the
 * reflective default-arguments constructor when it did not.
 */
package cc.branerex.robartsdk2.retrofit.response.map

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class PolygonResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PolygonResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("segments")

  private val segmentsAdapter: JsonAdapter<List<LineResponse>> =
      moshi.adapter<List<LineResponse>>(Types.newParameterizedType(List::class.java, LineResponse::class.java),
      emptySet(), "segments")

  @Volatile
  private var constructorCache: Constructor<PolygonResponse>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PolygonResponse").append(')') }

  override fun fromJson(reader: JsonReader): PolygonResponse {
    var segments: List<LineResponse>? = null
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
          segments = segmentsAdapter.fromJson(reader)
          // An explicit JSON null for segments throws, so a parsed polygon never holds a null
          // list.
          if (segments == null) {
            throw Util.unexpectedNull("segments", "segments", reader)
          }
          // -1 and -2 combine to -2, which clears only bit 0, the segments bit.
          mask = mask and (-2)
        }
      }
    }
    reader.endObject()
    // If segments never appeared, the mask stays -1 and the default constructor supplies an empty
    // list.
    if (mask == -2) {
      return PolygonResponse(segments!!, null)
    } else {
      // Missing properties take their defaults through the synthetic default-arguments constructor.
      val localConstructor: Constructor<PolygonResponse> = constructorCache ?:
          PolygonResponse::class.java.getDeclaredConstructor(List::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      // Bit 1 for rawResponse stays set, so rawResponse gets its default.
      return localConstructor.newInstance(segments, null, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: PolygonResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("segments")
    segmentsAdapter.toJson(writer, value.segments)
    writer.endObject()
  }
}
