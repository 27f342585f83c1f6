/*
 * Member injector for ShakePlugin; it refuses a null instance by throwing a NullPointerException
 * with a message before doing anything else.
 */
package com.norvavo.android.shake;

import ext.dagger.MembersInjector;

public final class ShakePlugin$$MembersInjector implements MembersInjector<ShakePlugin> {
  public ShakePlugin$$MembersInjector() {
  }

  @Override
  public final void injectMembers(ShakePlugin instance) {
    if(instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    } else {
      throw null;
    }
  }
}
