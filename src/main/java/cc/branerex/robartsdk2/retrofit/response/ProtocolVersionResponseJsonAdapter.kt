/*
 * Maps ProtocolVersionResponse to and from a JSON object with three optional integer keys.
 * fromJson records in a bit mask which keys appeared. It constructs the result directly when all
 * three did, or through a reflective defaults constructor cached in constructorRef when any is
 * missing. toJson writes all three keys in the same order.
 */
package cc.branerex.robartsdk2.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProtocolVersionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProtocolVersionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("version_major", "version_minor",
      "patch_level")
  
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "versionMajor")
  
  /**
   * Volatile so that a constructor found on one thread is seen by the others; concurrent first
   * lookups may repeat, which only costs time.
   */
  @Volatile
  private var constructorRef: Constructor<ProtocolVersionResponse>? = null
  
  override fun fromJson(reader: JsonReader): ProtocolVersionResponse {
    reader.beginObject()
    var versionMajor: Int? = null
    var versionMinor: Int? = null
    var patchLevel: Int? = null
    // Each property read clears its bit; bits still set are filled with defaults.
    var mask: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          versionMajor = intAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          versionMinor = intAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          patchLevel = intAdapter.fromJson(reader)
          // Bit 2 belongs to patchLevel; bit 3, for rawResponse, is never cleared here.
          mask = mask and 4.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with bits 0, 1 and 2 cleared, meaning all three keys were read, even if their
    // values were null.
    val instance = if (mask == -8) {
      ProtocolVersionResponse(versionMajor = versionMajor, versionMinor = versionMinor,
          patchLevel = patchLevel)
    } else {
      val constructor = constructorRef ?:
          ProtocolVersionResponse::class.java.getDeclaredConstructor(Integer::class.java,
          Integer::class.java, Integer::class.java, String::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
          }
      // Arguments follow the constructor parameters, then the mask and the marker. For example,
      // with only version_major read the mask is -2, so versionMinor, patchLevel and rawResponse
      // default to null.
      constructor.newInstance(versionMajor, versionMinor, patchLevel, null, mask, null)
    }

    return instance
  }

  override fun toJson(writer: JsonWriter, value_: ProtocolVersionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("version_major")
    intAdapter.toJson(writer, value_.versionMajor)
    writer.name("version_minor")
    intAdapter.toJson(writer, value_.versionMinor)
    writer.name("patch_level")
    intAdapter.toJson(writer, value_.patchLevel)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(").append("ProtocolVersionResponse").append(')') }
}
