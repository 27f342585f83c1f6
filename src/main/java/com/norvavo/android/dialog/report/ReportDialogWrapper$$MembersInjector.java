/*
 * Dagger members injector for ReportDialogWrapper. Before anything else, it rejects a null
 * instance with a NullPointerException.
 */
package com.norvavo.android.dialog.report;

import ext.dagger.MembersInjector;

public final class ReportDialogWrapper$$MembersInjector implements MembersInjector<ReportDialogWrapper> {

  public ReportDialogWrapper$$MembersInjector() { }

  @Override public void injectMembers(ReportDialogWrapper instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    throw null;
  }
}
