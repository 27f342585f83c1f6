/*
 * Member injector for Session; a null target is rejected with a NullPointerException before any
 * other step.
 */
package com.norvavo.android.session;

import ext.dagger.MembersInjector;

public final class Session$$MembersInjector implements MembersInjector<Session> {
  public Session$$MembersInjector() {
  }

  @Override
  public final void injectMembers(Session instance) {
    if(instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    } else {
      throw null;
    }
  }
}
