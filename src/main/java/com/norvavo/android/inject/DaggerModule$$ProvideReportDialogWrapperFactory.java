/*
 * Factory for ReportDialogWrapper; get throws a NullPointerException instead of returning a
 * wrapper instance.
 */
package com.norvavo.android.inject;

import com.norvavo.android.dialog.report.ReportDialogWrapper;

import ext.dagger.Factory;

public final class DaggerModule$$ProvideReportDialogWrapperFactory implements Factory<ReportDialogWrapper> {

  @Override public ReportDialogWrapper get() {
    throw null;
  }
}
