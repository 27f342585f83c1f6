/*
 * Converts LineResponse to and from JSON through Moshi, sharing one nullable Int adapter for the
 * four keys x1, y1, x2 and y2. fromJson clears one mask bit for each key it reads and builds the
 * object directly when all four appeared. Otherwise it goes through a cached reflective defaults
 * constructor, so absent fields take their Kotlin defaults. For a non-null value, toJson writes
 * all four names in a fixed order.
 */
package cc.branerex.robartsdk2.retrofit.response.map

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LineResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LineResponse>() {
  /**
   * The option order fixes selectName's indices 0 to 3, and with them each key's mask bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("x1", "y1", "x2", "y2")

  private val integerAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "x1")

  @Volatile
  private var constructorRef: Constructor<LineResponse>? = null

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): LineResponse {
    var constructorToUse = constructorRef
    var x1: Int? = null
    var y1: Int? = null
    var x2: Int? = null
    var y2: Int? = null
    // Bits 0 to 3 start set and are cleared as x1, y1, x2 and y2 arrive; a repeated key overwrites
    // the value and clears the same bit again.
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
          // x1
          x1 = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // y1
          y1 = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // x2
          x2 = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // y2
          y2 = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four low bits were cleared. For example, with only x1 and y1 present
    // the mask is 0xfffffffc, and the reflective path defaults x2 and y2.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LineResponse(
          x1 = x1,
          y1 = y1,
          x2 = x2,
          y2 = y2
      )
    }

    // Reflectively invoke the synthetic defaults constructor and mask arguments
    constructorToUse = constructorRef
    if (constructorToUse == null) {
      constructorToUse = LineResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = constructorToUse
    }
    // rawResponse is passed as null, but its mask bit is still set, so the constructor uses the
    // default.
    return constructorToUse.newInstance(x1, y1, x2, y2, null, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: LineResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("x1")
    integerAdapter.toJson(writer, value_.x1)
    writer.name("y1")
    integerAdapter.toJson(writer, value_.y1)
    writer.name("x2")
    integerAdapter.toJson(writer, value_.x2)
    writer.name("y2")
    integerAdapter.toJson(writer, value_.y2)
    writer.endObject()
  }

  /**
   * 34 is the exact length of "GeneratedJsonAdapter(LineResponse)".
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("LineResponse").append(')')
    }
}
