/*
 * Converts JSON objects to and from MapIdResponse, reading and writing only the "main_map_id" key.
 * fromJson keeps a bit mask of which constructor parameters were found in the JSON. If the key was
 * read, it calls the constructor directly. If the key was absent, it calls Kotlin's
 * default-argument constructor through reflection so the missing value takes its default. toJson
 * writes the one field back under the same name, and rawResponse is never read or written.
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
 * Generated moshi adapter class that can be used to serialize / deserialize a [MapIdResponse] to json.
 */
class MapIdResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MapIdResponse>() {
    /**
     * Position 0 in this list is what selectName returns for "main_map_id", so the order must
     * match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "main_map_id"
    )

    private val mainMapIdAdapter: JsonAdapter<Int?> = DatatypeUtils.createAdapter(
        moshi, Int::class.javaObjectType, "mainMapId", "adapter(...)"
    )

    override fun toString(): String = "GeneratedJsonAdapter(MapIdResponse)"

    @Volatile
    private var constructor: Constructor<MapIdResponse>? = null

    override fun fromJson(reader: JsonReader): MapIdResponse {
        var mainMapId: Int? = null
        reader.beginObject()
        // Bit 0 stands for mainMapId and bit 1 for rawResponse. A set bit means "use the default".
        // Starting at -1 marks every parameter as defaulted, and reading a key clears its bit.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    mainMapId = mainMapIdAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // After main_map_id is read, the mask is ~1 (only rawResponse's bit is left). The plain
        // constructor is then enough, and rawResponse falls back to its default.
        if (mask0 == 1.inv()) {
            return MapIdResponse(
                mainMapId = mainMapId
            )
        }
        // The synthetic constructor is looked up once and cached. Its extra Int takes the mask and
        // the marker slot is passed null. With mask -1, both parameters take their defaults.
        val constructor: Constructor<MapIdResponse> = this.constructor ?: MapIdResponse::class.java.getDeclaredConstructor(
            Int::class.javaObjectType, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructor = it }
        return constructor.newInstance(
            mainMapId, null, mask0, null
        )
    }

    override fun toJson(writer: JsonWriter, value: MapIdResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("main_map_id")
        mainMapIdAdapter.toJson(writer, value.mainMapId)
        writer.endObject()
    }
}
