/*
 * Converts DeviceResponse to and from a JSON object keyed name, model, id and firmware, with one
 * nullable String adapter handling all four fields. fromJson collects values into local holders
 * while it walks the object and builds the response only after endObject, so the order of keys in
 * the input does not matter. toJson writes the keys in a fixed order. rawResponse is neither read
 * nor written.
 */
package cc.branerex.robartsdk2.retrofit.response.robots

import cc.branerex.robartsdk2.datatypes.DatatypeUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Adapter generates the JSON representation for the [cc.branerex.robartsdk2.retrofit.response.robots.DeviceResponse] class.
 */
class DeviceResponseJsonAdapter(moshi: Moshi): JsonAdapter<DeviceResponse>() {

    // array with names of json properties
    private val options : JsonReader.Options = JsonReader.Options.of("name", "model", "id", "firmware")

    // instance of adapter for all properties
    private val stringAdapter = DatatypeUtils.createAdapter<String?>(moshi, String::class.java, "name", "adapter(...)")

    override fun toJson(writer: JsonWriter, value: DeviceResponse?) {
        // A null response throws instead of being written as JSON null; callers that need null
        // support wrap this adapter with Moshi's nullSafe().
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.apply {
            beginObject()
            name("name")
            stringAdapter.toJson(this, value.name)
            name("model")
            stringAdapter.toJson(this, value.model)
            name("id")
            stringAdapter.toJson(this, value.id)

            name("firmware")
            stringAdapter.toJson(this, value.firmware)
            endObject()
        }
    }

    override fun fromJson(reader: JsonReader): DeviceResponse? {
        // Fails unless the next token starts an object.
        reader.beginObject()

        // A key absent from the input leaves its holder null, which matches the constructor
        // defaults; a repeated key overwrites the holder, so the last value wins.
        var namePropertyValueHolder: String? = null
        var modelPropertyValueHolder: String? = null
        var idPropertyValueHolder: String? = null
        var firmwarePropertyValueHolder: String? = null

        while (reader.hasNext()) {
            // For input {"id":"r1","extra":5}, "id" selects 2 and "extra" selects -1, so only
            // idPropertyValueHolder is set.
            when (reader.selectName(options)) {
                // -1 is skipped by calling reader.skipName() and then reader.skipValue()
                0 -> namePropertyValueHolder = stringAdapter.fromJson(reader)
                1 -> modelPropertyValueHolder = stringAdapter.fromJson(reader)
                2 -> idPropertyValueHolder = stringAdapter.fromJson(reader)
                3 -> firmwarePropertyValueHolder = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()

        // rawResponse is not passed, so every parsed instance has it null.
        return DeviceResponse(name = namePropertyValueHolder,
                model = modelPropertyValueHolder,
                id = idPropertyValueHolder,
                firmware = firmwarePropertyValueHolder)
    }


    override fun toString() = "GeneratedJsonAdapter(DeviceResponse)"
}
