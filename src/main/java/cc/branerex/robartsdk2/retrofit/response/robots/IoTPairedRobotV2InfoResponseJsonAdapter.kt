/*
 * Converts IoTPairedRobotV2InfoResponse to and from a JSON object with the keys unique_id and
 * online. A nullable String adapter handles robotId, and a boxed Boolean adapter handles online.
 * fromJson accepts the keys in any order, skips unknown ones and builds the response after the
 * object ends. toJson writes both keys in a fixed order.
 */
package cc.branerex.robartsdk2.retrofit.response.robots

import cc.branerex.robartsdk2.datatypes.DatatypeUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Adapter generates the JSON representation for the [cc.branerex.robartsdk2.retrofit.response.robots.IoTPairedRobotV2InfoResponse] class.
 */
class IoTPairedRobotV2InfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<IoTPairedRobotV2InfoResponse>(){

    // arry with names of json properties
    private val options : JsonReader.Options = JsonReader.Options.of("unique_id", "online")

    // instances of adapters for all properties
    private val robotIdAdapter = DatatypeUtils.createAdapter<String?>(moshi, String::class.java, "robotId", "adapter(...)")
    /**
     * javaObjectType requests java.lang.Boolean rather than the primitive boolean, which matches
     * the nullable Boolean? property.
     */
    private val onlineAdapter = DatatypeUtils.createAdapter<Boolean?>(moshi, Boolean::class.javaObjectType, "online", "adapter(...)")

    override fun toJson(writer: JsonWriter, value: IoTPairedRobotV2InfoResponse?) {
        // A null response throws; wrap this adapter with nullSafe() to allow null.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.apply {
            beginObject()

            name("unique_id")
            robotIdAdapter.toJson(this, value.robotId)
            name("online")
            onlineAdapter.toJson(this, value.online)

            endObject()
        }
    }

    override fun fromJson(reader: JsonReader): IoTPairedRobotV2InfoResponse? {

        reader.beginObject()

        var robotIdPropertyValueHolder: String? = null
        // This holder stays null when online is absent, so the result can tell a missing flag from
        // false.
        var onlinePropertyValueHolder: Boolean? = null

        while (reader.hasNext()) {
            // For input {"online":true,"unique_id":"r2","fw":1}, the indices are 1, then 0, then
            // -1, giving online true and robotId "r2".
            when (reader.selectName(options)) {
                // -1 is skipped by calling reader.skipName() and then reader.skipValue()
                0 -> robotIdPropertyValueHolder = robotIdAdapter.fromJson(reader)
                1 -> onlinePropertyValueHolder = onlineAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()

        // rawResponse is not passed, so it is null on every parsed instance.
        return IoTPairedRobotV2InfoResponse(robotId = robotIdPropertyValueHolder,
                online = onlinePropertyValueHolder)
    }


    override fun toString() = "GeneratedJsonAdapter(IoTPairedRobotV2InfoResponse)"

}
