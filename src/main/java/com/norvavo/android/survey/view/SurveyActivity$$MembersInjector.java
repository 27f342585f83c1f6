/*
 * Implements the injector contract for SurveyActivity by refusing a null instance with a
 * NullPointerException that carries an explanatory message.
 */
package com.norvavo.android.survey.view;

import ext.dagger.MembersInjector;

public final class SurveyActivity$$MembersInjector implements MembersInjector<SurveyActivity> {
  @Override
  public void injectMembers(SurveyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    throw null;
  }
}
