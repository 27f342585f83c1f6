/*
 * Converts ScheduleDateResponse to and from JSON with Moshi, using a table of seven names, one
 * list adapter and one Int adapter shared by the six date and time parts. fromJson clears one mask
 * bit per field it reads. When all seven are present it calls the constructor directly; otherwise
 * it uses a cached reflective constructor that applies the defaults. toJson writes the seven names
 * in table order.
 */
package cc.branerex.robartsdk2.retrofit.response.schedule

import cc.branerex.robartsdk2.datatypes.DatatypeUtils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor


class ScheduleDateResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ScheduleDateResponse>() {
  /**
   * The index order must match the when branches below: 0 is days_of_week, 5 is min and 6 is sec.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("days_of_week", "year", "month",
      "day", "hour", "min", "sec")

  /**
   * Decodes days_of_week as a list of boxed Int values.
   */
  private val daysOfWeekAdapter: JsonAdapter<List<Int>> =
      DatatypeUtils.createAdapter(moshi, Types.newParameterizedType(MutableList::class.java,
          Int::class.javaObjectType), "daysOfWeek", "adapter(...)")

  private val integerAdapter: JsonAdapter<Int?> =
      DatatypeUtils.createAdapter(moshi, Int::class.javaObjectType, "year", "adapter(...)")

  /**
   * Volatile so a stored constructor is visible to other threads; concurrent first calls may each
   * look it up, which only repeats the work.
   */
  @Volatile
  private var constructor: Constructor<ScheduleDateResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ScheduleDateResponse)"

  override fun fromJson(reader: JsonReader): ScheduleDateResponse {
    var daysOfWeek: List<Int>? = null
    var year: Int? = null
    var month: Int? = null
    var day: Int? = null
    var hour: Int? = null
    var minute: Int? = null
    var second: Int? = null
    // All bits start set, and each name read clears its bit; bits still set at the end select
    // default values.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          daysOfWeek = daysOfWeekAdapter.fromJson(reader)
          // The key may be absent, which gives the default empty list, but an explicit null throws
          // here because the property is non-null.
          if (daysOfWeek == null) {
            throw Util.unexpectedNull("daysOfWeek", "days_of_week", reader)
          }
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          year = integerAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          month = integerAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          day = integerAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          hour = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          minute = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          second = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
      }
    }
    reader.endObject()
    // All seven JSON fields were read; only rawResponse keeps its default.
    if (mask0 == 0x7f.inv()) {
      return ScheduleDateResponse(
          daysOfWeek = daysOfWeek as List<Int>,
          year = year,
          month = month,
          day = day,
          hour = hour,
          minute = minute,
          second = second
      )
    } else {
      // Example: if only days_of_week and hour arrive, bits 0 and 4 are cleared, so year, month,
      // day, minute, second and rawResponse take their defaults.
      val localConstructor = this.constructor
      val localConstructorFinal: Constructor<ScheduleDateResponse> =
          localConstructor ?: ScheduleDateResponse::class.java.getDeclaredConstructor(
              List::class.java,
              Int::class.javaObjectType,
              Int::class.javaObjectType,
              Int::class.javaObjectType,
              Int::class.javaObjectType,
              Int::class.javaObjectType,
              Int::class.javaObjectType,
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructor = it }
      // rawResponse is passed as null, followed by the mask and a null marker argument.
      return localConstructorFinal.newInstance(
          daysOfWeek, year, month, day, hour, minute, second, null, mask0, null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ScheduleDateResponse?) {
    // A null value throws; the caller must wrap the adapter to write JSON nulls.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("days_of_week")
    daysOfWeekAdapter.toJson(writer, value_.daysOfWeek)
    writer.name("year")
    integerAdapter.toJson(writer, value_.year)
    writer.name("month")
    integerAdapter.toJson(writer, value_.month)
    writer.name("day")
    integerAdapter.toJson(writer, value_.day)
    writer.name("hour")
    integerAdapter.toJson(writer, value_.hour)
    writer.name("min")
    integerAdapter.toJson(writer, value_.minute)
    writer.name("sec")
    integerAdapter.toJson(writer, value_.second)
    writer.endObject()
  }
}
