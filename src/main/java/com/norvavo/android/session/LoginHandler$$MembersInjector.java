/*
 * Member injector for LoginHandler under the MembersInjector contract; a null target is rejected
 * up front with a NullPointerException that names the problem.
 */
package com.norvavo.android.session;

import ext.dagger.MembersInjector;

public final class LoginHandler$$MembersInjector implements MembersInjector<LoginHandler> {
  public LoginHandler$$MembersInjector() {
  }

  @Override
  public final void injectMembers(LoginHandler instance) {
    if(instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    } else {
      throw null;
    }
  }
}
