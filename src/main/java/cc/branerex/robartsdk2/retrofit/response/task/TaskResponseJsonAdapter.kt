/*
 * Converts TaskResponse to and from JSON with Moshi. Reading walks the object's keys and hands
 * each known key to the int, string or string-list adapter. It also records in a bit mask which of
 * the seven fields appeared, and that mask picks between the plain constructor and a reflective
 * defaults constructor. Writing emits all seven keys in a fixed order and leaves rawResponse out.
 */
package cc.branerex.robartsdk2.retrofit.response.task

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TaskResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TaskResponse>() {
    /**
     * Key order fixes the indexes that selectName returns, so it must match the branches in
     * fromJson.
     */
    private val readerOptions =
            JsonReader.Options.of("cleaning_mode", "cleaning_parameter_set", "pump_volume", "map_id", "parameter1", "parameter2", "parameters")

    private val integerAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, setOf(), "mode")

    private val stringAdapter = moshi.adapter<String?>(String::class.java, setOf(), "pumpVolumeSetting")

    private val listOfStringAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "parameters"
    )

    /**
     * Cached after the first lookup so later partial objects skip the reflective search, and
     * volatile makes the stored reference visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<TaskResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TaskResponse)"

    override fun fromJson(reader: JsonReader): TaskResponse {
        var mode = null as Int?
        var cleaningParameterSet = null as Int?
        var pumpVolumeSetting = null as String?
        var mapId = null as Int?
        var parameter1 = null as String?
        var parameter2 = null as String?
        var parameters = null as List<String>?
        var mask = -1
        // Mask starts with all bits set, and each field found clears its own bit: bit 0 for
        // cleaning_mode up to bit 6 for parameters.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(readerOptions)) {
                -1 -> {
                    // Unknown keys are dropped, name and value both, so extra fields in the body
                    // don't stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    mode = integerAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    cleaningParameterSet = integerAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    pumpVolumeSetting = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    mapId = integerAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    parameter1 = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    parameter2 = stringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    // Unlike the other fields, an explicit JSON null here throws instead of being
                    // kept, because the property is a non-null list.
                    parameters =
                            listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parameters", "parameters", reader)
                    mask = mask and 64.inv()
                }
            }
        }
        reader.endObject()
        // -128 has only bits 7 and up set, meaning all seven fields appeared. With only
        // cleaning_mode and map_id, the mask is -1 with bits 1 and 8 cleared, which is -10, so
        // parsing takes the other path.
        return if (mask == -128) {
            TaskResponse(mode, cleaningParameterSet, pumpVolumeSetting, mapId, parameter1, parameter2, parameters as List<String>)
        } else {
            // The defaults constructor takes the seven fields, rawResponse, the mask and a marker.
            // Each set bit makes it use the default, so missing fields get null or an empty list,
            // and rawResponse, whose bit 7 stays set, keeps its default.
            val localConstructor: Constructor<TaskResponse> =
                constructorRef ?: TaskResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, Int::class.javaObjectType, String::class.java, String::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also {
                        constructorRef =
                                it
                    }
            localConstructor.newInstance(
                mode,
                cleaningParameterSet,
                pumpVolumeSetting,
                mapId,
                parameter1,
                parameter2, parameters, null, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: TaskResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null fields go to the writer, which drops or writes them according to its serializeNulls
        // setting.
        writer.name("cleaning_mode")
        integerAdapter.toJson(writer, value.mode)
        writer.name("cleaning_parameter_set")
        integerAdapter.toJson(writer, value.cleaningParameterSet)
        writer.name("pump_volume")
        stringAdapter.toJson(writer, value.pumpVolumeSetting)
        writer.name("map_id")
        integerAdapter.toJson(writer, value.mapId)
        writer.name("parameter1")
        stringAdapter.toJson(writer, value.parameter1)
        writer.name("parameter2")
        stringAdapter.toJson(writer, value.parameter2)
        writer.name("parameters")
        listOfStringAdapter.toJson(writer, value.parameters)
        writer.endObject()
    }
}
