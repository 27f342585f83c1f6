/*
 * Builds a JsonObject from a DcpPreference for Gson. Identifier and parameters go through the
 * serialization context, so any adapters registered for their types apply. Appliance and order are
 * written as primitives, and each is written only when set.
 */
package com.zensavo.moduser.api.network.gson;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpPreference;

import java.lang.reflect.Type;

/**
 * Serializes a DcpPreference field by field, leaving out unset optional values.
 */
public class GsonPreferenceAdapter implements JsonSerializer<DcpPreference> {


    @Override
    public final JsonElement serialize(DcpPreference src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject result = new JsonObject();

        if (src.getIdentifier() != null)
            result.add("identifier", context.serialize(src.getIdentifier()));

        // Key is written in every case; if it is null, addProperty stores a JSON null, so the
        // output still has a "key" member.
        result.addProperty("key", src.getKey());

        if (src.getAppliance() != null) {
            result.addProperty("appliance", src.getAppliance());
        }

        if (src.getParameters() != null) {
            result.add("parameters", context.serialize(src.getParameters()));
        }

        // -1 marks an unset order. For example, an order of 0 is written as "order": 0, while -1
        // leaves the member out.
        if (src.getOrder() != -1) {
            result.addProperty("order", src.getOrder());
        }

        return result;
    }
}
