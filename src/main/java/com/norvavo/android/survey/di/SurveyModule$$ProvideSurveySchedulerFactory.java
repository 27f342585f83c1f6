/*
 * Implements the dagger Factory contract for SurveyScheduler through one get method.
 */
package com.norvavo.android.survey.di;

import com.norvavo.android.survey.SurveyScheduler;

import ext.dagger.Factory;

public final class SurveyModule$$ProvideSurveySchedulerFactory implements Factory<SurveyScheduler> {
  @Override
  public final SurveyScheduler get() {
    throw null;
  }
}
