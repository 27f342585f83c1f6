/*
 * Moshi adapter for boxed Boolean values that also accepts JSON strings and numbers. The factory
 * matches only unannotated Boolean.class, so primitive boolean fields, whose raw type is
 * boolean.class, keep Moshi's built-in handling. Tokens other than a string or a number, such as a
 * real true or false or a null, go to the delegate, which also does all writing.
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
import java.util.Set;

public final class StringToBooleanJsonAdapter extends JsonAdapter<Boolean> {

    public static final Factory factory = new Factory() {
        @Override
        public JsonAdapter<?> create(final Type type, final Set<? extends Annotation> annotations,
                                     final Moshi moshi) {
            Class<?> rawType = Types.getRawType(type);
            if (!annotations.isEmpty() || rawType != Boolean.class) {
                return null;
            }

            final JsonAdapter<?> delegateAdapter = moshi.nextAdapter(this, type, annotations);
            return new StringToBooleanJsonAdapter(delegateAdapter);
        }
    };

    public final JsonAdapter delegate;

    public StringToBooleanJsonAdapter(final JsonAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public Boolean fromJson(final JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonReader.Token.STRING) {
            // parseBoolean is true only for true in any letter case, so text such as yes or 1
            // becomes false.
            return Boolean.parseBoolean(jsonReader.nextString());
        } else if (jsonReader.peek() == JsonReader.Token.NUMBER) {
            // Zero gives false and any other integer, such as 2 or -1, gives true. nextInt fails
            // on a fractional number such as 1.5.
            return jsonReader.nextInt() != 0;
        }
        return (Boolean) this.delegate.fromJson(jsonReader);
    }

    @Override
    public void toJson(final JsonWriter jsonWriter, final Boolean aBoolean) throws IOException {
        // Writing null is refused; wrap the adapter with nullSafe to allow it.
        if (aBoolean == null) {
            throw new IllegalStateException("Wrap JsonAdapter with .nullSafe().");
        } else {
            this.delegate.toJson(jsonWriter, aBoolean);
        }
    }
}
