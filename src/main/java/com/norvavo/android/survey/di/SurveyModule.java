/*
 * Dagger module class annotated with @Module that declares no provider methods.
 */
package com.norvavo.android.survey.di;

import ext.dagger.Module;

@Module
public class SurveyModule {
}
