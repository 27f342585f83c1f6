/*
 * Member injector for SystemCondition under the dagger interface; a null instance is rejected at
 * once with a NullPointerException.
 */
package com.norvavo.android.conditions.system;

import ext.dagger.MembersInjector;

public final class SystemCondition$$MembersInjector implements MembersInjector<SystemCondition> {
  @Override public final void injectMembers(SystemCondition instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    throw null;
  }
}
