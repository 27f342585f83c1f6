/*
 * Converts NodeResponse to and from a JSON object with a single "area_id" key. fromJson skips
 * unknown keys and uses a bit mask to record which constructor parameters were filled. That mask
 * decides between the plain constructor and a reflective default-argument one, which is looked up
 * once and cached. toJson writes the key back and leaves rawResponse out.
 */
package cc.branerex.robartsdk2.retrofit.response.map

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NodeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NodeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("area_id")

    private val areaIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "areaId")

    @Volatile
    private var constructorRef: Constructor<NodeResponse>? = null

    override fun fromJson(reader: JsonReader): NodeResponse {
        var areaId: Int? = null
        // Bit 0 stands for areaId and bit 1 for rawResponse; every bit starts set, meaning "use
        // the default".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    areaId = areaIdAdapter.fromJson(reader)
                    // A repeated key overwrites the earlier value; an explicit JSON null still
                    // clears the bit.
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // Every JSON property was read; only rawResponse keeps its default
        if (mask0 == -2) {
            return NodeResponse(
                areaId = areaId
            )
        } else {
            // Kotlin's default-argument constructor takes the mask and a marker; with mask -1
            // (area_id absent), both parameters take their null defaults.
            val localConstructor: Constructor<NodeResponse> = this.constructorRef ?:
                NodeResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(areaId, null, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: NodeResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("area_id")
        areaIdAdapter.toJson(writer, value.areaId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NodeResponse)"
    }
}
