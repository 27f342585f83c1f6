/*
 * Converts TileRobotMapResponse to and from JSON with Moshi, giving each of the six keys,
 * rawResponse included, its own field adapter created once per adapter instance. fromJson walks
 * the object, stores each recognised value and clears that key's bit in a mask. When the object
 * ends, the mask picks either the plain constructor or the reflective Kotlin defaults constructor,
 * which fills in declared defaults for keys that never appeared. toJson writes all six keys in
 * declaration order.
 */
package cc.branerex.robartsdk2.retrofit.response.map

import cc.branerex.robartsdk2.retrofit.response.area.AreaIdResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TileRobotMapResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TileRobotMapResponse>() {
  /**
   * The position of each name here is the index selectName returns, which the when branches below
   * rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("map_id", "areas", "lines", "docking_pose",
      "suggested_orientation", "rawResponse")

  private val mapIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "mapId")

  private val areaIdsAdapter: JsonAdapter<List<AreaIdResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AreaIdResponse::class.java), emptySet(), "areaIds")

  private val linesAdapter: JsonAdapter<List<LineResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LineResponse::class.java), emptySet(), "lines")

  private val dockingPoseAdapter: JsonAdapter<DockingPoseResponse?> =
      moshi.adapter(DockingPoseResponse::class.java, emptySet(), "dockingPoseResponse")

  private val orientationAdapter: JsonAdapter<OrientationResponse?> =
      moshi.adapter(OrientationResponse::class.java, emptySet(), "orientationResponse")

  private val rawResponseAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "rawResponse")

  @Volatile
  private var constructorCache: Constructor<TileRobotMapResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(TileRobotMapResponse)"

  override fun fromJson(reader: JsonReader): TileRobotMapResponse {
    reader.beginObject()
    // Bits 0x1 through 0x20 stand for map_id, areas, lines, docking_pose, suggested_orientation
    // and rawResponse; a bit still set after parsing selects that parameter's default.
    var mask0 = -1
    var mapId: Int? = null
    var areaIds: List<AreaIdResponse>? = null
    var lines: List<LineResponse>? = null
    var dockingPoseResponse: DockingPoseResponse? = null
    var orientationResponse: OrientationResponse? = null
    var rawResponse: String? = null
    // A key repeated in the JSON overwrites the earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          mapId = mapIdAdapter.fromJson(reader)
          mask0 = mask0 and (0x1.inv())
        }
        1 -> {
          // A JSON null for areas or lines throws, because those properties are non-null lists.
          areaIds = areaIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("areaIds",
              "areas", reader)
          mask0 = mask0 and (0x2.inv())
        }
        2 -> {
          lines = linesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lines", "lines",
              reader)
          mask0 = mask0 and (0x4.inv())
        }
        3 -> {
          dockingPoseResponse = dockingPoseAdapter.fromJson(reader)
          mask0 = mask0 and (0x8.inv())
        }
        4 -> {
          orientationResponse = orientationAdapter.fromJson(reader)
          mask0 = mask0 and (0x10.inv())
        }
        5 -> {
          rawResponse = rawResponseAdapter.fromJson(reader)
          mask0 = mask0 and (0x20.inv())
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFC0 equals -64, the mask with all six low bits cleared, which is reached only when
    // every key appeared; the casts hold because the list bits are cleared only after a non-null
    // assignment.
    if (mask0 == 0xFFFFFFC0.toInt()) {
      return TileRobotMapResponse(
          mapId,
          areaIds as List<AreaIdResponse>,
          lines as List<LineResponse>,
          dockingPoseResponse,
          orientationResponse,
          rawResponse
      )
    } else {
      // Example: JSON with only map_id and lines leaves the mask at 0xFFFFFFFA, so areaIds becomes
      // an empty list and the docking pose, orientation and rawResponse take null.
      val localConstructor: Constructor<TileRobotMapResponse>? = this.constructorCache
      val constructor = localConstructor ?: TileRobotMapResponse::class.java.getDeclaredConstructor(
          Int::class.javaObjectType, List::class.java, List::class.java,
          DockingPoseResponse::class.java, OrientationResponse::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorCache = it
      }
      // The trailing null fills the marker parameter that marks this as the defaults constructor.
      return constructor.newInstance(
          mapId,
          areaIds,
          lines,
          dockingPoseResponse,
          orientationResponse,
          rawResponse,
          mask0,
          null
      )
    }
  }

  /**
   * Null property values are passed on to the field adapters; only a null value_ itself throws.
   */
  override fun toJson(writer: JsonWriter, value_: TileRobotMapResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("map_id")
    mapIdAdapter.toJson(writer, value_.mapId)
    writer.name("areas")
    areaIdsAdapter.toJson(writer, value_.areaIds)
    writer.name("lines")
    linesAdapter.toJson(writer, value_.lines)
    writer.name("docking_pose")
    dockingPoseAdapter.toJson(writer, value_.dockingPoseResponse)
    writer.name("suggested_orientation")
    orientationAdapter.toJson(writer, value_.orientationResponse)
    writer.name("rawResponse")
    rawResponseAdapter.toJson(writer, value_.rawResponse)
    writer.endObject()
  }
}
