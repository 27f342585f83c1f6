/*
 * Member injector for SingleSelectionQuestionView that throws NullPointerException for a null
 * target before doing anything else.
 */
package com.norvavo.android.survey.view;

import ext.dagger.MembersInjector;

public final class SingleSelectionQuestionView$$MembersInjector implements MembersInjector<SingleSelectionQuestionView> {
  @Override
  public final void injectMembers(SingleSelectionQuestionView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    throw null;
  }
}
