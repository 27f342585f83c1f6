/*
 * Converts FeatureMapResponse to and from JSON through Moshi, handling only the "map" key and
 * handing its value to a BaseMapResponse adapter. fromJson records which keys appeared in a bit
 * mask. It then calls the constructor directly, or, if any key was absent, a cached reflective
 * defaults constructor.
 */
package cc.branerex.robartsdk2.retrofit.response.map

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeatureMapResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeatureMapResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("map")

  private val mapAdapter: JsonAdapter<BaseMapResponse?> =
      moshi.adapter<BaseMapResponse?>(BaseMapResponse::class.java, emptySet(), "map")

  /**
   * Cached after the first reflective lookup; threads that race on it only repeat that lookup.
   */
  @Volatile
  private var constructorRef: Constructor<FeatureMapResponse>? = null

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): FeatureMapResponse {
    var constructorToUse = constructorRef
    var map: BaseMapResponse? = null
    // All bits start set; clearing bit 0 marks that "map" was read, even when its value is JSON
    // null.
    var mask0 = -1
    reader.beginObject()
    loop@while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // map
          map = mapAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // True only if "map" appeared; rawResponse keeps its default on both paths.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FeatureMapResponse(
          map = map
      )
    }

    // Reflectively invoke the synthetic defaults constructor and mask arguments
    constructorToUse = constructorRef
    if (constructorToUse == null) {
      constructorToUse = FeatureMapResponse::class.java.getDeclaredConstructor(BaseMapResponse::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = constructorToUse
    }
    // Set bits tell the constructor to use defaults: with no "map" key the mask stays -1 and map
    // becomes null.
    return constructorToUse.newInstance(map, null, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: FeatureMapResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("map")
    mapAdapter.toJson(writer, value_.map)
    writer.endObject()
  }

  /**
   * 40 is the exact length of the built string.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("FeatureMapResponse").append(')')
    }
}
