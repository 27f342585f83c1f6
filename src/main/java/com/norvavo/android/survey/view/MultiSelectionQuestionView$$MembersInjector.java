/*
 * Member injector for MultiSelectionQuestionView that throws NullPointerException for a null
 * target before doing anything else.
 */
package com.norvavo.android.survey.view;

import ext.dagger.MembersInjector;

public final class MultiSelectionQuestionView$$MembersInjector implements MembersInjector<MultiSelectionQuestionView> {
  @Override
  public final void injectMembers(MultiSelectionQuestionView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    throw null;
  }
}
