/*
 * Same scheme as the list adapter but for maps. A JSON null read where a Map is expected becomes
 * an empty map, and every other token goes to the next Moshi adapter, which also does all writing.
 */
package cc.branerex.robartsdk2.retrofit.adapters;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class NullToEmptyMapJsonAdapter extends JsonAdapter<Map<?, ?>> {

    public static final Factory factory = new Factory() {
        @Override
        public JsonAdapter<?> create(final Type type, final Set<? extends Annotation> annotations,
                                     final Moshi moshi) {
            Class<?> rawType = Types.getRawType(type);
            // Only the exact Map raw type matches; HashMap or LinkedHashMap fields and annotated
            // types are left to other factories.
            if (!annotations.isEmpty() || rawType != Map.class) {
                return null;
            }

            final JsonAdapter<?> delegateAdapter = moshi.nextAdapter(this, type, annotations);
            return new NullToEmptyMapJsonAdapter(delegateAdapter);
        }
    };


    public final JsonAdapter delegate;

    public NullToEmptyMapJsonAdapter(final JsonAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public Map<?, ?> fromJson(final JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonReader.Token.NULL) {
            // The null must be consumed before returning so the reader moves past the value.
            jsonReader.nextNull();
            // The empty map is immutable; code that puts into a decoded map must copy it first.
            return Collections.emptyMap();
        }
        return (Map<?, ?>) this.delegate.fromJson(jsonReader);
    }

    @Override
    public void toJson(final JsonWriter jsonWriter, final Map<?, ?> map) throws IOException {
        if (map == null) {
            // A null map is refused; callers needing nulls must wrap this adapter with nullSafe.
            throw new IllegalStateException("Wrap JsonAdapter with .nullSafe().");
        } else {
            this.delegate.toJson(jsonWriter, map);
        }
    }
}
