/*
 * Reads and writes RobotIdResponseList as JSON with a single "robots" key. fromJson walks the
 * object and hands the array to listAdapter, recording in a bit mask whether the key appeared. The
 * mask then chooses between the plain constructor and a default-argument constructor that is
 * looked up reflectively and cached in a field. toJson writes only robots, so rawResponse never
 * reaches the JSON.
 */
package cc.branerex.robartsdk2.retrofit.response.robots

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import cc.branerex.robartsdk2.datatypes.DatatypeUtils

@OptIn(ExperimentalStdlibApi::class)
public class RobotIdResponseListJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RobotIdResponseList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("robots")

  private val listAdapter: JsonAdapter<List<RobotIdResponse>> = DatatypeUtils.createAdapter(moshi,
      Types.newParameterizedType(List::class.java, RobotIdResponse::class.java), "robots", "adapter(...)")

  @Volatile
  private var constructor: Constructor<RobotIdResponseList>? = null

  public override fun fromJson(reader: JsonReader): RobotIdResponseList? {
    var robots: List<RobotIdResponse>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for robots throws instead of being stored, because the property is
          // non-nullable; clearing bit 0 marks robots as supplied.
          robots = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("robots", "robots", reader)
          // $mask = $mask and (1 shl 0).inv()
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bit 1, for rawResponse, is never cleared, so this equals 0xfffffffe exactly when robots was
    // read. For example, {} leaves -1 and falls through to the default constructor, which
    // substitutes emptyList().
    if (mask0 == 0xfffffffe.toInt()) {
      return RobotIdResponseList(
        robots = robots!!
      )
    } else {
      val localConstructor: Constructor<RobotIdResponseList> = this.constructor ?:
          RobotIdResponseList::class.java.getDeclaredConstructor(List::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
      return localConstructor.newInstance(
        robots,
        null,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: RobotIdResponseList?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("robots")
    listAdapter.toJson(writer, value.robots)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(RobotIdResponseList)"
}
