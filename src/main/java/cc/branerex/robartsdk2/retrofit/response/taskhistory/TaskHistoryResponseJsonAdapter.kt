/*
 * Converts the top-level task history JSON object to TaskHistoryResponse and back. fromJson reads
 * task_history through a list adapter that moshi supplies for the entry type and reads
 * task_requires_map_confirmation as a nullable Int. It skips other keys and records in a mask
 * which of the two keys appeared. rawResponse is never read here, so it always receives its
 * constructor default.
 */
package cc.branerex.robartsdk2.retrofit.response.taskhistory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TaskHistoryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TaskHistoryResponse>() {
    /**
     * Indices 0 and 1 choose the branches in fromJson and the bits of mask0 they clear.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private val options: JsonReader.Options = JsonReader.Options.of("task_history",
            "task_requires_map_confirmation")

    private val taskHistoryEntriesAdapter: JsonAdapter<List<TaskHistoryEntryResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            TaskHistoryEntryResponse::class.java), emptySet(), "taskHistoryEntryResponses")

    private val taskRequiresMapConfirmationAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "taskRequiresMapConfirmation")

    @Volatile
    private var cachedConstructor: Constructor<TaskHistoryResponse>? = null

    /**
     * Capacity 41 is the length of the returned label.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("TaskHistoryResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): TaskHistoryResponse {
        var taskHistoryEntryResponses: List<TaskHistoryEntryResponse>? = null
        var taskRequiresMapConfirmation: Int? = null
        // Bit 0 stands for task_history and bit 1 for task_requires_map_confirmation; bit 2, which
        // is never cleared, belongs to rawResponse.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null list is an error, unlike an absent key, which leaves the
                    // emptyList() default to the defaults constructor.
                    taskHistoryEntryResponses = taskHistoryEntriesAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("taskHistoryEntryResponses", "task_history", reader)

                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    taskRequiresMapConfirmation = taskRequiresMapConfirmationAdapter.fromJson(reader)

                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 were both cleared, so both keys were read and the list is
        // non-null.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            TaskHistoryResponse(
                taskHistoryEntryResponses = taskHistoryEntryResponses as List<TaskHistoryEntryResponse>,
                taskRequiresMapConfirmation = taskRequiresMapConfirmation
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("RemoveRedundantCallsOfConversionMethods")
            val localConstructor: Constructor<TaskHistoryResponse> =
                    this.cachedConstructor
                        ?: TaskHistoryResponse::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.cachedConstructor = it }
            // Passes null for rawResponse with its bit still set, then mask0 and a null marker; if
            // only task_requires_map_confirmation was present, mask0 is 0xfffffffd and the list
            // becomes emptyList().
            localConstructor.newInstance(
                taskHistoryEntryResponses,
                taskRequiresMapConfirmation,
                null,
                mask0,
                null
            )
        }
    }

    /**
     * Writes both JSON keys but not rawResponse, matching what fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value: TaskHistoryResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("task_history")
        taskHistoryEntriesAdapter.toJson(writer, value.taskHistoryEntryResponses)
        writer.name("task_requires_map_confirmation")
        taskRequiresMapConfirmationAdapter.toJson(writer, value.taskRequiresMapConfirmation)
        writer.endObject()
    }
}
