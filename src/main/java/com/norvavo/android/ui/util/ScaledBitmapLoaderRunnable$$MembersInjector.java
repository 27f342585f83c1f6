/*
 * Implements MembersInjector for ScaledBitmapLoaderRunnable; a null target is rejected with a
 * NullPointerException before any field is touched.
 */
package com.norvavo.android.ui.util;

import ext.dagger.MembersInjector;

public final class ScaledBitmapLoaderRunnable$$MembersInjector implements MembersInjector<ScaledBitmapLoaderRunnable> {

  @Override
  public final void injectMembers(ScaledBitmapLoaderRunnable obj) {
    ScaledBitmapLoaderRunnable target = (ScaledBitmapLoaderRunnable)obj;
    if (target == null) throw new NullPointerException("Cannot javax.inject members into a null reference");
    throw null;
  }
}
