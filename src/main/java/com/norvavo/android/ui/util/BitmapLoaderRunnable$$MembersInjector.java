/*
 * Implements MembersInjector for BitmapLoaderRunnable; a null target is rejected with a
 * NullPointerException before anything else runs.
 */
package com.norvavo.android.ui.util;

import ext.dagger.MembersInjector;

public final class BitmapLoaderRunnable$$MembersInjector implements MembersInjector<BitmapLoaderRunnable> {

  @Override
  public final void injectMembers(BitmapLoaderRunnable obj) {
    BitmapLoaderRunnable target = (BitmapLoaderRunnable)obj;
    if (target == null) throw new NullPointerException("Cannot javax.inject members into a null reference");
    throw null;
  }
}
