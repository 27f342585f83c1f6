/*
 * Converts TileMapResponse to and from JSON with Moshi, handing each of the three keys to a field
 * adapter built once per adapter instance. fromJson records in a bit mask which keys appeared,
 * then calls the plain constructor if all three did, or else the reflective Kotlin defaults
 * constructor so that missing fields get their declared defaults. toJson writes map, outline and
 * timestamp in that order, and rawResponse is neither read nor written.
 */
package cc.branerex.robartsdk2.retrofit.response.map

import cc.branerex.robartsdk2.retrofit.response.PointResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TileMapResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TileMapResponse>() {
  /**
   * The position of each name here is the index selectName returns, which the when branches below
   * rely on: 0 map, 1 outline, 2 timestamp.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("map", "outline", "timestamp")

  private val mapAdapter: JsonAdapter<TileRobotMapResponse?> =
      moshi.adapter(TileRobotMapResponse::class.java, emptySet(), "map")

  private val outlineAdapter: JsonAdapter<List<PointResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PointResponse::class.java), emptySet(), "outline")

  private val timestampAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "timestamp")

  @Volatile
  private var constructorCache: Constructor<TileMapResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(TileMapResponse)"

  override fun fromJson(reader: JsonReader): TileMapResponse {
    reader.beginObject()
    // All bits start set, and each key seen clears its bit (1 map, 2 outline, 4 timestamp); a bit
    // still set after parsing means that parameter takes its default.
    var mask0 = -1
    var map: TileRobotMapResponse? = null
    var outline: List<PointResponse>? = null
    var timestamp: Long? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped together with their values.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          map = mapAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          // An explicit JSON null for outline throws, while map and timestamp accept null.
          outline = outlineAdapter.fromJson(reader) ?: throw Util.unexpectedNull("outline",
              "outline", reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          timestamp = timestampAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
      }
    }
    reader.endObject()
    // -8 is 0xFFFFFFF8, with all three bits cleared, so every parameter has a parsed value.
    if (mask0 == -8) {
      return TileMapResponse(
          map = map,
          outline = outline as List<PointResponse>,
          timestamp = timestamp
      )
    } else {
      // Example: if only map is present, the mask is -2, so outline becomes an empty list and
      // timestamp null; bit 3 also stays set, which gives rawResponse its default.
      val localConstructor: Constructor<TileMapResponse>? = this.constructorCache
      val constructor = localConstructor ?: TileMapResponse::class.java.getDeclaredConstructor(
          TileRobotMapResponse::class.java, List::class.java, Long::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorCache = it
      }
      // The fourth argument is ignored because its mask bit is set, and the final null fills the
      // marker parameter.
      return constructor.newInstance(
          map,
          outline,
          timestamp,
          null,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TileMapResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("map")
    mapAdapter.toJson(writer, value_.map)
    writer.name("outline")
    outlineAdapter.toJson(writer, value_.outline)
    writer.name("timestamp")
    timestampAdapter.toJson(writer, value_.timestamp)
    writer.endObject()
  }
}
