/*
 * Implements Factory for SmallBitmapCache, with get as its only method.
 */
package com.norvavo.android.ui.util;

import ext.dagger.Factory;

public final class SmallBitmapCache$$Factory implements Factory<SmallBitmapCache> {

  @Override
  public final SmallBitmapCache get() {
    throw null;
  }
}
