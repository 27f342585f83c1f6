package cc.branerex.robartsdk2.retrofit.adapters;

import com.google.gson.TypeAdapterFactory;

/**
 * This class defines a convertor factory with auto value
 */
public abstract class MyGsonConvertorFactory implements TypeAdapterFactory {
    // Auto value generated class ...
    public static TypeAdapterFactory create() {
        // Returns an instance of the Gson factory class whose code is not part of this file. Each
        // call creates a new instance.
        return new AutoValueGson_MyGsonConvertorFactory();
    }
}
