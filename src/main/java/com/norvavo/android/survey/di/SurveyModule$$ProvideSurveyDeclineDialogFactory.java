/*
 * Implements the dagger Factory contract for SurveyDeclineDialog through a single get method.
 */
package com.norvavo.android.survey.di;

import com.norvavo.android.survey.view.SurveyDeclineDialog;

import ext.dagger.Factory;

public final class SurveyModule$$ProvideSurveyDeclineDialogFactory implements Factory<SurveyDeclineDialog> {
  @Override
  public final SurveyDeclineDialog get() {
    throw null;
  }
}
