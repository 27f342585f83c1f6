package app.service.availability;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import org.joda.time.DateTime;

/**
 * Every mode runs the same conversion, so the mode value does not change the result of
 * deserialize.
 */
public final class DateTimeDeserializer implements JsonDeserializer
{
    public final int mode;

    public DateTimeDeserializer(int i) {
        this.mode = i;
    }

    @Override
    public final Object deserialize(JsonElement json, Type type, JsonDeserializationContext jsonDeserializationContext) {
        switch (this.mode) {
            case 0:
                // Reads the element through json.e() and converts it with DateTime.i(...).a(); the
                // type and context arguments are never used.
                return DateTime.i(json.e()).a();
            case 1:
                return DateTime.i(json.e()).a();
            case 2:
                return DateTime.i(json.e()).a();
            case 3:
                return DateTime.i(json.e()).a();
            default:
                return DateTime.i(json.e()).a();
        }
    }
}
