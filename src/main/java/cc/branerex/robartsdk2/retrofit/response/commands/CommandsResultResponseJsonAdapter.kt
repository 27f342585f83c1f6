/*
 * Converts CommandsResultResponse to and from a JSON object holding the commands array. Each array
 * element is handled by whatever adapter moshi supplies for CommandResultResponse. An absent key
 * leaves bit 0 of mask0 set, and the synthetic constructor then fills in the empty-list default.
 * An explicit JSON null instead fails with an unexpected-null error that names both the property
 * and the key. The constructor found by reflection is cached in constructorRef. toJson writes the
 * list back under the same key.
 */
package cc.branerex.robartsdk2.retrofit.response.commands

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CommandsResultResponseJsonAdapter(moshi: Moshi): JsonAdapter<CommandsResultResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("commands")

    /**
     * The parameterized type tells moshi to build a list adapter whose elements go through the
     * CommandResultResponse adapter.
     */
    private val commandResultListAdapter: JsonAdapter<List<CommandResultResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CommandResultResponse::class.java),
            emptySet(),
            "commandResultList"
        )

    @Volatile
    private var constructorRef: Constructor<CommandsResultResponse>? = null

    override fun fromJson(reader: JsonReader): CommandsResultResponse {
        var commandResultList: List<CommandResultResponse>? = null
        // A set bit marks a constructor parameter that keeps its default value
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws instead of defaulting, because the property type
                    // does not allow null.
                    commandResultList = commandResultListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("commandResultList", "commands", reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (mask0 == -2) {
            // The cast holds because bit 0 is cleared only after a non-null list was assigned just
            // above.
            return CommandsResultResponse(commandResultList as List<CommandResultResponse>)
        }

        // Defaults are filled in by the synthetic constructor taking the mask
        val localConstructor = constructorRef ?: CommandsResultResponse::class.java.getDeclaredConstructor(
            List::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // When commands was missing, commandResultList is still null and bit 0 is set, so the
        // constructor substitutes listOf() for it.
        return localConstructor.newInstance(commandResultList, null, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: CommandsResultResponse?) {
        if (value == null) {
            // Null values are rejected; the message points callers to nullSafe() for nullable
            // output.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("commands")
        commandResultListAdapter.toJson(writer, value.commandResultList)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${CommandsResultResponse::class.simpleName})"
}
