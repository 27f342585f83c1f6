/*
 * Converts MapAreaResponse to and from JSON through Moshi, handling only the "id" key with a
 * nullable Int adapter and skipping any other name along with its value. fromJson marks a read id
 * in a bit mask. When id was absent, it falls back to a cached reflective defaults constructor.
 */
package cc.branerex.robartsdk2.retrofit.response.map

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MapAreaResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MapAreaResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val integerAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<MapAreaResponse>? = null

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): MapAreaResponse {
    var constructorToUse = constructorRef
    var id: Int? = null
    // Bit 0 stands for id; it stays set, asking for the default, unless the key appears.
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
          // id
          id = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // True only when id was read; an empty object leaves the mask at -1 and takes the reflective
    // path.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MapAreaResponse(
          id = id
      )
    }

    // Reflectively invoke the synthetic defaults constructor and mask arguments
    constructorToUse = constructorRef
    // The first call looks the constructor up and caches it for later calls.
    if (constructorToUse == null) {
      constructorToUse = MapAreaResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = constructorToUse
    }
    return constructorToUse.newInstance(id, null, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: MapAreaResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    integerAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  /**
   * 37 is the exact length of "GeneratedJsonAdapter(MapAreaResponse)".
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("MapAreaResponse").append(')')
    }
}
