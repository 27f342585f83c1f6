/*
 * Implements the dagger Factory contract for SurveyDao through one get method.
 */
package com.norvavo.android.survey.di;

import com.norvavo.android.survey.db.SurveyDao;

import ext.dagger.Factory;

public final class SurveyModule$$ProvideSurveyDaoFactory implements Factory<SurveyDao> {
    @Override
    public final SurveyDao get() {
        throw null;
    }
}
