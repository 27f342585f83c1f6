/*
 * Implements the dagger Factory contract for SurveyConfirmDialog through a single get method.
 */
package com.norvavo.android.survey.di;

import com.norvavo.android.survey.view.SurveyConfirmDialog;

import ext.dagger.Factory;

public final class SurveyModule$$ProvideSurveyConfirmDialogFactory implements Factory<SurveyConfirmDialog> {
  @Override
  public final SurveyConfirmDialog get() {
    throw null;
  }
}
