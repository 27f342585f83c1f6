/*
 * Turns push-notification activation JSON objects into response values and back again. The JSON
 * keys device_token, notification_type and platform_endpoint map to token, type and uri. fromJson
 * walks the object once: it keeps the last value seen for each known key, skips unknown keys and
 * leaves missing keys null. toJson writes only the non-null fields. The three String adapters are
 * built once from the Moshi instance in the constructor and reused for each call.
 */
package cc.branerex.robartsdk2.retrofit.response;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class AutoValue_PushNotificationActivationResponse extends $AutoValue_PushNotificationActivationResponse {

  AutoValue_PushNotificationActivationResponse(
      String token,
      String type,
      String uri) {
    super(token, type, uri);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<PushNotificationActivationResponse> {

    /**
     * The order of this array sets the index that selectName returns (0 device_token, 1
     * notification_type, 2 platform_endpoint), and the switch in fromJson depends on that order.
     */
    private static final String[] NAMES = new String[] {"device_token", "notification_type", "platform_endpoint"};
    /**
     * Options encodes the names once so selectName can match keys against them on each read.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> tokenAdapter;
    private final JsonAdapter<String> typeAdapter;
    private final JsonAdapter<String> uriAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      // With nullSafe, a JSON null decodes to null and a null value encodes as JSON null instead
      // of failing.
      this.tokenAdapter = adapter(moshi, String.class).nullSafe();
      this.typeAdapter = adapter(moshi, String.class).nullSafe();
      this.uriAdapter = adapter(moshi, String.class).nullSafe();
    }

    @Override
    public PushNotificationActivationResponse fromJson(JsonReader reader) throws IOException {
      // These start as null, so any key the object lacks stays null in the built response.
      String token = null;
      String type = null;
      String uri = null;
      reader.beginObject();
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0: {
            token = this.tokenAdapter.fromJson(reader);
            break;
          }
          case 1: {
            type = this.typeAdapter.fromJson(reader);
            break;
          }
          case 2: {
            uri = this.uriAdapter.fromJson(reader);
            break;
          }
          // -1 means the key is not in NAMES; nextName consumes the key and skipValue drops its
          // value, including any nested object, so the loop can read the next key.
          case -1: {
            reader.nextName();
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new AutoValue_PushNotificationActivationResponse(
          token,
          type,
          uri);
    }

    @Override
    public void toJson(JsonWriter writer, PushNotificationActivationResponse value) throws IOException {
      writer.beginObject();
      String token = value.token();
      // A null field writes no key at all, so reading {"device_token":null} and writing it back
      // gives {}.
      if (token != null) {
        writer.name("device_token");
        this.tokenAdapter.toJson(writer, token);
      }
      String type = value.type();
      if (type != null) {
        writer.name("notification_type");
        this.typeAdapter.toJson(writer, type);
      }
      String uri = value.uri();
      if (uri != null) {
        writer.name("platform_endpoint");
        this.uriAdapter.toJson(writer, uri);
      }
      writer.endObject();
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }
  };
}
