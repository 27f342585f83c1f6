/*
 * Converts between JSON objects and RobotIdResponse with Moshi. fromJson reads keys in any order
 * and decodes the five string properties with one shared String adapter and devices with a
 * List<DeviceResponse> adapter. It clears one mask0 bit per property read and skips unknown keys.
 * With all six read it calls the primary constructor; otherwise it uses the reflective defaults
 * constructor held in constructorCache, so unread properties keep their defaults. toJson emits the
 * six properties under their JSON names and never writes rawResponse.
 */
package cc.branerex.robartsdk2.retrofit.response.robots

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RobotIdResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RobotIdResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
    "name",
    "unique_id",
    "camlas_unique_id",
    "model",
    "firmware",
    "devices",
  )

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
  /**
   * Built from a parameterized List type, so each array element is decoded by the adapter Moshi
   * provides for DeviceResponse.
   */
  private val nullableListOfDeviceResponseAdapter: JsonAdapter<List<DeviceResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, DeviceResponse::class.java), emptySet(), "devices")
  /**
   * Resolved once, on the first partial response; volatile makes the stored constructor visible
   * across threads.
   */
  @Volatile
  private var constructorCache: Constructor<RobotIdResponse>? = null

  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("RobotIdResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): RobotIdResponse? {
    reader.beginObject()
    var name: String? = null
    var uniqueId: String? = null
    var camlasUniqueId: String? = null
    var model: String? = null
    var firmware: String? = null
    var devices: List<DeviceResponse>? = null
    // All bits are set at the start; bits 0 to 5 clear in options order as name through devices
    // are read, even when the value is JSON null.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          uniqueId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          camlasUniqueId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          model = stringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          firmware = stringAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          devices = nullableListOfDeviceResponseAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects or arrays included, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Six cleared bits give 0xffffffc0; bit 6, for rawResponse, stays set.
    return if (mask0 == 0xffffffc0.toInt()) {
      RobotIdResponse(
        name = name,
        uniqueId = uniqueId,
        camlasUniqueId = camlasUniqueId,
        model = model,
        firmware = firmware,
        devices = devices
      )
    } else {
      // Not every property was read: use the synthetic defaults constructor with the mask.
      (constructorCache ?: RobotIdResponse::class.java.getDeclaredConstructor(String::class.java,
      String::class.java, String::class.java, String::class.java, String::class.java,
      List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      // Example: with only name and devices present, mask0 is 0xffffffde, so uniqueId,
      // camlasUniqueId, model, firmware and rawResponse fall back to defaults; the trailing null
      // fills the marker parameter.
      this.constructorCache = it }).newInstance(name, uniqueId, camlasUniqueId, model, firmware,
      devices, null, mask0 and 0xffffffff.toInt(), null)
    }
  }

  override fun toJson(writer: JsonWriter, value: RobotIdResponse?) {
    // Throws instead of writing null; callers that need null output wrap the adapter with
    // nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("unique_id")
    stringAdapter.toJson(writer, value.uniqueId)
    writer.name("camlas_unique_id")
    stringAdapter.toJson(writer, value.camlasUniqueId)
    writer.name("model")
    stringAdapter.toJson(writer, value.model)
    writer.name("firmware")
    stringAdapter.toJson(writer, value.firmware)
    writer.name("devices")
    nullableListOfDeviceResponseAdapter.toJson(writer, value.devices)
    writer.endObject()
  }
}
