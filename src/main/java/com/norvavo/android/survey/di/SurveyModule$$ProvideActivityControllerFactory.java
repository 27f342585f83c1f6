/*
 * Implements the dagger Factory contract for ActivityController through a single get method.
 */
package com.norvavo.android.survey.di;

import com.norvavo.android.ui.controller.ActivityController;

import ext.dagger.Factory;

public final class SurveyModule$$ProvideActivityControllerFactory implements Factory<ActivityController> {
  @Override
  public final ActivityController get() {
    throw null;
  }
}
