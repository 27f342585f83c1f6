/*
 * Converts PointResponse to and from a JSON object with optional integer keys x and y, using one
 * nullable Int adapter for both. fromJson tracks which keys it read in a bit mask. It picks the
 * plain constructor when both were seen, and otherwise a cached reflective defaults constructor.
 */
package cc.branerex.robartsdk2.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PointResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PointResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("x", "y")
  
  /**
   * The boxed java.lang.Integer type matches the nullable Int? properties, and the same adapter
   * serves both keys.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "x")
  
  @Volatile
  private var constructorRef: Constructor<PointResponse>? = null
  
  override fun fromJson(reader: JsonReader): PointResponse {
    reader.beginObject()
    var x: Int? = null
    var y: Int? = null
    // Each property read clears its bit; bits still set are filled with defaults.
    var mask: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A duplicate key overwrites the earlier value, so the last one read wins.
          x = intAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          y = intAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 leaves only rawResponse's bit set. Reading x alone gives -2, so y and rawResponse take
    // their null defaults through the branch below.
    val instance = if (mask == -4) {
      PointResponse(x = x, y = y)
    } else {
      val constructor = constructorRef ?:
          PointResponse::class.java.getDeclaredConstructor(Integer::class.java, Integer::class.java,
          String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
          }
      constructor.newInstance(x, y, null, mask, null)
    }

    return instance
  }

  override fun toJson(writer: JsonWriter, value_: PointResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("x")
    intAdapter.toJson(writer, value_.x)
    writer.name("y")
    intAdapter.toJson(writer, value_.y)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("PointResponse").append(')') }
}
