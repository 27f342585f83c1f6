/*
 * Converts between a JSON object and AllAreaHistoryResponse. fromJson passes the "list" array to
 * listAdapter and records in a bit mask whether it was seen. It then calls the plain constructor,
 * or a reflective defaults constructor that is cached in constructorRef. toJson writes the single
 * key back.
 */
package cc.branerex.robartsdk2.retrofit.response.areahistory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import cc.branerex.robartsdk2.datatypes.DatatypeUtils

class AllAreaHistoryResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AllAreaHistoryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("list")

  private val listAdapter: JsonAdapter<List<cc.branerex.robartsdk2.retrofit.response.areahistory.AreaHistoryResponse>> =
      DatatypeUtils.createAdapter(moshi, Types.newParameterizedType(List::class.java, cc.branerex.robartsdk2.retrofit.response.areahistory.AreaHistoryResponse::class.java), "areaHistoryResponses", "adapter(...)")

  /**
   * This is looked up on the first read that lacks "list" and reused afterwards. Concurrent first
   * reads may each look it up and get the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<AllAreaHistoryResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AllAreaHistoryResponse)"

  override fun fromJson(
    reader: JsonReader
  ): AllAreaHistoryResponse {
    // Every set bit means "use the default". Bit 0 is cleared once "list" is read. Bit 1, for
    // rawResponse, is never cleared.
    var mask0 = -1
    var areaHistoryResponses: List<cc.branerex.robartsdk2.retrofit.response.areahistory.AreaHistoryResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          areaHistoryResponses = listAdapter.fromJson(reader)
          // An explicit JSON null for "list" is rejected rather than replaced by the empty
          // default.
          if (areaHistoryResponses == null) {
            throw Util.unexpectedNull("areaHistoryResponses", "list", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // For example, {"list":[]} leaves mask0 at 0xfffffffe and takes the direct path. {} keeps
    // mask0 at -1, so the reflective call gives an empty list.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      AllAreaHistoryResponse(
          areaHistoryResponses as List<cc.branerex.robartsdk2.retrofit.response.areahistory.AreaHistoryResponse>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<AllAreaHistoryResponse> = this.constructorRef ?:
          AllAreaHistoryResponse::class.java.getDeclaredConstructor(List::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // rawResponse is passed null, but bit 1 makes the constructor use its default. The trailing
      // null fills the marker slot.
      localConstructor.newInstance(
          areaHistoryResponses,
          null,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AllAreaHistoryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    listAdapter.toJson(writer, value_.areaHistoryResponses)
    writer.endObject()
  }
}
