/*
 * Maps PureReportableResponse to an empty JSON object: reading accepts any object and discards
 * every field, and writing always produces {}.
 */
package cc.branerex.robartsdk2.retrofit.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PureReportableResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PureReportableResponse>() {
    /**
     * With no names registered, selectName yields -1 for every key, so each key goes to the skip
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): PureReportableResponse? {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Nothing from the input is kept, so rawResponse on the result stays at its default of
        // null.
        return PureReportableResponse()
    }

    override fun toJson(writer: JsonWriter, value: PureReportableResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PureReportableResponse)"
}
