/*
 * Converts CommandResultResponse to and from a JSON object with the keys cmd_id and status, each
 * parsed by its own delegate adapter. fromJson reads keys in any order and ignores keys it does
 * not know. Each recognised key clears its bit in mask0: bit 0 is cmd_id and bit 1 is status. Only
 * when both were present does it use the primary constructor. Any other case goes through the
 * reflectively found defaults constructor, cached in constructorRef. toJson always emits both
 * names, and the delegates decide how null values are written.
 */
package cc.branerex.robartsdk2.retrofit.response.commands

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CommandResultResponseJsonAdapter(moshi: Moshi): JsonAdapter<CommandResultResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cmd_id", "status")

    private val cmdIdAdapter: JsonAdapter<Int?> = moshi.adapter(
        /* type = */ Int::class.javaObjectType,
        /* annotations = */ emptySet(),
        /* fieldName = */ "cmdId"
    )

    private val statusAdapter: JsonAdapter<String?> = moshi.adapter(
        /* type = */ String::class.java,
        /* annotations = */ emptySet(),
        /* fieldName = */ "status"
    )

    /**
     * Shared across calls and threads; the first lookup is stored, and later ones reuse it.
     */
    @Volatile
    private var constructorRef: Constructor<CommandResultResponse>? = null

    override fun fromJson(reader: JsonReader): CommandResultResponse {
        var cmdId: Int? = null
        var status: String? = null
        // A set bit marks a constructor parameter that keeps its default value
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cmdId = cmdIdAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    status = statusAdapter.fromJson(reader)
                    // Bit 1 tracks status, so reading both keys turns -1 into -3 and then -4.
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    // Both the name and its whole value are consumed, so nested objects under
                    // unknown keys are skipped too.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: a body with only status clears just bit 1, giving -3, so the code falls through
        // and cmdId comes from the default.
        if (mask0 == -4) {
            return CommandResultResponse(cmdId, status)
        }

        // Defaults are filled in by the synthetic constructor taking the mask
        val localConstructor = constructorRef ?: CommandResultResponse::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The null in third position stands for rawResponse, which the still-set bit 2 tells the
        // constructor to default.
        return localConstructor.newInstance(cmdId, status, null, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: CommandResultResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cmd_id")
        cmdIdAdapter.toJson(writer, value.cmdId)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${CommandResultResponse::class.simpleName})"
}
