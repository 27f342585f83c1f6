/*
 * Converts between JSON objects and CleaningGridMapResponse with Moshi, mapping keys such as
 * map_id and size_x to properties. fromJson reads keys in any order, skips unknown ones and
 * records in a bitmask which of the nine known keys appeared. When all nine appeared it calls the
 * primary constructor directly; otherwise it reflectively calls the Kotlin defaults constructor so
 * missing properties get their declared defaults. That constructor is looked up once and kept in
 * constructorCache, and toJson writes every property back under its key in a fixed order.
 */
package cc.branerex.robartsdk2.retrofit.response.map

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CleaningGridMapResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CleaningGridMapResponse>() {
  /**
   * Index order here matches the when branches in fromJson and the bit numbers in the mask, from
   * map_id at index and bit 0 to rawResponse at index and bit 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("map_id",
      "lower_left_x", "lower_left_y", "size_x", "size_y", "resolution", "cleaned",
      "timestamp", "rawResponse")

  /**
   * One nullable Int adapter serves all six integer keys.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "mapId")

  private val cleanedAdapter: JsonAdapter<List<Int>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, Int::class.javaObjectType), emptySet(),
      "cleaned")

  private val timestampAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "timestamp")

  private val rawResponseAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "rawResponse")

  /**
   * Volatile so a constructor found on one thread is seen by others; concurrent first calls may
   * each look it up, which only repeats the work.
   */
  @Volatile
  private var constructorCache: Constructor<CleaningGridMapResponse>? = null

  override fun fromJson(reader: JsonReader): CleaningGridMapResponse {
    reader.beginObject()

    var mapId: Int? = null
    var lowerLeftX: Int? = null
    var lowerLeftY: Int? = null
    var sizeX: Int? = null
    var sizeY: Int? = null
    var resolution: Int? = null
    var cleaned: List<Int>? = null
    var timestamp: Long? = null
    var rawResponse: String? = null
    // Starts with every bit set; each recognised key clears its own bit, so a bit still set
    // afterwards marks a parameter that should take its default.
    var mask: Int = -1
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options; its name and value are skipped, so extra
      // fields don't fail parsing.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          mapId = intAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          lowerLeftX = intAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          lowerLeftY = intAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          sizeX = intAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          sizeY = intAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          resolution = intAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          // A JSON null for cleaned throws a JsonDataException instead of being stored, unlike
          // every other key here.
          cleaned = cleanedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cleaned", "cleaned",
            reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          timestamp = timestampAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          rawResponse = rawResponseAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
      }
    }
    reader.endObject()
    // Equal only when bits 0 to 8 are all cleared, meaning every key was present. With only map_id
    // and cleaned the mask is 0xffffffbe, so the reflective path runs and the other seven
    // parameters take their defaults.
    return if (mask == 0xfffffe00.toInt()) {
      CleaningGridMapResponse(
          mapId = mapId,
          lowerLeftX = lowerLeftX,
          lowerLeftY = lowerLeftY,
          sizeX = sizeX,
          sizeY = sizeY,
          resolution = resolution,
          cleaned = cleaned as List<Int>,
          timestamp = timestamp,
          rawResponse = rawResponse
      )
    } else {
      @Suppress("UNCHECKED_CAST") 
      val localConstructor: Constructor<CleaningGridMapResponse> = this.constructorCache ?: 
          CleaningGridMapResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, MutableList::class.java,
          Long::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorCache = it
      }
      // The mask and a null marker fill the two trailing synthetic parameters; values passed for
      // parameters whose bit is still set are replaced by defaults.
      localConstructor.newInstance(mapId, lowerLeftX, lowerLeftY, sizeX, sizeY, resolution,
          cleaned, timestamp, rawResponse, mask, null)
    }
  }

  override fun toJson(
    writer: JsonWriter,
    value: CleaningGridMapResponse?
  ) {
    // Null is rejected; callers that need null output wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("map_id")
    intAdapter.toJson(writer, value.mapId)
    writer.name("lower_left_x")
    intAdapter.toJson(writer, value.lowerLeftX)
    writer.name("lower_left_y")
    intAdapter.toJson(writer, value.lowerLeftY)
    writer.name("size_x")
    intAdapter.toJson(writer, value.sizeX)
    writer.name("size_y")
    intAdapter.toJson(writer, value.sizeY)
    writer.name("resolution")
    intAdapter.toJson(writer, value.resolution)
    writer.name("cleaned")
    cleanedAdapter.toJson(writer, value.cleaned)
    writer.name("timestamp")
    timestampAdapter.toJson(writer, value.timestamp)
    writer.name("rawResponse")
    rawResponseAdapter.toJson(writer, value.rawResponse)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CleaningGridMapResponse").append(')') }
}
