/*
 * Converts SubStatesResponse to and from JSON with Moshi. fromJson clears one mask bit for each
 * key it finds among state, map_id, area_ids and strategy, and skips unknown keys. If all four
 * were present, it calls the primary constructor; otherwise it uses the cached default-arguments
 * constructor. toJson writes the four keys in fixed order and leaves out rawResponse.
 */
package cc.branerex.robartsdk2.retrofit.response.task

import cc.branerex.robartsdk2.retrofit.response.area.AreaIdResponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SubStatesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubStatesResponse>() {

  @Volatile
  private var constructorRef: Constructor<SubStatesResponse>? = null
  private val options: JsonReader.Options
  private val stringAdapter: JsonAdapter<String?>
  private val intAdapter: JsonAdapter<Int?>
  private val areaIdsAdapter: JsonAdapter<List<AreaIdResponse>>

  init {
    options = JsonReader.Options.of(
        "state",
        "map_id", "area_ids", "strategy"
    )

    stringAdapter = moshi.adapter(
        String::class.java,
        emptySet(), "state"
    )
    // Boxed Integer adapter, so a JSON null map_id maps to a null mapId instead of failing.
    intAdapter = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "mapId"
    )
    areaIdsAdapter = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, AreaIdResponse::class.java
        ), emptySet(),
        "areaIds"
    )
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(" + "SubStatesResponse" + ")"
  }

  override fun fromJson(reader: JsonReader): SubStatesResponse {
    reader.beginObject()

    var state: String? = null
    var mapId: Int? = null
    var areaIds: List<AreaIdResponse>? = null
    var strategy: String? = null
    // Bits 0 to 3 are cleared as state, map_id, area_ids and strategy are read; bits left set tell
    // the defaults constructor which parameters to default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          state = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          mapId = intAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          // A JSON null for area_ids is rejected because areaIds is non-null; only an absent key
          // yields the empty default.
          areaIds = areaIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "areaIds",
              "area_ids", reader
          )
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          strategy = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        -1 -> {
          // Unknown keys are consumed so the reader is positioned at the next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four read leaves 0xFFFFFFF0. Example: only state and map_id gives 0xFFFFFFFC, so areaIds
    // becomes empty and strategy null.
    return if (mask0 == 0xFFFFFFF0.toInt()) {
      @Suppress("UNCHECKED_CAST")
      SubStatesResponse(
          state = state,
          mapId = mapId,
          areaIds = areaIds as List<AreaIdResponse>,
          strategy = strategy
      )
    } else {
      val localConstructor: Constructor<SubStatesResponse> = this.constructorRef
          ?: SubStatesResponse::class.java.getDeclaredConstructor(
              String::class.java,
              Int::class.javaObjectType, List::class.java,
              String::class.java, String::class.java, kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
          )
              .also { this.constructorRef = it }
      // null fills the rawResponse slot, whose bit 4 is still set so it defaults; the trailing
      // null is the marker argument.
      localConstructor.newInstance(
          state,
          mapId,
          areaIds,
          strategy,
          null,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: SubStatesResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("state")
    stringAdapter.toJson(writer, value.state)
    writer.name("map_id")
    intAdapter.toJson(writer, value.mapId)
    writer.name("area_ids")
    areaIdsAdapter.toJson(writer, value.areaIds)
    writer.name("strategy")
    stringAdapter.toJson(writer, value.strategy)
    writer.endObject()
  }
}
