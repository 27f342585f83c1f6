/*
 * Converts RobotTimeZoneResponse to and from JSON using the keys zone_offset and zone_name.
 * fromJson clears one mask bit for each key it sees. If both keys appear, it calls the
 * two-argument constructor and rawResponse keeps its default. Otherwise it uses the cached
 * defaults constructor, which fills in the missing fields. rawResponse never appears in the JSON
 * in either direction.
 */
package cc.branerex.robartsdk2.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RobotTimeZoneResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RobotTimeZoneResponse>() {
    private val options = JsonReader.Options.of("zone_offset", "zone_name")

    /**
     * Although it is named for zoneOffset, this String adapter also reads and writes zoneName, and
     * both fields accept JSON null.
     */
    private val zoneOffsetAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf(), "zoneOffset")

    @Volatile
    private var constructorRef: Constructor<RobotTimeZoneResponse>? = null

    override fun fromJson(reader: JsonReader): RobotTimeZoneResponse {
        var zoneOffset: String? = null
        var zoneName: String? = null
        // A bit stays set for every property missing from the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    zoneOffset = zoneOffsetAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    zoneName = zoneOffsetAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -4 is -1 with bits 1 and 2 cleared; if only zone_name came, the mask stays -3, bit 1
        // remains set, and zoneOffset falls back to its default.
        if (mask == -4) {
            return RobotTimeZoneResponse(zoneOffset, zoneName)
        }

        // Let the constructor's default values fill in the missing properties
        val localConstructor = constructorRef ?: RobotTimeZoneResponse::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The null in third place stands for rawResponse, and its bit (4) is always still set
        // because the mask starts at -1, so rawResponse always gets its default.
        return localConstructor.newInstance(zoneOffset, zoneName, null, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: RobotTimeZoneResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("zone_offset")
        zoneOffsetAdapter.toJson(writer, value.zoneOffset)
        writer.name("zone_name")
        zoneOffsetAdapter.toJson(writer, value.zoneName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RobotTimeZoneResponse)"
}
