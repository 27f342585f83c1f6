/*
 * Moshi adapter that reads a JSON null in place of a List as an empty list and hands every other
 * token to the next adapter in Moshi's chain. The factory installs it only for unannotated types
 * whose raw type is exactly List. The kept delegate serves both reading and writing.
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
import java.util.List;
import java.util.Set;

/**
 * Specific Json adapter for List object type.
 */

public final class NullToEmptyListJsonAdapter extends JsonAdapter<List<?>> {

    public static final Factory factory = new Factory() {
        @Override
        public JsonAdapter<?> create(final Type type, final Set<? extends Annotation> annotations,
                                     final Moshi moshi) {
            Class<?> rawType = Types.getRawType(type);
            // Returning null tells Moshi this factory declines the type, so ArrayList fields or
            // annotated lists go to other factories.
            if (!annotations.isEmpty() || rawType != List.class) {
                return null;
            }

            // nextAdapter skips this factory, so the delegate is the adapter Moshi would have
            // chosen without it, which avoids recursion.
            final JsonAdapter<?> delegateAdapter = moshi.nextAdapter(this, type, annotations);
            return new NullToEmptyListJsonAdapter(delegateAdapter);
        }
    };

    public final JsonAdapter delegate;

    public NullToEmptyListJsonAdapter(final JsonAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public List<?> fromJson(final JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonReader.Token.NULL) {
            // The null token has to be consumed here, or the reader would stay on it and the
            // following read would fail.
            jsonReader.nextNull();
            // Collections.emptyList is immutable, so adding to the result throws
            // UnsupportedOperationException.
            return Collections.emptyList();
        }
        return (List<?>) this.delegate.fromJson(jsonReader);
    }

    @Override
    public void toJson(final JsonWriter jsonWriter, final List<?> objects) throws IOException {
        if (objects == null) {
            throw new IllegalStateException("Wrap JsonAdapter with .nullSafe().");
        } else {
            this.delegate.toJson(jsonWriter, objects);
        }

    }
}
