/*
 * Assigns one object from each of three providers to the matching fields of a
 * NetworkBitmapLoaderRunnable. The static create factory wraps the providers in an injector, and
 * each injectMembers call asks every provider for a value again and stores it directly in the
 * target's fields.
 */
package com.norvavo.android.ui.util;

import android.os.Handler;

import com.norvavo.android.util.bitmap.BitmapUtils;

import ext.dagger.MembersInjector;
import ext.javax.inject.Provider;

public final class NetworkBitmapLoaderRunnable$$MembersInjector implements MembersInjector<NetworkBitmapLoaderRunnable> {
  private final Provider<BitmapUtils> bitmapUtilsProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<SmallBitmapCache> bitmapCacheProvider;

  public NetworkBitmapLoaderRunnable$$MembersInjector(Provider<BitmapUtils> bitmapUtilsProvider,
      Provider<Handler> handlerProvider, Provider<SmallBitmapCache> bitmapCacheProvider) {  
    this.bitmapUtilsProvider = bitmapUtilsProvider;
    this.handlerProvider = handlerProvider;
    this.bitmapCacheProvider = bitmapCacheProvider;
  }

  @Override
  public void injectMembers(NetworkBitmapLoaderRunnable instance) {
    // The null check comes before any provider is called, so a null target fails without calling
    // get() on any provider.
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    // The fields are assigned directly, so bitmapUtils, handler and bitmapCache must not be
    // private in NetworkBitmapLoaderRunnable; this class sits in the same package so it can reach
    // them.
    instance.bitmapUtils = bitmapUtilsProvider.get();
    instance.handler = handlerProvider.get();
    instance.bitmapCache = bitmapCacheProvider.get();
  }

  /**
   * Static factory with the same result as calling the constructor with the same three providers.
   */
  public static MembersInjector<NetworkBitmapLoaderRunnable> create(
      Provider<BitmapUtils> bitmapUtilsProvider, Provider<Handler> handlerProvider,
      Provider<SmallBitmapCache> bitmapCacheProvider) {  
    return new NetworkBitmapLoaderRunnable$$MembersInjector(bitmapUtilsProvider, handlerProvider, bitmapCacheProvider);
  }
}
