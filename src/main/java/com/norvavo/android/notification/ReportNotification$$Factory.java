/*
 * Factory for ReportNotification; get() constructs a new ReportNotification.
 */
package com.norvavo.android.notification;

import ext.dagger.Factory;

public final class ReportNotification$$Factory implements Factory<ReportNotification> {
  @Override
  public final ReportNotification get() {
    new ReportNotification();
    throw null;
  }
}
