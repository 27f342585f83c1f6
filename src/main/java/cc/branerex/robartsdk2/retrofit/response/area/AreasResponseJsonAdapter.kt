/*
 * Converts an AreasResponse between JSON and objects. map_id goes through a nullable Int adapter,
 * and areas goes through a list adapter that reads each element as an AreaResponse. As in the
 * single-area adapter, a bitmask records which keys appeared and chooses between the plain
 * constructor and a cached reflective call that fills in defaults.
 */
package cc.branerex.robartsdk2.retrofit.response.area

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class AreasResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AreasResponse>() {
    /**
     * Indices 0 and 1 map to mask bits 0x1 and 0x2; rawResponse has no key here, so its bit 0x4
     * always stays set.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("map_id", "areas")

    private val mapIdAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "mapId")
    private val areaResponseListAdapter: JsonAdapter<List<AreaResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AreaResponse::class.java),
            emptySet(),
            "areaResponseList",
        )

    @Volatile
    private var constructorRef: Constructor<AreasResponse>? = null

    override fun fromJson(reader: JsonReader): AreasResponse {
        reader.beginObject()
        var mapId: Int? = null
        var areaResponseList: List<AreaResponse>? = null
        // Each bit still set marks a property that was absent from the JSON.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    mapId = mapIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // A JSON null for areas throws, whereas a missing areas key leaves the default
                    // empty list.
                    areaResponseList = areaResponseListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("areaResponseList", "areas", reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()

        // -4 is -1 with bits 0x1 and 0x2 cleared, so both keys were present; rawResponse then gets
        // its default from the plain constructor.
        if (mask0 == -4) {
            return AreasResponse(
                mapId = mapId,
                areaResponseList = areaResponseList as List<AreaResponse>,
            )
        }
        // Missing properties fall back to the constructor defaults via the synthetic constructor.
        val localConstructor: Constructor<AreasResponse> = this.constructorRef
            ?: AreasResponse::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Bit 0x4 is still set, so the null passed for rawResponse is replaced by its default; the
        // last null fills the DefaultConstructorMarker slot.
        return localConstructor.newInstance(mapId, areaResponseList, null, mask0, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value: AreasResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // rawResponse is never written, just as it is never read.
        writer.beginObject()
        writer.name("map_id")
        mapIdAdapter.toJson(writer, value.mapId)
        writer.name("areas")
        areaResponseListAdapter.toJson(writer, value.areaResponseList)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AreasResponse)"
}
