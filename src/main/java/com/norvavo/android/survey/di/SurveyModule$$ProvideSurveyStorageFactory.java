/*
 * Implements the dagger Factory contract for SurveyStorage through one get method.
 */
package com.norvavo.android.survey.di;

import com.norvavo.android.survey.SurveyStorage;

import ext.dagger.Factory;

public final class SurveyModule$$ProvideSurveyStorageFactory implements Factory<SurveyStorage> {
    @Override
    public final SurveyStorage get() {
        throw null;
    }
}
