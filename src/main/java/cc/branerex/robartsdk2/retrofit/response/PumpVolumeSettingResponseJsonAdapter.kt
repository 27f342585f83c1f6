/*
 * Converts PumpVolumeSettingResponse to and from a JSON object whose only recognised key is
 * "mode". Reading fills the mode, and writing emits it, while rawResponse takes no part in either
 * direction.
 */
package cc.branerex.robartsdk2.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PumpVolumeSettingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PumpVolumeSettingResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("mode")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "mode")

    override fun fromJson(reader: JsonReader): PumpVolumeSettingResponse? {
        reader.beginObject()
        var result: String? = null
        while (reader.hasNext()) {
            // selectName returns 0 for "mode" and -1 for any other key, whose name and value are
            // then skipped, so unknown fields do not stop parsing.
            when (reader.selectName(options)) {
                0 -> result = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "mode" is absent, the result stays null, which matches the constructor's default.
        return PumpVolumeSettingResponse(result)
    }

    override fun toJson(writer: JsonWriter, value: PumpVolumeSettingResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mode")
        stringAdapter.toJson(writer, value.mode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PumpVolumeSettingResponse)"
}
