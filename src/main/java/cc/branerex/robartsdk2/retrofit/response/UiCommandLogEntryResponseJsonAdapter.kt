/*
 * Converts UiCommandLogEntryResponse to and from JSON by hand. fromJson reads the object key by
 * key and records which of the five fields appeared in a bitmask. When all five appeared, it calls
 * the constructor directly. Otherwise it calls the defaults constructor through reflection,
 * caching that constructor. toJson writes the five fields in a fixed order.
 */
package cc.branerex.robartsdk2.retrofit.response

import cc.branerex.robartsdk2.datatypes.DatatypeUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UiCommandLogEntryResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UiCommandLogEntryResponse>() {
  /**
   * The index of each name here is the case number matched in fromJson, so the two must stay in
   * step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "cmd", "rtc", "params",
      "source")

  /**
   * This adapter is shared by id and source, and stringAdapter is likewise shared by cmd and
   * params.
   */
  private val intAdapter: JsonAdapter<Int?> = DatatypeUtils.createAdapter(moshi, Int::class.javaObjectType, "id", "adapter(...)")

  private val stringAdapter: JsonAdapter<String?> = DatatypeUtils.createAdapter(moshi, String::class.java, "cmd", "adapter(...)")

  private val rtcAdapter: JsonAdapter<cc.branerex.robartsdk2.retrofit.response.RtcResponse?> =
      DatatypeUtils.createAdapter(moshi, cc.branerex.robartsdk2.retrofit.response.RtcResponse::class.java, "rtc", "adapter(...)")

  /**
   * A race between threads only repeats the reflective lookup. Each lookup yields an equivalent
   * constructor.
   */
  @Volatile
  private var constructorRef: Constructor<UiCommandLogEntryResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(UiCommandLogEntryResponse)"

  override fun fromJson(reader: JsonReader): UiCommandLogEntryResponse {
    var id: Int? = null
    var cmd: String? = null
    var rtc: cc.branerex.robartsdk2.retrofit.response.RtcResponse? = null
    var params: String? = null
    var source: Int? = null
    reader.beginObject()
    // Starts with every bit set, and each field read clears its own bit. A set bit later tells the
    // defaults constructor to use the declared default.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields in the response
          // do no harm.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = intAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          cmd = stringAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          rtc = rtcAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          params = stringAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          source = intAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
      }
    }
    reader.endObject()
    // Equals 0xffffffe0 only when all five low bits were cleared. For example, JSON with only id
    // and cmd leaves 0xfffffffc, so the else branch runs.
    return if (mask == 0xffffffe0.toInt()) {
      UiCommandLogEntryResponse(
          id = id,
          cmd = cmd,
          rtc = rtc,
          params = params,
          source = source,
      )
    } else {
      // Some properties were absent: go through the synthetic defaults constructor
      val localConstructor: Constructor<UiCommandLogEntryResponse> = this.constructorRef ?:
          UiCommandLogEntryResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, cc.branerex.robartsdk2.retrofit.response.RtcResponse::class.java,
          String::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // rawResponse is passed as null, but its mask bit 0x20 is never cleared, so its default
      // applies. The final null fills the marker parameter.
      localConstructor.newInstance(
          id,
          cmd,
          rtc,
          params,
          source,
          null,
          mask,
          null
      )
    }
  }

  /**
   * rawResponse is not written. Each field name is written even when its value is null.
   */
  override fun toJson(writer: JsonWriter, value_: UiCommandLogEntryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("cmd")
    stringAdapter.toJson(writer, value_.cmd)
    writer.name("rtc")
    rtcAdapter.toJson(writer, value_.rtc)
    writer.name("params")
    stringAdapter.toJson(writer, value_.params)
    writer.name("source")
    intAdapter.toJson(writer, value_.source)
    writer.endObject()
  }
}
