/*
 * Converts UiCommandLogResponse to and from JSON. It reads only the logEntries key and skips the
 * rest. It tracks in bit 0 of a mask whether logEntries was present. With the key present, the
 * constructor is called directly. With it absent, a cached reflective defaults constructor is
 * called, so the list falls back to empty.
 */
package cc.branerex.robartsdk2.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import cc.branerex.robartsdk2.datatypes.DatatypeUtils
import java.lang.reflect.Constructor

class UiCommandLogResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UiCommandLogResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("logEntries")

  private val listAdapter: JsonAdapter<List<cc.branerex.robartsdk2.retrofit.response.UiCommandLogEntryResponse>> =
      DatatypeUtils.createAdapter(moshi, Types.newParameterizedType(List::class.java, cc.branerex.robartsdk2.retrofit.response.UiCommandLogEntryResponse::class.java),
      "logEntries", "adapter(...)")

  @Volatile
  private var constructorRef: Constructor<UiCommandLogResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(UiCommandLogResponse)"

  override fun fromJson(reader: JsonReader): UiCommandLogResponse {
    var logEntries: List<cc.branerex.robartsdk2.retrofit.response.UiCommandLogEntryResponse>? = null
    reader.beginObject()
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A present but null value throws instead of falling back to the empty default. Only a
          // missing key gets the default.
          logEntries = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logEntries",
              "logEntries", reader)
          mask = mask and 0x1.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means only bit 0 was cleared, that is, logEntries was read. This makes the `!!`
    // below hold, because the bit is cleared only after a non-null assignment.
    return if (mask == 0xfffffffe.toInt()) {
       UiCommandLogResponse(
          logEntries = logEntries!!,
          rawResponse = null,
      )
    } else {
      // "logEntries" was absent: go through the synthetic defaults constructor
      val localConstructor: Constructor<UiCommandLogResponse> = this.constructorRef ?:
          UiCommandLogResponse::class.java.getDeclaredConstructor(List::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Here logEntries is null and bit 0 of the mask is still set, so the empty-list default is
      // used. Bit 1 is also still set, so rawResponse takes its default.
      localConstructor.newInstance(
          logEntries,
          null,
          mask,
          null
      )
    }
  }

  /**
   * The list is delegated whole to listAdapter, which handles each entry.
   */
  override fun toJson(writer: JsonWriter, value_: UiCommandLogResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("logEntries")
    listAdapter.toJson(writer, value_.logEntries)
    writer.endObject()
  }
}
