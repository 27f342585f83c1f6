/*
 * Implements the dagger Factory contract for SurveySchedulerTask through a single get method.
 */
package com.norvavo.android.survey.di;

import com.norvavo.android.survey.SurveySchedulerTask;

import ext.dagger.Factory;

public final class SurveyModule$$ProvideSurveySchedulerTaskFactory implements Factory<SurveySchedulerTask> {
  @Override
  public final SurveySchedulerTask get() {
    throw null;
  }
}
