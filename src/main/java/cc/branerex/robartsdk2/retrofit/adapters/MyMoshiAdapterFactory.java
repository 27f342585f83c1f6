/*
 * Gives callers a Moshi JsonAdapter.Factory by returning a new concrete lookup instance on each
 * create call.
 */
package cc.branerex.robartsdk2.retrofit.adapters;

import com.squareup.moshi.JsonAdapter;

public abstract class MyMoshiAdapterFactory implements JsonAdapter.Factory {
  public static JsonAdapter.Factory create() {
    return new AutoValueMoshi_MyMoshiAdapterFactory();
  }
}
