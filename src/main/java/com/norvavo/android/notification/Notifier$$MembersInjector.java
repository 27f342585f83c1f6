/*
 * Implements the member-injection contract for Notifier. A null target is rejected with a
 * NullPointerException that carries a message.
 */
package com.norvavo.android.notification;

import ext.dagger.MembersInjector;

public final class Notifier$$MembersInjector implements MembersInjector<Notifier> {
  @Override
  public final void injectMembers(Notifier object) {
    Notifier notifier = (Notifier) object;
    if (notifier != null) {
      throw null;
    } else {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
  }
}
