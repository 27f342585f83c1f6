/*
 * Reads and writes AreaHistoryEntryResponse as JSON through Moshi, handing integers,
 * DateTimeResponse values and strings to adapters taken from the given Moshi instance. fromJson
 * walks the object once, storing each known key and clearing that key's bit in a mask. The final
 * mask decides between the plain constructor and a cached reflective default-argument constructor.
 * toJson emits the same five keys in fixed order, and rawResponse is neither read nor written.
 */
package cc.branerex.robartsdk2.retrofit.response.taskhistory

import cc.branerex.robartsdk2.retrofit.response.DateTimeResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AreaHistoryEntryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AreaHistoryEntryResponse>() {
  /**
   * selectName returns a key's position in this list, so this order must match the branch numbers
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("area_id", "start_time",
      "end_time", "state_id", "state")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, setOf(),
      "areaId")

  private val dateTimeResponseAdapter: JsonAdapter<DateTimeResponse?> =
      moshi.adapter(DateTimeResponse::class.java, setOf(), "startTime")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),
      "state")

  /**
   * Filled by the first object that lacks a key and reused afterwards, so the reflective lookup is
   * not repeated on every parse.
   */
  @Volatile
  private var constructorRef: Constructor<AreaHistoryEntryResponse>? = null

  override fun toString(): String =
      buildString(46) { append("GeneratedJsonAdapter(").append("AreaHistoryEntryResponse").append(')') }

  override fun fromJson(reader: JsonReader): AreaHistoryEntryResponse {
    var areaId: Int? = null
    var startTime: DateTimeResponse? = null
    var endTime: DateTimeResponse? = null
    var stateId: Int? = null
    var state: String? = null
    // All bits start set; bit n is cleared when key n of options is read, even if its value is
    // JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          areaId = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          startTime = dateTimeResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          endTime = dateTimeResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          stateId = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          state = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown keys are skipped together with their values instead of failing the parse.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when all five keys were present: -1 with bits 0 to 4 cleared is 0xffffffe0.
    if (mask0 == 0xffffffe0.toInt()) {
      return AreaHistoryEntryResponse(
          areaId = areaId,
          startTime = startTime,
          endTime = endTime,
          stateId = stateId,
          state = state
      )
    } else {
      // At least one key was missing, so each still-set bit tells the default-argument constructor
      // to use that parameter's default; for example, only area_id and state present leaves
      // 0xffffffee.
      val localConstructor: Constructor<AreaHistoryEntryResponse> = this.constructorRef ?:
          AreaHistoryEntryResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          DateTimeResponse::class.java, DateTimeResponse::class.java, Int::class.javaObjectType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The null after state fills rawResponse, whose bit is never cleared, so its default
      // applies; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          areaId,
          startTime,
          endTime,
          stateId,
          state,
          null,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: AreaHistoryEntryResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("area_id")
    integerAdapter.toJson(writer, value.areaId)
    writer.name("start_time")
    dateTimeResponseAdapter.toJson(writer, value.startTime)
    writer.name("end_time")
    dateTimeResponseAdapter.toJson(writer, value.endTime)
    writer.name("state_id")
    integerAdapter.toJson(writer, value.stateId)
    writer.name("state")
    stringAdapter.toJson(writer, value.state)
    writer.endObject()
  }
}
