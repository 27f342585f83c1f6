/*
 * Implements the member-injection contract for NotificationPlugin. A null target is rejected with
 * a NullPointerException that carries a message, and no fields are assigned here.
 */
package com.norvavo.android.notification;

import ext.dagger.MembersInjector;

public final class NotificationPlugin$$MembersInjector implements MembersInjector<NotificationPlugin> {
  @Override
  public final void injectMembers(NotificationPlugin object) {
    NotificationPlugin plugin = (NotificationPlugin) object;
    if (plugin != null) {
      throw null;
    } else {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
  }
}
