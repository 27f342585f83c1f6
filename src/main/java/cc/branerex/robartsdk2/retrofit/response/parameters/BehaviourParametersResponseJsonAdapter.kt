/*
 * Converts BehaviourParametersResponse to and from JSON, delegating the clean_map object to the
 * adapter Moshi supplies for CleanMapParametersResponse. fromJson tracks in a mask whether
 * clean_map appeared and picks the direct constructor or the cached default-argument constructor
 * accordingly. toJson always writes clean_map.
 */
package cc.branerex.robartsdk2.retrofit.response.parameters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BehaviourParametersResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BehaviourParametersResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("clean_map")

  private val cleanMapAdapter: JsonAdapter<CleanMapParametersResponse?> =
      moshi.adapter(CleanMapParametersResponse::class.java, setOf(), "cleanMap")

  /**
   * Looked up by reflection on first use, then reused for later parses with missing keys.
   */
  @Volatile
  private var constructorRef: Constructor<BehaviourParametersResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(BehaviourParametersResponse)"

  override fun fromJson(reader: JsonReader): BehaviourParametersResponse? {
    reader.beginObject()
    var cleanMap: CleanMapParametersResponse? = null
    // Bit 0x1 stands for cleanMap and 0x2 for rawResponse; a set bit asks the synthetic
    // constructor for that parameter's default.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name: skip it together with its value
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null is accepted here and gives a null cleanMap, unlike the non-null list
          // fields of the map adapter.
          cleanMap = cleanMapAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // All JSON properties were read, so only rawResponse keeps its default
    return if (mask == 0xfffffffe.toInt()) {
      BehaviourParametersResponse(
          cleanMap = cleanMap
      )
    } else {
      // Missing properties take their defaults through the synthetic constructor
      val localConstructor: Constructor<BehaviourParametersResponse> = this.constructorRef ?:
          BehaviourParametersResponse::class.java.getDeclaredConstructor(CleanMapParametersResponse::class.java,
          kotlin.String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Reached only when clean_map was absent: mask stays -1, so both cleanMap and rawResponse
      // take their null defaults.
      localConstructor.newInstance(cleanMap, null, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: BehaviourParametersResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clean_map")
    cleanMapAdapter.toJson(writer, value_.cleanMap)
    writer.endObject()
  }
}
