/*
 * Reads and writes OutlineResponse as a JSON object with "x" and "y" keys through one shared
 * nullable Int adapter. fromJson skips unknown keys and clears a mask bit for each key it finds.
 * It builds the object directly when both keys were present, or otherwise through a cached
 * reflective default-argument constructor. toJson writes x then y and never writes rawResponse.
 */
package cc.branerex.robartsdk2.retrofit.response.map

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OutlineResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OutlineResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("x",
            "y")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), 
            "x")

    @Volatile
    private var constructorRef: Constructor<OutlineResponse>? = null

    override fun fromJson(reader: JsonReader): OutlineResponse {
        var x: Int? = null
        var y: Int? = null
        // Bit 0 is x, bit 1 is y and bit 2 is rawResponse; a set bit means the parameter keeps its
        // default.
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
            }
        }
        reader.endObject()
        // Every JSON property was read; only rawResponse keeps its default
        if (mask0 == -4) {
            // Reading both keys gives -4, which is -1 with bits 0 and 1 cleared; rawResponse still
            // defaults to null here.
            return OutlineResponse(
                x = x,
                y = y
            )
        } else {
            // With only "y" present the mask is -3, so x and rawResponse take their null defaults
            // through this constructor.
            val localConstructor: Constructor<OutlineResponse> = this.constructorRef ?:
                OutlineResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(x, y, null, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: OutlineResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("x")
        intAdapter.toJson(writer, value.x)
        writer.name("y")
        intAdapter.toJson(writer, value.y)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OutlineResponse)"
    }
}
