/*
 * Implements the injector contract for SurveyView by refusing a null instance with a
 * NullPointerException carrying an explanatory message.
 */
package com.norvavo.android.survey.view;

import ext.dagger.MembersInjector;

public final class SurveyView$$MembersInjector implements MembersInjector<SurveyView> {
  @Override
  public void injectMembers(SurveyView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    throw null;
  }
}
