/*
 * Converts RobotFlagsResponse to and from JSON for Moshi. fromJson reads the object one key at a
 * time and records in a bitmask which of the four properties it saw. When all four appear, it
 * calls the primary constructor directly. Otherwise it looks up the constructor that takes
 * defaults by reflection, caches it, and passes the mask so that missing properties get their
 * declared defaults. toJson writes all four keys in a fixed order, and the three list properties
 * share one adapter.
 */
package cc.branerex.robartsdk2.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RobotFlagsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RobotFlagsResponse>() {
    /**
     * The index of each name here is the value selectName returns, so this order must match the
     * when branches 0 to 3 and the mask bits 1, 2, 4 and 8.
     */
    private val options = JsonReader.Options.of("not_ready", "notification", "error", "rawResponse")

    /**
     * One List<String> adapter serves not_ready, notification and error alike.
     */
    private val stringListAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), setOf(), "notReady")

    private val rawResponseAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, setOf(), "rawResponse")

    /**
     * Volatile makes a constructor cached by one thread visible to the others; if two threads
     * race, each just repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RobotFlagsResponse>? = null

    override fun fromJson(reader: JsonReader): RobotFlagsResponse {
        var notReady: List<String>? = null
        var notification: List<String>? = null
        var error: List<String>? = null
        var rawResponse: String? = null
        // A bit stays set for every property missing from the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any of the three list keys throws rather than storing null,
                    // while rawResponse below accepts null.
                    notReady = stringListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("notReady", "not_ready", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    notification = stringListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("notification", "notification", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    error = stringListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("error", "error", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    rawResponse = rawResponseAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // response do not cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -16 is -1 with bits 1, 2, 4 and 8 cleared, meaning every key was present; if only
        // "error" is missing, the mask ends at -1 & ~1 & ~2 & ~8 = -12 and the reflective path
        // runs.
        if (mask == -16) {
            return RobotFlagsResponse(
                notReady as List<String>,
                notification as List<String>,
                error as List<String>,
                rawResponse
            )
        }

        // Let the constructor's default values fill in the missing properties
        val localConstructor = constructorRef ?: RobotFlagsResponse::class.java.getDeclaredConstructor(
            List::class.java,
            List::class.java,
            List::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The mask tells the constructor which arguments to replace with defaults, and the
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(notReady, notification, error, rawResponse, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: RobotFlagsResponse?) {
        if (value == null) {
            // A null value is rejected here, so nullable writes need the nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key names written here mirror the options list, so the output reads back through
        // fromJson.
        writer.name("not_ready")
        stringListAdapter.toJson(writer, value.notReady)
        writer.name("notification")
        stringListAdapter.toJson(writer, value.notification)
        writer.name("error")
        stringListAdapter.toJson(writer, value.error)
        writer.name("rawResponse")
        rawResponseAdapter.toJson(writer, value.rawResponse)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RobotFlagsResponse)"
}
