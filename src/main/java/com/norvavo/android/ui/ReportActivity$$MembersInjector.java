/*
 * Dagger members injector for ReportActivity; passing a null instance raises a
 * NullPointerException with an explanatory message.
 */
package com.norvavo.android.ui;

import ext.dagger.MembersInjector;

public final class ReportActivity$$MembersInjector implements MembersInjector<ReportActivity> {
  @Override
  public final void injectMembers(ReportActivity instance) {
    if (instance != null) {
      throw null;
    }
    throw new NullPointerException("Cannot javax.inject members into a null reference");
  }

}
