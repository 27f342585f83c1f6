/*
 * Converts RobotNotificationResponse to and from JSON with Moshi. fromJson matches each name
 * against one table, decodes it through a shared delegate adapter and records which fields
 * appeared in a bit mask. It then builds the object through the plain constructor or, when fields
 * are missing, through a cached reflective constructor that fills in defaults. toJson writes the
 * same seven names in the same order and leaves out rawResponse.
 */
package cc.branerex.robartsdk2.retrofit.response.robots

import cc.branerex.robartsdk2.datatypes.DatatypeUtils
import cc.branerex.robartsdk2.retrofit.response.DateTimeResponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class RobotNotificationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RobotNotificationResponse>() {
  /**
   * The index order here must match the when branches in fromJson, from 0 for id to 6 for areaId;
   * reordering one side only puts values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "type_id",
      "timestamp", "current_status", "map_id", "areaId")

  /**
   * This adapter is shared by id, type_id, map_id and areaId, so all four decode as nullable boxed
   * Int values.
   */
  private val integerAdapter: JsonAdapter<Int?> =
      DatatypeUtils.createAdapter(moshi, Int::class.javaObjectType, "id", "adapter(...)")

  private val stringAdapter: JsonAdapter<String?> =
      DatatypeUtils.createAdapter(moshi, String::class.java, "type", "adapter(...)")

  private val dateTimeAdapter: JsonAdapter<DateTimeResponse?> =
      DatatypeUtils.createAdapter(moshi, DateTimeResponse::class.java, "timestamp", "adapter(...)")

  /**
   * Volatile so other threads see the constructor once it is stored; two threads may still each
   * look it up, and the last store wins.
   */
  @Volatile
  private var constructor: Constructor<RobotNotificationResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RobotNotificationResponse)"

  override fun fromJson(reader: JsonReader): RobotNotificationResponse {
    var id: Int? = null
    var type: String? = null
    var typeId: Int? = null
    var timestamp: DateTimeResponse? = null
    var currentStatus: String? = null
    var mapId: Int? = null
    var areaId: Int? = null
    // Every bit starts set and each field read clears its own bit, so a bit still set means that
    // parameter takes its default; an explicit JSON null still clears the bit and is kept as null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = integerAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          type = stringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          typeId = integerAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          timestamp = dateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          currentStatus = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          mapId = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          areaId = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
      }
    }
    reader.endObject()
    // All seven JSON fields were read; only rawResponse keeps its default.
    if (mask0 == 0x7f.inv()) {
      return RobotNotificationResponse(
          id = id,
          type = type,
          typeId = typeId,
          timestamp = timestamp,
          currentStatus = currentStatus,
          mapId = mapId,
          areaId = areaId
      )
    } else {
      // Example: with only id and type present, bits 0 and 1 are cleared while bits 2 to 6 stay
      // set, so those five fields and rawResponse get their declared defaults.
      val localConstructor = this.constructor
      val localConstructorFinal: Constructor<RobotNotificationResponse> =
          localConstructor ?: RobotNotificationResponse::class.java.getDeclaredConstructor(
              Int::class.javaObjectType,
              String::class.java,
              Int::class.javaObjectType,
              DateTimeResponse::class.java,
              String::class.java,
              Int::class.javaObjectType,
              Int::class.javaObjectType,
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructor = it }
      // The arguments follow the parameter list above: null for rawResponse, then the mask
      // choosing which defaults apply, then null for the marker slot.
      return localConstructorFinal.newInstance(
          id, type, typeId, timestamp, currentStatus, mapId, areaId, null, mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RobotNotificationResponse?) {
    // A null value throws instead of being written as a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    integerAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("type_id")
    integerAdapter.toJson(writer, value_.typeId)
    writer.name("timestamp")
    dateTimeAdapter.toJson(writer, value_.timestamp)
    writer.name("current_status")
    stringAdapter.toJson(writer, value_.currentStatus)
    writer.name("map_id")
    integerAdapter.toJson(writer, value_.mapId)
    writer.name("areaId")
    integerAdapter.toJson(writer, value_.areaId)
    writer.endObject()
  }
}
