/*
 * Factory for ReportDialog whose get throws a NullPointerException rather than returning a dialog.
 */
package com.norvavo.android.inject;

import com.norvavo.android.dialog.report.ReportDialog;

import ext.dagger.Factory;

public final class DaggerModule$$ProvideReportDialogFactory implements Factory<ReportDialog> {

  @Override public ReportDialog get() {
    throw null;
  }
}
