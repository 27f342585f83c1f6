package com.zensavo.dralalor.map.permanent.repository.model.sharedmodel

import com.google.gson.JsonObject

import org.json.JSONException
import org.json.JSONObject

/**
 * Holds an area name paired with its custom state.
 */
class BranerexAreaMetadata(
    val areaName: String,
    val areaCustomState: AreaCustomState
) {
    /** The area's metadata as the robot stores it: its name, and its custom state where it has one. */
    fun generateBranerexAreaMetadata(): String = JsonObject().apply {
        addProperty("name", areaName)
        if (areaCustomState != AreaCustomState.UNKNOWN) {
            addProperty("customState", areaCustomState.value)
        }
    }.toString()

    companion object {
        /** Reads an area's metadata; a text that is no JSON is the area's plain name. */
        fun parseBranerexAreaMetadata(metaData: String?): BranerexAreaMetadata = try {
            val json = JSONObject(metaData ?: "")
            BranerexAreaMetadata(json.optString("name"),
                AreaCustomState.values().firstOrNull { it.value == json.optString("customState") } ?: AreaCustomState.UNKNOWN)
        } catch (e: JSONException) {
            BranerexAreaMetadata(metaData ?: "", AreaCustomState.UNKNOWN)
        }
    }
}
