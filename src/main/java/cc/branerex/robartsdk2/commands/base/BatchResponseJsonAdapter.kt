/*
 * Converts BatchResponse to and from JSON without mapping any field. Reading skips every name and
 * value inside the object and returns an empty BatchResponse, while writing emits "{}".
 */
package cc.branerex.robartsdk2.commands.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Json adapter for [BatchResponse]. All of its properties are transient, so no property is read
 * or written.
 */
internal class BatchResponseJsonAdapter(
    moshi: Moshi
) :
    JsonAdapter<BatchResponse>() {
    /**
     * The option set is empty, so selectName returns -1 for every name and each pair is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    /**
     * Expects a JSON object; any other token at the start makes beginObject throw.
     */
    override fun fromJson(reader: JsonReader): BatchResponse {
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
        return BatchResponse(
        )
    }

    override fun toJson(writer: JsonWriter, value_: BatchResponse?) {
        // A null value throws; nullable values must go through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(BatchResponse)"
}
