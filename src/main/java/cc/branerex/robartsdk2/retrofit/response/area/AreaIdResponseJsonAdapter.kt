/*
 * Converts between JSON with a single area_id key and AreaIdResponse through a nullable-int
 * adapter, and never reads or writes rawResponse. fromJson tracks in one mask bit whether area_id
 * appeared and uses that bit to choose between the plain constructor and the reflective defaults
 * constructor.
 */
package cc.branerex.robartsdk2.retrofit.response.area

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AreaIdResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AreaIdResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("area_id")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "areaId")

    // Cached synthetic constructor taking the defaults bit mask, used when the field was absent
    @Volatile
    private var constructorRef: Constructor<AreaIdResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AreaIdResponse)"

    override fun fromJson(reader: JsonReader): AreaIdResponse {
        var mask0 = -1
        reader.beginObject()
        var areaId: Int? = null

        while (reader.hasNext()) {
            val index = reader.selectName(options)

            if (index != -1) {
                if (index == 0) {
                    areaId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // -2 means area_id was read, so the one-argument call leaves rawResponse at its default.
        // Without area_id, mask0 stays -1 and the reflective path runs with bit 0 set, so areaId
        // also takes its default.
        if (mask0 == -2) {
            return AreaIdResponse(areaId)
        }
        // The parameters are areaId, rawResponse, the int mask and the marker. Bit 1 is never
        // cleared, so the null passed for rawResponse is replaced by its default.
        val localConstructor: Constructor<AreaIdResponse> = this.constructorRef
            ?: AreaIdResponse::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(areaId, null, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: AreaIdResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("area_id")
        nullableIntAdapter.toJson(writer, value.areaId)
        writer.endObject()
    }
}
