/*
 * Converts a push-notification preferences value to and from JSON with Moshi. The robot id maps to
 * the key "robot_unique_id" and a string-to-boolean map maps to "preferences". The constructor
 * builds one delegate adapter per field. fromJson reads keys in any order into locals and then
 * builds the value, while toJson writes only the fields that are non-null.
 */
package cc.branerex.robartsdk2.retrofit.response.pushnotifications;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

final class AutoValue_PushNotificationPreferencesResponse extends $AutoValue_PushNotificationPreferencesResponse {

 AutoValue_PushNotificationPreferencesResponse(
     String robotId,
     Map<String, Boolean> preferences) {
    super(robotId, preferences);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<PushNotificationPreferencesResponse> {
    /**
     * The array order fixes the indices that selectName returns: 0 for the robot id key and 1 for
     * the preferences key.
     */
    private static final String[] NAMES = new String[] {"robot_unique_id","preferences",};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> robotIdAdapter;
    private final JsonAdapter<Map<String, Boolean>> preferencesAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      // nullSafe makes a JSON null read as null instead of reaching the delegate.
      this.robotIdAdapter = adapter(moshi, String.class).nullSafe();
      this.preferencesAdapter = adapter(moshi, Types.newParameterizedType(Map.class, String.class, Boolean.class)).nullSafe();
    }

    @Override
    public PushNotificationPreferencesResponse fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String robotId = null;
      Map<String, Boolean> preferences = null;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0: {
            robotId = this.robotIdAdapter.fromJson(reader);
            break;
          }
          case 1: {
            preferences = this.preferencesAdapter.fromJson(reader);
            break;
          }
          // selectName returned -1 without consuming the unknown key. nextName consumes that key
          // and skipValue discards its value, whatever its shape.
          default: {
            reader.nextName();
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      // Keys missing from the object leave their field null, and a repeated key keeps the last
      // value read.
      return new AutoValue_PushNotificationPreferencesResponse(robotId, preferences);
    }

    @Override
    public void toJson(JsonWriter writer, PushNotificationPreferencesResponse value) throws IOException {
      writer.beginObject();
      String tmpRobotId = value.robotId();
      if (tmpRobotId != null) {
        writer.name("robot_unique_id");
        this.robotIdAdapter.toJson(writer, tmpRobotId);
      }
      Map<String, Boolean> tmpPreferences = value.preferences();
      if (tmpPreferences != null) {
        writer.name("preferences");
        this.preferencesAdapter.toJson(writer, tmpPreferences);
      }
      writer.endObject();
    }

    /**
     * Returns a raw adapter so the result can be assigned to either typed field without a cast.
     */
    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }
  }

}
