/*
 * Reads and writes PushNotificationActivationResponse as a JSON object with four string keys. It
 * maps device_token, notification_type and platform_endpoint to token, type and uri, and it also
 * carries rawResponse as an ordinary field. One shared string adapter serves all four values.
 */
package cc.branerex.robartsdk2.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PushNotificationActivationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PushNotificationActivationResponse>() {
    /**
     * The order of this list fixes the indices that fromJson matches on: 0 is token, 1 is type, 2
     * is endpoint and 3 is rawResponse. Reordering the list needs the same change in the when
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("device_token", "notification_type",
            "platform_endpoint", "rawResponse")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): PushNotificationActivationResponse? {
        reader.beginObject()
        var token: String? = null
        var notificationType: String? = null
        var platformEndpoint: String? = null
        var rawResponse: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> token = stringAdapter.fromJson(reader)
                1 -> notificationType = stringAdapter.fromJson(reader)
                2 -> platformEndpoint = stringAdapter.fromJson(reader)
                3 -> rawResponse = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys absent from the input stay null, and if a key repeats, the last value read wins.
        return PushNotificationActivationResponse(token, notificationType, platformEndpoint, rawResponse)
    }

    override fun toJson(writer: JsonWriter, value: PushNotificationActivationResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_token")
        stringAdapter.toJson(writer, value.token)
        writer.name("notification_type")
        stringAdapter.toJson(writer, value.type)
        writer.name("platform_endpoint")
        stringAdapter.toJson(writer, value.uri)
        // rawResponse is written out under its own name, so writing a value and parsing it back
        // keeps that field.
        writer.name("rawResponse")
        stringAdapter.toJson(writer, value.rawResponse)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PushNotificationActivationResponse)"
}
