/*
 * Member injector for SliderQuestionView that throws NullPointerException for a null target before
 * doing anything else.
 */
package com.norvavo.android.survey.view;

import ext.dagger.MembersInjector;

public final class SliderQuestionView$$MembersInjector implements MembersInjector<SliderQuestionView> {
  @Override
  public final void injectMembers(SliderQuestionView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    throw null;
  }
}
