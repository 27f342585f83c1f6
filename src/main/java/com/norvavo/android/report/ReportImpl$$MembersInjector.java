/*
 * Dagger members injector for ReportImpl; injectMembers first rejects a null instance by throwing
 * a NullPointerException with a fixed message.
 */
package com.norvavo.android.report;

import ext.dagger.MembersInjector;

public final class ReportImpl$$MembersInjector implements MembersInjector<ReportImpl> {
    @Override
    public final void injectMembers(ReportImpl instance) {

        final ReportImpl target = (ReportImpl) instance;
        if (target == null) {
            throw new NullPointerException("Cannot javax.inject members into a null reference");
        }
        throw null;

    }
}
