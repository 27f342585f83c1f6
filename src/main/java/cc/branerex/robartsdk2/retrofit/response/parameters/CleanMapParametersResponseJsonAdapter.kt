/*
 * Converts CleanMapParametersResponse to and from JSON with the single key
 * enable_auto_map_extension, reading its value through Moshi's boxed Int adapter. fromJson notes
 * in a mask whether the key was seen, then builds the object through the plain constructor or a
 * cached reflective default-argument constructor. toJson always emits the key.
 */
package cc.branerex.robartsdk2.retrofit.response.parameters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CleanMapParametersResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CleanMapParametersResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enable_auto_map_extension")

  /**
   * Boxed Int type, so a JSON null maps to a null property instead of failing.
   */
  private val enableAutoMapExtensionAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, setOf(), "enableAutoMapExtension")

  /**
   * Found once by reflection and reused across later parses.
   */
  @Volatile
  private var constructorRef: Constructor<CleanMapParametersResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CleanMapParametersResponse)"

  override fun fromJson(reader: JsonReader): CleanMapParametersResponse? {
    reader.beginObject()
    var enableAutoMapExtension: Int? = null
    // Starts with every bit set; clearing 0x1 marks the key as read, while 0x2 for rawResponse
    // stays set.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name: skip it together with its value
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          enableAutoMapExtension = enableAutoMapExtensionAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // All JSON properties were read, so only rawResponse keeps its default
    return if (mask == 0xfffffffe.toInt()) {
      CleanMapParametersResponse(
          enableAutoMapExtension = enableAutoMapExtension
      )
    } else {
      // Missing properties take their defaults through the synthetic constructor
      val localConstructor: Constructor<CleanMapParametersResponse> = this.constructorRef ?:
          CleanMapParametersResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          kotlin.String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Example: for an empty object {} the mask remains -1, so enableAutoMapExtension and
      // rawResponse both come out null from their defaults.
      localConstructor.newInstance(enableAutoMapExtension, null, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: CleanMapParametersResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enable_auto_map_extension")
    enableAutoMapExtensionAdapter.toJson(writer, value_.enableAutoMapExtension)
    writer.endObject()
  }
}
