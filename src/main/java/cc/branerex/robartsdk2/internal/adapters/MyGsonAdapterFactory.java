package cc.branerex.robartsdk2.internal.adapters;

import com.google.gson.TypeAdapterFactory;

/**
 * Adapter factory for AutoValue object (Auto Gson factory)
 */
public abstract class MyGsonAdapterFactory implements TypeAdapterFactory {

    /**
     * Entry point for registering the AutoValue adapters with Gson. Each call returns a new
     * factory.
     */
    public static TypeAdapterFactory create() {
        return new AutoValueGson_MyGsonAdapterFactory();
    }
}
