/*
 * Converts between AreaHistoryItemResponse and a JSON object with the keys "area_id" and
 * "cleaning_history". fromJson clears one mask bit for each key it reads. It calls the plain
 * constructor when both keys were present. When either key is missing, it uses a reflective
 * defaults constructor that is cached in constructorRef. toJson always writes both keys, in the
 * same order.
 */
package cc.branerex.robartsdk2.retrofit.response.areahistory

import cc.branerex.robartsdk2.datatypes.DatatypeUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AreaHistoryItemResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AreaHistoryItemResponse>() {
  /**
   * selectName below returns 0 for "area_id", 1 for "cleaning_history" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("area_id", "cleaning_history")

  private val nullableIntAdapter: JsonAdapter<Int?> = DatatypeUtils.createAdapter(moshi,
      Int::class.javaObjectType, "areaId", "adapter(...)")

  private val listOfCleaningHistoryEntryResponseAdapter: JsonAdapter<List<CleaningHistoryEntryResponse>> =
      DatatypeUtils.createAdapter(moshi, Types.newParameterizedType(List::class.java, CleaningHistoryEntryResponse::class.java), "cleaningHistoryEntryResponses", "adapter(...)")

  @Volatile
  private var constructorRef: Constructor<AreaHistoryItemResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AreaHistoryItemResponse)"

  override fun fromJson(
    reader: JsonReader
  ): AreaHistoryItemResponse {
    // All bits set means every parameter falls back to its default. Bit 0 tracks areaId, bit 1 the
    // history list and bit 2 rawResponse, which always stays set.
    var mask0 = -1
    var areaId: Int? = null
    var cleaningHistoryEntryResponses: List<CleaningHistoryEntryResponse>? = null
    reader.beginObject()
    // If a key appears twice, the later value overwrites the earlier one and clears the same bit
    // again.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null is accepted here and still clears bit 0, which gives the same null as the
          // default.
          areaId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          cleaningHistoryEntryResponses =
              listOfCleaningHistoryEntryResponseAdapter.fromJson(reader)
          // Unlike area_id, a null history list is an error and does not fall back to the empty
          // default.
          if (cleaningHistoryEntryResponses == null) {
            throw Util.unexpectedNull("cleaningHistoryEntryResponses",
                "cleaning_history", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // For example, when both keys are present, bits 0 and 1 are cleared, giving 0xfffffffc.
    // {"area_id":3} gives 0xfffffffe, so the reflective path keeps the list's empty default.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      AreaHistoryItemResponse(
          areaId,
          cleaningHistoryEntryResponses as List<CleaningHistoryEntryResponse>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<AreaHistoryItemResponse> = this.constructorRef ?:
          AreaHistoryItemResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the constructor order: areaId, list, rawResponse, mask, marker. A
      // null list is replaced by its default because bit 1 is still set.
      localConstructor.newInstance(
          areaId,
          cleaningHistoryEntryResponses,
          null,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AreaHistoryItemResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("area_id")
    nullableIntAdapter.toJson(writer, value_.areaId)
    writer.name("cleaning_history")
    listOfCleaningHistoryEntryResponseAdapter.toJson(writer,
        value_.cleaningHistoryEntryResponses)
    writer.endObject()
  }
}
