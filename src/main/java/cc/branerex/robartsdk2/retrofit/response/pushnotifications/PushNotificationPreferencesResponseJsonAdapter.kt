/*
 * Converts JSON objects to and from PushNotificationPreferencesResponse for Moshi, with delegate
 * adapters for robot_unique_id and the preferences map. fromJson tracks present keys in a bitmask
 * to choose the plain constructor or a cached reflective defaults constructor. toJson writes both
 * keys.
 */
package cc.branerex.robartsdk2.retrofit.response.pushnotifications

import cc.branerex.robartsdk2.datatypes.DatatypeUtils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor


class PushNotificationPreferencesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PushNotificationPreferencesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("robot_unique_id", "preferences")

    private val robotIdAdapter: JsonAdapter<String?> = DatatypeUtils.createAdapter(moshi, String::class.java, "robotId", "adapter(...)")

    private val preferencesAdapter: JsonAdapter<Map<String, Boolean>> = DatatypeUtils.createAdapter(
        moshi,
        Types.newParameterizedType(MutableMap::class.java, String::class.javaObjectType, Boolean::class.javaObjectType),
        "preferences",
        "adapter(...)")

    @Volatile
    private var constructorRef: Constructor<PushNotificationPreferencesResponse>? = null

    override fun fromJson(reader: JsonReader): PushNotificationPreferencesResponse {
        reader.beginObject()
        var robotId: String? = null
        var preferences: Map<String, Boolean>? = null
        // Each cleared bit marks a property read from JSON; the others take their defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    robotId = robotIdAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    // An explicit JSON null fails with unexpectedNull; a missing key instead
                    // leaves preferences null with bit 2 still set.
                    preferences = preferencesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("preferences", "preferences", reader)
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    // selectName left the unknown name unread, so the name is skipped first, then
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -4 means bits 1 and 2 were both cleared, so preferences was assigned a non-null map and
        // the cast holds.
        if (mask0 == -4) {
            return PushNotificationPreferencesResponse(robotId, preferences as Map<String, Boolean>)
        } else {
            // Example: {"robot_unique_id":"x"} leaves mask -2; bit 2 makes preferences emptyMap(),
            // and bit 4 defaults rawResponse despite the null passed.
            val localConstructor = this.constructorRef ?: PushNotificationPreferencesResponse::class.java.getDeclaredConstructor(
                String::class.java, Map::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            return localConstructor.newInstance(robotId, preferences, null, mask0, null)
        }
    }

    /**
     * robot_unique_id is named even when robotId is null; the writer's null setting decides
     * whether it is emitted.
     */
    override fun toJson(writer: JsonWriter, value: PushNotificationPreferencesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("robot_unique_id")
        robotIdAdapter.toJson(writer, value.robotId)

        writer.name("preferences")
        preferencesAdapter.toJson(writer, value.preferences)

        writer.endObject()
    }

    /**
     * 57 is the exact length of GeneratedJsonAdapter(PushNotificationPreferencesResponse): 21 + 35
     * + 1 characters.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("PushNotificationPreferencesResponse").append(')')
    }
}
