/*
 * Implements the dagger Factory contract for SurveyPresenter through a single get method.
 */
package com.norvavo.android.survey.di;

import com.norvavo.android.survey.view.SurveyPresenter;

import ext.dagger.Factory;

public final class SurveyModule$$ProvideQuestionPresenterFactory implements Factory<SurveyPresenter> {
    @Override
    public final SurveyPresenter get() {
        throw null;
    }
}
