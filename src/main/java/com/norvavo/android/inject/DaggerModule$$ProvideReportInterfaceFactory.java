/*
 * Factory for ReportInterface whose get throws a NullPointerException rather than returning an
 * implementation.
 */
package com.norvavo.android.inject;

import com.norvavo.android.report.ReportInterface;

import ext.dagger.Factory;

public final class DaggerModule$$ProvideReportInterfaceFactory implements Factory<ReportInterface> {

  @Override public ReportInterface get() {
    throw null;
  }
}
