/*
 * Implements the member-injection contract for ReportNotification. A null target is rejected with
 * a NullPointerException that carries a message, and no fields are assigned here.
 */
package com.norvavo.android.notification;

import ext.dagger.MembersInjector;

public final class ReportNotification$$MembersInjector implements MembersInjector<ReportNotification> {
  @Override
  public final void injectMembers(ReportNotification object) {
    ReportNotification notification = (ReportNotification) object;
    if (notification != null) {
      throw null;
    } else {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
  }
}
