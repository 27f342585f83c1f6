/*
 * Converts ExecutionStateResponse to and from JSON with Moshi. fromJson uses a bit mask to track
 * which of the three keys appeared. If all three did, it calls the primary constructor; otherwise
 * it uses the Kotlin default-arguments constructor, found by reflection and cached in
 * constructorRef, so absent properties take their declared defaults. toJson writes all three keys
 * in fixed order and never writes rawResponse.
 */
package cc.branerex.robartsdk2.retrofit.response.task

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ExecutionStateResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExecutionStateResponse>() {

  @Volatile
  private var constructorRef: Constructor<ExecutionStateResponse>? = null
  private val options: JsonReader.Options
  private val topLevelStateAdapter: JsonAdapter<String?>
  private val subStatesAdapter: JsonAdapter<List<SubStatesResponse>>

  init {
    // Each name's position here is the selectName result matched by the when branches below, so
    // the two must stay in step.
    options = JsonReader.Options.of(
        "top_level_state", "operational_state",
        "sub_states"
    )

    // One nullable String adapter serves both top_level_state and operational_state.
    topLevelStateAdapter = moshi.adapter(
        String::class.java, emptySet(),
        "topLevelState"
    )
    subStatesAdapter = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            SubStatesResponse::class.java
        ), emptySet(),
        "subStates"
    )
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(" + "ExecutionStateResponse" + ")"
  }

  override fun fromJson(reader: JsonReader): ExecutionStateResponse {
    reader.beginObject()

    var topLevelState: String? = null
    var operationalState: String? = null
    var subStates: List<SubStatesResponse>? = null
    // Starts with every bit set; bits 0, 1 and 2 are cleared as top_level_state, operational_state
    // and sub_states are read.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          topLevelState = topLevelStateAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          operationalState = topLevelStateAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          subStates = subStatesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subStates", "sub_states", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three read leaves 0xFFFFFFF8. Example: only top_level_state gives 0xFFFFFFFE, so the
    // else path runs and set bits 1 and 2 make operationalState null and subStates empty.
    return if (mask0 == 0xFFFFFFF8.toInt()) {
      @Suppress("UNCHECKED_CAST")
      ExecutionStateResponse(
          topLevelState = topLevelState,
          operationalState = operationalState,
          subStates = subStates as List<SubStatesResponse>
      )
    } else {
      val localConstructor: Constructor<ExecutionStateResponse> = this.constructorRef ?: ExecutionStateResponse::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java, List::class.java, String::class.java, kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
      // null fills the rawResponse slot, whose bit 3 is still set so it defaults; the last null is
      // the marker argument.
      localConstructor.newInstance(
          topLevelState,
          operationalState,
          subStates,
          null,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ExecutionStateResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("top_level_state")
    topLevelStateAdapter.toJson(writer, value.topLevelState)
    writer.name("operational_state")
    topLevelStateAdapter.toJson(writer, value.operationalState)
    writer.name("sub_states")
    subStatesAdapter.toJson(writer, value.subStates)
    writer.endObject()
  }
}
