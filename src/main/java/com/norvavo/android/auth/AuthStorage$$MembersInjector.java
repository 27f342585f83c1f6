/*
 * Member injector for AuthStorage; it rejects a null target with a NullPointerException before any
 * injection.
 */
package com.norvavo.android.auth;

import ext.dagger.MembersInjector;

public final class AuthStorage$$MembersInjector implements MembersInjector<AuthStorage> {
  
  @Override
  public final void injectMembers(AuthStorage instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    throw null;
  }
  
}
