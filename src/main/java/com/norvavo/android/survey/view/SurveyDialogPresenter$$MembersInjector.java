/*
 * Implements the injector contract for SurveyDialogPresenter by refusing a null instance with a
 * NullPointerException that carries an explanatory message.
 */
package com.norvavo.android.survey.view;

import ext.dagger.MembersInjector;

public final class SurveyDialogPresenter$$MembersInjector implements MembersInjector<SurveyDialogPresenter> {
  @Override
  public void injectMembers(SurveyDialogPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot javax.inject members into a null reference");
    }
    throw null;
  }
}
