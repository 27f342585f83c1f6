/*
 * Converts a long-term session key response between JSON and objects with Moshi. When reading, the
 * nested adapter maps the single JSON property "pltsk" to the token field and skips any other
 * property. When writing, it puts the token back under the same name only when the token is set.
 */
package cc.branerex.robartsdk2.retrofit.response;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class AutoValue_IotLongTermSessionKeyResponse extends $AutoValue_IotLongTermSessionKeyResponse {

    AutoValue_IotLongTermSessionKeyResponse(
            String token) {
        super(token);
    }

    public static final class MoshiJsonAdapter extends JsonAdapter<IotLongTermSessionKeyResponse> {

        private final JsonAdapter<String> tokenAdapter;

        public MoshiJsonAdapter(Moshi moshi) {
            // nullSafe makes a JSON null for the key read back as a null token instead of failing.
            tokenAdapter = adapter(moshi, String.class).nullSafe();
        }

        private static final String[] NAMES = new String[] {
            "pltsk"
        };

        private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

        @Override
        public IotLongTermSessionKeyResponse fromJson(JsonReader reader) throws IOException {
            String token = null;
            reader.beginObject();
            while (reader.hasNext()) {
                // selectName returns the index in NAMES of a matched key (here only 0) and -1
                // otherwise. A -1 does not consume the name, so nextName and skipValue drop both
                // the name and its value, letting unknown keys pass without breaking parsing.
                switch (reader.selectName(OPTIONS)) {
                case 0: 
                token = tokenAdapter.fromJson(reader);
                break;
                default: 
                reader.nextName();
                reader.skipValue();
                break;
}
            }
            reader.endObject();
            return new AutoValue_IotLongTermSessionKeyResponse(
                            token

            );
        }

        @Override
        public void toJson(JsonWriter writer, IotLongTermSessionKeyResponse value) throws IOException {
            writer.beginObject();
            // A null token leaves the key out entirely, producing an empty object.
            if (value.token() != null) {
                writer.name("pltsk");
                tokenAdapter.toJson(writer, value.token());
            }

            writer.endObject();
        }

        private JsonAdapter adapter(Moshi moshi, Type type) {
            return moshi.adapter(type);
        }
    }
}
