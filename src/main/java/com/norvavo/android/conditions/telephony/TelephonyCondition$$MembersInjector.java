/*
 * Member injector for TelephonyCondition under the dagger interface; passing a null instance fails
 * at once with a NullPointerException.
 */
package com.norvavo.android.conditions.telephony;

import ext.dagger.MembersInjector;

public final class TelephonyCondition$$MembersInjector implements MembersInjector<TelephonyCondition> {
  @Override public final void injectMembers(TelephonyCondition instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    throw null;
  }
}
