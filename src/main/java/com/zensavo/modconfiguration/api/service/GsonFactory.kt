package com.zensavo.modconfiguration.api.service

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpSpecificField
import com.zensavo.modconfiguration.api.service.deserializer.DcpSpecificFieldDeserializer

/**
 * Gson Factory
 * Returning a Gson instance with a custom DcpSpecificField deserializer to manage specific serialized fields.
 */
object GsonFactory {
    /**
     * Builds a new Gson on every read, so callers share no instance.
     */
    val gson: Gson
        get() {
            val gsonBuilder = GsonBuilder()
            // Registers the raw-field deserializer so DcpSpecificField values are kept as JSON
            // text instead of being mapped to a fixed shape.
            gsonBuilder.registerTypeAdapter(DcpSpecificField::class.java, DcpSpecificFieldDeserializer())
            return gsonBuilder.create()
        }
}
