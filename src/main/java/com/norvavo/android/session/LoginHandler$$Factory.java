/*
 * Implements the injection Factory contract for LoginHandler, with a public no-argument
 * constructor.
 */
package com.norvavo.android.session;

import ext.dagger.Factory;

public final class LoginHandler$$Factory implements Factory<LoginHandler> {
  public LoginHandler$$Factory() {
  }

  @Override
  public final LoginHandler get() {
    throw null;
  }
}
