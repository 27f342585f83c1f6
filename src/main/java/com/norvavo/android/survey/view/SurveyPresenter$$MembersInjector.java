/*
 * Implements the injector contract for SurveyPresenter by refusing a null instance with a
 * NullPointerException that carries an explanatory message.
 */
package com.norvavo.android.survey.view;

import ext.dagger.MembersInjector;

public final class SurveyPresenter$$MembersInjector implements MembersInjector<SurveyPresenter> {
  @Override
  public void injectMembers(SurveyPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    throw null;
  }
}
