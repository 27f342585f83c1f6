/*
 * Converts AreaStatisticResponse to and from a JSON object with five snake_case keys. fromJson
 * accepts the keys in any order, skips unknown ones and tracks in a bit mask which keys appeared.
 * It then builds the object through the primary constructor or, when keys are missing, through the
 * reflected default-argument constructor, which is cached. rawResponse is never read or written,
 * so a parsed object always has it null.
 */
package cc.branerex.robartsdk2.retrofit.response.statistics

import cc.branerex.robartsdk2.retrofit.response.DateTimeResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated JsonAdapter for [AreaStatisticResponse].
 */
class AreaStatisticResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AreaStatisticResponse>() {

    /**
     * selectName returns a key's position in this list, so this order must match branches 0 to 4
     * in fromJson; any other key yields -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("area_size", "cleaning_counter", "estimated_cleaning_time",
            "average_cleaning_time", "last_cleaned")
    /**
     * This one adapter serves all four Int fields.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "areaSize")
    private val lastCleanedAdapter: JsonAdapter<DateTimeResponse?> =
            moshi.adapter<DateTimeResponse?>(DateTimeResponse::class.java, emptySet(),
                    "lastCleaned")

    @Volatile
    private var constructorCache: Constructor<AreaStatisticResponse>? = null

    override fun fromJson(reader: JsonReader): AreaStatisticResponse {
        var areaSize: Int? = null
        var counter: Int? = null
        var estimatedCleaningTime: Int? = null
        var avgCleaningTime: Int? = null
        var lastCleaned: DateTimeResponse? = null
        // Starts with every bit set; reading the key at option n clears bit n, so a bit still set
        // means that parameter takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    areaSize = intAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    counter = intAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    estimatedCleaningTime = intAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    avgCleaningTime = intAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    lastCleaned = lastCleanedAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When all five keys are seen, bits 0 to 4 are cleared and mask0 equals 0x1f.inv(), which
        // is -32. For {"area_size": 12}, only bit 0 is cleared, mask0 is -2, and the else branch
        // runs.
        if (mask0 == 0x1f.inv()) {
            return AreaStatisticResponse(
                areaSize = areaSize,
                counter = counter,
                estimatedCleaningTime = estimatedCleaningTime,
                avgCleaningTime = avgCleaningTime,
                lastCleaned = lastCleaned
            )
        } else {
            // Looks up the constructor that takes the six properties, the mask and a marker;
            // storing it in constructorCache limits the reflection lookup to the first partial
            // object.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AreaStatisticResponse> =
                    this.constructorCache ?:
                    AreaStatisticResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaObjectType, DateTimeResponse::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorCache = it
                }
            // Bit 0x20 for rawResponse stays set, so its default replaces the null passed here;
            // the last null fills the marker parameter.
            return localConstructor.newInstance(
                areaSize,
                counter,
                estimatedCleaningTime,
                avgCleaningTime,
                lastCleaned,
                null,
                mask0,
                null
            )
        }
    }

    /**
     * Throws rather than writing a JSON null; callers that need null output must wrap the adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: AreaStatisticResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("area_size")
        intAdapter.toJson(writer, value_.areaSize)
        writer.name("cleaning_counter")
        intAdapter.toJson(writer, value_.counter)
        writer.name("estimated_cleaning_time")
        intAdapter.toJson(writer, value_.estimatedCleaningTime)
        writer.name("average_cleaning_time")
        intAdapter.toJson(writer, value_.avgCleaningTime)
        writer.name("last_cleaned")
        lastCleanedAdapter.toJson(writer, value_.lastCleaned)
        writer.endObject()
    }

    /**
     * Capacity 43 is the exact length: a 21-character prefix, the 21-character class name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("AreaStatisticResponse").append(')')
    }
}
