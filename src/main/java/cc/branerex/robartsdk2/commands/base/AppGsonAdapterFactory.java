/*
 * Public entry point whose create() returns the concrete factory that gives SDK value classes
 * their Gson adapters.
 */
package cc.branerex.robartsdk2.commands.base;

import com.google.gson.TypeAdapterFactory;

public abstract class AppGsonAdapterFactory implements TypeAdapterFactory {
  public static TypeAdapterFactory create() {
    return new AutoValueGson_AppGsonAdapterFactory();
  }
}
