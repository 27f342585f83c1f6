/*
 * Factory for SmallBitmapCache whose get throws a NullPointerException instead of returning a
 * cache.
 */
package com.norvavo.android.inject;

import com.norvavo.android.ui.util.SmallBitmapCache;

import ext.dagger.Factory;

public final class DaggerModule$$ProvideBitmapCacheFactory implements Factory<SmallBitmapCache> {

  @Override public SmallBitmapCache get() {
    throw null;
  }
}
