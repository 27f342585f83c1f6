/*
 * Factory for Session whose get throws a NullPointerException, never returning one.
 */
package com.norvavo.android.inject;

import com.norvavo.android.session.Session;

import ext.dagger.Factory;

public final class DaggerModule$$ProvideSessionFactory implements Factory<Session> {

  @Override public Session get() {
    throw null;
  }
}
