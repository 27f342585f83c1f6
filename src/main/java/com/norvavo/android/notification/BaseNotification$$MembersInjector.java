/*
 * Implements the member-injection contract for BaseNotification. A null target is rejected with a
 * NullPointerException that carries a message, and no fields are assigned here.
 */
package com.norvavo.android.notification;

import ext.dagger.MembersInjector;

public final class BaseNotification$$MembersInjector implements MembersInjector<BaseNotification> {
  @Override
  public final void injectMembers(BaseNotification object) {
    BaseNotification notification = (BaseNotification) object;
    if (notification != null) {
      throw null;
    } else {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
  }
}
