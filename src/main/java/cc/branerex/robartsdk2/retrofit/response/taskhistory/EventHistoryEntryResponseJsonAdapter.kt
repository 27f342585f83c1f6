/*
 * Converts EventHistoryEntryResponse to and from JSON with Moshi, using per-type adapters taken
 * from the given Moshi instance. fromJson reads keys in any order and records in a bit mask which
 * of the three were seen. It builds the object directly when all three appeared, or otherwise
 * through a cached reflective default-argument constructor. toJson writes time, state_id and state
 * in that order.
 */
package cc.branerex.robartsdk2.retrofit.response.taskhistory

import cc.branerex.robartsdk2.retrofit.response.DateTimeResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EventHistoryEntryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventHistoryEntryResponse>() {
  /**
   * This order fixes the indices selectName returns: time is 0, state_id is 1 and state is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("time", "state_id", "state")

  private val dateTimeResponseAdapter: JsonAdapter<DateTimeResponse?> =
      moshi.adapter(DateTimeResponse::class.java, setOf(), "time")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, setOf(),
      "stateId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),
      "state")

  @Volatile
  private var constructorRef: Constructor<EventHistoryEntryResponse>? = null

  override fun toString(): String =
      buildString(47) { append("GeneratedJsonAdapter(").append("EventHistoryEntryResponse").append(')') }

  override fun fromJson(reader: JsonReader): EventHistoryEntryResponse {
    var time: DateTimeResponse? = null
    var stateId: Int? = null
    var state: String? = null
    // Starts with every bit set; reading key n clears bit n, whether its value is present or JSON
    // null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          time = dateTimeResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          stateId = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          state = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Keys outside options are skipped along with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three keys were seen: -1 with bits 0 to 2 cleared is 0xfffffff8.
    if (mask0 == 0xfffffff8.toInt()) {
      return EventHistoryEntryResponse(
          time = time,
          stateId = stateId,
          state = state
      )
    } else {
      // A missing key leaves its bit set, which tells the default-argument constructor to apply
      // that default; with only time present the mask is 0xfffffffe. The constructor is looked up
      // once and then kept in constructorRef.
      val localConstructor: Constructor<EventHistoryEntryResponse> = this.constructorRef ?:
          EventHistoryEntryResponse::class.java.getDeclaredConstructor(DateTimeResponse::class.java,
          Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The null after state stands for rawResponse, which takes its default because its bit is
      // never cleared; the last null fills the marker parameter.
      return localConstructor.newInstance(
          time,
          stateId,
          state,
          null,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: EventHistoryEntryResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("time")
    dateTimeResponseAdapter.toJson(writer, value.time)
    writer.name("state_id")
    integerAdapter.toJson(writer, value.stateId)
    writer.name("state")
    stringAdapter.toJson(writer, value.state)
    writer.endObject()
  }
}
