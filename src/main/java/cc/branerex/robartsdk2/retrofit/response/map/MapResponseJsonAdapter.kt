/*
 * Converts JSON objects to and from MapResponse using four keys: map id, metadata, permanent flag
 * and nested statistics. fromJson matches each key through options, decodes it with that field's
 * adapter and clears the field's bit in a mask. After the object ends, the mask decides between
 * the plain constructor, used when all four keys appeared, and the reflective default-argument
 * constructor. toJson writes the four fields in the same order, skipping rawResponse.
 */
package cc.branerex.robartsdk2.retrofit.response.map

import cc.branerex.robartsdk2.datatypes.DatatypeUtils
import cc.branerex.robartsdk2.retrofit.response.statistics.AreaStatisticResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated moshi adapter class that can be used to serialize / deserialize a [MapResponse] to json.
 */
class MapResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MapResponse>() {

    /**
     * Index order here fixes the cases 0 to 3 in fromJson and the mask bits 1, 2, 4 and 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "map_id", "map_meta_data", "permanent_flag", "statistics"
    )

    private val mapIdAdapter: JsonAdapter<Int?> = DatatypeUtils.createAdapter(
        moshi, Int::class.javaObjectType, "mapId", "adapter(...)"
    )
    private val mapMetaDataAdapter: JsonAdapter<String?> = DatatypeUtils.createAdapter(
        moshi, String::class.java, "mapMetaData", "adapter(...)"
    )
    private val permanentFlagAdapter: JsonAdapter<Boolean?> = DatatypeUtils.createAdapter(
        moshi, Boolean::class.javaObjectType, "permanentFlag", "adapter(...)"
    )
    /**
     * Nested statistics objects are decoded by the adapter that Moshi supplies for
     * AreaStatisticResponse.
     */
    private val statisticsAdapter: JsonAdapter<AreaStatisticResponse?> = DatatypeUtils.createAdapter(
        moshi, AreaStatisticResponse::class.java, "statistics", "adapter(...)"
    )

    override fun toString(): String = "GeneratedJsonAdapter(MapResponse)"

    @Volatile
    private var constructor: Constructor<MapResponse>? = null

    override fun fromJson(reader: JsonReader): MapResponse {
        reader.beginObject()

        var mapId: Int? = null
        var mapMetaData: String? = null
        var permanentFlag: Boolean? = null
        var statistics: AreaStatisticResponse? = null

        // Bits 0 to 3 belong to the four JSON fields and bit 4 to rawResponse. Reading a key
        // clears its bit, even when the JSON value is null.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    mapId = mapIdAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    mapMetaData = mapMetaDataAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    permanentFlag = permanentFlagAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    statistics = statisticsAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // ~15 means all four field bits were cleared, leaving only rawResponse's bit set. For
        // example, JSON with only map_id and statistics gives -1 and ~1 and ~8 = -10, not -16, so
        // the reflective path below is taken.
        if (mask == 15.inv()) {
            return MapResponse(
                mapId = mapId,
                mapMetaData = mapMetaData,
                permanentFlag = permanentFlag,
                statistics = statistics
            )
        }

        // The parameter types must match the data class's synthetic constructor exactly: five
        // properties, then the Int mask, then the marker. If the class changes, this list must
        // change too.
        val constructor = this.constructor ?: MapResponse::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            String::class.java,
            Boolean::class.javaObjectType,
            AreaStatisticResponse::class.java,
            String::class.java,
            kotlin.Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructor = it }
        // Slot 4 is rawResponse, left null so its default applies. Slot 5 carries the mask, and
        // slot 6 is the unused marker. In the -10 example, bits 1, 2 and 4 stay set, so
        // mapMetaData, permanentFlag and rawResponse take their defaults.
        val array = arrayOfNulls<Any>(7)
        array[0] = mapId
        array[1] = mapMetaData
        array[2] = permanentFlag
        array[3] = statistics
        array[4] = null
        array[5] = mask
        array[6] = null
        return constructor.newInstance(*array)
    }

    /**
     * A null value is rejected here rather than written as a JSON null, so callers that need nulls
     * must wrap this adapter.
     */
    override fun toJson(writer: JsonWriter, value: MapResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("map_id")
        mapIdAdapter.toJson(writer, value.mapId)

        writer.name("map_meta_data")
        mapMetaDataAdapter.toJson(writer, value.mapMetaData)

        writer.name("permanent_flag")
        permanentFlagAdapter.toJson(writer, value.permanentFlag)

        writer.name("statistics")
        statisticsAdapter.toJson(writer, value.statistics)

        writer.endObject()
    }
}
