/*
 * Converts AllNotificationsResponse to and from JSON with Moshi, handling only the "notifications"
 * key. fromJson reads the object and records in a bit mask which constructor arguments were
 * supplied. It then calls either the plain constructor or a cached reflective defaults
 * constructor. toJson writes the single list back out.
 */
package cc.branerex.robartsdk2.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class AllNotificationsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AllNotificationsResponse>() {
    /**
     * selectName returns index 0 for "notifications"; any other name yields -1 and is skipped.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("notifications")

    @Suppress("RedundantNullableReturnType", "RedundantSuppression")
    private val notificationsAdapter: JsonAdapter<List<NotificationResponse>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, NotificationResponse::class.java), setOf(), "notifications"
    )

    /**
     * Looked up by reflection on the first decode that needs defaults, then reused; volatile so
     * other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<AllNotificationsResponse>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AllNotificationsResponse").append(')') }

    override fun fromJson(reader: JsonReader): AllNotificationsResponse {
        var notifications0: List<NotificationResponse>? = null
        // All bits start set; bit 0 is cleared once notifications is read, and bit 1 (rawResponse)
        // is never cleared, so rawResponse always takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    notifications0 = notificationsAdapter.fromJson(reader)
                    if (notifications0 == null) {
                        // An explicit JSON null for the list is rejected rather than replaced by
                        // the empty default.
                        throw Util.unexpectedNull("notifications", "notifications", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This equals 0xfffffffe exactly when notifications appeared. Example: for {} the mask
        // stays -1, so the defaults constructor receives -1 and notifications becomes an empty
        // list.
        return if (mask0 == 0xfffffffe.toInt()) {
            AllNotificationsResponse(
                notifications = notifications0 as List<NotificationResponse>
            )
        } else {
            val localConstructor: Constructor<AllNotificationsResponse> = this.constructorRef ?:
                AllNotificationsResponse::class.java.getDeclaredConstructor(List::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            localConstructor.newInstance(
                notifications0,
                null,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AllNotificationsResponse?) {
        if (value_ == null) {
            // Null is refused here; callers wanting null output must wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notifications")
        // rawResponse is never written.
        notificationsAdapter.toJson(writer, value_.notifications)
        writer.endObject()
    }
}
