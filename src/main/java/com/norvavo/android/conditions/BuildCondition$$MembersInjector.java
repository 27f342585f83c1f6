/*
 * Member injector for BuildCondition; it rejects a null target with a NullPointerException before
 * any injection.
 */
package com.norvavo.android.conditions;

import ext.dagger.MembersInjector;

public final class BuildCondition$$MembersInjector implements MembersInjector<BuildCondition> {
  
  @Override
  public final void injectMembers(BuildCondition instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    throw null;
  }
  
}
