/*
 * Dagger members injector for ReportView. A null instance is rejected with a NullPointerException
 * before any member is touched.
 */
package com.norvavo.android.dialog.report;

import ext.dagger.MembersInjector;

public final class ReportView$$MembersInjector implements MembersInjector<ReportView> {

  public ReportView$$MembersInjector() { }

  @Override public void injectMembers(ReportView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    throw null;
  }
}
