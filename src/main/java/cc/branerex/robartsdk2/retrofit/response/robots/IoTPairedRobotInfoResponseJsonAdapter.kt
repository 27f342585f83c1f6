/*
 * Reads and writes IoTPairedRobotInfoResponse as a JSON object with the keys unique_id, name and
 * last_seen, where unique_id maps to the robotId property. A single String adapter named
 * robotIdAdapter handles all three fields. fromJson gathers values in any key order into local
 * holders and builds the response once the object closes. toJson always emits the three keys in a
 * fixed order.
 */
package cc.branerex.robartsdk2.retrofit.response.robots

import cc.branerex.robartsdk2.datatypes.DatatypeUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Adapter generates the JSON representation for the [cc.branerex.robartsdk2.retrofit.response.robots.IoTPairedRobotInfoResponse] class.
 */
class IoTPairedRobotInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<IoTPairedRobotInfoResponse>(){

    // arry with names of json properties
    private val options : JsonReader.Options = JsonReader.Options.of("unique_id", "name", "last_seen")

    // instance of adapter for all properties
    private val robotIdAdapter = DatatypeUtils.createAdapter<String?>(moshi, String::class.java, "robotId", "adapter(...)")

    override fun toJson(writer: JsonWriter, value: IoTPairedRobotInfoResponse?) {
        // A null response throws instead of being written as null; callers that need null support
        // wrap this adapter with nullSafe().
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.apply {
            beginObject()
            name("unique_id")
            robotIdAdapter.toJson(this, value.robotId)
            name("name")
            // robotIdAdapter is reused for name and last_seen because those are also nullable
            // strings.
            robotIdAdapter.toJson(this, value.name)
            name("last_seen")
            robotIdAdapter.toJson(this, value.lastSeen)
            endObject()
        }
    }

    override fun fromJson(reader: JsonReader): IoTPairedRobotInfoResponse? {

        reader.beginObject()

        var robotIdPropertyValueHolder: String? = null
        var namePropertyValueHolder: String? = null
        // Missing keys leave their holders null, and a repeated key overwrites its holder with the
        // last value.
        var lastSeenPropertyValueHolder: String? = null

        while (reader.hasNext()) {
            // For input {"unique_id":"r7","last_seen":"t"}, the indices are 0 then 2, so name
            // stays null.
            when (reader.selectName(options)) {
                // -1 is skipped by calling reader.skipName() and then reader.skipValue()
                0 -> robotIdPropertyValueHolder = robotIdAdapter.fromJson(reader)
                1 -> namePropertyValueHolder = robotIdAdapter.fromJson(reader)
                2 -> lastSeenPropertyValueHolder = robotIdAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()

        // rawResponse is left at its default, so it is null on every parsed instance.
        return IoTPairedRobotInfoResponse(robotId = robotIdPropertyValueHolder,
                name = namePropertyValueHolder,
                lastSeen = lastSeenPropertyValueHolder)
    }


    override fun toString() = "GeneratedJsonAdapter(IoTPairedRobotInfoResponse)"

}
