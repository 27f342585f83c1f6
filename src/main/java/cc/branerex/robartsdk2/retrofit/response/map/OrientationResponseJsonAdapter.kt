/*
 * Reads and writes OrientationResponse as a JSON object with "x", "y" and "angle" keys, sharing
 * one nullable Int adapter for all three. fromJson matches keys by their position in options and
 * skips unknown ones. It records filled fields in a bit mask that picks between the plain
 * constructor and a cached reflective one. toJson writes the three keys in a fixed order and omits
 * rawResponse.
 */
package cc.branerex.robartsdk2.retrofit.response.map

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrientationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrientationResponse>() {
    /**
     * The order here fixes the indices 0, 1 and 2 that selectName returns below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("x",
            "y", "angle")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), 
            "x")

    @Volatile
    private var constructorRef: Constructor<OrientationResponse>? = null

    override fun fromJson(reader: JsonReader): OrientationResponse {
        var x: Int? = null
        var y: Int? = null
        var angle: Int? = null
        // Bits 0 to 2 map to x, y and angle; bit 3 is rawResponse, which no key clears.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    x = intAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    y = intAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    angle = intAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // Every JSON property was read; only rawResponse keeps its default
        if (mask0 == -8) {
            // Clearing bits 0, 1 and 2 of -1 gives -8; if "angle" were missing, the mask would be
            // -4 and the reflective path runs.
            return OrientationResponse(
                x = x,
                y = y,
                angle = angle
            )
        } else {
            val localConstructor: Constructor<OrientationResponse> = this.constructorRef ?:
                OrientationResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter; set mask bits make those arguments
            // take their defaults.
            return localConstructor.newInstance(x, y, angle, null, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: OrientationResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("x")
        intAdapter.toJson(writer, value.x)
        writer.name("y")
        intAdapter.toJson(writer, value.y)
        writer.name("angle")
        intAdapter.toJson(writer, value.angle)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OrientationResponse)"
    }
}
