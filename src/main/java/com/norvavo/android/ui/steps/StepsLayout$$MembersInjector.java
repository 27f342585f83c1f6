/*
 * Dagger members injector for StepsLayout; passing a null instance raises a NullPointerException
 * with an explanatory message.
 */
package com.norvavo.android.ui.steps;

import ext.dagger.MembersInjector;

public final class StepsLayout$$MembersInjector implements MembersInjector<StepsLayout> {
  @Override
  public final void injectMembers(StepsLayout instance) {
    if (instance != null) {
      throw null;
    }
    throw new NullPointerException("Cannot javax.inject members into a null reference");
  }

}
