package com.zensavo.modconfiguration.api.service.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpSpecificField
import java.lang.reflect.Type

/**
 * DcpSpecificFieldDeserializer
 * Deserialize specific field as a string to get it raw, no matter what is the raw format
 */

class DcpSpecificFieldDeserializer : JsonDeserializer<DcpSpecificField> {
    /**
     * Stores the element's JSON text as is, whatever its type. A null element yields the text
     * "null" rather than a null value.
     */
    override fun deserialize(je: JsonElement?, type: Type?, jdc: JsonDeserializationContext?): DcpSpecificField {
        val dcpSpecificField = DcpSpecificField()
        dcpSpecificField.value = je.toString()
        return dcpSpecificField
    }
}
