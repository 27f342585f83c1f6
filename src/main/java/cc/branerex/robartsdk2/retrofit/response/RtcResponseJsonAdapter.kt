/*
 * Converts RtcResponse to and from JSON across seven keys: the six clock parts plus rawResponse.
 * fromJson clears mask bit 1 shl index for each key found. It then takes either the direct
 * constructor when all seven keys appeared or the cached defaults constructor otherwise. toJson
 * writes every key in the same order as the options list.
 */
package cc.branerex.robartsdk2.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RtcResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RtcResponse>() {
    /**
     * The position of each name sets both its when branch and its mask bit, for example "minute"
     * at index 4 uses bit 0x10.
     */
    private val options = JsonReader.Options.of("year", "month", "day", "hour", "minute", "second", "rawResponse")

    /**
     * The boxed Int type lets a JSON null come back as null rather than failing, and this one
     * adapter serves all six clock fields.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, setOf(), "year")

    private val rawResponseAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf(), "rawResponse")

    /**
     * Caches the reflected constructor after its first use; the volatile field makes the cached
     * value visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<RtcResponse>? = null

    override fun fromJson(reader: JsonReader): RtcResponse {
        var year: Int? = null
        var month: Int? = null
        var day: Int? = null
        var hour: Int? = null
        var minute: Int? = null
        var second: Int? = null
        var rawResponse: String? = null
        // A bit stays set for every property missing from the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so a key that is present but
                    // null stays null rather than taking the default.
                    year = integerAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    month = integerAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    day = integerAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    hour = integerAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    minute = integerAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    second = integerAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    rawResponse = rawResponseAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -128 means all seven low bits are cleared; if rawResponse is the only missing key, the
        // mask is -1 & ~0x3F = -64 and the reflective path fills rawResponse with its default.
        if (mask == -128) {
            return RtcResponse(year, month, day, hour, minute, second, rawResponse)
        }

        // Let the constructor's default values fill in the missing properties
        val localConstructor = constructorRef ?: RtcResponse::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The argument order follows the getDeclaredConstructor parameter list above: seven
        // values, then the mask, then null for the marker.
        return localConstructor.newInstance(year, month, day, hour, minute, second, rawResponse, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: RtcResponse?) {
        if (value == null) {
            // A null value throws here instead of writing a JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("year")
        integerAdapter.toJson(writer, value.year)
        writer.name("month")
        integerAdapter.toJson(writer, value.month)
        writer.name("day")
        integerAdapter.toJson(writer, value.day)
        writer.name("hour")
        integerAdapter.toJson(writer, value.hour)
        writer.name("minute")
        integerAdapter.toJson(writer, value.minute)
        writer.name("second")
        integerAdapter.toJson(writer, value.second)
        writer.name("rawResponse")
        rawResponseAdapter.toJson(writer, value.rawResponse)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RtcResponse)"
}
