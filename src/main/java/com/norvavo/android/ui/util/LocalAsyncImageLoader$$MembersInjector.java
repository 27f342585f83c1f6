/*
 * Implements MembersInjector for LocalAsyncImageLoader; a null target is rejected with a
 * NullPointerException before anything else runs.
 */
package com.norvavo.android.ui.util;

import ext.dagger.MembersInjector;

public final class LocalAsyncImageLoader$$MembersInjector implements MembersInjector<LocalAsyncImageLoader> {

  @Override
  public final void injectMembers(LocalAsyncImageLoader obj) {
    LocalAsyncImageLoader target = (LocalAsyncImageLoader)obj;
    if (target == null) throw new NullPointerException("Cannot javax.inject members into a null reference");
    throw null;
  }
}
