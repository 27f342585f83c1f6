/*
 * Converts BaseMapResponse to and from JSON with Moshi, handing each property to an adapter for
 * its type that is built once when this adapter is created. While reading, a bit mask records
 * which of the four names appeared. When all four appear, the regular constructor is used.
 * Otherwise a cached synthetic constructor fills the missing ones with their Kotlin defaults.
 */
package cc.branerex.robartsdk2.retrofit.response.map

import cc.branerex.robartsdk2.datatypes.DatatypeUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BaseMapResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BaseMapResponse>() {
  /**
   * The order of these names gives the indexes 0 to 3 that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("map_id",
      "docking_pose", "lines", "timestamp")

  private val intAdapter: JsonAdapter<Int?> = DatatypeUtils.createAdapter(moshi, Int::class.javaObjectType, "mapId", "adapter(...)")

  private val dockingPoseAdapter: JsonAdapter<DockingPoseResponse?> = DatatypeUtils.createAdapter(moshi, DockingPoseResponse::class.java, "dockingPose", "adapter(...)")

  private val linesAdapter: JsonAdapter<List<LineResponse>> = DatatypeUtils.createAdapter(moshi, Types.newParameterizedType(List::class.java,
      LineResponse::class.java), "lines", "adapter(...)")

  private val longAdapter: JsonAdapter<Long?> = DatatypeUtils.createAdapter(moshi, Long::class.javaObjectType, "timestamp", "adapter(...)")

  // cached synthetic constructor used when some properties are missing from the JSON
  @Volatile
  private var constructorRef: Constructor<BaseMapResponse>? = null

  override fun fromJson(reader: JsonReader): BaseMapResponse {
    var mapId: Int? = null
    var dockingPose: DockingPoseResponse? = null
    var lines: List<LineResponse>? = null
    var timestamp: Long? = null
    reader.beginObject()
    // Starts with every bit set; bits 0 to 3 stand for mapId, dockingPose, lines and timestamp,
    // and each is cleared once its name is read.
    var mask0 = -1
    loop@ while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown name is dropped together with its value, so extra fields in the reply are
          // ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          mapId = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          dockingPose = dockingPoseAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // An explicit JSON null for lines throws because the property is non-null; a missing
          // lines key instead falls back to the empty-list default.
          lines = linesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lines", "lines", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          timestamp = longAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // all four JSON properties were present, so the regular constructor can be used
    return if (mask0 == 0xfffffff0.toInt()) {
      // Reached only when all four bits are cleared, so lines was read and cannot be null here.
      @Suppress("UNCHECKED_CAST")
      BaseMapResponse(
          mapId = mapId,
          dockingPose = dockingPose,
          lines = lines as List<LineResponse>,
          timestamp = timestamp
      )
    } else {
      // The constructor is looked up once and reused; its parameters are the five properties, then
      // the int mask, then the marker type.
      val localConstructor: Constructor<BaseMapResponse> = this.constructorRef
          ?: BaseMapResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              DockingPoseResponse::class.java, List::class.java, Long::class.javaObjectType,
              String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set bits select defaults. For example, with only map_id and lines present the mask is
      // 0xfffffffa, so dockingPose and timestamp become null, and bit 4 stays set so rawResponse
      // keeps its default.
      localConstructor.newInstance(
          mapId,
          dockingPose,
          lines,
          timestamp,
          null,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: BaseMapResponse?) {
    // A null value cannot be written directly; nullSafe() must wrap this adapter for that.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four names are always written, whatever their values; rawResponse is never written.
    writer.beginObject()
    writer.name("map_id")
    intAdapter.toJson(writer, value.mapId)
    writer.name("docking_pose")
    dockingPoseAdapter.toJson(writer, value.dockingPose)
    writer.name("lines")
    linesAdapter.toJson(writer, value.lines)
    writer.name("timestamp")
    longAdapter.toJson(writer, value.timestamp)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(BaseMapResponse)"
}
