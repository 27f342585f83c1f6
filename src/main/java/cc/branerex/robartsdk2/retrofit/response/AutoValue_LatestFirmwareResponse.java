/*
 * Converts a latest-firmware response to and from JSON with Moshi. Its nested adapter reads the
 * "version" property into the response and skips any other property. It writes a "version" key
 * back on every call.
 */
package cc.branerex.robartsdk2.retrofit.response;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class AutoValue_LatestFirmwareResponse extends $AutoValue_LatestFirmwareResponse {

    AutoValue_LatestFirmwareResponse(
            String version) {
        super(version);
    }

    public static final class MoshiJsonAdapter extends JsonAdapter<LatestFirmwareResponse> {

        private final JsonAdapter<String> versionAdapter;

        public MoshiJsonAdapter(Moshi moshi) {
            versionAdapter = adapter(moshi, String.class);
        }

        private static final String[] NAMES = new String[] {
                "version"
        };

        private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

        @Override
        public LatestFirmwareResponse fromJson(JsonReader reader) throws IOException {
            String version = null;
            reader.beginObject();
            while (reader.hasNext()) {
                // A match for "version" returns 0. Any other key returns -1 and is consumed with
                // nextName and skipValue, so the loop can reach endObject. If no version key
                // appears, version stays null.
                switch (reader.selectName(OPTIONS)) {
                case 0: 
                version = versionAdapter.fromJson(reader);
                break;
                default: 
                reader.nextName();
                reader.skipValue();
                break;
}
            }
            reader.endObject();
            return new AutoValue_LatestFirmwareResponse(
                               version

            );
        }

        @Override
        public void toJson(JsonWriter writer, LatestFirmwareResponse value) throws IOException {
            writer.beginObject();
            // The key is written on every call, whatever version() returns.
            writer.name("version");
            versionAdapter.toJson(writer, value.version());

            writer.endObject();
        }

        /**
         * Returns the raw adapter Moshi gives for the type; the field assignment narrows it to
         * JsonAdapter<String> without a check.
         */
        private JsonAdapter adapter(Moshi moshi, Type type) {
            return moshi.adapter(type);
        }
    }
}
