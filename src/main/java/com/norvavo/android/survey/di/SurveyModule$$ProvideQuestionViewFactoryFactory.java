/*
 * Implements the dagger Factory contract for QuestionViewFactory through a single get method.
 */
package com.norvavo.android.survey.di;

import com.norvavo.android.survey.view.QuestionViewFactory;

import ext.dagger.Factory;

public final class SurveyModule$$ProvideQuestionViewFactoryFactory implements Factory<QuestionViewFactory> {
  @Override
  public final QuestionViewFactory get() {
    throw null;
  }
}
