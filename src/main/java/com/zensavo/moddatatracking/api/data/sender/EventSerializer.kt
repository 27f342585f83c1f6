/*
 * Turns an Event into the JSON object sent over the network. The Event's own fields are serialized
 * by a Gson that skips fields without @Expose. A "params" property is then added, built by
 * EventParamListDeserializer, which flattens the parameter list into one object keyed by each
 * parameter's key.
 */
package com.zensavo.moddatatracking.api.data.sender

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.zensavo.moddatatracking.api.data.beans.Event
import com.zensavo.moddatatracking.api.data.beans.EventParam
import java.lang.reflect.Type

/**
 * Serialize kotlin [Event] into json string
 */
internal class EventSerializer : JsonSerializer<Event> {
    override fun serialize(src: Event, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val paramsListType = SerializeTypeToken().type

        // A new Gson is built on every call; its type adapter applies only to the params list
        // type.
        val gson = GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .registerTypeAdapter(paramsListType, EventParamListDeserializer())
                .create()

        val jsonElement = gson.toJsonTree(src, typeOfSrc) as JsonObject
        // JsonObject.add replaces any "params" member already produced from the exposed fields.
        jsonElement.add("params", gson.toJsonTree(src.eventParams, paramsListType))

        return jsonElement
    }

    internal class EventParamListDeserializer : JsonSerializer<List<EventParam>> {
        override fun serialize(src: List<EventParam>, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
            val json = JsonObject()
            // If two params share a key, the later one overwrites the earlier one in the object.
            for ((key, value1) in src) {

                // Doubles holding a whole number are written as integers
                if (value1 is Number && value1 == value1.toInt().toDouble()) {
                    // For example, 3.0 is written as 3, while 2.5 goes through the context. Values
                    // outside the Int range fail the comparison, because toInt clamps them.
                    json.addProperty(key, value1.toInt())
                } else {
                    val value = context.serialize(value1)
                    json.add(key, value)
                }
            }
            return json
        }

    }
}
