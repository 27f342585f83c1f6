/*
 * Converts JSON objects to and from MapStatusResponse, which has two integer ids: the operation
 * map and the active map. fromJson reads both keys into locals and tracks in a mask which ones
 * appeared. It then builds the object directly or through the cached default-argument constructor.
 * toJson writes both ids under their JSON names.
 */
package cc.branerex.robartsdk2.retrofit.response.map

import cc.branerex.robartsdk2.datatypes.DatatypeUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated moshi adapter class that can be used to serialize / deserialize a [MapStatusResponse] to json.
 */
class MapStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MapStatusResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "operation_map_id", "active_map_id"
    )

    /**
     * One Int? adapter serves both operation_map_id and active_map_id, since both fields have the
     * same type.
     */
    private val operationMapIdAdapter: JsonAdapter<Int?> = DatatypeUtils.createAdapter(
        moshi, Int::class.javaObjectType, "operationMapId", "adapter(...)"
    )

    override fun toString(): String = "GeneratedJsonAdapter(MapStatusResponse)"

    @Volatile
    private var constructor: Constructor<MapStatusResponse>? = null

    override fun fromJson(reader: JsonReader): MapStatusResponse {
        var operationMapId: Int? = null
        var activeMapId: Int? = null
        reader.beginObject()
        // Bit 0 stands for operationMapId, bit 1 for activeMapId and bit 2 for rawResponse.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    operationMapId = operationMapIdAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    activeMapId = operationMapIdAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // ~3 means both ids were read. If either is missing, for example only active_map_id gives
        // -1 and ~2 = -3, the reflective constructor is used so the absent id gets its default.
        if (mask0 == 3.inv()) {
            return MapStatusResponse(
                operationMapId = operationMapId,
                activeMapId = activeMapId
            )
        }
        // The constructor is resolved on the first incomplete response and reused afterwards.
        // Arguments are the two ids, rawResponse, the mask and the marker, in that order.
        val constructor: Constructor<MapStatusResponse> = this.constructor ?: MapStatusResponse::class.java.getDeclaredConstructor(
            Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructor = it }
        return constructor.newInstance(
            operationMapId, activeMapId, null, mask0, null
        )
    }

    /**
     * Both keys are always emitted, and the shared Int adapter handles each value.
     */
    override fun toJson(writer: JsonWriter, value: MapStatusResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("operation_map_id")
        operationMapIdAdapter.toJson(writer, value.operationMapId)
        writer.name("active_map_id")
        operationMapIdAdapter.toJson(writer, value.activeMapId)
        writer.endObject()
    }
}
