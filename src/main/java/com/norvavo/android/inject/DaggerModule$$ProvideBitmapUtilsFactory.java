/*
 * Factory for BitmapUtils; get throws NullPointerException, which getBitmapUtils in
 * Dagger_DaggerAppComponent propagates.
 */
package com.norvavo.android.inject;

import com.norvavo.android.util.bitmap.BitmapUtils;

import ext.dagger.Factory;

public final class DaggerModule$$ProvideBitmapUtilsFactory implements Factory<BitmapUtils> {

  @Override public BitmapUtils get() {
    throw null;
  }
}
