/*
 * Reads and writes DockingPoseResponse as a JSON object with x, y, heading and valid keys.
 * fromJson clears one mask bit per key seen; with all four present it builds the object directly,
 * otherwise it calls the cached Kotlin defaults constructor so absent keys keep their defaults.
 * rawResponse is never read from or written to JSON by this adapter.
 */
package cc.branerex.robartsdk2.retrofit.response.map

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DockingPoseResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DockingPoseResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("x", "y", "heading", "valid")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "x")

  private val validAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "valid")

  @Volatile
  private var constructorCache: Constructor<DockingPoseResponse>? = null

  override fun fromJson(reader: JsonReader): DockingPoseResponse {
    reader.beginObject()

    var xPosition: Int? = null
    var yPosition: Int? = null
    var headingValue: Int? = null
    var validFlag: Boolean? = null
    // Bits 0 to 3 track x, y, heading and valid in options order; bit 4 is never cleared, so
    // rawResponse always takes its default on the reflective path.
    var mask: Int = 0xffffffff.toInt()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          xPosition = intAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          yPosition = intAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          headingValue = intAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          validFlag = validAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // For {"x":3,"valid":true} the mask ends as 0xfffffff6, so y and heading come from the
    // defaults constructor instead.
    return if (mask == 0xfffffff0.toInt()) {
      DockingPoseResponse(
          x = xPosition,
          y = yPosition,
          heading = headingValue,
          valid = validFlag
      )
    } else {
      val localConstructor: Constructor<DockingPoseResponse> = this.constructorCache ?:
          DockingPoseResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      // Arguments follow the declared parameter order, with null in the rawResponse slot, then the
      // mask and the marker slot.
      localConstructor.newInstance(xPosition, yPosition, headingValue, validFlag, null, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: DockingPoseResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("x")
    intAdapter.toJson(writer, value.x)
    writer.name("y")
    intAdapter.toJson(writer, value.y)
    writer.name("heading")
    intAdapter.toJson(writer, value.heading)
    writer.name("valid")
    validAdapter.toJson(writer, value.valid)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("DockingPoseResponse").append(')') }
}
