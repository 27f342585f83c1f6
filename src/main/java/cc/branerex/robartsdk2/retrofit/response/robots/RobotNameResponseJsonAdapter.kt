/*
 * Reads and writes RobotNameResponse as JSON with a single "name" key. fromJson tracks in mask0
 * whether the key was seen, then builds the object either directly or through a cached
 * default-argument constructor. toJson writes only the name and leaves rawResponse out.
 */
package cc.branerex.robartsdk2.retrofit.response.robots

import cc.branerex.robartsdk2.datatypes.DatatypeUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
public class RobotNameResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RobotNameResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val nameAdapter: JsonAdapter<String?> = DatatypeUtils.createAdapter(moshi, String::class.java, "name", "adapter(...)")

  @Volatile
  private var constructor: Constructor<RobotNameResponse>? = null

  public override fun fromJson(reader: JsonReader): RobotNameResponse? {
    var name: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Unlike the robots list, a JSON null is accepted and stored here, and it still counts
          // as the key being present.
          name = nameAdapter.fromJson(reader)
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
    // Once "name" is read, only bit 1 stays set, giving 0xfffffffe. Otherwise mask0 stays -1, and
    // the reflective path passes null together with the mask so that name takes its default.
    if (mask0 == 0xfffffffe.toInt()) {
      return RobotNameResponse(
        name = name
      )
    } else {
      // The constructor is cached in a volatile field; concurrent first calls may each look it up
      // and store the same constructor.
      val localConstructor: Constructor<RobotNameResponse> = this.constructor ?:
          RobotNameResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
      return localConstructor.newInstance(
        name,
        null,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: RobotNameResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(RobotNameResponse)"
}
