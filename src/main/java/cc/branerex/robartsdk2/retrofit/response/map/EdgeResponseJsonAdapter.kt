/*
 * Maps EdgeResponse to and from a JSON object with from, to and line keys, handing line to
 * whatever adapter Moshi supplies for LineResponse. Parsing uses the same mask pattern as the
 * other response adapters: unknown keys are skipped, and unless all three keys appear the cached
 * defaults constructor fills in the rest.
 */
package cc.branerex.robartsdk2.retrofit.response.map

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EdgeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EdgeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("from", "to", "line")

  /**
   * Used for both from and to, since both are nullable Ints.
   */
  private val fromIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "from")

  private val lineAdapter: JsonAdapter<LineResponse?> = moshi.adapter(LineResponse::class.java,
      emptySet(), "lineResponse")

  @Volatile
  private var constructorCache: Constructor<EdgeResponse>? = null

  override fun fromJson(reader: JsonReader): EdgeResponse {
    reader.beginObject()

    var fromId: Int? = null
    var toId: Int? = null
    var line: LineResponse? = null
    var mask: Int = 0xffffffff.toInt()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          fromId = fromIdAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          toId = fromIdAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          line = lineAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // All three bits cleared gives 0xfffffff8; a body with only from leaves 0xfffffffe, so to and
    // line take their defaults.
    return if (mask == 0xfffffff8.toInt()) {
      EdgeResponse(
          from = fromId,
          to = toId,
          lineResponse = line
      )
    } else {
      val localConstructor: Constructor<EdgeResponse> = this.constructorCache ?:
          EdgeResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, LineResponse::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      // Null fills the rawResponse slot, whose bit 3 is still set, so its default applies.
      localConstructor.newInstance(fromId, toId, line, null, mask, null)
    }
  }

  /**
   * Writes keys in the fixed order from, to, line; a null value throws, as in the other adapters.
   */
  override fun toJson(writer: JsonWriter, value: EdgeResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("from")
    fromIdAdapter.toJson(writer, value.from)
    writer.name("to")
    fromIdAdapter.toJson(writer, value.to)
    writer.name("line")
    lineAdapter.toJson(writer, value.lineResponse)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("EdgeResponse").append(')') }
}
