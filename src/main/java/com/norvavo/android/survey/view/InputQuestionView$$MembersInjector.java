/*
 * Member injector for InputQuestionView that throws NullPointerException for a null target before
 * doing anything else.
 */
package com.norvavo.android.survey.view;

import ext.dagger.MembersInjector;

public final class InputQuestionView$$MembersInjector implements MembersInjector<InputQuestionView> {
  @Override
  public final void injectMembers(InputQuestionView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    throw null;
  }
}
