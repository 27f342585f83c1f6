/*
 * Converts between JSON objects and RobPoseResponse with Moshi. fromJson walks the object's keys
 * and matches each against the options table. It decodes known values with the shared Int or Long
 * adapter, clears one bit of mask0 per property read and skips unknown keys. When every property
 * was read it calls the primary constructor directly. Otherwise it calls the Kotlin defaults
 * constructor through reflection, cached in constructorCache, so unread properties get their
 * declared defaults. toJson writes the five properties back under the same names.
 */
package cc.branerex.robartsdk2.retrofit.response.robots

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RobPoseResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RobPoseResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
    "map_id",
    "x1",
    "y1",
    "heading",
    "timestamp",
  )

  /**
   * One adapter serves all four Int properties; the boxed type is requested so the properties can
   * hold null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "mapId")
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "timestamp")
  /**
   * Looked up on the first partial object and then reused; volatile makes the stored value visible
   * to other threads, and concurrent first calls may each look it up.
   */
  @Volatile
  private var constructorCache: Constructor<RobPoseResponse>? = null

  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("RobPoseResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): RobPoseResponse? {
    reader.beginObject()
    var mapId: Int? = null
    var startX: Int? = null
    var startY: Int? = null
    var heading: Int? = null
    var timestamp: Long? = null
    // Starts with every bit set; bits 0 to 4 clear as map_id, x1, y1, heading and timestamp are
    // read, in options order.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          mapId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          startX = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          startY = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          heading = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          timestamp = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All five bits cleared gives 0xffffffe0; bit 5, for rawResponse, is never cleared.
    return if (mask0 == 0xffffffe0.toInt()) {
      RobPoseResponse(
        mapId = mapId,
        x1 = startX,
        y1 = startY,
        heading = heading,
        timestamp = timestamp
      )
    } else {
      // Not every property was read: use the synthetic defaults constructor with the mask.
      (constructorCache ?: RobPoseResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
      Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
      Long::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
      Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      // Example: with only map_id and x1 present, mask0 is 0xfffffffc, so y1, heading, timestamp
      // and rawResponse take their defaults.
      this.constructorCache = it }).newInstance(mapId, startX, startY, heading, timestamp, null,
      mask0 and 0xffffffff.toInt(), null)
    }
  }

  override fun toJson(writer: JsonWriter, value: RobPoseResponse?) {
    if (value == null) {
      // Null values are accepted only through a nullSafe wrapper around this adapter.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("map_id")
    nullableIntAdapter.toJson(writer, value.mapId)
    writer.name("x1")
    nullableIntAdapter.toJson(writer, value.x1)
    writer.name("y1")
    nullableIntAdapter.toJson(writer, value.y1)
    writer.name("heading")
    nullableIntAdapter.toJson(writer, value.heading)
    writer.name("timestamp")
    nullableLongAdapter.toJson(writer, value.timestamp)
    writer.endObject()
  }
}
