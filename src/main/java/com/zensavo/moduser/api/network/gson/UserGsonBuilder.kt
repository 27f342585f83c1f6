/*
 * Builds a GsonBuilder that uses the pattern set below for dates, skips fields declared on
 * RealmObject, and registers DateTimeDeserializer for Date and GsonPreferenceAdapter for
 * DcpPreference. The builder is returned unbuilt, so callers can add more settings before calling
 * create().
 */
package com.zensavo.moduser.api.network.gson

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpPreference
import io.realm.RealmObject
import app.service.availability.DateTimeDeserializer
import java.util.Date

/**
 * Custom Gson builder
 */
object UserGsonBuilder {

    /**
     * Builds a default Gson builder.
     *
     * @return the configured builder
     */
    fun createGsonBuilder() : GsonBuilder {
        // The anonymous TypeToken subclass keeps the generic Date type, which the registration
        // below reads through its type property.
        val tokenDate = object : TypeToken<Date>() {}

        val gsonBuilder = GsonBuilder()

        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss")

        gsonBuilder
                .setExclusionStrategies(object : ExclusionStrategy {
                    override fun shouldSkipField(f: FieldAttributes): Boolean {
                        // Only fields declared by RealmObject itself are skipped, so the fields of
                        // its subclasses are still handled.
                        return f.declaringClass == RealmObject::class.java
                    }

                    override fun shouldSkipClass(clazz: Class<*>): Boolean {
                        return false
                    }
                })

        gsonBuilder.registerTypeAdapter(tokenDate.type, DateTimeDeserializer(1))
        gsonBuilder.registerTypeAdapter(DcpPreference::class.java, GsonPreferenceAdapter())

        return gsonBuilder
    }
}
