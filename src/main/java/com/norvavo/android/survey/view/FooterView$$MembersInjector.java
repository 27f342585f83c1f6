/*
 * Member injector for FooterView that throws NullPointerException for a null target before doing
 * anything else.
 */
package com.norvavo.android.survey.view;

import ext.dagger.MembersInjector;

public final class FooterView$$MembersInjector implements MembersInjector<FooterView> {
  @Override
  public final void injectMembers(FooterView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    throw null;
  }
}
