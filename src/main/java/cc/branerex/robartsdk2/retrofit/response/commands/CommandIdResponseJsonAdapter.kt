/*
 * Converts CommandIdResponse to and from a JSON object whose only known key is cmd_id. fromJson
 * matches each key against the precomputed options and skips unknown keys. It records in a bitmask
 * which constructor parameters were actually read. If cmd_id was seen, it calls the primary
 * constructor. Otherwise it looks up the synthetic defaults constructor by reflection once, caches
 * it in constructorRef, and passes the mask so Kotlin fills in the defaults.
 */
package cc.branerex.robartsdk2.retrofit.response.commands

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CommandIdResponseJsonAdapter(moshi: Moshi): JsonAdapter<CommandIdResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cmd_id")

    private val cmdIdAdapter: JsonAdapter<Int?> = moshi.adapter(
        /* type = */ Int::class.javaObjectType,
        /* annotations = */ emptySet(),
        /* fieldName = */ "cmdId"
    )

    /**
     * Volatile makes a constructor cached by one thread visible to others; two threads racing here
     * just both do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CommandIdResponse>? = null

    override fun fromJson(reader: JsonReader): CommandIdResponse {
        var cmdId: Int? = null
        // A set bit marks a constructor parameter that keeps its default value
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cmdId = cmdIdAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Extra server fields are discarded, so their presence does not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Clearing bit 0 from -1 gives -2, so this path is taken only when cmd_id appeared in the
        // object; rawResponse then takes its null default.
        if (mask0 == -2) {
            return CommandIdResponse(cmdId)
        }

        // Defaults are filled in by the synthetic constructor taking the mask
        val localConstructor = constructorRef ?: CommandIdResponse::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Arguments are cmdId, a placeholder for rawResponse that set bit 1 replaces with its
        // default, the mask, and the marker. Example: {} keeps mask0 at -1, so cmdId also becomes
        // its default null.
        return localConstructor.newInstance(cmdId, null, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: CommandIdResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cmd_id")
        cmdIdAdapter.toJson(writer, value.cmdId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${CommandIdResponse::class.simpleName})"
}
