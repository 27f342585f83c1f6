/*
 * Implements the dagger Factory contract for SurveyDialog through one get method.
 */
package com.norvavo.android.survey.di;

import com.norvavo.android.survey.view.SurveyDialog;

import ext.dagger.Factory;

public final class SurveyModule$$ProvideSurveyDialogFactory implements Factory<SurveyDialog> {
    @Override
    public final SurveyDialog get() {
        throw null;
    }
}
