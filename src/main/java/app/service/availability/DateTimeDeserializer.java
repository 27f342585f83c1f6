/*
 * Deserializes a Gson JSON string into a java.util.Date by parsing it with Joda-Time; every mode
 * runs the same parse, so the mode passed in does not change the result.
 */
package app.service.availability;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import org.joda.time.DateTime;

public final class DateTimeDeserializer implements JsonDeserializer
{
    public final int mode;

    public DateTimeDeserializer(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object deserialize(JsonElement json, Type type, JsonDeserializationContext jsonDeserializationContext) {
        // A JSON object or null element makes getAsString throw, and text Joda-Time's ISO parser
        // rejects makes parse throw IllegalArgumentException; neither is caught here, so the
        // failure reaches Gson's caller.
        switch (this.mode) {
            case 0:
                // Reads the element as a string and converts it with DateTime.parse(...).toDate(); the
                // type and context arguments are never used.
                return DateTime.parse(json.getAsString()).toDate();
            case 1:
                return DateTime.parse(json.getAsString()).toDate();
            case 2:
                return DateTime.parse(json.getAsString()).toDate();
            case 3:
                return DateTime.parse(json.getAsString()).toDate();
            default:
                return DateTime.parse(json.getAsString()).toDate();
        }
    }
}
