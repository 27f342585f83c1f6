/*
 * Converts StatisticsResponse to and from a JSON object with four snake_case keys for the totals.
 * fromJson reads keys in any order, skips unknown ones and clears one mask bit per key found. A
 * full set goes straight to the primary constructor; otherwise the cached default-argument
 * constructor fills the gaps with null. toJson writes the four keys in a fixed order and omits
 * rawResponse.
 */
package cc.branerex.robartsdk2.retrofit.response.statistics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated JsonAdapter for [StatisticsResponse].
 */
class StatisticsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StatisticsResponse>() {

    /**
     * The index selectName returns for a key is its position here, and it must line up with
     * branches 0 to 3 below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("total_distance_driven", "total_cleaning_time",
            "total_area_cleaned", "total_number_of_cleaning_runs")
    /**
     * A single Int adapter is reused for every field.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "totalDistanceDriven")

    @Volatile
    private var constructorCache: Constructor<StatisticsResponse>? = null

    override fun fromJson(reader: JsonReader): StatisticsResponse {
        var totalDistanceDriven: Int? = null
        var totalCleaningTime: Int? = null
        var totalAreaCleaned: Int? = null
        var totalNumberOfCleaningRuns: Int? = null
        // All bits start set; a set bit tells the default constructor to use that parameter's
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    totalDistanceDriven = intAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    totalCleaningTime = intAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    totalAreaCleaned = intAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    totalNumberOfCleaningRuns = intAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all four keys read, bits 0 to 3 are cleared, giving 0xf.inv() = -16. For
        // {"total_cleaning_time": 5}, mask0 is -3, so the reflection path runs.
        if (mask0 == 0xf.inv()) {
            return StatisticsResponse(
                totalDistanceDriven = totalDistanceDriven,
                totalCleaningTime = totalCleaningTime,
                totalAreaCleaned = totalAreaCleaned,
                totalNumberOfCleaningRuns = totalNumberOfCleaningRuns
            )
        } else {
            // Matches the four Ints, rawResponse, the mask and the marker; it is cached after the
            // first lookup.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<StatisticsResponse> =
                    this.constructorCache ?:
                    StatisticsResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            // rawResponse's bit 0x10 is still set, so its default applies; the trailing null is
            // the marker.
            return localConstructor.newInstance(
                totalDistanceDriven,
                totalCleaningTime,
                totalAreaCleaned,
                totalNumberOfCleaningRuns,
                null,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: StatisticsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total_distance_driven")
        intAdapter.toJson(writer, value_.totalDistanceDriven)
        writer.name("total_cleaning_time")
        intAdapter.toJson(writer, value_.totalCleaningTime)
        writer.name("total_area_cleaned")
        intAdapter.toJson(writer, value_.totalAreaCleaned)
        writer.name("total_number_of_cleaning_runs")
        intAdapter.toJson(writer, value_.totalNumberOfCleaningRuns)
        writer.endObject()
    }

    /**
     * Capacity 40 is the exact length: 21 prefix characters, 18 of the class name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("StatisticsResponse").append(')')
    }
}
